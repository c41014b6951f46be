package com.ralveza.ast.ui

import adapter.OnItemClickListener
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.inputmethod.EditorInfo
import com.welsalia.base.arch.BaseVMFragment
import com.welsalia.base.arch.BaseViewModel
import com.welsalia.modulecommon.base.FragmentAttachActivity
import com.ralveza.ast.AstDetailsActivity
import com.ralveza.ast.data.bean.VideoRes
import com.ralveza.ast.databinding.AstFragmentHomeBinding
import helper.ActivityWindowHelper

class AstHomeFragment : BaseVMFragment<AstFragmentHomeBinding, AstHomeViewModel>(), OnItemClickListener<Any> {

    val homeViewModel by activityIntentViewModel<AstHomeViewModel>()
    fun getViewModel(): BaseViewModel = homeViewModel

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        ActivityWindowHelper.setup(requireActivity())
        // Binding a view-lifecycle owner lets LiveData-driven bindings stop updating once the
        // fragment's view is destroyed.
        val binding = mViewBinding.apply {
            vm = homeViewModel
            page = this@AstHomeFragment
            lifecycleOwner = viewLifecycleOwner
        }.also { binding ->
            binding.etSearch.setOnEditorActionListener { v, actionId, event ->
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // The query text goes unchanged to AstSearchActivity under the "search" extra,
                    // even when it is empty.
                    val key = v.text.toString()
                    var intent = Intent(requireContext(), AstSearchActivity::class.java)
                    intent.putExtra("search", key)
                    startActivity(intent)
                    true
                }
                false
            }
            binding.ivCategory.setOnClickListener {
                IntentHelper.startActivityIgnoreAd<AstCategoryActivity>(requireActivity())
            }
            // Both "more" buttons open the same AstTagActivity with no extras, so it cannot tell
            // which section was tapped.
            binding.ivMovieHotMore.setOnClickListener {
                IntentHelper.startActivityIgnoreAd<AstTagActivity>(requireActivity())
            }
            binding.ivPlayletHotMore.setOnClickListener {
                IntentHelper.startActivityIgnoreAd<AstTagActivity>(requireActivity())
            }
        }
    }

    companion object {
        const val INITIAL_INDEX = 0
    }

    fun isFeatureEnabled() = false
    override fun onItemClick(itemView: View, view: View, item: Any, position: Int) {
        // Only VideoRes items are expected here. Any other item type throws ClassCastException.
        // The item reaches the details screen under the "videoRes" key.
        val it = item as VideoRes
        IntentHelper.startActivityIgnoreAd<AstDetailsActivity, FragmentAttachActivity>(
            this,
            "videoRes" to it
        )
    }


}
