/*
 * Checks the drama module's view models, database and search history with Koin set up as the app
 * starts it. fragment() attaches a bare fragment to a fresh activity so view models can be created
 * through its store. viewModel and clazz show how pages obtain their models with a given saved
 * state. Some view models are also built directly with a real or an unreachable AstApi to test
 * paging and the search-history rules. Creation errors are checked by walking each exception's
 * cause chain.
 */
package com.ralveza.ast

import android.util.Log
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import api.AstApi
import com.ralveza.ast.data.bean.VideoRes
import com.ralveza.ast.data.db.AppDatabase
import com.ralveza.ast.di.AstQueryLogger
import com.ralveza.ast.ui.AstCategoryViewModel
import com.ralveza.ast.ui.AstHomeViewModel
import com.ralveza.ast.ui.AstMovieRankViewModel
import com.ralveza.ast.ui.AstSearchViewModel
import com.ralveza.ast.ui.AstTopicViewModel
import dao.SearchHistoryDao
import entity.SearchHistory
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.androidx.viewmodel.ViewModelOwner
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import stubserver.StubServer
import kotlin.reflect.KClass

/** The drama module's rules and error paths, with Koin as the app starts it. */
@RunWith(RobolectricTestRunner::class)
class AstRulesTest {
    private val koin get() = GlobalContext.get()

    @Before
    fun server() {
        StubServer.start()
    }

    private fun fragment(): Fragment {
        // The fragment is added with commitNow, so it is attached and has a view-model store
        // before anyone asks it for a model.
        val fragment = Fragment()
        Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
            .supportFragmentManager.beginTransaction().add(fragment, "page").commitNow()
        return fragment
    }

    /** The view model as a page gets it: Koin's state factory with [state] as its saved state. */
    private fun <T : ViewModel> viewModel(clazz: KClass<T>, state: android.os.Bundle = bundleOf()): T {
        val page = fragment()
        // Passes no qualifier and no parameters; the state lambda supplies [state] as the
        // saved-state bundle.
        return page.getViewModel(null, { state }, { ViewModelOwner(page.viewModelStore, page) }, clazz, null)
    }

    private fun clazz(state: android.os.Bundle): AstClazzViewModel {
        val page = fragment()
        // Builds the model through ActivityIntentViewModel with [state] as its saved state, then
        // invokes it.
        return ActivityIntentViewModel(page, null, ActivityIntentViewModelStore(page), null) { state }()
    }

    @Test
    fun clazzSavedPositionPicksTheCategoryAndLoadsItsVideos() {
        val vm = clazz(bundleOf("position" to 2))
        // Saved position 2 picks both the title and the source id used to load videos.
        assertEquals("侠客江湖" to "YGAx2ZRMjtB", vm.title to vm.sourceId)
        waitFor("category videos") { vm.videoList.value != null }
        assertEquals(listOf("龙门飞甲", "大漠孤烟", "总裁的替身新娘", "穿越之王妃驾到", "离婚后我成了首富"), vm.videoList.value!!.map { it.name })

        // With no saved position a default category is chosen.
        assertEquals("古代言情", clazz(bundleOf()).title)
        val outOfRange = runCatching { clazz(bundleOf("position" to 7)) }.exceptionOrNull()
        // Koin may wrap errors raised during creation, so the whole cause chain is searched for
        // the out-of-range index.
        assertTrue(generateSequence(outOfRange) { it.cause }.any { it is ArrayIndexOutOfBoundsException })
    }

