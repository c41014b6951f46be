/*
 * The single contract for supplying an advertising id from a context.
 */
package idsupplier;

import android.content.Context;

/** Gives the device's advertising id, or null when there is none. */
public interface IdSupplier {
    String getId(Context context);
}
