/*
 * Plays and pauses the colour ring bar's ring on one ExoPlayer, preparing media only when the ring
 * differs from the one last prepared. An observer on the picked ring resets the player and the
 * icon when the ring changes.
 */
package com.oblalio.free.module.colorfulringtone

import android.view.View
import android.widget.ImageView
import androidx.media3.common.util.UnstableApi
import androidx.media3.exoplayer.ExoPlayer
import com.oblalio.free.util.prepareCachedMedia

/**
 * Kind 1: the colour ring bar's play/pause of [player] on the bar's ring. When the bar's ring
 * changes or the bar closes, the player stops.
 */
@UnstableApi
class PlayToggleClickListener(
    private val fragment: VestColorfulRingtoneFragment,
    private val player: ExoPlayer,
    private val kind: Int
) : View.OnClickListener {
    /**
     * This is the URL last prepared on the player, or null when nothing is prepared. It decides
     * whether a tap must prepare media again.
     */
    private var playingUrl: String? = null

    init {
        fragment.getViewModel().ringLiveData.observe(fragment.viewLifecycleOwner) {
            // For example, picking ring B while A plays: B's URL differs from playingUrl, so the
            // player stops and the icon goes back to play. Posting the same ring again keeps it
            // playing.
            if (it?.audiourl != playingUrl) {
                player.pause()
                player.stop()
                playingUrl = null
                fragment.mViewBinding.ivChangePlay.setImageResource(android.R.drawable.ic_media_play)
            }
        }
    }

    override fun onClick(v: View) {
        // A kind other than 1 ignores taps, though the observer above is still registered.
        if (kind != 1) return
        val ring = fragment.getViewModel().ringLiveData.value ?: return
        // The play state is taken from playWhenReady rather than actual playback, so a ring still
        // buffering counts as playing and a tap pauses it.
        if (player.playWhenReady) {
            player.pause()
        } else {
            // Resuming the same ring skips preparing, so it continues from where it was paused.
            if (playingUrl != ring.audiourl) {
                player.prepareCachedMedia(ring.audiourl)
                playingUrl = ring.audiourl
            }
            player.play()
        }
        (v as ImageView).setImageResource(
            if (player.playWhenReady) android.R.drawable.ic_media_pause else android.R.drawable.ic_media_play
        )
    }
}
