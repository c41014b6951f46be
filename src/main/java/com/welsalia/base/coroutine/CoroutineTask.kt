/*
 * Holds the two callbacks that a BaseViewModel.execute call reports to. The static helpers set one
 * callback and return the same task, so Java callers can chain them.
 */
package com.welsalia.base.coroutine

import kotlinx.coroutines.CoroutineScope

/**
 * The result of [com.welsalia.base.arch.BaseViewModel.execute]: the block runs after the callbacks
 * are attached, then its result goes to [success] or its failure to [error], on the main thread.
 */
class CoroutineTask<T> {
    var success: (suspend CoroutineScope.(T) -> Unit)? = null
    var error: (suspend CoroutineScope.(Throwable) -> Unit)? = null

    companion object {
        /**
         * Setting a callback again replaces the earlier one.
         */
        @JvmStatic
        fun <T> onSuccess(task: CoroutineTask<T>, block: suspend CoroutineScope.(T) -> Unit) =
            task.apply { success = block }

        @JvmStatic
        fun <T> onError(task: CoroutineTask<T>, block: suspend CoroutineScope.(Throwable) -> Unit) =
            task.apply { error = block }
    }
}
