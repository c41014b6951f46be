/*
 * Routes a click to one of three actions, chosen by the kind passed in at construction: opening
 * search with the current hot word, handing the click to a collection list, or submitting a rename
 * from a dialog. The fragment is cast to the type each kind expects, so pairing a kind with a
 * different fragment type fails with a ClassCastException on click. A rename runs as a task on the
 * works fragment's view model, and success and error blocks are attached to that task afterwards.
 */
package com.oblalio.free.module.home

import android.view.View
import android.widget.Toast

import androidx.fragment.app.Fragment

import com.welsalia.base.arch.BaseViewModel
import com.welsalia.base.coroutine.CoroutineTask
import com.welsalia.base.util.IntentStarter
import com.welsalia.modulecommon.base.FragmentAttachActivity
import com.welsalia.modulecommon.base.FragmentStarter
import com.oblalio.free.module.mine.collect.CollectListFragment
import com.oblalio.free.module.waterclean.works.RenameErrorBlock
import com.oblalio.free.module.waterclean.works.RenameFileBlock
import com.oblalio.free.module.waterclean.works.RenameSuccessBlock
import com.oblalio.free.module.waterclean.works.WorksRenameCallback
import com.oblalio.free.util.dialog.ResetNameDialog
import logging.AppLogger
import stringutil.StringUtil

class HomeClickListener(
    private val fragment: Fragment,
    private val kind: Int
) :
    View.OnClickListener {
    override fun onClick(v: View) {
        when (kind) {
            KIND_SEARCH -> {
                // The cast gives access to viewModel. hotWord's value is still null if no ring
                // list has set it, and it is passed on as null.
                this.fragment as VestHomeFragment
                val hotWord = fragment.viewModel.hotWord.value
                // opens VestSearchFragment inside FragmentAttachActivity with the current hot word
                FragmentStarter.start(
                    IntentStarter(fragment),
                    arrayOf<Any?>("hotWord", hotWord),
                    VestSearchFragment::class.java,
                    FragmentAttachActivity::class.java,
                    null
                )
            }
            KIND_COLLECT_ITEM -> {
                this.fragment as CollectListFragment
                fragment.handleClick()
            }
            else -> {
                // Every kind other than the two constants lands here, so this branch must be given
                // a ResetNameDialog.
                this.fragment as ResetNameDialog
                // Trimming first makes input of only spaces count as empty, so "   " shows the
                // toast instead of renaming.
                val newName = fragment.et_new_name.text.toString().trim()
                if (StringUtil.isEmpty(newName)) {
                    Toast.makeText(fragment.mContext, "请输入新名称", Toast.LENGTH_SHORT).show()
                } else {
                    val listener = fragment.onResetNameListener
                    if (listener != null) {
                        val renameCallback = listener as WorksRenameCallback
                        val worksFragment = renameCallback.fragment
                        val item = renameCallback.item
                        AppLogger.d(
                            "修改后的名称：$newName"
                        )
                        // Success and error handlers are registered on the task returned here. The
                        // success block also gets the list position of the renamed item.
                        val task = BaseViewModel.execute(worksFragment.viewModel, RenameFileBlock(item, newName, null))
                        CoroutineTask.onSuccess(task, RenameSuccessBlock(worksFragment, renameCallback.position, null))
                        CoroutineTask.onError(task, RenameErrorBlock(worksFragment, null))
                    }
                }
            }
        }
    }

    companion object {
        const val KIND_SEARCH = 0
        const val KIND_COLLECT_ITEM = 1
    }
}
