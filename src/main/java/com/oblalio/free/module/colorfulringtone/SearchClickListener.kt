/*
 * Opens the ring search page inside the shared fragment host activity. Only a listener built with
 * kind 2 acts; every other kind ignores the click.
 */
package com.oblalio.free.module.colorfulringtone

import android.view.View
import androidx.fragment.app.Fragment
import com.oblalio.free.module.home.VestSearchFragment
import com.welsalia.base.util.IntentStarter
import com.welsalia.modulecommon.base.FragmentAttachActivity
import com.welsalia.modulecommon.base.FragmentStarter

/** Kind 2: the colour ring page's search button opens the ring search page, with no word yet. */
class SearchClickListener(private val fragment: Fragment, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        // The kind is checked on each click, so one class can serve several buttons while only
        // kind 2 navigates.
        if (kind == 2) {
            // The extras array is empty, so no key/value pair reaches the search page.
            FragmentStarter.start(
                IntentStarter(fragment),
                arrayOf<Any?>(),
                VestSearchFragment::class.java,
                FragmentAttachActivity::class.java,
                null
            )
        }
    }
}
