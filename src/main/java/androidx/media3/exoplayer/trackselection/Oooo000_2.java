package androidx.media3.exoplayer.trackselection;

import androidx.media3.exoplayer.source.chunk.Chunk;

import java.util.List;

/** No-op helpers for {@link ExoTrackSelection}. */
public final class Oooo000_2 {
    public static void OooO0O0(ExoTrackSelection exoTrackSelection) {
    }

    public static void OooO0Oo(ExoTrackSelection exoTrackSelection) {
    }

    /**
     * Always returns false for any arguments. None of them is read, so nulls pass.
     */
    public static boolean OooO0o0(ExoTrackSelection exoTrackSelection, long position, Chunk chunk, List list) {
        return false;
    }

    public static void OooO0OO(ExoTrackSelection exoTrackSelection, boolean enabled) {
    }

    public static long OooO00o(ExoTrackSelection exoTrackSelection) {
        // Returns a fixed negative value whatever selection is passed.
        return -2147483647L;
    }
}
