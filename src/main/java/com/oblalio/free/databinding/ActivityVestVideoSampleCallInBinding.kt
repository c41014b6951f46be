/*
 * Holds the views of a screen with a return icon, a player view and a setInCall text, all found by
 * id in the inflated layout. It also holds a view model, which nothing here observes.
 */
package com.oblalio.free.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import androidx.media3.ui.PlayerView
import com.oblalio.free.R
import com.oblalio.free.module.video.VestVideoSampleCallInViewModel

class ActivityVestVideoSampleCallInBinding(root: View) : ViewDataBinding(root) {
    /**
     * Every id must be in the layout. A missing one leaves findViewById null and fails the
     * non-null property while the binding is being built.
     */
    val icReturn: ImageView = root.findViewById(R.id.icReturn)
    val playerView: PlayerView = root.findViewById(R.id.playerView)
    val setInCall: TextView = root.findViewById(R.id.setInCall)
    var vm: VestVideoSampleCallInViewModel? = null

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attach: Boolean) =
            ActivityVestVideoSampleCallInBinding(inflater.inflate(R.layout.activity_vest_video_sample_call_in, parent, attach))
    }
}
