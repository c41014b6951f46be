/*
 * Checks the mine tab's liked-ring list. Rows inserted through CollectRingDao show as text rows,
 * and a click opens the player with a RingDataBean built from the stored fields. A ring liked on
 * the colour tab shows on top once the mine tab is selected again.
 */
package com.oblalio.free.module.mine

import app.dao.CollectRingDao
import com.oblalio.free.data.bean.ring.CollectRing
import com.oblalio.free.data.bean.ring.RingDataBean
import com.oblalio.free.module.home.new_file.PlayFragment
import com.oblalio.free.module.mine.collect.CollectListFragment
import com.oblalio.free.module.waitFor
import com.welsalia.modulecommon.base.FragmentAttachActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class CollectListFragmentTest {
    /**
     * Each title gets an id and URL derived from it, e.g. 晚风 becomes id-晚风; the inserts block, so
     * they are stored before the screen opens.
     */
    private fun like(vararg titles: String) = runBlocking {
        val dao = GlobalContext.get().get<CollectRingDao>()
        titles.forEach { dao.insert(CollectRing(ringId = "id-$it", title = it, audiourl = "http://127.0.0.1/$it.mp3")) }
    }

    @Test
    fun clickingALikedRingPlaysIt() {
        like("晚风")
        val list = openMine().page<CollectListFragment>().mViewBinding.recyclerView
        waitShown { list.texts() == listOf("晚风") }

        list.clickRow("晚风")

        val started = shadowOf(list.context as android.app.Activity).nextStartedActivity
        assertEquals(PlayFragment::class.java.name, started.getStringExtra(FragmentAttachActivity.EXTRA_FRAGMENT))
        // The player gets a bean built from the stored id, title and URL.
        assertEquals(RingDataBean("id-晚风", "晚风", "http://127.0.0.1/晚风.mp3"), started.getSerializableExtra(PlayFragment.EXTRA_RING))
    }

    @Test
    fun aRingLikedOnTheColourTabShowsFirstWhenMineIsSelectedAgain() {
        like("一")
        val list = openMine().page<CollectListFragment>().mViewBinding.recyclerView
        waitShown { list.texts() == listOf("一") }

        val bar = colourBar()
        bar.mViewBinding.myLike.performClick()
        waitFor { bar.getViewModel().liked.value == true }
        selectTab(4)

        // The newly liked 晴天, the colour tab's first ring, is listed before the older 一.
        waitShown { list.texts() == listOf("晴天", "一") }
    }
}
