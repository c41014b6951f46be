/*
 * Shows the search page as a fragment bound to an AstSearchViewModel obtained through
 * activityIntentViewModel. The back arrow finishes the host activity.
 */
package com.ralveza.ast.ui

import android.os.Bundle
import android.view.View
import com.welsalia.base.arch.BaseVMFragment
import com.welsalia.modulecommon.util.StatusBarColor
import com.ralveza.ast.databinding.AstActivitySearchBinding

class AstSearchActivity : BaseVMFragment<AstActivitySearchBinding, AstSearchViewModel>() {

    private val viewModel: AstSearchViewModel by activityIntentViewModel()

    fun getVM() = viewModel

    override fun isImmersive(): Boolean = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        StatusBarColor.setSameForPage(this, statusBarStyle)
        mViewBinding.vm = viewModel
        // Giving the binding the view's lifecycle lets data-bound LiveData expressions, such as
        // keyword and results, refresh the layout when those values change.
        mViewBinding.lifecycleOwner = viewLifecycleOwner
        mViewBinding.page = this
        mViewBinding.ivSearchBack.setOnClickListener {
            requireActivity().finish()
        }
        // The editor's action key searches the typed text on this page.
        mViewBinding.etSearch.setOnEditorActionListener { v, _, _ -> viewModel.search(v.text.toString()); true }
    }

}
