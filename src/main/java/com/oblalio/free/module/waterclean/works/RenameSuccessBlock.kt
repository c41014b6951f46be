/*
 * Success handler run with the renamed row: it puts the row at its position in the works LiveData,
 * and dismisses the rename dialog when one is found by its tag.
 */
package com.oblalio.free.module.waterclean.works

import androidx.fragment.app.DialogFragment
import com.oblalio.free.util.dialog.ResetNameDialog
import fensavik.FensaVikEntity
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** Shows the renamed work in its row and closes the rename dialog. */
class RenameSuccessBlock(
    private val fragment: WorksFragment,
    private val position: Int,
    continuation: Continuation<*>?
) : suspend CoroutineScope.(FensaVikEntity) -> Unit {
    override suspend fun invoke(scope: CoroutineScope, renamed: FensaVikEntity) {
        val works = fragment.viewModel.works
        // A new list is assigned so observers see a new value; position must still be a valid
        // index, or the set throws.
        works.value = works.value.orEmpty().toMutableList().also { it[position] = renamed }
        (fragment.childFragmentManager.findFragmentByTag(ResetNameDialog.TAG) as? DialogFragment)?.dismiss()
    }
}
