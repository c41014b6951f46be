/*
 * Sends a click to one of three hosts, chosen by action. 0 expects a PlayFragment, 1 a
 * VestMineFragment, and any other value an AstDetailsActivity. Each branch casts host, so an
 * action that does not match the host throws ClassCastException.
 */
package com.oblalio.free.module.home.new_file

import android.view.View
import com.welsalia.base.arch.BaseVMFragment
import com.welsalia.common.module.web.WebPageFragment
import com.oblalio.free.module.mine.VestMineFragment
import com.ralveza.ast.AstDetailsActivity
import com.ralveza.ast.AstDetailsViewModel
import ext.toast

class NavigationClickListener(private val host: BaseVMFragment<*, *>, private val action: Int) :
    View.OnClickListener {
    override fun onClick(p0: View?) {
        when (action) {
            0 -> {
                // A remote ring, one whose audio URL starts with "http", opens a web page keyed by
                // the ring's id. A local or missing ring only gets a toast.
                val goWebPage = (host as PlayFragment).mViewModel.currentRing?.audiourl?.startsWith("http") == true
                if (goWebPage) { // 跳转到H5页面
                    val url =
                        "https://iring.diyring.cc/friend/YOUR_PARTNER_ID?wno=${host.mViewModel.currentRing?.id}#login"
                    WebPageFragment.start(host.requireContext(), url)
                } else { // 提示本地文件暂时无法设置彩铃
                    host.toast("本地文件暂时无法设置彩铃")
                }
            }

            1 -> {
                (host as VestMineFragment).run {
                    // The tab change is handed to MineTabChangeCallback through showInterAd under
                    // the "inter_click_change_tab" key, not done directly.
                    showInterAd(
                        "inter_click_change_tab",
                        VestMineFragment.MineTabChangeCallback(
                            this
                        )
                    )
                }
            }

            else -> {
                (host as AstDetailsActivity).run {
                    // Both URL and title come from the view model's videoRes and are passed to the
                    // web page.
                    val url = (getViewModel() as AstDetailsViewModel).videoRes.url
                    val title = (getViewModel() as AstDetailsViewModel).videoRes.name
                    WebPageFragment.start(this, url, title)
                }
            }
        }
    }
}
