/*
 * Binds the search layout to its view model and to the shared ring click, and makes the search
 * button restart the search from page 0.
 */
package com.oblalio.free.module.home

import android.os.Bundle
import android.view.View
import com.oblalio.free.databinding.FragmentVestSearchBinding

/** The ring search page: opens on its "hotWord", searches it; a ring found opens the player. */
class VestSearchFragment : VestRingtonePlayFragment<FragmentVestSearchBinding, VestSearchViewModel>() {
    override val viewModel: VestSearchViewModel by activityIntentViewModel()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        mViewBinding.lifecycleOwner = viewLifecycleOwner
        mViewBinding.onItemClick = onRingClick
        mViewBinding.vm = viewModel
        // reload resets the page to 0, so a new keyword replaces the list instead of extending it.
        mViewBinding.btnSearch.setOnClickListener { viewModel.reload() }
        super.onViewCreated(view, savedInstanceState)
    }
}
