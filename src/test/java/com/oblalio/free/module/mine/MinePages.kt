/*
 * Helpers that drive MainActivity's bottom tabs for the mine tests and read RecyclerView rows as
 * text. openMine starts StubServer, builds the activity into mainScreen and selects tab 4.
 * colourBar and selectTab reuse that mainScreen, so openMine must run first in each test.
 */
package com.oblalio.free.module.mine

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.oblalio.free.MainActivity
import com.oblalio.free.R
import com.oblalio.free.module.colorfulringtone.VestColorfulRingtoneFragment
import com.oblalio.free.module.colorfulringtone.VestColorfulRingtoneListFragment
import com.oblalio.free.module.waitFor
import java.time.Duration
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import stubserver.StubServer

/**
 * Set by openMine; reading it earlier throws UninitializedPropertyAccessException.
 */
lateinit var mainScreen: ActivityController<MainActivity>

/** The main screen's mine tab, as a user opens it. */
fun openMine(): VestMineFragment {
    StubServer.start()
    mainScreen = Robolectric.buildActivity(MainActivity::class.java).setup()
    val main = mainScreen.get()
    selectTab(4)
    // Waits for the fragment to be resumed, not just added, so its views and lists are live.
    waitFor { main.supportFragmentManager.findFragmentByTag("tab4")?.isResumed == true }
    return main.supportFragmentManager.findFragmentByTag("tab4") as VestMineFragment
}

/** The main screen's colour ring tab, with its first ring picked onto the bar. */
fun colourBar(): VestColorfulRingtoneFragment {
    val fm = mainScreen.get().supportFragmentManager
    selectTab(1)
    lateinit var list: RecyclerView
    // Each round looks up the list fragment again and keeps its RecyclerView in list, passing only
    // once row 0 has a view holder.
    waitShown {
        (fm.findFragmentByTag("tab1") as VestColorfulRingtoneFragment?)?.childFragmentManager?.fragments
            ?.filterIsInstance<VestColorfulRingtoneListFragment>()?.firstOrNull()
            ?.mViewBinding?.recyclerView?.also { list = it }?.findViewHolderForAdapterPosition(0) != null
    }
    list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
    return fm.findFragmentByTag("tab1") as VestColorfulRingtoneFragment
}

fun selectTab(index: Int) = mainScreen.get().findViewById<TabLayout>(R.id.mainTabs).getTabAt(index)!!.select()

fun VestMineFragment.clickTab(index: Int) {
    mViewBinding.tabLayout.getTabAt(index)!!.view.performClick()
}

/** The pager's page of type [T], once it is shown. */
inline fun <reified T : Fragment> VestMineFragment.page(): T {
    // Waits for a resumed T, then returns the first T in the child list.
    waitFor { childFragmentManager.fragments.any { it is T && it.isResumed } }
    return childFragmentManager.fragments.first { it is T } as T
}

/** [waitFor], letting a frame pass each round so that new rows get laid out. */
fun waitShown(done: () -> Boolean) = waitFor { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(17)); done() }

/**
 * Reads only the children laid out now, and each child must be a TextView or the cast throws.
 */
fun RecyclerView.texts(): List<String> = (0 until childCount).map { (getChildAt(it) as TextView).text.toString() }

fun RecyclerView.clickRow(text: String) = (0 until childCount).map { getChildAt(it) }
    .first { (it as TextView).text == text }.performClick()

/** The view showing exactly [text] under [root]. */
fun findText(root: View, text: String): View? = when {
    root is TextView && root.text.toString() == text -> root
    root is ViewGroup -> (0 until root.childCount).firstNotNullOfOrNull { findText(root.getChildAt(it), text) }
    else -> null
}
