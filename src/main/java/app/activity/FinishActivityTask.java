/*
 * Wraps an Activity as a Runnable whose run finishes that Activity, so finishing it can be queued.
 */
package app.activity;

import android.app.Activity;

public final class FinishActivityTask implements Runnable {
   public final Activity activity;
   public FinishActivityTask(Activity activity) {
      this.activity = activity;
   }
   @Override
   public final void run() {
      this.activity.finish();
   }
}
