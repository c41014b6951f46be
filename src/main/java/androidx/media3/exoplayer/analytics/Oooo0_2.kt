package androidx.media3.exoplayer.analytics

import androidx.media3.common.util.ListenerSet
import androidx.media3.exoplayer.source.MediaLoadData

import com.oblalio.free.module.mine.VestDownloadActivity
import com.oblalio.free.module.mine.VestDownloadViewModel
import com.qmuiteam.qmui.widget.dialog.OooO0OO_2
import com.qmuiteam.qmui.widget.dialog.QMUIDialog

import java.io.File

/**
 * One class serves two unrelated callbacks, and the two fields mean different things in each, so
 * they stay untyped and are cast inside each method.
 */
class Oooo0_2(val OooO00o: Any?, val OooO0O0: Any?) : ListenerSet.Event<Any?>, OooO0OO_2.OooO00o_2 {
    override fun invoke(obj: Any) {
        (obj as AnalyticsListener).onDownstreamFormatChanged(
            OooO00o as AnalyticsListener.EventTime, OooO0O0 as MediaLoadData
        )
    }

    override fun OooO00o(qMUIDialog: QMUIDialog?) {
        // The casts assume this instance was built with an activity and a file; any other values
        // throw ClassCastException here.
        val activity = OooO00o as VestDownloadActivity
        val file = OooO0O0 as File
        qMUIDialog?.dismiss()
        val mutableLiveData = (activity.viewModelLazy.value as VestDownloadViewModel).selectedItem
        // The selection is cleared before the file is deleted, so nothing stays selected on the
        // entry that is being removed.
        mutableLiveData.value = null
        file.delete()
        activity.refreshList()
    }
}
