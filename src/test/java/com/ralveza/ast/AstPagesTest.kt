/*
 * Opens each drama page the way a user reaches it and checks what it shows, using data from the
 * stub server. Home and topic are tabs of MainActivity. The other pages are hosted in
 * FragmentAttachActivity through open and launch. When a page starts another, the test reads the
 * intent Robolectric recorded instead of following it. Lists are read and clicked through helpers
 * that lay the RecyclerView out first. Loads cross OkHttp threads, so every check on loaded data
 * waits with waitFor.
 */
package com.ralveza.ast

import android.view.inputmethod.EditorInfo
import com.google.android.material.tabs.TabLayout
import com.oblalio.free.MainActivity
import com.oblalio.free.R
import com.ralveza.ast.data.bean.VideoRes
import com.ralveza.ast.ui.AstCategoryActivity
import com.ralveza.ast.ui.AstHomeFragment
import com.ralveza.ast.ui.AstMovieRankActivity
import com.ralveza.ast.ui.AstSearchActivity
import com.ralveza.ast.ui.AstShortRankActivity
import com.ralveza.ast.ui.AstTopicFragment
import com.welsalia.common.module.web.WebPageFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubserver.StubServer

/** Each drama page from its start, on the stub drama API, as a new user meets it. */
@RunWith(RobolectricTestRunner::class)
class AstPagesTest {
    @Before
    fun server() {
        // Runs before every test, so each page's requests have a server to reach.
        StubServer.start()
    }

    private fun <F> mainTab(index: Int): F {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Selecting the tab only queues the fragment transaction; idling the main looper runs it
        // so the fragment can be found by its tag.
        main.findViewById<TabLayout>(R.id.mainTabs).getTabAt(index)!!.select()
        shadowOf(android.os.Looper.getMainLooper()).idle()
        // The cast is unchecked, so a wrong type only fails where the caller uses the fragment.
        @Suppress("UNCHECKED_CAST")
        return main.supportFragmentManager.findFragmentByTag("tab$index") as F
    }

    @Test
    fun homeTabSearchesTheTypedKeywordAndOpensItsPages() {
        val home = mainTab<AstHomeFragment>(2)
        val movieHot = home.list(R.id.rvMovieHot)
        // Both home lists must be full before their rows are read.
        waitFor("home lists") { movieHot.adapter!!.itemCount == 6 && home.list(R.id.rvPlayletHot).adapter!!.itemCount == 6 }
        assertEquals(listOf("长安剑影", "江湖夜雨"), movieHot.texts().take(2))
        assertEquals("首富的秘密", home.list(R.id.rvPlayletHot).texts()[0])

        home.mViewBinding.etSearch.setText("剑")
        home.mViewBinding.etSearch.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        // started() takes the next recorded intent, so each call inspects a different launch.
        val search = home.started()
        assertEquals(AstSearchActivity::class.java.name, search.page())
        assertEquals("剑", search.getStringExtra("keyword"))
        // The intent is launched for real, to check that the search page runs with the keyword
        // passed in.
        val searchPage = launch<AstSearchActivity>(search)
        waitFor("search results") { searchPage.getVM().resultList.value != null }
        assertEquals(listOf("长安剑影", "剑来", "王妃剑心"), searchPage.list(R.id.rvResult).texts())

        // Each button starts the category page, and each loop pass takes one recorded intent.
        for (button in listOf(home.mViewBinding.ivCategory, home.mViewBinding.ivMovieHotMore, home.mViewBinding.ivPlayletHotMore)) {
            button.performClick()
            assertEquals(AstCategoryActivity::class.java.name, home.started().page())
        }
        movieHot.clickRow(1)
        val details = home.started()
        assertEquals(AstDetailsActivity::class.java.name, details.page())
        // Row 1 is "江湖夜雨", and the whole VideoRes is passed as a Serializable extra.
        assertEquals("江湖夜雨", (details.getSerializableExtra("videoRes") as VideoRes).name)
    }

