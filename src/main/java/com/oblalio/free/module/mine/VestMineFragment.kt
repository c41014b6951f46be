/*
 * Hosts three tabs in a ViewPager2 with swiping turned off, so tabs change only through the tab
 * buttons. A tap records the wanted index in pendingTab and passes the click to a
 * NavigationClickListener of kind 1. MineTabChangeCallback later moves the pager to pendingTab.
 * showInterAd shows an interstitial only when every ad condition allows it, and otherwise runs the
 * callback at once.
 */
package com.oblalio.free.module.mine

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.oblalio.free.databinding.FragmentVestMineBinding
import com.oblalio.free.module.home.new_file.NavigationClickListener
import com.oblalio.free.module.mine.collect.CollectListFragment
import com.oblalio.free.module.waterclean.works.WorksFragment
import com.welsalia.base.arch.BaseVMFragment
import com.welsalia.common.AdFreeChecker
import com.welsalia.common.util.FeatureSwitch
import com.welsalia.topon.module.interstitial.InterstitialAdHelper2
import org.koin.androidx.viewmodel.ext.android.viewModel

/** Collections, downloads and works as tabs; a tab change waits for the interstitial. */
class VestMineFragment : BaseVMFragment<FragmentVestMineBinding, VestMineViewModel>() {
    val viewModel: VestMineViewModel by viewModel()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val pager = mViewBinding.viewPager
        pager.isUserInputEnabled = false
        pager.adapter = object : FragmentStateAdapter(this) {
            // The item count follows TITLES, so a new title needs a matching createFragment
            // branch; index 2 and any higher index give the works page.
            override fun getItemCount() = TITLES.size

            override fun createFragment(position: Int): Fragment = when (position) {
                0 -> CollectListFragment()
                1 -> VestDownloadActivity()
                else -> WorksFragment()
            }
        }
        // pendingTab lives in the view model, so a recreated view reopens on the last chosen tab,
        // without animation.
        pager.setCurrentItem(viewModel.pendingTab, false)
        val tabChange = NavigationClickListener(this, 1)
        TITLES.forEachIndexed { index, title ->
            val tab = mViewBinding.tabLayout.newTab().setText(title)
            // Only the tab at pendingTab is added as selected.
            mViewBinding.tabLayout.addTab(tab, index == viewModel.pendingTab)
            // The tab view's own click listener is set here, so a tap goes through pendingTab and
            // the navigation listener instead of moving the pager directly.
            tab.view.setOnClickListener {
                viewModel.pendingTab = index
                tabChange.onClick(it)
            }
        }
    }

    /** Shows the interstitial for [placementKey] when ads are on; [callback] goes on either way. */
    fun showInterAd(placementKey: String, callback: () -> Unit) {
        // All three checks must pass: isRemoveAdVisible false, isAdFreeEnabled false, and
        // isAutoLoadInterVisible true for the key.
        if (!FeatureSwitch.isRemoveAdVisible() && !AdFreeChecker.isAdFreeEnabled(requireContext()) && FeatureSwitch.isAutoLoadInterVisible(placementKey)) {
            InterstitialAdHelper2(requireActivity(), this, null).show(placementKey, null, callback)
        } else {
            callback()
        }
    }

    class MineTabChangeCallback(private val fragment: VestMineFragment) : () -> Unit {
        override fun invoke() {
            // pendingTab is read when the callback runs, so the last tap before it wins.
            fragment.mViewBinding.viewPager.currentItem = fragment.viewModel.pendingTab
        }
    }

    companion object {
        /**
         * The titles are in createFragment order, and the list's size sets the page count.
         */
        private val TITLES = listOf("收藏", "下载", "作品")
    }
}
