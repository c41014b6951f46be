/*
 * Opens the search page both as the app does and from a hand-built intent, against StubServer. The
 * first test follows the home's search click into FragmentAttachActivity, which hosts
 * VestSearchFragment. It checks that the hot word is searched, searches again for a typed word and
 * opens a result. The second test pulls the refresh layout up twice and down once to check paging.
 */
package com.oblalio.free.module.home

import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import com.oblalio.free.MainActivity
import com.oblalio.free.R
import com.oblalio.free.data.bean.ring.RingDataBean
import com.oblalio.free.module.home.new_file.PlayFragment
import com.ralveza.ast.drag
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.welsalia.modulecommon.base.FragmentAttachActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer

/** The home's search button opens the ring search page on the hot word; its list pages by pulls. */
@RunWith(RobolectricTestRunner::class)
class VestSearchFragmentTest {
    @Test
    fun searchPageSearchesTheHotWordAndARingOpensThePlayer() {
        StubServer.start()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val home = main.supportFragmentManager.findFragmentByTag("tab0") as VestHomeFragment
        waitFor("the hot word") { home.viewModel.hotWord.value != null }
        home.mViewBinding.search.performClick()

        // Robolectric only records the started intent, so the test feeds it into a real
        // FragmentAttachActivity.
        val host = Robolectric.buildActivity(FragmentAttachActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        val page = host.supportFragmentManager.fragments.single() as VestSearchFragment
        val word = home.viewModel.hotWord.value!!
        assertEquals(word, page.mViewBinding.etKeyword.text.toString())
        waitFor("rings holding $word") { !page.viewModel.rings.value.isNullOrEmpty() }
        // Every result title contains the searched word.
        assertTrue(page.viewModel.rings.value!!.all { it.title.contains(word) })

        page.mViewBinding.etKeyword.setText("钢琴")
        page.mViewBinding.btnSearch.performClick()
        // The poll waits for the exact titles, because the hot word's results stay in the list
        // until the new answer arrives.
        waitFor("the piano rings") { page.viewModel.rings.value!!.map { it.title } == listOf("夜的钢琴曲", "钢琴雨声") }
        assertEquals(2, page.mViewBinding.recyclerView.adapter!!.itemCount)

        // Row 1 is the second result, 钢琴雨声.
        clickRow(page.mViewBinding.recyclerView, 1)
        val play = shadowOf(host).nextStartedActivity
        assertEquals(PlayFragment::class.java.name, play.getStringExtra(FragmentAttachActivity.EXTRA_FRAGMENT))
        assertEquals("钢琴雨声", (play.getSerializableExtra(PlayFragment.EXTRA_RING) as RingDataBean).title)
    }

    @Test
    fun pullsUpAddPagesAndAPullDownShowsTheFirstAgain() {
        StubServer.start()
        val intent = Intent(ApplicationProvider.getApplicationContext(), FragmentAttachActivity::class.java)
            .putExtra("hotWord", "电").putExtra(FragmentAttachActivity.EXTRA_FRAGMENT, VestSearchFragment::class.java.name)
        val page = Robolectric.buildActivity(FragmentAttachActivity::class.java, intent).setup().get()
            .supportFragmentManager.fragments.single() as VestSearchFragment
        val refresh = page.requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout)
        val rows = { page.mViewBinding.recyclerView.adapter!!.itemCount }
        // Rows go 5, 10, 11: pages hold 5, and 电 matches 11 rings, so the second pull up adds the
        // last one and a pull down reloads page one only.
        waitFor("the first page") { rows() == 5 }

        refresh.drag(up = true)
        waitFor("the second page") { rows() == 10 }
        refresh.drag(up = true)
        waitFor("the last ring") { rows() == 11 }
        refresh.drag(up = false)
        waitFor("the first page again") { rows() == 5 }
    }
}
