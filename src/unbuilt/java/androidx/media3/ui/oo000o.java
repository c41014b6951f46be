package androidx.media3.ui;

/**
 * Runs one deferred UI action on a stored target, picked by a mode fixed at construction.
 */
public final class oo000o implements Runnable {
    public final Object OooO0O0;
    public final int OooO00o;

    public oo000o(Object target, int mode) {
        this.OooO00o = mode;
        this.OooO0O0 = target;
    }

    @Override
    public final void run() {
        int i = this.OooO00o;
        Object obj = this.OooO0O0;
        // Mode 0 expects a PlayerControlViewLayoutManager; any other mode hides a
        // LegacyPlayerControlView, and a mismatched target throws ClassCastException.
        switch (i) {
            case 0:
                PlayerControlViewLayoutManager.OooO0O0((PlayerControlViewLayoutManager) obj);
                return;
            default:
                ((LegacyPlayerControlView) obj).hide();
                return;
        }
    }
}
