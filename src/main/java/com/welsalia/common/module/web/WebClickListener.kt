package com.welsalia.common.module.web

import android.view.View
import androidx.concurrent.futures.OooO00o_2
import androidx.fragment.app.Fragment
import com.oblalio.free.module.home.VestSearchFragment
import com.welsalia.base.util.IntentStarter
import com.welsalia.modulecommon.base.FragmentAttachActivity

/** Kind 2: the colour ring page's search button opens the ring search page, with no word yet. */
class WebClickListener(private val fragment: Fragment, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        if (kind == 2) {
            OooO00o_2.OooO0o(
                IntentStarter(fragment),
                arrayOf<Any?>(),
                VestSearchFragment::class.java,
                "T::class.java.name",
                FragmentAttachActivity::class.java,
                null
            )
        }
    }
}
