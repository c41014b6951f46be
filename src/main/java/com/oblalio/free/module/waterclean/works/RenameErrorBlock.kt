/*
 * Error handler for a rename coroutine: it logs the failure's message as an error and shows a
 * toast on the works page, leaving the list as it was.
 */
package com.oblalio.free.module.waterclean.works

import ext.toast
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import logging.AppLogger

class RenameErrorBlock(
    private val fragment: WorksFragment,
    continuation: Continuation<*>?
) : suspend CoroutineScope.(Throwable) -> Unit {
    override suspend fun invoke(scope: CoroutineScope, error: Throwable) {
        AppLogger.e("rename failed: ${error.message}")
        fragment.toast("重命名失败")
    }
}
