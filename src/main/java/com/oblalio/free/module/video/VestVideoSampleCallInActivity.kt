/*
 * Plays a video sample full-screen with an answer-call button whose clip layer is drawn in full,
 * and both the return and answer buttons close the host activity. The host window is set up in
 * onActivityCreated, before onViewCreated binds the view model and attaches a player for its video
 * URL.
 */
package com.oblalio.free.module.video

import android.graphics.drawable.ClipDrawable
import android.graphics.drawable.LayerDrawable
import android.os.Bundle
import android.view.View
import androidx.media3.common.util.UnstableApi
import com.welsalia.base.arch.BaseViewModel
import com.oblalio.free.databinding.ActivityVestVideoSampleCallInBinding
import com.oblalio.free.module.base.MYBaseFragment
import com.oblalio.free.util.createLifecycleAwarePlayer
import helper.ActivityWindowHelper

class VestVideoSampleCallInActivity : MYBaseFragment<ActivityVestVideoSampleCallInBinding, VestVideoSampleCallInViewModel>() {
    override fun isTranslucent(): Boolean = false

    companion object {
        const val INITIAL_VALUE = 0
    }

    /**
     * The button background must be a LayerDrawable with a ClipDrawable at index 1, or the casts
     * throw. Being lazy, it reads the binding only on first use.
     */
    private val inCallClipDrawable: ClipDrawable by lazy {
        val inCallLayerDrawable = mViewBinding.setInCall.background as LayerDrawable
        inCallLayerDrawable.getDrawable(1) as ClipDrawable
    }

    val viewModel: VestVideoSampleCallInViewModel by activityIntentViewModel()

    fun createViewModel(): BaseViewModel = viewModel

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        ActivityWindowHelper.setup(requireActivity())
    }

    @UnstableApi
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val viewBinding = mViewBinding.apply {
            vm = viewModel
            lifecycleOwner = viewLifecycleOwner
        }

        // 返回按钮
        viewBinding.icReturn.setOnClickListener { requireActivity().finish() }
        // 播放视频
        viewBinding.playerView.setPlayer(createLifecycleAwarePlayer(viewModel.videoUrl))

        // 接听铃声按钮
        inCallClipDrawable.level = 10000
        // Level 10000, the ClipDrawable maximum, set just above, leaves the layer uncut.
        viewBinding.setInCall.setOnClickListener { requireActivity().finish() }
    }
}
