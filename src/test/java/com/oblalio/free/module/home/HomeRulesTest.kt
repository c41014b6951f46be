/*
 * Checks CommendListViewModel's random-ring and recommend-page rules against an in-memory RingApi,
 * and VestHomeViewModel's hot-word handling against StubServer. PagedApi answers each page with a
 * fixed number of made-up rings and records every page asked, so tests can read the order in which
 * the view model steps through pages. The other APIs handed to LocalDataSource are bare objects or
 * throw if called.
 */
package com.oblalio.free.module.home

import androidx.lifecycle.SavedStateHandle
import androidx.test.core.app.ApplicationProvider
import com.oblalio.free.data.bean.ring.RingDataBean
import com.oblalio.free.data.bean.ring.RingDataListBean
import com.oblalio.free.data.bean.ring.RingListBean
import com.oblalio.free.data.net.NetResponse
import com.oblalio.free.data.net.RequestFlowBuilder
import com.oblalio.free.data.net.RingApi
import com.oblalio.free.data.net.RingBackApi
import com.oblalio.free.data.net.RingCostApi
import com.oblalio.free.data.net.VideoApi
import com.oblalio.free.data.source.LocalDataSource
import com.oblalio.free.module.home.commend_list.CommendListViewModel
import java.io.IOException
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog
import stubserver.StubServer

@RunWith(RobolectricTestRunner::class)
class HomeRulesTest {
    /** A ring API whose type pages hold [sizes] rings; it records the pages asked for. */
    private class PagedApi(private val sizes: List<Int>) : RingApi {
        /**
         * Pages in the order they were requested.
         */
        val asked = mutableListOf<Int>()
        override suspend fun getRingListFlow(typeId: String, page: Int): NetResponse<RingDataListBean> {
            asked += page
            // Ids join type id, page and index, so ring 0 of page 1 for type 317149 is 31714910;
            // tests recover the page from this prefix. A page past the end of sizes throws.
            val rings = List(sizes[page]) { RingDataBean("$typeId$page$it", "ring $page.$it", "") }
            return NetResponse(RingDataListBean(rings), null, null)
        }
        override suspend fun getHotWords() = error("not asked")
        override suspend fun searchRings(keyword: String, page: Int) = error("not asked")
    }

    /**
     * position_tab 2 is the tab position the view model reads from its saved state.
     */
    private fun commend(api: PagedApi) = CommendListViewModel(
        ApplicationProvider.getApplicationContext(),
        SavedStateHandle(mapOf("position_tab" to 2)),
        LocalDataSource(api, object : VideoApi {}, object : RingBackApi {
            override suspend fun getRingPage() = error("not asked")
            override suspend fun getRingList(typeId: String, page: Int, size: Int) = error("not asked")
        }, object : RingCostApi {})
    )

    @Test
    fun randomRingsStepBackToAPageOfThreeOrToPageZero() = runBlocking {
        // The first page asked varies from run to run, as the assertions allow, so the rules are
        // checked 30 times.
        repeat(30) {
            val short = PagedApi(listOf(2, 1, 0))
            val picked = commend(short).fetchRandomRings("317149")
            // Short pages step back one at a time to page 0, whose 2 rings come back as they are;
            // three pages never reach the limit of 5 rounds.
            assertEquals(listOf("31714900", "31714901"), picked.map { it.id })
            // Pages must count down one at a time from the first page picked to 0, e.g. [2, 1, 0].
            assertEquals((short.asked.first() downTo 0).toList(), short.asked)

            // Page 2 has one ring, too few, while pages 0 and 1 each hold three or more.
            val full = PagedApi(listOf(3, 5, 1))
            val three = commend(full).fetchRandomRings("317149")
            assertEquals(3, three.map { it.id }.toSet().size)
            val from = full.asked.last()
            // All three rings come from the page read from the id prefix, 317149 followed by the
            // page digit.
            assertTrue(from in 0..1 && three.all { it.id.startsWith("317149$from") })
            // Starting at page 2 costs one step back to page 1; starting at 0 or 1 asks only once.
            assertEquals(if (full.asked.first() == 2) listOf(2, 1) else listOf(from), full.asked)
        }
    }

    @Test
    fun recommendPageListsThreeRingsOfItsTab() = runBlocking {
        val vm = commend(PagedApi(listOf(4, 4, 4)))
        // loadRingList returns three rings picked from a tab page of four.
        assertEquals(3, vm.loadRingList().size)
        assertTrue(vm.ringList.all { it.id.startsWith("317149") })
    }

    @Test
    fun hotWordIsPickedFromTheAnswerAndItsMessageLogged() = runBlocking {
        StubServer.start()
        val vm = VestHomeViewModel(ApplicationProvider.getApplicationContext(), GlobalContext.get().get())
        val words = listOf("钢琴", "雨", "青花瓷", "来电", "电音")
        // The hot word arrives from StubServer on another thread, so it is polled.
        waitFor("the hot word") { vm.hotWord.value != null }
        assertTrue(vm.hotWord.value in words)

        // The collector is fed directly: a non-empty list sets the hot word to its entry, and the
        // response's message is logged.
        RingListCollector<NetResponse<RingListBean>>(vm).emit(NetResponse(RingListBean(listOf("卡农")), null, "late answer"))
        assertEquals("卡农", vm.hotWord.value)
        // An empty list leaves the previous hot word in place.
        RingListCollector<NetResponse<RingListBean>>(vm).emit(NetResponse(RingListBean(emptyList()), null, null))
        assertEquals("卡农", vm.hotWord.value)
        // A failing request block goes through RequestFlowBuilder to the same collector; the
        // exception's message is logged and the word is kept.
        RequestFlowBuilder.build<RingListBean>({ throw IOException("ring API down") }, RingListCollector(vm))
        assertEquals("卡农", vm.hotWord.value)
        // ShadowLog keeps the Log calls made in the test; both messages must be under the tag
        // AppLogger.
        val logged = ShadowLog.getLogsForTag("AppLogger").map { it.msg }
        assertTrue(logged.containsAll(listOf("late answer", "ring API down")))
    }
}
