/*
 * After MediaPlayer is prepared, fills in the title, the seek bar range and the total length from
 * the fragment's player. It then marks the ring as playing, starts playback, and schedules the
 * progress updater one second later.
 */
package com.oblalio.free.module.home.new_file

import android.media.MediaPlayer
import timeformat.TimeFormatter

/**
 * 准备监听
 */
class PlayerPreparedListener(
    private val fragment: PlayFragment, private val progressUpdater: PlayFragment.PlayerActions.ProgressRunnable
) : MediaPlayer.OnPreparedListener {

    override fun onPrepared(player: MediaPlayer) {
        fragment.mViewBinding.tvTitle.text = fragment.mViewModel.currentRing?.title
        // Duration is in milliseconds, so seek bar units match player positions; a null player
        // gives 0.
        fragment.mViewBinding.seekbar.max = fragment.mediaPlayer?.duration ?: 0
        fragment.mViewBinding.tvLengthOfTime.text =
            TimeFormatter.format((fragment.mediaPlayer?.duration ?: 0).toLong())
        fragment.mViewBinding.seekbar.progress = 0

        fragment.mViewModel.isPlaying.value = true
        fragment.mediaPlayer?.start()
        // ivP2 is visible only when not playing; isPlaying was just set true, so it is hidden
        // here.
        PlayFragment.setVisible(fragment.mViewBinding.ivP2, !(fragment.mViewModel.isPlaying.value as Boolean))
        // The handler must already exist, or the !! throws.
        fragment.handler!!.postDelayed(
            progressUpdater,
            1000
        )
    }
}
