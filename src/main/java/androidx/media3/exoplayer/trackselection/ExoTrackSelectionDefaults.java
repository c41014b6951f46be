/*
 * Offers track selection callbacks that do nothing and two queries with fixed answers: no chunk
 * load is ever cancelled, and no bitrate estimate is reported.
 */
package androidx.media3.exoplayer.trackselection;

import androidx.media3.common.C;
import androidx.media3.exoplayer.source.chunk.Chunk;

import java.util.List;

/** No-op helpers for {@link ExoTrackSelection}. */
public final class ExoTrackSelectionDefaults {
    /**
     * The body is empty and the selection is never read, so null is accepted.
     */
    public static void onDiscontinuity(ExoTrackSelection exoTrackSelection) {
    }

    public static void onRebuffer(ExoTrackSelection exoTrackSelection) {
    }

    /**
     * Always returns false for any arguments. None of them is read, so nulls pass.
     */
    public static boolean shouldCancelChunkLoad(ExoTrackSelection exoTrackSelection, long position, Chunk chunk, List list) {
        return false;
    }

    public static void onPlayWhenReadyChanged(ExoTrackSelection exoTrackSelection, boolean enabled) {
    }

    public static long getLatestBitrateEstimate(ExoTrackSelection exoTrackSelection) {
        // Returns C.RATE_UNSET_INT whatever selection is passed.
        return C.RATE_UNSET_INT;
    }
}
