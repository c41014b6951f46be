/*
 * Fetches page 0 of the clicked rank's ring list and opens the player on the first ring returned.
 * Success and message handling share one callback, so a single reply can both open the player and
 * log its message.
 */
package com.oblalio.free.module.home

import adapter.OnItemClickListener
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.oblalio.free.data.bean.ring.TypeListBean
import com.oblalio.free.data.net.RequestFlowBuilder
import com.oblalio.free.module.home.new_file.PlayFragment
import kotlinx.coroutines.launch
import logging.AppLogger

/** A rank of the home page opens the player on the rank's first ring. */
class RankItemClickListener(private val fragment: VestHomeFragment) : OnItemClickListener<TypeListBean> {
    override fun onItemClick(itemView: View, view: View, item: TypeListBean, position: Int) {
        // lifecycleScope cancels the request if the home fragment is destroyed before the reply
        // arrives.
        fragment.lifecycleScope.launch {
            // A missing data layer or an empty list opens nothing; a message is logged as an error
            // only when it is non-null.
            RequestFlowBuilder.build({ fragment.viewModel.dataSource.api.getRingListFlow(item.id, 0) }) { answer ->
                answer.data?.data?.firstOrNull()?.let { PlayFragment.start(fragment.requireContext(), it) }
                answer.message?.let { AppLogger.e(it) }
            }
        }
    }
}
