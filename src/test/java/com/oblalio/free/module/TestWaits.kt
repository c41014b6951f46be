/*
 * Polls a condition for up to ten seconds, idling the Robolectric main looper and sleeping 20 ms
 * each round so work posted from other threads runs.
 */
package com.oblalio.free.module

import android.os.Looper
import org.robolectric.Shadows.shadowOf

/** Runs the main thread's work until [done] holds, while the stub server and IO threads answer. */
fun waitFor(done: () -> Boolean) {
    val end = System.currentTimeMillis() + 10_000
    while (true) {
        shadowOf(Looper.getMainLooper()).idle()
        if (done()) return
        check(System.currentTimeMillis() < end) { "timed out" }
        Thread.sleep(20)
    }
}
