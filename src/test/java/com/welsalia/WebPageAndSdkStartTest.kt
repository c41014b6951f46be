/*
 * Checks how WebPageFragment.start opens the web page and how SDK start results are published. The
 * two page tests call start from an attached fragment with a title, and from the application
 * context without one. openPage then builds FragmentAttachActivity from the recorded intent and
 * returns the shown title with the WebView's last loaded URL. The event test clears the default
 * EventBus's sticky SdkStartEvent. It then checks that each start result replaces that event and
 * reaches subscribers that register afterwards.
 */
package com.welsalia

import android.content.Intent
import android.webkit.WebView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ApplicationProvider
import com.oblalio.free.App
import com.oblalio.free.R
import com.quaravia.littleredfreeskit.DjxStartListener
import com.welsalia.common.module.web.WebPageFragment
import com.welsalia.modulecommon.base.FragmentAttachActivity
import event.SdkStartEvent
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class WebPageAndSdkStartTest {
    private val app = ApplicationProvider.getApplicationContext<App>()

    /**
     * Fails first if the intent targets another activity; the URL is null if the WebView never
     * loaded one.
     */
    private fun openPage(intent: Intent): Pair<String, String?> {
        assertEquals(FragmentAttachActivity::class.java.name, intent.component!!.className)
        val page = Robolectric.buildActivity(FragmentAttachActivity::class.java, intent).setup().get()
        val web = page.findViewById<WebView>(R.id.webView)
        return page.findViewById<TextView>(R.id.webTitle).text.toString() to shadowOf(web).lastLoadedUrl
    }

    @Test
    fun startFromFragmentWithTitle() {
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = Fragment()
        // commitNow attaches the fragment before start runs, and the launch is then recorded on
        // the host activity.
        host.supportFragmentManager.beginTransaction().add(fragment, "f").commitNow()
        WebPageFragment.start(fragment, "http://127.0.0.1/topic", "专题")
        assertEquals("专题" to "http://127.0.0.1/topic", openPage(shadowOf(host).nextStartedActivity))
    }

    @Test
    fun startFromContextWithoutTitle() {
        WebPageFragment.start(app, "http://127.0.0.1/ring")
        val intent = shadowOf(app).nextStartedActivity
        // Android refuses an activity start from a non-activity context unless
        // FLAG_ACTIVITY_NEW_TASK is set.
        assertTrue(intent.flags and Intent.FLAG_ACTIVITY_NEW_TASK != 0)
        assertEquals("" to "http://127.0.0.1/ring", openPage(intent))
    }

    /**
     * Being sticky, a subscriber is handed the current sticky event as soon as it registers.
     */
    class Subscriber {
        val events = mutableListOf<SdkStartEvent>()

        @Subscribe(sticky = true)
        fun onStart(event: SdkStartEvent) {
            events += event
        }
    }

    @Test
    fun sdkStartBecomesOneStickyEvent() {
        val bus = EventBus.getDefault()
        // The default bus is shared by the whole process, so a sticky event left by an earlier
        // test is dropped first.
        bus.removeStickyEvent(SdkStartEvent::class.java)
        // The app starts the drama SDK once the agreement is there.
        app.initAfterAgreement()
        val first = bus.getStickyEvent(SdkStartEvent::class.java)
        val late = Subscriber()
        bus.register(late)
        assertEquals(listOf(first), late.events)

        // A failed start report must replace the sticky event with a new one and must also reach
        // subscribers already registered.
        DjxStartListener().onStartComplete(false, "failed", null)
        val second = bus.getStickyEvent(SdkStartEvent::class.java)
        assertNotSame(first, second)
        val later = Subscriber()
        bus.register(later)
        assertEquals(listOf(second), later.events)
        assertSame(second, late.events.last())
        // Unregistering keeps these subscribers off the shared bus for later tests.
        bus.unregister(late)
        bus.unregister(later)
    }
}
