/*
 * Ties a Media3 player to a lifecycle: once this is added as an observer, the owner's destruction
 * releases the player, and it cannot play after that.
 */
package com.oblalio.free.util

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.media3.common.Player

/** Releases the page's player when its owner is destroyed. */
class PlayerViewPagerObserver(private val player: Player) : DefaultLifecycleObserver {
    override fun onDestroy(owner: LifecycleOwner) {
        player.release()
    }
}
