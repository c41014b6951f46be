/*
 * Handles the download button. A ring whose audio URL starts with "http" goes through
 * AdDialogHelper, which is handed DownloadCallback. Any other ring, including one with no current
 * ring or a null URL, only gets a toast saying it is already local.
 */
package com.oblalio.free.module.home.new_file

import android.view.View
import androidx.lifecycle.LifecycleOwner
import com.oblalio.free.module.base.AdDialogHelper
import ext.toast

class DownloadClickListener(private val anchorView: View, private val playFragment: PlayFragment) : View.OnClickListener {
    override fun onClick(p0: View?) {
        val startDown = playFragment.mViewModel.currentRing?.audiourl?.startsWith("http") == true
        if (startDown) {
            AdDialogHelper.show(
                anchorView.context as LifecycleOwner,
                "is_show_dialog_on_download",
                "is_show_ad_on_download",
                PlayFragment.PlayerActions.DownloadCallback(anchorView, playFragment)
            )
        } else { // 显示toast
            playFragment.toast("已经下载到本地啦，请勿重复下载~")
        }
    }
}
