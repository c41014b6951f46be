package androidx.fragment.app

import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.oblalio.free.data.bean.ring.TypeListBean

/** Names each tab after its column in [list]. */
class OooO_2(private val list: List<TypeListBean>) : TabLayoutMediator.TabConfigurationStrategy {
    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        tab.text = list[position].name
    }
}
