/*
 * Drives the colour ring tab of MainActivity under Robolectric against StubServer. The tests cover
 * the column tabs and their first ring list, a picked ring reaching the bar and the player, the
 * bar's like, detail, play and cancel buttons, and the list view model's reload on RefreshEvent.
 * Each UI test builds MainActivity, selects tab 1 and polls until the fragment tagged "tab1" shows
 * column tabs. Lists, likes and tabs are filled from other threads, so every check on them goes
 * through waitFor.
 */
package com.oblalio.free.module.colorfulringtone

import android.app.Application
import android.view.View
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.test.core.app.ApplicationProvider
import app.dao.CollectRingDao
import com.google.android.material.tabs.TabLayout
import com.oblalio.free.MainActivity
import com.oblalio.free.R
import com.oblalio.free.data.bean.ring.RingDataBean
import com.oblalio.free.data.bean.ring.TypeListBean
import com.oblalio.free.module.home.new_file.PlayFragment
import com.oblalio.free.module.waitFor
import com.welsalia.modulecommon.base.FragmentAttachActivity
import event.RefreshEvent
import kotlinx.coroutines.runBlocking
import org.greenrobot.eventbus.EventBus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer

@RunWith(RobolectricTestRunner::class)
class VestColorfulRingtoneTest {
    private lateinit var main: MainActivity

    @Before
    fun startServer() {
        // Runs before each test, so the server is up before MainActivity is built and makes its
        // first requests.
        StubServer.start()
    }

    /** The main screen's colour ring tab, once its column tabs are in. */
    private fun openColourTab(): VestColorfulRingtoneFragment {
        main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.findViewById<TabLayout>(R.id.mainTabs).getTabAt(1)!!.select()
        // The tab's fragment is only added once the main looper runs the transaction, so the
        // lookup is polled rather than done once.
        waitFor { main.supportFragmentManager.findFragmentByTag("tab1") != null }
        val page = main.supportFragmentManager.findFragmentByTag("tab1") as VestColorfulRingtoneFragment
        // The column tabs are filled after the page itself exists, so the helper waits for at
        // least one before returning.
        waitFor { page.mViewBinding.tabLayout.tabCount > 0 }
        return page
    }

    @Test
    fun columnTabsListRingsAndAPickedRingOpensThePlayer() {
        val page = openColourTab()
        val tabs = page.mViewBinding.tabLayout
        val names = (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() }
        println("colour ring tabs: $names")
        assertEquals(listOf("流行", "古风音乐", "纯音乐", "电音", "搞笑"), names)
        assertEquals(0, tabs.selectedTabPosition)

        lateinit var list: VestColorfulRingtoneListFragment
        // The also block stores the first list fragment in list during the poll itself, so list is
        // set before the assertions below read it.
        waitFor {
            page.childFragmentManager.fragments.filterIsInstance<VestColorfulRingtoneListFragment>().firstOrNull()
                ?.also { list = it }?.viewModel?.rings?.value?.isNotEmpty() == true
        }
        // The first column's first page holds 12 rings.
        assertEquals(12, list.viewModel.rings.value!!.size)
        waitFor { list.mViewBinding.recyclerView.findViewHolderForAdapterPosition(0) != null }
        list.mViewBinding.recyclerView.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        // A condition of true makes waitFor idle the main looper once and return, so the click's
        // posted work runs before the started intent is read.
        waitFor { true }

        val next = shadowOf(main).nextStartedActivity
        // The player opens inside FragmentAttachActivity, so the check reads the fragment class
        // name from the extra, not the activity class.
        assertEquals(PlayFragment::class.java.name, next.getStringExtra(FragmentAttachActivity.EXTRA_FRAGMENT))
        assertEquals("晴天", (next.getSerializableExtra(PlayFragment.EXTRA_RING) as RingDataBean).title)
        assertEquals(View.VISIBLE, page.requireView().findViewById<View>(R.id.bar).visibility)
    }

    @Test
    fun barLikesOnceAndCancelCloses() {
        val page = openColourTab()
        // start also returns the server's base address, which the audio URL is built on; the ring
        // is made by hand so the test does not depend on the list.
        val ring = RingDataBean("31715001", "晴天", StubServer.start() + "ring/audio/31715001.wav")
        // Setting ringLiveData directly puts the ring on the bar without a list click.
        page.getViewModel().ringLiveData.value = ring
        page.mViewBinding.myLike.performClick()
        waitFor { page.getViewModel().liked.value == true }
        // A second click after liked turns true must not add another row: the dao check below
        // expects exactly one.
        page.mViewBinding.myLike.performClick()
        waitFor { true }
        val dao = GlobalContext.get().get<CollectRingDao>()
        // The insert finishes off the main thread, so the row count is polled.
        waitFor { runBlocking { dao.getAll() }.size == 1 }
        assertEquals("31715001", runBlocking { dao.getAll() }.single().ringId)

        page.mViewBinding.ivToDetail.performClick()
        // ivToDetail hands the bar's ring to the player; equality holds because RingDataBean is a
        // data class, as copy() elsewhere shows.
        assertEquals(ring, shadowOf(main).nextStartedActivity.getSerializableExtra(PlayFragment.EXTRA_RING))

        val play = page.mViewBinding.ivChangePlay
        play.performClick()
        // createdFromResId names the drawable resource the button now shows; a click on play
        // switches it to the pause icon.
        assertEquals(android.R.drawable.ic_media_pause, shadowOf(play.drawable).createdFromResId)
        page.mViewBinding.cancel.performClick()
        waitFor { true }
        // Cancel stops playback, so the icon returns to play, the ring is cleared and the bar is
        // hidden.
        assertEquals(android.R.drawable.ic_media_play, shadowOf(play.drawable).createdFromResId)
        assertNull(page.getViewModel().ringLiveData.value)
        assertEquals(View.GONE, page.requireView().findViewById<View>(R.id.bar).visibility)
    }

    @Test
    fun refreshEventReloadsTheListOnlyWhileItsViewModelLives() {
        // A bare ViewModelStore lets the test call clear itself, which runs the view model's
        // onCleared.
        val store = ViewModelStore()
        val vm = ViewModelProvider(store, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>) = VestColorfulRingtoneListViewModel(
                ApplicationProvider.getApplicationContext<Application>(), SavedStateHandle(), GlobalContext.get().get()
            ) as T
        })[VestColorfulRingtoneListViewModel::class.java]
        // The type 317145 titled 搞笑 is the one whose first ring is checked below.
        vm.selectedType = TypeListBean("317145", 0, "搞笑")
        // page is set to 3 so that a reset to 0 shows the event reached the view model.
        vm.page = 3
        EventBus.getDefault().post(RefreshEvent())
        // The reset is seen straight after post with no looper idle in between, so the handler
        // runs during post.
        assertEquals(0, vm.page)
        waitFor { vm.rings.value!!.isNotEmpty() }
        assertEquals("来电请接听", vm.rings.value!!.first().title)

        // After clear the view model is no longer registered, and a later event leaves page at 3.
        store.clear()
        assertFalse(EventBus.getDefault().isRegistered(vm))
        vm.page = 3
        EventBus.getDefault().post(RefreshEvent())
        assertEquals(3, vm.page)
    }
}
