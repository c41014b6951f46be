/*
 * Drives the first screens under Robolectric with the stub server running. One test follows the
 * launch path: the manifest's launcher intent builds the splash, and the agree button of the
 * latest dialog is clicked. The stored flag is then checked, and the activity the splash started
 * is built so its tab titles can be read. The other test builds the main activity directly and
 * selects tabs out of order. After each click or select the main looper is idled, so posted work
 * has run before anything is asserted.
 */
package com.welsalia

import android.content.Intent
import android.content.Context
import android.os.Looper
import android.widget.Button
import androidx.test.core.app.ApplicationProvider
import com.google.android.material.tabs.TabLayout
import com.oblalio.free.App
import com.oblalio.free.MainActivity
import com.oblalio.free.R
import com.oblalio.free.SplashActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import stubserver.StubServer

/**
 * The start as a new user sees it: the launcher from the manifest shows the agreement; agreeing
 * leads to the main screen, whose tabs are printed. README's start command runs this class.
 */
@RunWith(RobolectricTestRunner::class)
class StartAppTest {

    @Test
    fun splashAgreementLeadsToMainTabs() {
        // start() returns early when the server already runs, so each test may call it.
        StubServer.start()
        val app = ApplicationProvider.getApplicationContext<App>()
        // Asking the package manager checks the manifest's launcher entry instead of naming the
        // splash directly.
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        assertEquals(SplashActivity::class.java.name, launch.component!!.className)
        val splash = Robolectric.buildActivity(SplashActivity::class.java, launch).setup().get()
        // This is null, and the next line then fails, unless setup() already showed a dialog.
        val dialog = ShadowDialog.getLatestDialog()
        println("splash shows: " + dialog.findViewById<Button>(R.id.agreementAgree).text)
        dialog.findViewById<Button>(R.id.agreementAgree).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(app.getSharedPreferences(app.packageName, Context.MODE_PRIVATE).getBoolean("sp_is_agreement", false))

        // Robolectric only records the started intent, so the main activity is built from it by
        // hand.
        val next: Intent = shadowOf(splash).nextStartedActivity
        assertEquals(MainActivity::class.java.name, next.component!!.className)
        val main = Robolectric.buildActivity(MainActivity::class.java, next).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val tabs = main.findViewById<TabLayout>(R.id.mainTabs)
        val titles = (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() }
        println("main screen tabs: " + titles.joinToString(" | "))
        assertEquals(listOf("首页", "彩铃", "短剧", "专题", "我的"), titles)
    }

    @Test
    fun tabsSwitchPages() {
        StubServer.start()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val tabs = main.findViewById<TabLayout>(R.id.mainTabs)
        // Starting away from tab 0 and then returning to 1 and 0 checks that pages made earlier
        // are shown again.
        for (i in listOf(2, 3, 4, 1, 0)) {
            tabs.getTabAt(i)!!.select()
            shadowOf(Looper.getMainLooper()).idle()
            val shown = main.supportFragmentManager.fragments.filter { !it.isHidden }
            assertEquals(listOf(main.tabs[i].second), shown.map { it.javaClass })
        }
        // After all five tabs were visited there is one fragment per tab, so selecting a tab again
        // adds none.
        assertEquals(5, main.supportFragmentManager.fragments.size)
    }
}