    @Test
    fun everyViewModelResolvesAndTheDatabaseLogsItsQueries() {
        val video = VideoRes("剑来", "https://www.example.com/drama/9", 9.2)
        // Each model needs only its dependencies from Koin and an empty saved state.
        for (clazz in listOf(AstHomeViewModel::class, AstClazzViewModel::class, AstPushViewModel::class, AstSearchViewModel::class,
            AstCategoryViewModel::class, AstMovieRankViewModel::class, AstTopicViewModel::class)) {
            assertTrue(clazz.isInstance(viewModel(clazz)))
        }
        assertSame(video, viewModel(AstDetailsViewModel::class, bundleOf("videoRes" to video)).videoRes)
        val noVideo = runCatching { viewModel(AstDetailsViewModel::class) }.exceptionOrNull()
        // A details model created without "videoRes" fails with a NullPointerException somewhere
        // in the cause chain.
        assertTrue(generateSequence(noVideo) { it.cause }.any { it is NullPointerException })

        val db = koin.get<AppDatabase>()
        assertTrue(db.openHelper.writableDatabase.isOpen)
        val dao = koin.get<SearchHistoryDao>()
        runBlocking {
            dao.insert(SearchHistory("剑", 7))
            dao.deleteAll()
        }
        val logged = ShadowLog.getLogsForTag("AppLogger").map { it.msg }
        // The query logger writes the SQL and, after a tab, the bound arguments, so an insert
        // shows its values.
        assertTrue(logged.any { it.startsWith("sqlQuery = INSERT OR REPLACE INTO `SearchHistory`") && it.endsWith("\tbindArgs = [剑, 7]") })
        assertTrue("sqlQuery = DELETE FROM SearchHistory" in logged)
    }

    @Test
    fun topicVideosAppendPageAfterPageAndRefreshStartsAgain() {
        val vm = AstTopicViewModel(astApp, SavedStateHandle(), koin.get())
        waitFor("first page") { vm.videoList.value != null }
        assertEquals(10, vm.videoList.value!!.size)
        // Page 1 adds six videos to the first ten. Page 2 adds nothing, so the size stays 16. Page
        // 0 replaces the list with ten again.
        for ((page, size) in listOf(1 to 16, 2 to 16, 0 to 10)) {
            vm.page.value = page
            vm.loadVideos()
            waitFor("page $page") { vm.videoList.value!!.size == size }
        }
        assertEquals("江湖夜雨", vm.videoList.value!![0].name)
    }

    @Test
    fun searchHistoryIsWrittenOnlyAfterAnAnswer() {
        val dao = koin.get<SearchHistoryDao>()
        val history = { runBlocking { dao.getSearchHistory().first() }.map { it.keyword } }
        // Port 1 on loopback refuses connections, so every request from this API fails.
        val unreachable = Retrofit.Builder().baseUrl("http://127.0.0.1:1/")
            .addConverterFactory(GsonConverterFactory.create()).build().create(AstApi::class.java)
        val errors = mutableListOf<Throwable>()
        val thread = Thread.currentThread()
        val handler = thread.uncaughtExceptionHandler
        // The failed request comes back as an uncaught exception; the handler collects it and is
        // restored in finally whatever happens.
        thread.uncaughtExceptionHandler = Thread.UncaughtExceptionHandler { _, e -> errors += e }
        try {
            val failing = AstSearchViewModel(astApp, SavedStateHandle(), dao, unreachable)
            failing.search("剑")
            waitFor("the failed request") { errors.isNotEmpty() }
            assertEquals("剑", failing.keyword.value)
            // A failed search keeps the keyword but leaves no results and no history.
            assertNull(failing.resultList.value)
            assertEquals(emptyList<String>(), history())
        } finally {
            thread.uncaughtExceptionHandler = handler
        }

        val vm = AstSearchViewModel(astApp, SavedStateHandle(), dao, koin.get())
        vm.search(null)
        // A null keyword becomes the empty string.
        assertEquals("", vm.keyword.value)
        vm.search("神医")
        // Checked straight after the call: history is written only once the answer has arrived.
        assertEquals(emptyList<String>(), history())
        waitFor("answer and history") { vm.resultList.value != null && history().isNotEmpty() }
        assertEquals(listOf("神医下山"), vm.resultList.value!!.map { it.name })
        assertEquals(listOf("神医"), history())
    }
}
