/*
 * Tests the player page and the ring download against StubServer. Before each test the server is
 * started, ShadowMediaPlayer reports every source as 2000 ms long, and an online ring is built on
 * the server's base address. After each test the "configs" preferences are cleared and
 * AdSwitchUtil reloads them, so a switch turned on in one test does not carry over. open replays
 * PlayFragment.start: the intent it starts is fed into FragmentAttachActivity, whose single
 * fragment is the player.
 */
package com.oblalio.free.module.home.new_file

import android.app.Application
import android.content.Context
import android.content.Intent
import android.media.RingtoneManager
import android.os.Looper
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ApplicationProvider
import app.di2.videoDownloadQualifier
import com.oblalio.free.data.bean.ring.RingDataBean
import com.oblalio.free.module.waitFor
import com.oblalio.free.util.download.DownloadState
import com.oblalio.free.util.download.downloadRing
import com.welsalia.common.module.web.WebPageFragment
import com.welsalia.common.util.AdSwitchUtil
import com.welsalia.modulecommon.base.FragmentAttachActivity
import java.io.File
import java.time.Duration
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowToast
import stubserver.StubServer

@RunWith(RobolectricTestRunner::class)
class PlayFragmentTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()
    private lateinit var base: String
    private lateinit var ring: RingDataBean

    @Before
    fun start() {
        base = StubServer.start()
        // MediaInfo takes a 2000 ms duration and no preparation delay, so the player is prepared
        // as soon as the looper runs.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(2000, 0) }
        ring = RingDataBean("31715301", "青花瓷", base + "ring/audio/31715301.wav")
    }

    @After
    fun switchesOff() {
        // commit writes at once, so loadConfig reads the cleared values.
        app.getSharedPreferences("configs", Context.MODE_PRIVATE).edit().clear().commit()
        AdSwitchUtil.loadConfig(app)
    }

    /** The player page as PlayFragment.start opens it from a page. */
    private fun open(ring: RingDataBean): PlayFragment {
        val from = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        PlayFragment.start(from, ring)
        val intent: Intent = shadowOf(from).nextStartedActivity
        val activity = Robolectric.buildActivity(FragmentAttachActivity::class.java, intent).setup().get()
        // The idle runs the fragment's start and the player's prepare callback before the test
        // reads the views.
        shadowOf(Looper.getMainLooper()).idle()
        return activity.supportFragmentManager.fragments.single() as PlayFragment
    }

    @Test
    fun playsTheRingAndDownloadSetsItAsRingtone() {
        val page = open(ring)
        val b = page.mViewBinding
        assertEquals("青花瓷", b.tvTitle.text)
        // 2000 ms shows as 00:02, and the seek bar's max is the raw duration in ms.
        assertEquals("00:02", b.tvLengthOfTime.text)
        assertEquals(2000, b.seekbar.max)
        assertEquals(View.GONE, b.ivP2.visibility)
        assertEquals(true, page.mViewModel.isPlaying.value)
        // Advancing the main looper clock 1500 ms runs the progress updates, which must bring the
        // seek bar to 1000 or past.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500))
        assertTrue(b.seekbar.progress >= 1000)

        b.btnDownload.performClick()
        // The download runs off the main thread, so the success toast is polled.
        waitFor { ShadowToast.getTextOfLatestToast() == "设置成功" }
        println("player: ${b.tvTitle.text} ${b.tvLengthOfTime.text}, toast: ${ShadowToast.getTextOfLatestToast()}")
        // The file goes into the directory Koin provides under videoDownloadQualifier, named from
        // the title with a .wav ending.
        val file = File(GlobalContext.get().get<File>(videoDownloadQualifier), "青花瓷.wav")
        assertEquals(32044L, file.length())
        val ringtone = RingtoneManager.getActualDefaultRingtoneUri(app, RingtoneManager.TYPE_RINGTONE)!!
        // The default ringtone reads back the same 32044 bytes as the downloaded file.
        assertEquals(32044, app.contentResolver.openInputStream(ringtone)!!.use { it.readBytes() }.size)
    }

    @Test
    fun downloadAsksFirstWhenItsDialogIsSwitchedOn() {
        // With both switches on, the download asks in a dialog first.
        app.getSharedPreferences("configs", Context.MODE_PRIVATE).edit()
            .putBoolean("is_show_dialog_on_download", true).putBoolean("is_show_ad_on_download", true).commit()
        AdSwitchUtil.loadConfig(app)
        val page = open(ring)
        page.mViewBinding.btnDownload.performClick()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick()
        waitFor { true }
        // Robolectric resets ShadowToast between tests, so null means the cancelled dialog led to
        // no toast at all.
        assertNull(ShadowToast.getTextOfLatestToast())

        page.mViewBinding.btnDownload.performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        waitFor { ShadowToast.getTextOfLatestToast() == "设置成功" }
    }

    @Test
    fun localRingIsNotDownloadedAgainNorSetAsColourRing() {
        // An absolute file path in place of a URL makes the ring local.
        val local = File(app.filesDir, "local.wav").apply { writeBytes(ByteArray(10)) }
        val page = open(RingDataBean("9", "本地", local.absolutePath))
        page.mViewBinding.btnDownload.performClick()
        assertEquals("已经下载到本地啦，请勿重复下载~", ShadowToast.getTextOfLatestToast())
        page.mViewBinding.btnSetColorRing.performClick()
        assertEquals("本地文件暂时无法设置彩铃", ShadowToast.getTextOfLatestToast())
        // Neither click starts an activity for a local ring.
        assertNull(shadowOf(page.requireActivity()).nextStartedActivity)
    }

    @Test
    fun onlineRingSetAsColourRingOpensTheWebPage() {
        val page = open(ring)
        page.mViewBinding.btnSetColorRing.performClick()
        val next = shadowOf(page.requireActivity()).nextStartedActivity
        assertEquals(WebPageFragment::class.java.name, next.getStringExtra(FragmentAttachActivity.EXTRA_FRAGMENT))
        // The colour ring page's URL carries the ring id as wno.
        assertTrue(next.getStringExtra(WebPageFragment.EXTRA_URL)!!.contains("wno=31715301"))
    }

    @Test
    fun setRingtoneToastsOnlyWithAFile() {
        val page = open(ring)
        // The action is invoked with no file, so it must do nothing: no toast and no ringtone.
        SetRingtoneAction(page, null)()
        assertNull(ShadowToast.getTextOfLatestToast())
        assertNull(RingtoneManager.getActualDefaultRingtoneUri(app, RingtoneManager.TYPE_RINGTONE))
    }

    @Test
    fun downloadReportsProgressThenTheFileOrTheError() {
        // toList collects the whole flow: every state but the last is Progress, and the last is
        // Done.
        val states = runBlocking { downloadRing(ring).toList() }
        val progress = states.dropLast(1).map { (it as DownloadState.Progress).progressValue }
        // Sorted and distinct equal to the list itself means strictly rising values: [10, 40, 100]
        // passes, while [40, 40, 100] fails.
        assertEquals(progress.sorted().distinct(), progress)
        assertEquals(100, progress.last())
        assertEquals(32044L, (states.last() as DownloadState.Done).file.length())

        val failed = runBlocking { downloadRing(ring.copy(audiourl = base + "ring/audio/none.wav")).toList() }
        // A file missing on the server gives one Error and no progress at all.
        assertTrue(failed.single() is DownloadState.Error)
    }
}
