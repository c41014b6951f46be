/*
 * Runs the two video sample pages inside FragmentAttachActivity, each with a URL on the stub
 * server. The ringtone sample's player follows the activity lifecycle: pause stops playback, and
 * resume restarts it only if the user had it playing. Its setting button finishes the activity
 * only after a short delay. The call-in sample draws its in-call layer full, and both of its
 * buttons finish the activity.
 */
package com.oblalio.free.module.video

import android.content.Intent
import android.graphics.drawable.LayerDrawable
import android.os.Looper
import androidx.fragment.app.Fragment
import androidx.test.core.app.ApplicationProvider
import com.oblalio.free.module.waitFor
import com.welsalia.modulecommon.base.FragmentAttachActivity
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer

@RunWith(RobolectricTestRunner::class)
class VestVideoSampleTest {
    /**
     * The page class name tells FragmentAttachActivity which fragment to host, and "url" is the
     * media the page should load.
     */
    private fun intent(page: Class<out Fragment>) =
        Intent(ApplicationProvider.getApplicationContext(), FragmentAttachActivity::class.java)
            .putExtra(FragmentAttachActivity.EXTRA_FRAGMENT, page.name)
            .putExtra("url", StubServer.start() + "video/sample")

    @Test
    fun ringtoneSamplePlaysAndPausesWithThePageAndSettingFinishesLater() {
        val controller = Robolectric.buildActivity(FragmentAttachActivity::class.java, intent(VestVideoSampleRingtoneActivity::class.java)).setup()
        val page = controller.get().supportFragmentManager.fragments.single() as VestVideoSampleRingtoneActivity
        val player = page.mViewBinding.playerView.player!!
        assertEquals(StubServer.start() + "video/sample", player.currentMediaItem!!.localConfiguration!!.uri.toString())
        player.play()
        waitFor { player.isPlaying }
        controller.pause()
        assertFalse(player.playWhenReady)
        // Resume restores playWhenReady because playback was running before the pause.
        controller.resume()
        assertTrue(player.playWhenReady)
        player.pause()
        // After the user has paused, a pause and resume cycle must not start playback again.
        controller.pause().resume()
        assertFalse(player.playWhenReady)

        page.mViewBinding.setting.performClick()
        // The finish is not immediate; it happens once 50 ms of main-looper time have passed.
        assertFalse(controller.get().isFinishing)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        assertTrue(controller.get().isFinishing)
    }

    @Test
    fun callInSampleShowsItsInCallLayerFullAndItsButtonsFinish() {
        val first = Robolectric.buildActivity(FragmentAttachActivity::class.java, intent(VestVideoSampleCallInActivity::class.java)).setup().get()
        val page = first.supportFragmentManager.fragments.single() as VestVideoSampleCallInActivity
        // A Drawable's level runs from 0 to 10000, so the second layer at 10000 is drawn fully.
        assertEquals(10000, (page.mViewBinding.setInCall.background as LayerDrawable).getDrawable(1).level)
        page.mViewBinding.setInCall.performClick()
        assertTrue(first.isFinishing)

        // A second activity is needed because the first one is already finishing.
        val second = Robolectric.buildActivity(FragmentAttachActivity::class.java, intent(VestVideoSampleCallInActivity::class.java)).setup().get()
        (second.supportFragmentManager.fragments.single() as VestVideoSampleCallInActivity).mViewBinding.icReturn.performClick()
        assertTrue(second.isFinishing)
    }
}
