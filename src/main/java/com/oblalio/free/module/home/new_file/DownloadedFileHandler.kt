/*
 * Takes the downloaded file and posts a SetRingtoneTask, with first argument 1, to the main
 * looper, so that step runs on the UI thread whatever thread calls back.
 */
package com.oblalio.free.module.home.new_file

import android.os.Handler
import android.os.Looper
import android.view.View
import com.oblalio.free.data.bean.ring.RingDataBean
import java.io.File

/**
 * 已下载事件
 */
class DownloadedFileHandler(
    private val view: View,
    private val bean: RingDataBean
) : (File) -> Unit {
    override fun invoke(downloadedFile: File) {
        val myHandler = Handler(Looper.getMainLooper())
        myHandler.post(SetRingtoneTask(1, view, downloadedFile, bean))
    }
}
