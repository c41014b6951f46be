/*
 * A recommend page that shows its ring list with refresh but no load-more, and opens the player on
 * a click. Its view model is built lazily through a provider. The provider is fed the fragment's
 * arguments, or an empty bundle when there are none, as default state.
 */
package com.oblalio.free.module.home.commend_list

import android.os.Bundle
import android.view.View
import com.oblalio.free.databinding.FragmentCommendListBinding
import com.oblalio.free.module.home.VestRingtonePlayFragment

/** A recommend page of the home: 3 random rings of the type at its "position_tab". */
class CommendListFragment : VestRingtonePlayFragment<FragmentCommendListBinding, CommendListViewModel>() {
    override val viewModel: CommendListViewModel by lazy(LazyThreadSafetyMode.NONE) {
        FragmentViewModelProvider(this, null, FragmentViewModelStoreProvider(this), null) {
            arguments ?: Bundle()
        }() as CommendListViewModel
    }

    /**
     * Pull-up loading is off in the base, so the base only ever loads page 0 here.
     */
    override val isLoadMoreEnabled: Boolean
        get() = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        mViewBinding.lifecycleOwner = viewLifecycleOwner
        mViewBinding.onItemClick = onRingClick
        mViewBinding.vm = viewModel
        super.onViewCreated(view, savedInstanceState)
    }
}