    @Test
    fun categoryTabsTagsPagingAndBack() {
        val page = open(AstCategoryActivity::class.java)
        val vm = page.viewModel
        val b = page.mViewBinding
        // Reads the labels of the tag radio buttons currently in the group; it is run again after
        // the tab changes.
        val tags = { (0 until b.categoryGroup.childCount).map { (b.categoryGroup.getChildAt(it) as android.widget.RadioButton).text.toString() } }
        waitFor("first tag's videos") { vm.dataList.value != null && vm.tab2TagList.value != null }
        assertEquals(listOf("动作", "喜剧", "动画"), tags())
        assertEquals(10, vm.dataList.value!!.size)

        // A drag up loads the next page, which adds two videos to the first ten. A drag down then
        // reloads from page 0, going back to ten.
        b.refreshCategoryItem.drag(up = true)
        waitFor("next page") { vm.dataList.value!!.size == 12 }
        b.refreshCategoryItem.drag(up = false)
        waitFor("refresh from page 0") { vm.dataList.value!!.size == 10 }

        b.categoryGroup.getChildAt(1).performClick()
        // A new tag starts again from page 0 and has its own first video.
        waitFor("second tag from page 0") { vm.dataList.value!![0].name == "星际迷航" }
        assertEquals(10, vm.dataList.value!!.size)

        page.requireView().findViewById<android.widget.RadioButton>(R.id.tvTab2).performClick()
        waitFor("short-drama tab") { vm.dataList.value!![0].name == "锦绣医妃" }
        assertEquals(listOf("都市", "古装", "甜宠", "逆袭", "悬疑"), tags())
        // Switching tab resets paging to page 0 and replaces the tag list.
        assertEquals(0, vm.pageIndex)
        b.categoryGroup.getChildAt(4).performClick()
        waitFor("the fifth tag's videos") { vm.dataList.value!!.map { it.name } == listOf("豪门千金", "离婚后我成了首富") }

        b.ivCategoryBack.performClick()
        assertTrue(page.requireActivity().isFinishing)
    }

    @Test
    fun detailsShowsTheVideoItsLikesAndOpensItsWebPage() {
        val video = VideoRes("剑来", "https://www.example.com/drama/9", 9.2)
        val page = open(AstDetailsActivity::class.java, "videoRes" to video)
        assertEquals("剑来", page.mViewBinding.tvName.text)
        // The like list loads after the name, which is shown right away from the passed VideoRes.
        waitFor("like list") { page.list(R.id.rvLike).adapter!!.itemCount == 3 }

        page.mViewBinding.tvSeeDetails.performClick()
        val web = page.started()
        assertEquals(WebPageFragment::class.java.name, web.page())
        // The web page gets the video's own URL and its name as the title.
        assertEquals(video.url, web.getStringExtra(WebPageFragment.EXTRA_URL))
        assertEquals("剑来", web.getStringExtra(WebPageFragment.EXTRA_TITLE))
    }

    @Test
    fun pushBannerShowsThePicksAndFollowsSwipesAndClicks() {
        val page = open(AstPushActivity::class.java)
        val vm = page.getViewModel() as AstPushViewModel
        waitFor("picks") { page.mViewBinding.banner.adapter != null }
        assertEquals(5, page.mViewBinding.banner.realCount)
        assertEquals("龙门飞甲", page.mViewBinding.tvPushName.text)

        val pager = page.mViewBinding.banner.viewPager2
        pager.beginFakeDrag()
        // A negative drag moves the pager to the next pick.
        pager.fakeDragBy(-200f)
        pager.endFakeDrag()
        waitFor("swipe to the second pick") { vm.curIndex.value == 1 }
        assertEquals("剑来", page.mViewBinding.tvPushName.text)

        // The gallery shows the next pick beside the current one; a tap on it selects it.
        (pager.getChildAt(0) as androidx.recyclerview.widget.RecyclerView).findViewHolderForAdapterPosition(3)!!.itemView.performClick()
        // The test shows adapter position 3 selects pick index 2, so gallery positions and pick
        // indexes are not the same numbers.
        assertEquals(2, vm.curIndex.value)
        assertEquals("总裁的替身新娘", page.mViewBinding.tvPushName.text)
    }

