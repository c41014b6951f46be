/*
 * Runs MainActivity against StubServer and checks its home tab, the fragment tagged "tab0": the
 * member label, the type and rank lists, three recommend pages each showing three rings of its own
 * type, the hot word handed to search, a rank row opening the player, and the greeting at each
 * hour boundary. The time is moved by setting the default TimeZone to an offset that puts the
 * local time where needed. The activity is then paused and resumed, and the greeting text is read
 * again.
 */
package com.oblalio.free.module.home

import android.widget.TextView
import com.oblalio.free.MainActivity
import com.oblalio.free.data.bean.ring.RingDataBean
import com.oblalio.free.module.home.commend_list.CommendListFragment
import com.oblalio.free.module.home.new_file.PlayFragment
import com.welsalia.modulecommon.base.FragmentAttachActivity
import java.time.LocalTime
import java.time.ZoneOffset
import java.util.TimeZone
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer

/** The main screen's home tab, on the ring API stand-in. */
@RunWith(RobolectricTestRunner::class)
class VestHomeFragmentTest {
    @Before
    fun server() {
        StubServer.start()
    }

    private fun openHome() = Robolectric.buildActivity(MainActivity::class.java).setup().also {
        // One idle lets the posted tab transaction commit, so "tab0" can be found straight away.
        shadowOf(android.os.Looper.getMainLooper()).idle()
    }

    private fun home(controller: org.robolectric.android.controller.ActivityController<MainActivity>) =
        controller.get().supportFragmentManager.findFragmentByTag("tab0") as VestHomeFragment

    @Test
    fun homeShowsListsRecommendPagesAndHandsTheHotWordToSearch() {
        val controller = openHome()
        val home = home(controller)
        val b = home.mViewBinding
        assertEquals("升级尊贵会员", b.tvHomeMember.text.toString())
        // The type list shows 3 entries and the rank list 2.
        assertEquals(3, b.rvTypeList.adapter!!.itemCount)
        assertEquals(2, b.recyclerView.adapter!!.itemCount)

        val pages = { home.childFragmentManager.fragments.filterIsInstance<CommendListFragment>() }
        waitFor("three recommend pages of 3 rings") { pages().size == 3 && pages().all { it.viewModel.rings.value?.size == 3 } }
        pages().forEach { page ->
            val typeId = page.viewModel.typeList[page.viewModel.positionTab].id
            assertTrue(page.viewModel.rings.value!!.all { it.id.startsWith(typeId) })
        }
        b.viewPager.currentItem = 1
        // Moving the pager to page 1 changes the type title to that page's type.
        assertEquals("纯音乐", b.tvTypeTitle.text.toString())

        waitFor("the hot word") { b.search.text.isNotEmpty() }
        b.search.performClick()
        val search = shadowOf(controller.get()).nextStartedActivity
        assertEquals(VestSearchFragment::class.java.name, search.getStringExtra(FragmentAttachActivity.EXTRA_FRAGMENT))
        // The "hotWord" extra must match both the view model's value and the text shown on the
        // button.
        assertEquals(home.viewModel.hotWord.value, search.getStringExtra("hotWord"))
        assertEquals(b.search.text.toString(), search.getStringExtra("hotWord"))

        clickRow(b.recyclerView, 0)
        // The player starts only after an answer arrives; peekNextStartedActivity does not consume
        // the intent, so it can still be read below.
        waitFor("the rank's first ring in the player") { shadowOf(controller.get()).peekNextStartedActivity() != null }
        val play = shadowOf(controller.get()).nextStartedActivity
        assertEquals(PlayFragment::class.java.name, play.getStringExtra(FragmentAttachActivity.EXTRA_FRAGMENT))
        assertEquals("31715001", (play.getSerializableExtra(PlayFragment.EXTRA_RING) as RingDataBean).id)
    }

    @Test
    fun greetingChangesAtEachBoundaryHour() {
        val controller = openHome()
        val regards: TextView = home(controller).mViewBinding.tvRegards
        // The saved zone is restored in finally, so later tests run in the usual zone.
        val saved = TimeZone.getDefault()
        try {
            // Each boundary, a minute or two before and after it (the local time is set by the zone).
            listOf(
                "05:00" to ("夜深了" to "早上好"), "09:00" to ("早上好" to "上午好"),
                "11:30" to ("上午好" to "中午好"), "13:30" to ("中午好" to "下午好"),
                "18:00" to ("下午好" to "晚上好"), "23:00" to ("晚上好" to "夜深啦，该休息啦")
            ).forEach { (bound, greetings) ->
                listOf(-90 to greetings.first, 90 to greetings.second).forEach { (seconds, greeting) ->
                    TimeZone.setDefault(zoneWhereNowIs(LocalTime.parse(bound).plusSeconds(seconds.toLong())))
                    controller.pause().resume()
                    assertEquals("$bound ${seconds}s", greeting, regards.text.toString())
                }
            }
            // 02:00 checks the hours after midnight give the same greeting as those just before
            // 05:00.
            TimeZone.setDefault(zoneWhereNowIs(LocalTime.of(2, 0)))
            controller.pause().resume()
            assertEquals("夜深了", regards.text.toString())
        } finally {
            TimeZone.setDefault(saved)
        }
    }

    /** A zone of whole minutes where the time now is within 30 s of [target]. */
    private fun zoneWhereNowIs(target: LocalTime): TimeZone {
        // Seconds since midnight UTC at this moment.
        val utc = LocalTime.now(ZoneOffset.UTC).toSecondOfDay()
        // Rounding to whole minutes keeps the error within 30 s: a target of 09:01:30 at 03:00:10
        // UTC gives 21680 s, 361.33 min, rounded to 361, an offset of +06:01 and a local time of
        // 09:01:10.
        var minutes = Math.round((target.toSecondOfDay() - utc) / 60.0).toInt()
        // Folds the offset into plus or minus 12 h: a target of 01:00 at 23:00 UTC gives -1320
        // minutes, which becomes +120.
        if (minutes > 12 * 60) minutes -= 24 * 60
        if (minutes < -12 * 60) minutes += 24 * 60
        return TimeZone.getTimeZone(ZoneOffset.ofTotalSeconds(minutes * 60))
    }
}
