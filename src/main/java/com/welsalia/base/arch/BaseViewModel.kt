/*
 * Gives view models a callback-style way to run a suspend block on the IO dispatcher and get the
 * result back on the main thread through a CoroutineTask.
 */
package com.welsalia.base.arch

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import com.welsalia.base.coroutine.CoroutineTask
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

open class BaseViewModel(app: Application) : AndroidViewModel(app) {
    companion object {
        /** Runs [block] off the main thread in [vm]'s scope; dispatched, so callbacks attach first. */
        @JvmStatic
        fun <T> execute(vm: BaseViewModel, block: suspend CoroutineScope.() -> T): CoroutineTask<T> {
            val task = CoroutineTask<T>()
            vm.viewModelScope.launch(Dispatchers.Main) {
                // runCatching turns any thrown exception into the error call, and a callback left
                // null drops the result.
                runCatching { withContext(Dispatchers.IO, block) }
                    .onSuccess { task.success?.invoke(this, it) }
                    .onFailure { task.error?.invoke(this, it) }
            }
            return task
        }
    }
}