    @Test
    fun movieRankShowsTopsAndPagesItsRank() {
        // The id selects which ranking the page loads.
        val page = open(AstMovieRankActivity::class.java, "id" to "WCqmL0HpKZx")
        val vm = page.getViewModel() as com.ralveza.ast.ui.AstMovieRankViewModel
        waitFor("ranks") { vm.videoList.value != null && vm.movieRank.value != null && vm.tvRank.value != null }
        assertEquals(listOf("长安剑影", "江湖夜雨", "龙门飞甲", "少林秘传", "星际迷航"), page.list(R.id.rvMovieRank).texts())
        assertEquals(5, page.list(R.id.rvTvRank).adapter!!.itemCount)
        // The paged list holds eight videos on its own, separate from the two five-item top lists.
        assertEquals(8, vm.videoList.value!!.size)

        page.list(R.id.rvRankItem).clickRow(0)
        // Rank rows open details with their VideoRes, as other lists do.
        assertEquals("雪山飞狐", (page.started().getSerializableExtra("videoRes") as VideoRes).name)
    }

    @Test
    @Config(qualifiers = "w360dp-h800dp") // a phone's height leaves the paged list room below the two tops
    fun shortRankWithoutIdPagesAllVideos() {
        val page = open(AstShortRankActivity::class.java)
        val vm = page.getVM()
        waitFor("first page") { vm.videoList.value != null }
        assertEquals(10, vm.videoList.value!!.size)
        assertEquals("首富的秘密", page.list(R.id.rvRankItem).texts()[0])

        // Each drag up adds a page of ten (10, 20, 30), and the drag down resets to ten.
        page.mViewBinding.refreshRankItem.drag(up = true)
        waitFor("second page") { vm.videoList.value!!.size == 20 }
        page.mViewBinding.refreshRankItem.drag(up = true)
        waitFor("third page") { vm.videoList.value!!.size == 30 }
        page.mViewBinding.refreshRankItem.drag(up = false)
        waitFor("refreshed") { vm.videoList.value!!.size == 10 }
        page.list(R.id.rvRankItem).clickRow(1)
        assertEquals(AstDetailsActivity::class.java.name, page.started().page())
    }

    @Test
    fun searchPageSearchesKeepsAndClearsHistory() {
        val page = open(AstSearchActivity::class.java, "keyword" to "首富")
        val history = page.list(R.id.rvHistory)
        // Opening with a keyword searches at once, and that keyword becomes the first history row.
        waitFor("history row") { history.adapter!!.itemCount == 1 }
        assertEquals(listOf("首富的秘密", "离婚后我成了首富"), page.list(R.id.rvResult).texts())

        page.mViewBinding.etSearch.setText("甜")
        page.mViewBinding.etSearch.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        waitFor("second history row") { history.adapter!!.itemCount == 2 }
        // History lists the newest search first.
        assertEquals(listOf("甜", "首富"), history.texts())
        assertEquals(listOf("闪婚甜妻", "甜宠小娇妻"), page.list(R.id.rvResult).texts())

        page.requireView().findViewById<android.view.View>(R.id.ivClearHistory).performClick()
        waitFor("history cleared") { history.adapter!!.itemCount == 0 }
    }

    @Test
    fun topicTabOpensTopicsAndVideosAsWebPages() {
        val topic = mainTab<AstTopicFragment>(3)
        val videos = topic.list(R.id.rvRecommendItem)
        waitFor("topics and videos") { topic.list(R.id.rvTopic).adapter!!.itemCount == 5 && videos.adapter!!.itemCount == 10 }

        topic.list(R.id.rvTopic).clickRow(1)
        val web = topic.started()
        assertEquals(WebPageFragment::class.java.name, web.page())
        // Row 1 opens the topic whose URL ends in 2, with the topic name as its title.
        assertEquals("https://www.example.com/topic/2", web.getStringExtra(WebPageFragment.EXTRA_URL))
        assertEquals("科幻专题", web.getStringExtra(WebPageFragment.EXTRA_TITLE))

        videos.clickRow(0)
        // Video rows also open as web pages, titled with the video's name.
        assertEquals("江湖夜雨", topic.started().getStringExtra(WebPageFragment.EXTRA_TITLE))
    }
}
