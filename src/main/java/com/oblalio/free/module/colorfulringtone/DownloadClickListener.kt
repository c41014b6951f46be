/*
 * Downloads the bar's picked ring when its download icon is tapped, after the ad gate. It then
 * toasts the saved file's name or a failure message.
 */
package com.oblalio.free.module.colorfulringtone

import android.view.View
import androidx.lifecycle.lifecycleScope
import com.oblalio.free.module.base.AdDialogHelper
import com.oblalio.free.util.download.DownloadState
import com.oblalio.free.util.download.downloadRing
import ext.toast
import kotlinx.coroutines.launch

/** The bar's download: after the ad dialog, downloads the bar's ring and says how it went. */
class DownloadClickListener(private val fragment: VestColorfulRingtoneFragment, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        // With no ring picked, the tap does nothing. The ring is taken at tap time, so picking
        // another ring while the dialog is open does not change what downloads.
        val ring = fragment.getViewModel().ringLiveData.value ?: return
        AdDialogHelper.show(fragment.requireActivity(), "is_show_dialog_on_download", "is_show_ad_on_download") {
            // The download runs in the fragment's lifecycle scope and is cancelled when the
            // fragment is destroyed. Progress states are ignored.
            fragment.lifecycleScope.launch {
                downloadRing(ring).collect {
                    when (it) {
                        is DownloadState.Done -> fragment.toast("已下载：${it.file.name}")
                        is DownloadState.Error -> fragment.toast("下载失败")
                        is DownloadState.Progress -> {}
                    }
                }
            }
        }
    }
}
