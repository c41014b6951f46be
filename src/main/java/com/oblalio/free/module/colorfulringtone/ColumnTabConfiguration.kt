/*
 * Gives each tab, when it is paired with a pager, the name of the column at its position.
 */
package com.oblalio.free.module.colorfulringtone

import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.oblalio.free.data.bean.ring.TypeListBean

/** Names each tab after its column in [list]. */
class ColumnTabConfiguration(private val list: List<TypeListBean>) : TabLayoutMediator.TabConfigurationStrategy {
    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        // list must be the one the pager adapter uses, or a position past its end throws.
        tab.text = list[position].name
    }
}
