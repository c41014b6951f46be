/*
 * Saves the bar's picked ring to the liked rings when its like icon is tapped, then passes the
 * ring to the view model's updateRing.
 */
package com.oblalio.free.module.colorfulringtone

import android.view.View
import androidx.lifecycle.lifecycleScope
import app.dao.CollectRingDao
import com.oblalio.free.data.bean.ring.CollectRing
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

/** The bar's like: adds the bar's ring to the liked rings, once. */
class LikeClickListener(private val fragment: VestColorfulRingtoneFragment, private val kind: Int) : View.OnClickListener, KoinComponent {
    override fun onClick(v: View) {
        // The ring is read at tap time; with none picked, nothing is saved.
        val ring = fragment.getViewModel().ringLiveData.value ?: return
        fragment.lifecycleScope.launch {
            val dao = get<CollectRingDao>()
            // Duplicates are found by title, not by id, so two rings with the same title share one
            // liked entry.
            if (dao.findByTitle(ring.title).isNullOrEmpty()) {
                dao.insert(CollectRing(ringId = ring.id, title = ring.title, audiourl = ring.audiourl))
            }
            // updateRing is called even when the ring was already liked.
            fragment.getViewModel().updateRing(ring)
        }
    }
}
