/*
 * Puts an optional confirm dialog and an optional interstitial ad in front of a download. Both are
 * governed by named switches and by the user's ad-free state.
 */
package com.oblalio.free.module.base

import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import com.oblalio.free.R
import com.welsalia.common.AdFreeChecker
import com.welsalia.common.util.AdSwitchUtil
import com.welsalia.common.util.FeatureSwitch
import com.welsalia.topon.module.interstitial.InterstitialAdHelper2

object AdDialogHelper {
    /**
     * Before a download: with the [dialogSwitch] on, a dialog asks first; going ahead shows the
     * [adSwitch] ad unless ads are off or the user is ad-free, and [onConfirm] runs once the ad is
     * over or none could be had. Ad-free users get neither dialog nor ad.
     */
    fun show(owner: LifecycleOwner, dialogSwitch: String, adSwitch: String, onConfirm: () -> Unit) {
        // owner must be a FragmentActivity, because it is cast here and both the dialog and the ad
        // are built on it.
        val activity = owner as FragmentActivity
        val adFree = FeatureSwitch.isRemoveAdVisible() || AdFreeChecker.isAdFreeEnabled(activity)
        // The ad switch is checked only when next runs, which is after the user taps OK, not when
        // the dialog first opens.
        val next = {
            if (!adFree && AdSwitchUtil.isAdEnabled(adSwitch)) {
                InterstitialAdHelper2(activity, activity, null).show("YOUR_INTERSTITIAL_PLACEMENT_ID", null, onConfirm)
            } else {
                onConfirm()
            }
        }
        // Because adFree short-circuits, ad-free users skip both switch checks and go through next
        // straight to onConfirm. Cancel only closes the dialog, so onConfirm never runs.
        if (!adFree && AdSwitchUtil.isAdEnabled(dialogSwitch)) {
            AlertDialog.Builder(activity)
                .setMessage(R.string.ad_dialog_download)
                .setPositiveButton(android.R.string.ok) { _, _ -> next() }
                .setNegativeButton(android.R.string.cancel, null)
                .show()
        } else {
            next()
        }
    }
}
