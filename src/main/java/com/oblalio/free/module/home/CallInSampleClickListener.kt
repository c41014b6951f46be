/*
 * Sends a click to the shared sample opener with the call-in sample page; only kind 0 acts, and
 * other kinds ignore the click.
 */
package com.oblalio.free.module.home

import android.view.View
import androidx.fragment.app.Fragment
import com.oblalio.free.module.video.VestVideoSampleCallInActivity

/** Home's second picture: kind 0 opens the video call-in sample. */
class CallInSampleClickListener(private val fragment: Fragment, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        if (kind == 0) openVideoSample(fragment, VestVideoSampleCallInActivity::class.java)
    }
}
