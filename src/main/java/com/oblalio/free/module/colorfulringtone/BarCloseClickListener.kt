/*
 * Clears the colour ring screen's picked ring when the bar's close icon is tapped; other kinds do
 * nothing.
 */
package com.oblalio.free.module.colorfulringtone

import android.view.View
import androidx.fragment.app.Fragment

/** Kind 3: the colour ring bar's cancel; the bar lets go of its ring and closes. */
class BarCloseClickListener(private val fragment: Fragment, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        // A null ring hides the bar through the binding's observer.
        if (kind == 3) (fragment as VestColorfulRingtoneFragment).getViewModel().ringLiveData.value = null
    }
}
