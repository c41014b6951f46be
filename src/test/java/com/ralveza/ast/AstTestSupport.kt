/*
 * Shared helpers for the drama tests, driving Robolectric's main looper against a stub server that
 * answers on other threads. Pages open in FragmentAttachActivity the same way the program starts
 * them. An intent a page starts is read back from Robolectric's record. Lists are measured and
 * laid out by hand so every row has a view holder before it is read or clicked.
 */
package com.ralveza.ast

import android.content.Intent
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import java.time.Duration
import android.view.View
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.welsalia.modulecommon.base.FragmentAttachActivity
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

val astApp get() = ApplicationProvider.getApplicationContext<android.app.Application>()

/** Runs the main looper until [done] holds (the stub server answers on OkHttp threads). */
fun waitFor(what: String, done: () -> Boolean) {
    // Ten seconds of real time; if done() is still false when time runs out, the test fails,
    // naming [what].
    val end = System.currentTimeMillis() + 10_000
    while (!done()) {
        assertTrue("waited for $what", System.currentTimeMillis() < end)
        // Idling advances looper time for posted work, and the real sleep gives the OkHttp threads
        // time to answer.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        Thread.sleep(20)
    }
}

/** Opens [intent] (a page in FragmentAttachActivity) and gives its page. */
@Suppress("UNCHECKED_CAST")
fun <F : Fragment> launch(intent: Intent): F =
    Robolectric.buildActivity(FragmentAttachActivity::class.java, intent).setup().get()
        .supportFragmentManager.fragments.single() as F

/** Opens [page] in FragmentAttachActivity with [extras], as the program's FragmentStarter.start does. */
fun <F : Fragment> open(page: Class<F>, vararg extras: Pair<String, Any?>): F = launch(
    Intent(astApp, FragmentAttachActivity::class.java).putExtras(bundleOf(*extras))
        .putExtra(FragmentAttachActivity.EXTRA_FRAGMENT, page.name)
)

/** The next page this page started. */
fun Fragment.started(): Intent = shadowOf(requireActivity()).nextStartedActivity

fun Intent.page(): String? = getStringExtra(FragmentAttachActivity.EXTRA_FRAGMENT)

fun Fragment.list(id: Int): RecyclerView = requireView().findViewById(id)

/** The rows this list shows. */
fun RecyclerView.texts(): List<String> {
    layOut()
    // Every row must be laid out and be a TextView, or the !! or the cast fails.
    return (0 until adapter!!.itemCount).map { (findViewHolderForAdapterPosition(it)!!.itemView as TextView).text.toString() }
}

fun RecyclerView.layOut() {
    // 1080 wide and up to 8000 high gives most lists room to bind every row at once.
    measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.AT_MOST))
    layout(0, 0, 1080, measuredHeight)
}

/** Clicks row [position] of this list, as a finger would. */
fun RecyclerView.clickRow(position: Int) {
    layOut()
    findViewHolderForAdapterPosition(position)!!.itemView.performClick()
}

/**
 * A finger's drag across this refresh layout: up, past the list's end, to load more; or, with the
 * list scrolled back to its top, down to refresh. Then its animations run out.
 */
fun SmartRefreshLayout.drag(up: Boolean) {
    val looper = shadowOf(Looper.getMainLooper())
    // Refresh only triggers from the top, so the list is scrolled there first.
    if (!up) (getChildAt(0) as RecyclerView).scrollToPosition(0)
    looper.idle()
    val down = SystemClock.uptimeMillis()
    // Every event shares the same down time so that together they form one gesture.
    fun touch(action: Int, y: Float) = MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, width / 2f, y, 0)
        .also { dispatchTouchEvent(it) }.recycle()
    val step = if (up) -20f else 20f
    // An up drag starts at the bottom edge and a down drag at the top, so the 40 moves of 20 px
    // cover 800 px.
    var y = if (up) height - 1f else 1f
    touch(MotionEvent.ACTION_DOWN, y)
    repeat(40) {
        // 16 ms between moves lets the layout handle each move as a separate frame.
        looper.idleFor(Duration.ofMillis(16))
        y += step
        touch(MotionEvent.ACTION_MOVE, y)
    }
    touch(MotionEvent.ACTION_UP, y)
    // A second of looper time lets the refresh or load animations finish and their callbacks run.
    looper.idleFor(Duration.ofSeconds(1))
}
