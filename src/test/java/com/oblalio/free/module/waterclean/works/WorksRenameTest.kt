/*
 * Checks renaming on the works tab against the Room DAO that Koin provides. openWorks saves
 * entities, opens the mine page on tab 2 and waits until the rows appear newest first. rename
 * clicks a row, waits for the ResetNameDialog child fragment to resume, types a name and confirms.
 * The tests then compare the saved names, the list rows and the dialog's state. One test overrides
 * the DAO in Koin so that update throws.
 */
package com.oblalio.free.module.waterclean.works

import android.database.sqlite.SQLiteFullException
import android.view.View
import com.oblalio.free.R
import com.oblalio.free.module.mine.clickTab
import com.oblalio.free.module.mine.openMine
import com.oblalio.free.module.mine.page
import com.oblalio.free.module.mine.texts
import com.oblalio.free.module.mine.waitShown
import com.oblalio.free.module.waitFor
import com.oblalio.free.util.dialog.ResetNameDialog
import data.dao.FensaVikDao
import fensavik.FensaVikEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.loadKoinModules
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class WorksRenameTest {
    /**
     * Looked up again on every access, so once the Koin override is loaded, calls go through the
     * overriding DAO.
     */
    private val dao get() = GlobalContext.get().get<FensaVikDao>()

    private fun savedNames() = runBlocking { dao.getAll().map { it.name } }

    /** The works tab with [names] saved, oldest first. */
    private fun openWorks(vararg names: String): WorksFragment {
        // Inserted in the order given and off the main thread; the list is then expected to show
        // them in reverse, the newest first.
        runBlocking(Dispatchers.IO) { names.forEach { dao.insert(FensaVikEntity(name = it, path = "/works/$it.mp4")) } }
        val mine = openMine()
        mine.clickTab(2)
        val page = mine.page<WorksFragment>()
        waitShown { page.mViewBinding.recyclerView.texts() == names.reversed() }
        return page
    }

    private fun WorksFragment.rename(row: Int, newName: String): ResetNameDialog {
        mViewBinding.recyclerView.getChildAt(row).performClick()
        // The dialog is a child fragment that is added asynchronously; its views can only be used
        // once it has resumed.
        waitFor { (childFragmentManager.findFragmentByTag(ResetNameDialog.TAG) as? ResetNameDialog)?.isResumed == true }
        val dialog = childFragmentManager.findFragmentByTag(ResetNameDialog.TAG) as ResetNameDialog
        dialog.et_new_name.setText(newName)
        dialog.requireView().findViewById<View>(R.id.tv_confirm).performClick()
        // The dialog is returned so the caller can check whether it closed or stayed open.
        return dialog
    }

    @Test
    fun renamingAWorkUpdatesItsRowAndClosesTheDialog() {
        val page = openWorks("旧作品", "第二个")

        // Row 1 is "旧作品" because the rows are newest first. The spaces around the new name are
        // expected to be trimmed.
        val dialog = page.rename(1, "  新名字 ")

        waitShown { page.mViewBinding.recyclerView.texts() == listOf("第二个", "新名字") }
        assertEquals(listOf("第二个", "新名字"), savedNames())
        waitFor { !dialog.isAdded }
    }

    @Test
    fun blankOrWhitespaceNameOnlyToasts() {
        val page = openWorks("作品")
        for (blank in listOf("", "   ")) {
            // Resetting the toast before each attempt makes each wait require a new toast, not the
            // one from the previous try.
            ShadowToast.reset()
            page.rename(0, blank)
            waitFor { ShadowToast.getTextOfLatestToast() == "请输入新名称" }
        }
        // Neither blank attempt changed the stored name or the row.
        assertEquals(listOf("作品"), savedNames())
        assertEquals(listOf("作品"), page.mViewBinding.recyclerView.texts())
    }

    @Test
    fun failedRenameToastsAndKeepsTheRow() {
        // The real DAO is captured before the override, so the delegate wraps it and does not
        // resolve itself.
        val real = dao
        loadKoinModules(module(override = true) {
            // Every other DAO call goes to the real one; only update throws, as a full database
            // would.
            single<FensaVikDao> { object : FensaVikDao by real { override fun update(t: FensaVikEntity) = throw SQLiteFullException("disk full") } }
        })
        val page = openWorks("作品")

        val dialog = page.rename(0, "新名字")

        waitFor { ShadowToast.getTextOfLatestToast() == "重命名失败" }
        assertEquals(listOf("作品"), savedNames())
        assertEquals(listOf("作品"), page.mViewBinding.recyclerView.texts())
        // After a failure the dialog stays open so the user can try again.
        assertEquals(true, dialog.isAdded)
    }
}
