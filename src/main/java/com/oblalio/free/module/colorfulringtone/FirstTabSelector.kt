/*
 * Moves a tab strip back to its first tab, both the indicator and the selection, when run with
 * kind 4.
 */
package com.oblalio.free.module.colorfulringtone

import com.google.android.material.tabs.TabLayout

/** Posted once the tabs are laid out; kind 4 selects the first tab and scrolls the strip back to it. */
class FirstTabSelector(private val tabLayout: TabLayout, private val kind: Int) : Runnable {
    override fun run() {
        if (kind == 4) {
            tabLayout.setScrollPosition(0, 0f, true)
            // With no tabs, getTabAt gives null and nothing is selected.
            tabLayout.getTabAt(0)?.select()
        }
    }
}
