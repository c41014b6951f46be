/*
 * Hosts five tab pages in one container and switches between them by hiding and showing fragments,
 * so each page is created once and then kept. A tab's index in tabs selects both its label and its
 * fragment class and forms its tag, e.g. index 2 is tagged tab2, so reordering tabs changes which
 * stored fragment a tab finds.
 */
package com.oblalio.free

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import com.google.android.material.tabs.TabLayout
import com.oblalio.free.module.colorfulringtone.VestColorfulRingtoneFragment
import com.oblalio.free.module.home.VestHomeFragment
import com.oblalio.free.module.mine.VestMineFragment
import com.ralveza.ast.ui.AstHomeFragment
import com.ralveza.ast.ui.AstTopicFragment

/** The main screen: a page per bottom tab, each kept once opened. */
class MainActivity : AppCompatActivity() {

    val tabs = listOf(
        "首页" to VestHomeFragment::class.java,
        "彩铃" to VestColorfulRingtoneFragment::class.java,
        "短剧" to AstHomeFragment::class.java,
        "专题" to AstTopicFragment::class.java,
        "我的" to VestMineFragment::class.java,
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        val tabLayout = findViewById<TabLayout>(R.id.mainTabs)
        tabs.forEach { tabLayout.addTab(tabLayout.newTab().setText(it.first)) }
        tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) = showTab(tab.position)

            override fun onTabUnselected(tab: TabLayout.Tab) = Unit

            override fun onTabReselected(tab: TabLayout.Tab) = Unit
        })
        // The listener is added after the tabs, so the automatic selection of the first tab fired
        // no callback, and this call shows the initial page.
        showTab(tabLayout.selectedTabPosition)
    }

    /**
     * Every fragment is hidden and capped at STARTED before the chosen one is shown and allowed to
     * resume, so only the visible page is RESUMED. A page missing from the manager is added by
     * class name on its first selection.
     */
    private fun showTab(position: Int) {
        val fm = supportFragmentManager
        val transaction = fm.beginTransaction()
        fm.fragments.forEach { transaction.hide(it).setMaxLifecycle(it, Lifecycle.State.STARTED) }
        val page = fm.findFragmentByTag("tab$position")
        if (page != null) {
            transaction.show(page).setMaxLifecycle(page, Lifecycle.State.RESUMED)
        } else {
            transaction.add(R.id.mainContainer, fm.fragmentFactory.instantiate(classLoader, tabs[position].second.name), "tab$position")
        }
        transaction.commit()
    }
}
