/*
 * Drives the home screen: it binds the activity-scoped AstHomeViewModel and this fragment into the
 * layout. It then wires the search box, the category icon and both "more" buttons to start other
 * screens through FragmentStarter, each inside FragmentAttachActivity. Item taps arrive through
 * onItemClick, which opens the details screen for the tapped video.
 */
package com.ralveza.ast.ui

import adapter.OnItemClickListener
import android.os.Bundle
import android.view.View
import com.welsalia.base.arch.BaseVMFragment
import com.welsalia.base.arch.BaseViewModel
import com.welsalia.base.util.IntentStarter
import com.welsalia.modulecommon.base.FragmentAttachActivity
import com.welsalia.modulecommon.base.FragmentStarter
import com.ralveza.ast.AstDetailsActivity
import com.ralveza.ast.data.bean.VideoRes
import com.ralveza.ast.databinding.AstFragmentHomeBinding
import helper.ActivityWindowHelper

class AstHomeFragment : BaseVMFragment<AstFragmentHomeBinding, AstHomeViewModel>(), OnItemClickListener<Any> {

    val homeViewModel by activityIntentViewModel<AstHomeViewModel>()
    /**
     * Hands the shared home view model to callers that only need a BaseViewModel.
     */
    fun getViewModel(): BaseViewModel = homeViewModel

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        ActivityWindowHelper.setup(requireActivity())
        mViewBinding.apply {
            vm = homeViewModel
            // Exposes the fragment to the layout, so binding expressions can call its members such
            // as onItemClick.
            page = this@AstHomeFragment
            // Uses the view lifecycle, so LiveData bindings stop updating once the view is
            // destroyed even while the fragment lives on.
            lifecycleOwner = viewLifecycleOwner
        }.also { binding ->
            // The typed keyword goes unchanged to AstSearchActivity under the "keyword" extra,
            // even when it is empty.
            binding.etSearch.setOnEditorActionListener(SearchEditorActionListener(this@AstHomeFragment))
            binding.ivCategory.setOnClickListener {
                // Opens the same tag page as the "more" buttons, with no extras.
                FragmentStarter.start(IntentStarter(requireActivity()), emptyArray(), AstCategoryActivity::class.java, FragmentAttachActivity::class.java, null)
            }
            // Both "more" buttons open the same tag page, AstCategoryActivity, with no extras, so it
            // cannot tell which section was tapped.
            binding.ivMovieHotMore.setOnClickListener {
                FragmentStarter.start(IntentStarter(requireActivity()), emptyArray(), AstCategoryActivity::class.java, FragmentAttachActivity::class.java, null)
            }
            binding.ivPlayletHotMore.setOnClickListener {
                FragmentStarter.start(IntentStarter(requireActivity()), emptyArray(), AstCategoryActivity::class.java, FragmentAttachActivity::class.java, null)
            }
        }
    }

    companion object {
        const val INITIAL_INDEX = 0
    }

    fun isFeatureEnabled() = false
    override fun onItemClick(itemView: View, view: View, item: Any, position: Int) {
        // Casts item to VideoRes, so any other item type throws ClassCastException. The video goes
        // under the "videoRes" key, and the starter is built from the fragment rather than from
        // its activity.
        FragmentStarter.start(IntentStarter(this), arrayOf<Any>("videoRes", item as VideoRes), AstDetailsActivity::class.java, FragmentAttachActivity::class.java, null)
    }


}
