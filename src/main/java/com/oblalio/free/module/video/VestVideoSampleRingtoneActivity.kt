/*
 * Plays a video sample full-screen, and either the return button or the ringtone setting button
 * closes the host activity. The host window is set up in onActivityCreated, and onViewCreated then
 * binds the view model with the view's lifecycle and attaches a player for the view model's video
 * URL.
 */
package com.oblalio.free.module.video

import android.os.Bundle
import android.view.View
import androidx.media3.common.util.UnstableApi
import com.welsalia.base.arch.BaseViewModel
import com.oblalio.free.databinding.ActivityVestVideoSampleRingtoneBinding
import com.oblalio.free.module.base.MYBaseFragment
import com.oblalio.free.util.createLifecycleAwarePlayer
import helper.ActivityWindowHelper

class VestVideoSampleRingtoneActivity : MYBaseFragment<ActivityVestVideoSampleRingtoneBinding, VestVideoSampleRingtoneViewModel>() {
    override fun isTranslucent(): Boolean = false

    companion object {
        const val INITIAL_VALUE = 0
    }

    val viewModel: VestVideoSampleRingtoneViewModel by activityIntentViewModel()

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

        // 返回键
        viewBinding.icReturn.setOnClickListener { requireActivity().finish() }
        // 播放视频
        viewBinding.playerView.setPlayer(createLifecycleAwarePlayer(viewModel.videoUrl))

        // 设置铃声按钮
        viewBinding.setting.setOnClickListener {
            // The finish is posted through the view to run 50 ms later, so requireActivity is
            // called when the callback fires and the fragment must still be attached then.
            view.postDelayed({
                requireActivity().finish()
            }, 50)
        }
    }
}
