/*
 * Lists the downloaded ring files, reloading them on every resume so files added or removed
 * elsewhere show up. A click becomes a delete confirmation dialog.
 */
package com.oblalio.free.module.mine

import adapter.OnItemClickListener
import android.os.Bundle
import android.view.View
import androidx.media3.exoplayer.analytics.DeleteDownloadAction
import com.oblalio.free.databinding.ActivityVestDownloadBinding
import com.qmuiteam.qmui.widget.dialog.QMUIDialog
import com.welsalia.base.arch.BaseVMFragment
import java.io.File

/** The downloaded ring files; a click asks to delete one. */
class VestDownloadActivity : BaseVMFragment<ActivityVestDownloadBinding, VestDownloadViewModel>(),
    OnItemClickListener<File> {
    /**
     * The lazy is kept as a field and viewModel delegates to it, so both refer to one instance.
     */
    val viewModelLazy = activityIntentViewModel<VestDownloadViewModel>()
    val viewModel by viewModelLazy

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mViewBinding.onItemClick = this
        mViewBinding.vm = viewModel
        mViewBinding.lifecycleOwner = viewLifecycleOwner
    }

    override fun onResume() {
        super.onResume()
        // Reloading on each resume picks up downloads finished while another page was in front.
        refreshList()
    }

    fun refreshList() = viewModel.loadFiles()

    override fun onItemClick(itemView: View, view: View, item: File, position: Int) {
        // The clicked file is stored as selectedItem before the dialog opens. Cancel only
        // dismisses the dialog; delete goes to DeleteDownloadAction with this page and the file.
        viewModel.selectedItem.value = item
        QMUIDialog.MessageDialogBuilder(requireContext())
            .setMessage("确定删除${item.name}吗？")
            .addAction("取消") { dialog, _ -> dialog.dismiss() }
            .addAction("删除", DeleteDownloadAction(this, item))
            .show()
    }
}
