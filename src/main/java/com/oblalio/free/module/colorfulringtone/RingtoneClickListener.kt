/*
 * Opens the player on the ring held in the colour ring page's view model at click time.
 */
package com.oblalio.free.module.colorfulringtone

import android.view.View
import com.oblalio.free.module.home.new_file.PlayFragment

/** The bar's "to detail": opens the player for the bar's ring. */
class RingtoneClickListener(private val fragment: VestColorfulRingtoneFragment, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        // A null value means no ring was picked or the bar was closed, so the click then does
        // nothing.
        fragment.getViewModel().ringLiveData.value?.let { PlayFragment.start(fragment.requireContext(), it) }
    }
}
