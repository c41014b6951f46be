/*
 * Hosts a video details screen as a fragment that DetailsLauncher opens inside
 * FragmentAttachActivity, passing the chosen VideoRes under the key "videoRes". The view model's
 * constructor reads that same key, so the launcher's key and the view model's lookup must stay in
 * step. Once the view exists, the binding receives the view model so the layout can read its data.
 */
package com.ralveza.ast

import android.os.Bundle
import android.view.View
import androidx.lifecycle.LifecycleOwner
import com.welsalia.base.arch.BaseVMFragment
import com.welsalia.base.arch.BaseViewModel
import com.welsalia.base.util.IntentStarter
import com.welsalia.modulecommon.base.FragmentAttachActivity
import com.welsalia.modulecommon.base.FragmentStarter
import com.welsalia.modulecommon.util.TopBarUtil
import com.oblalio.free.module.home.new_file.NavigationClickListener
import com.ralveza.ast.data.bean.VideoRes
import com.ralveza.ast.databinding.AstActivityDetailsBinding

class AstDetailsActivity : BaseVMFragment<AstActivityDetailsBinding, AstDetailsViewModel>() {
    object DetailsLauncher {
        fun start(fragmentOrActivity: LifecycleOwner, videoRes: VideoRes) {
            // Opens this fragment inside FragmentAttachActivity with videoRes as an extra
            FragmentStarter.start(
                IntentStarter(fragmentOrActivity),
                arrayOf<Any>("videoRes", videoRes),
                AstDetailsActivity::class.java,
                FragmentAttachActivity::class.java,
                null
            )
        }
    }

    private val viewModel by activityIntentViewModel<AstDetailsViewModel>()
    fun getViewModel(): BaseViewModel {
        return viewModel
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        TopBarUtil.setup(this, topBar)
        mViewBinding.vm = viewModel
        // Using viewLifecycleOwner rather than the fragment ties layout observers to the view, so
        // they stop when the view is destroyed even if the fragment is kept.
        mViewBinding.lifecycleOwner = viewLifecycleOwner
        mViewBinding.tvSeeDetails.setOnClickListener(NavigationClickListener(this, 2))
    }

    companion object {
        const val DEFAULT_MODE = 0
    }
}
