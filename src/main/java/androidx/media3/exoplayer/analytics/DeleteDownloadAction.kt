/*
 * Acts both as a media event that forwards a format change to an analytics listener and as a
 * dialog button that deletes a downloaded file. The role an instance plays decides what its two
 * fields must hold.
 */
package androidx.media3.exoplayer.analytics

import androidx.media3.common.util.ListenerSet
import androidx.media3.exoplayer.source.MediaLoadData

import com.oblalio.free.module.mine.VestDownloadActivity
import com.qmuiteam.qmui.widget.dialog.QMUIDialog
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction

import java.io.File

/**
 * One class serves two unrelated callbacks, and the two fields mean different things in each, so
 * they stay untyped and are cast inside each method.
 */
class DeleteDownloadAction(val first: Any?, val second: Any?) : ListenerSet.Event<Any?>, QMUIDialogAction.ActionListener {
    /**
     * In this role, first must be the event time and second the load data, and obj is the listener
     * being notified.
     */
    override fun invoke(obj: Any) {
        (obj as AnalyticsListener).onDownstreamFormatChanged(
            first as AnalyticsListener.EventTime, second as MediaLoadData
        )
    }

    override fun onClick(qMUIDialog: QMUIDialog?, index: Int) {
        // The casts assume this instance was built with an activity and a file; any other values
        // throw ClassCastException here.
        val activity = first as VestDownloadActivity
        val file = second as File
        qMUIDialog?.dismiss()
        // The selection is cleared before the file is deleted, so nothing stays selected on the
        // entry that is being removed.
        activity.viewModelLazy.value.selectedItem.value = null
        file.delete()
        // The list is refreshed last, after the file is gone.
        activity.refreshList()
    }
}
