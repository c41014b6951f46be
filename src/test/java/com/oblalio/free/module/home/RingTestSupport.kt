/*
 * Helpers for the home tests: waitFor polls a condition while idling the main looper, and clickRow
 * measures a RecyclerView at 1080 px wide and at most 4000 px tall, then lays it out, because its
 * view holders exist only after layout.
 */
package com.oblalio.free.module.home

import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf

/** Runs the main looper until [done] holds (the ring API answers on OkHttp threads). */
fun waitFor(what: String, done: () -> Boolean) {
    val end = System.currentTimeMillis() + 10_000
    // The condition is checked before idling, so an already true condition returns at once; the
    // label names what timed out.
    while (!done()) {
        assertTrue("waited for $what", System.currentTimeMillis() < end)
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(20)
    }
}

/** Lays out [list] and clicks its row [position], as a finger would. */
fun clickRow(list: RecyclerView, position: Int) {
    list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST))
    list.layout(0, 0, 1080, list.measuredHeight)
    list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
}
