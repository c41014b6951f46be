/*
 * Lists liked rings from CollectListViewModel and reloads them on each resume. A click stores the
 * ring in the view model and passes it to a HomeClickListener of kind KIND_COLLECT_ITEM.
 * handleClick later turns the stored ring into a RingDataBean and opens the player.
 */
package com.oblalio.free.module.mine.collect

import adapter.OnItemClickListener
import android.os.Bundle
import android.view.View
import com.oblalio.free.data.bean.ring.CollectRing
import com.oblalio.free.data.bean.ring.RingDataBean
import com.oblalio.free.databinding.FragmentCollectListBinding
import com.oblalio.free.module.home.HomeClickListener
import com.oblalio.free.module.home.new_file.PlayFragment
import com.welsalia.base.arch.BaseVMFragment
import org.koin.androidx.viewmodel.ext.android.viewModel

/** The liked rings, newest first; a click plays one. */
class CollectListFragment : BaseVMFragment<FragmentCollectListBinding, CollectListViewModel>(),
    OnItemClickListener<CollectRing> {
    val viewModel: CollectListViewModel by viewModel()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mViewBinding.onItemClick = this
        mViewBinding.vm = viewModel
        mViewBinding.lifecycleOwner = viewLifecycleOwner
    }

    override fun onResume() {
        super.onResume()
        // Reloading on resume shows rings liked or unliked on the player page once the user
        // returns.
        viewModel.load()
    }

    override fun onItemClick(itemView: View, view: View, item: CollectRing, position: Int) {
        viewModel.clickedRing = item
        HomeClickListener(this, HomeClickListener.KIND_COLLECT_ITEM).onClick(view)
    }

    fun handleClick() {
        // With no stored ring, handleClick does nothing.
        val ring = viewModel.clickedRing ?: return
        // Null fields of the stored ring become empty strings in the RingDataBean.
        PlayFragment.start(requireContext(), RingDataBean(ring.ringId.orEmpty(), ring.title.orEmpty(), ring.audiourl.orEmpty()))
    }
}
