/*
 * Shows a colorful-ringtone screen with a tab bar and pager whose tabs come from a remote page
 * request, along with a player toggle, search, and shortcut buttons. onViewCreated binds the view
 * model, creates a lifecycle-aware player, opens PlayFragment whenever ringLiveData receives a
 * ring, and attaches the click listeners. The tab list is a single mutable list shared by
 * RingPagerAdapter and ColumnTabConfiguration, so each network result refills it in place.
 * onViewReady may show an interstitial, and onResume pushes the current ring back through
 * updateRing.
 */
package com.oblalio.free.module.colorfulringtone

import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.media3.common.util.UnstableApi
import com.welsalia.common.AdFreeChecker
import com.welsalia.common.util.FeatureSwitch
import com.welsalia.topon.module.interstitial.InterstitialAdHelper2
import com.welsalia.topon.module.interstitial.InterstitialListener
import com.google.android.material.tabs.TabLayoutMediator
import com.oblalio.free.data.bean.ring.RingPageBean
import com.oblalio.free.data.bean.ring.TypeListBean
import com.oblalio.free.data.net.NetResponse
import com.oblalio.free.data.net.RequestFlowBuilder
import com.oblalio.free.databinding.FragmentVestColorfulRingtoneBinding
import com.oblalio.free.module.base.MYBaseFragment
import com.oblalio.free.module.home.new_file.PlayFragment
import com.oblalio.free.util.createLifecycleAwarePlayer
import helper.ActivityWindowHelper
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import logging.AppLogger
import org.koin.androidx.viewmodel.ext.android.viewModel

class VestColorfulRingtoneFragment : MYBaseFragment<FragmentVestColorfulRingtoneBinding, VestColorfulRingtoneViewModel>() {
    override val isToolbarEnabled: Boolean
        get() = false

    companion object {
        const val INITIAL_VALUE = 0
    }

    /**
     * Resolved lazily through Koin, so the same instance is returned on every access for this
     * fragment.
     */
    private val mViewModel by viewModel<VestColorfulRingtoneViewModel>()

    fun getViewModel(): VestColorfulRingtoneViewModel {
        return mViewModel
    }

    override fun onViewReady(view: View, savedInstanceState: Bundle?) {
        super.onViewReady(view, savedInstanceState)
        // Interstitial ad is shown only when ads are enabled and the user is not ad-free
        if (!FeatureSwitch.isRemoveAdVisible() && !AdFreeChecker.isAdFreeEnabled(requireContext()) && FeatureSwitch.isAutoLoadInterVisible("inter_colorful")) {
            InterstitialAdHelper2(
                requireActivity(),
                requireActivity(),
                InterstitialListener()
            ).show("YOUR_INTERSTITIAL_PLACEMENT_ID", null, null)
        }
    }

    @UnstableApi
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        ActivityWindowHelper.setup(requireActivity())
        mViewBinding.vm = getViewModel()
        // Tying binding updates to the view lifecycle stops LiveData expressions from touching
        // views after they are destroyed.
        mViewBinding.lifecycleOwner = viewLifecycleOwner
        val player = createLifecycleAwarePlayer(null)
        // The observer is scoped to the view lifecycle, and null values are skipped, so clearing
        // the LiveData never starts PlayFragment.
        getViewModel().ringLiveData.observe(viewLifecycleOwner) {
            if (it != null) {
                PlayFragment.start(requireContext(), it)
            }
        }
        mViewBinding.search.setOnClickListener(SearchClickListener(this, 2))
        mViewBinding.tabLayout.let { tabLayout ->
            val mData = mutableListOf<TypeListBean>()
            val adapter = RingPagerAdapter(this, mData)
            mViewBinding.viewPager.adapter = adapter
            // After attach, tabs are rebuilt from the pager adapter each time notifyDataSetChanged
            // fires below.
            TabLayoutMediator(tabLayout, mViewBinding.viewPager, ColumnTabConfiguration(mData)).attach()
            lifecycleScope.launch {
                RequestFlowBuilder.build(getViewModel().ringPageRepository,
                    object : FlowCollector<NetResponse<RingPageBean>> {
                        override suspend fun emit(value: NetResponse<RingPageBean>) {
                            val cols = value.page?.data?.cols
                            // Clearing first means a repeated emission replaces the tabs instead
                            // of appending duplicates; a null cols leaves the list empty.
                            mData.clear()
                            cols?.let { mData.addAll(it) }
                            adapter.notifyDataSetChanged()
                            if (mData.isNotEmpty()) {
                                // Posting defers selection until the TabLayout has rebuilt its
                                // tabs, and it runs only when there is at least one tab to pick.
                                tabLayout.post(FirstTabSelector(tabLayout, 4))
                            }
                            // Any message is logged as an error, even when tab data was also
                            // delivered.
                            value.message?.let { msg ->
                                AppLogger.e(msg)
                            }
                        }
                    })
            }
        }

        mViewBinding.cancel.setOnClickListener(BarCloseClickListener(this, 3))
        mViewBinding.ivChangePlay.setOnClickListener(PlayToggleClickListener(this, player, 1))
        mViewBinding.ivToDetail.setOnClickListener(RingtoneClickListener(this, 0))
        mViewBinding.myDownload.setOnClickListener(DownloadClickListener(this, 0))
        mViewBinding.myLike.setOnClickListener(LikeClickListener(this, 0))
    }

    override fun onResume() {
        super.onResume()
        // Re-sending the current ring on resume refreshes its state after returning from other
        // screens; nothing is done if no ring was ever set.
        if (getViewModel().ringLiveData.value != null) {
            getViewModel().updateRing(getViewModel().ringLiveData.value!!)
        }
    }
}
