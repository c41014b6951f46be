/*
 * Opens a fragment in a host activity from a fragment or an activity, packing alternating
 * key-value extras into the intent.
 */
package com.welsalia.modulecommon.base

import android.app.Activity
import android.content.Intent
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import com.welsalia.base.util.IntentStarter

object FragmentStarter {
    /**
     * Opens [fragment] inside [activity] (a FragmentAttachActivity); [extras] holds keys and values
     * in turn and becomes the intent's extras, which the fragment gets as its arguments.
     */
    @JvmStatic
    fun start(
        starter: IntentStarter,
        extras: Array<out Any?>,
        fragment: Class<out Fragment>,
        activity: Class<out Activity>,
        requestCode: Int?
    ) {
        // Pairs by index: ["id", 3, "name", "a"] gives id=3 and name=a; a non-String key fails the
        // cast and an odd count runs past the array's end.
        val pairs = (extras.indices step 2).map { extras[it] as String to extras[it + 1] }
        val intent = Intent(starter.context, activity)
            .putExtras(bundleOf(*pairs.toTypedArray()))
            .putExtra(FragmentAttachActivity.EXTRA_FRAGMENT, fragment.name)
        starter.start(intent, requestCode)
    }
}
