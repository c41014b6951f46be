/*
 * Turns one suspending ring API call into a single answer for a collector. The call runs on the IO
 * dispatcher, and any failure of it becomes a message-only answer.
 */
package com.oblalio.free.data.net

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

object RequestFlowBuilder {
    /**
     * Runs the request [repository] off the main thread and hands its answer to [collector]; a
     * failure reaches the collector as an answer holding only its message.
     */
    suspend fun <T> build(repository: suspend () -> NetResponse<T>, collector: FlowCollector<NetResponse<T>>) {
        // catch sits after flowOn, so it catches failures of the request but not errors thrown by
        // the collector. A failure with no message sends its toString instead.
        flow { emit(repository()) }
            .flowOn(Dispatchers.IO)
            .catch { emit(NetResponse(null, null, it.message ?: it.toString())) }
            .collect(collector)
    }
}
