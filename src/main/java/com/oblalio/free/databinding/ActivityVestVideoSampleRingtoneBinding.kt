/*
 * Holds the views of a screen with a return icon, a player view and a setting button, found by id
 * in the inflated layout. It also holds a view model that the binding itself never reads.
 */
package com.oblalio.free.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import androidx.databinding.ViewDataBinding
import androidx.media3.ui.PlayerView
import com.oblalio.free.R
import com.oblalio.free.module.video.VestVideoSampleRingtoneViewModel

/**
 * The layout must contain all three ids, because findViewById returning null fails these non-null
 * properties in the constructor.
 */
class ActivityVestVideoSampleRingtoneBinding(root: View) : ViewDataBinding(root) {
    val icReturn: ImageView = root.findViewById(R.id.icReturn)
    val playerView: PlayerView = root.findViewById(R.id.playerView)
    val setting: Button = root.findViewById(R.id.setting)
    var vm: VestVideoSampleRingtoneViewModel? = null

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attach: Boolean) =
            ActivityVestVideoSampleRingtoneBinding(inflater.inflate(R.layout.activity_vest_video_sample_ringtone, parent, attach))
    }
}
