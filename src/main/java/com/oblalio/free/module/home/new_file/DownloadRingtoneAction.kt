/*
 * Starts the play fragment's download of a ring and passes a DownloadedFileHandler to handle the
 * saved file. Exceptions thrown during the call are logged and not rethrown.
 */
package com.oblalio.free.module.home.new_file

import android.view.View
import com.oblalio.free.data.bean.ring.RingDataBean
import logging.AppLogger

/**
 * 下载铃声动作
 */
class DownloadRingtoneAction(
    private val view: View,
    private val bean: RingDataBean,
    private val playFragment: PlayFragment
) :
    () -> Unit {
    override fun invoke() {
        try {
            playFragment.downloadRingtone(view.context, bean, DownloadedFileHandler(view, bean))
        } catch (e: Exception) {
            AppLogger.e("error.msg==>>${e.message}")
        }
    }
}
