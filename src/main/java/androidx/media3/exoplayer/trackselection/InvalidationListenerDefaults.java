/*
 * Gives an empty default for the renderer-capabilities callback, so calling it leaves the listener
 * untouched.
 */
package androidx.media3.exoplayer.trackselection;

import androidx.media3.exoplayer.Renderer;

/** No-op helper for {@link TrackSelector.InvalidationListener}. */
public final class InvalidationListenerDefaults {
    public static void onRendererCapabilitiesChanged(TrackSelector.InvalidationListener invalidationListener, Renderer renderer) {
    }
}
