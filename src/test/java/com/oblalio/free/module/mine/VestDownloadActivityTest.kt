/*
 * Checks the downloads tab of the mine page on Robolectric against real files in the download
 * directory that Koin provides. Each test first writes files with rising modification times, then
 * opens the mine page and switches to tab 1, so the list's order can be predicted. Deleting goes
 * through three steps: a row click opens a dialog, the dialog's button is found by its text, and
 * then the list, the file on disk and the view model's LiveData are checked in order. The last
 * test downloads from the colour bar and then comes back to this tab.
 */
package com.oblalio.free.module.mine

import app.di2.videoDownloadQualifier
import com.oblalio.free.module.waitFor
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class VestDownloadActivityTest {
    /**
     * Resolved from Koin on every read, so it always gives the directory that the running app was
     * given.
     */
    private val dir: File get() = GlobalContext.get().get(videoDownloadQualifier)

    private fun openDownloads(vararg names: String): VestDownloadActivity {
        // The files get increasing timestamps (the first name 1,000,000 ms, the second 2,000,000
        // ms). Because the list shows the newest first, opening "a.mp3" and "b.mp3" is expected to
        // show b above a.
        names.forEachIndexed { i, name -> File(dir, name).apply { writeText("ring") }.setLastModified(1_000_000L * (i + 1)) }
        val mine = openMine()
        mine.clickTab(1)
        return mine.page()
    }

    private fun VestDownloadActivity.askToDelete(name: String) {
        mViewBinding.recyclerView.clickRow(name)
        // The click only asks for confirmation; nothing is deleted until the dialog is showing and
        // confirm() is called.
        waitFor { ShadowDialog.getLatestDialog()?.isShowing == true }
    }

    /**
     * Searches the latest dialog's views for the button with this text and clicks it; the !! fails
     * the test if the dialog has no such button.
     */
    private fun confirm() = findText(ShadowDialog.getLatestDialog().window!!.decorView, "删除")!!.performClick()

    @Test
    fun confirmedDeleteRemovesTheFileFromTheList() {
        val page = openDownloads("a.mp3", "b.mp3")
        val list = page.mViewBinding.recyclerView
        waitShown { list.texts() == listOf("b.mp3", "a.mp3") }

        page.askToDelete("a.mp3")
        confirm()

        waitShown { list.texts() == listOf("b.mp3") }
        // Confirms the delete reached the disk as well as the list, and that the dialog was
        // dismissed afterwards.
        assertFalse(File(dir, "a.mp3").exists())
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
    }

    @Test
    fun confirmClearsTheSelectionThenDeletesThenRefreshes() {
        val page = openDownloads("a.mp3")
        val target = File(dir, "a.mp3")
        waitShown { page.mViewBinding.recyclerView.texts() == listOf("a.mp3") }
        val events = mutableListOf<String>()
        // The message records whether the file still exists at the moment each selection change
        // arrives, so the order of clearing and deleting can be seen in the events.
        page.viewModel.selectedItem.observeForever { events += "selected ${it?.name} exists ${target.exists()}" }
        page.viewModel.files.observeForever { events += "files ${it.map(File::getName)}" }
        // observeForever delivers the current value as soon as it subscribes, so those first
        // emissions are cleared to leave only the ones caused by the delete.
        events.clear()

        page.askToDelete("a.mp3")
        assertEquals(target, page.viewModel.selectedItem.value)
        confirm()

        // The required order is: the selection is set, then cleared while the file still exists,
        // and only then does the file list become empty.
        assertEquals(listOf("selected a.mp3 exists true", "selected null exists true", "files []"), events)
        waitShown { page.mViewBinding.recyclerView.childCount == 0 }
    }

    @Test
    fun aRingDownloadedOnTheColourTabIsListedWhenMineIsSelectedAgain() {
        val list = openDownloads("a.mp3").mViewBinding.recyclerView
        waitShown { list.texts() == listOf("a.mp3") }

        colourBar().mViewBinding.myDownload.performClick()
        // The download is finished once its confirmation toast with the file name has appeared;
        // only then is the mine tab selected again.
        waitFor { ShadowToast.getTextOfLatestToast() == "已下载：晴天.wav" }
        selectTab(4)

        // The new download is newer than "a.mp3", so it must be listed above it.
        waitShown { list.texts() == listOf("晴天.wav", "a.mp3") }
    }
}
