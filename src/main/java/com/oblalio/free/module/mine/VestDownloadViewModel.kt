/*
 * Lists the download folder's files into LiveData on demand.
 */
package com.oblalio.free.module.mine

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.welsalia.base.arch.BaseViewModel
import java.io.File

/** The ring files downloaded into [downloadDir], newest first. */
class VestDownloadViewModel(app: Application, private val downloadDir: File) : BaseViewModel(app) {
    val files = MutableLiveData<List<File>>()
    val selectedItem = MutableLiveData<File?>()

    fun loadFiles() {
        // listFiles gives null for a missing or unreadable folder, which becomes an empty list.
        // Folders are dropped, and the most recently modified files come first.
        files.value = downloadDir.listFiles()?.filter { it.isFile }?.sortedByDescending { it.lastModified() }.orEmpty()
    }
}
