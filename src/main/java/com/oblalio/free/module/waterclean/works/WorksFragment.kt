/*
 * Shows the saved works through WorksViewModel and opens a rename dialog for a clicked row.
 * onViewCreated gives the binding this fragment as click handler, the view model and the view
 * lifecycle. Every resume asks the view model to reload the list.
 */
package com.oblalio.free.module.waterclean.works

import adapter.OnItemClickListener
import android.os.Bundle
import android.view.View
import com.oblalio.free.databinding.FragmentWorksBinding
import com.oblalio.free.util.dialog.ResetNameDialog
import com.welsalia.base.arch.BaseVMFragment
import fensavik.FensaVikEntity
import org.koin.androidx.viewmodel.ext.android.viewModel

/** The saved works; a click renames one. */
class WorksFragment : BaseVMFragment<FragmentWorksBinding, WorksViewModel>(), OnItemClickListener<FensaVikEntity> {
    val viewModel: WorksViewModel by viewModel()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mViewBinding.onItemClick = this
        mViewBinding.vm = viewModel
        mViewBinding.lifecycleOwner = viewLifecycleOwner
    }

    override fun onResume() {
        super.onResume()
        viewModel.load()
    }

    override fun onItemClick(itemView: View, view: View, item: FensaVikEntity, position: Int) {
        // A new dialog on each click, holding the clicked item and its row position.
        ResetNameDialog().apply { onResetNameListener = WorksRenameCallback(this@WorksFragment, item, position) }
            .show(childFragmentManager, ResetNameDialog.TAG)
    }
}
