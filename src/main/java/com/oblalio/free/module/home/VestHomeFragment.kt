/*
 * Binds VestHomeViewModel to the home layout and sets a time-of-day greeting and a membership
 * label each time the screen resumes. It also wires click listeners, an app bar offset listener
 * and a three-page pager of CommendListFragment. onViewCreated gives the binding the view model,
 * the fragment itself and the view lifecycle owner, so binding expressions can reach all three.
 * Each page learns its position through its arguments. Selecting a page shows the matching entry
 * of the view model's typeList as the title.
 */
package com.oblalio.free.module.home

import android.annotation.SuppressLint
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager

import com.welsalia.common.CommonManager
import com.oblalio.free.data.bean.ring.TypeListBean
import com.oblalio.free.databinding.FragmentVestHomeBinding
import com.oblalio.free.module.home.commend_list.CommendListFragment
import com.oblalio.free.util.WrapContentLinearLayoutManager

import java.time.LocalTime

import adapter.OnItemClickListener
import org.koin.androidx.viewmodel.ext.android.viewModel

@SuppressLint("UnsafeOptInUsageError")
class VestHomeFragment : VestRingtonePlayFragment<FragmentVestHomeBinding, VestHomeViewModel>() {

    override fun createLayoutManager(): RecyclerView.LayoutManager =
        WrapContentLinearLayoutManager(requireContext())

    override val viewModel: VestHomeViewModel by viewModel()

    override val isLoadMoreEnabled: Boolean
        get() = false

    /**
     * This is a placeholder until onViewCreated replaces it. The replacement must happen before
     * mViewBinding.onRankItemClick is assigned, because the binding keeps the instance it is given.
     */
    var rankItemListener: OnItemClickListener<TypeListBean> = DefaultRankItemListener(0)

    /**
     * Recomputed on every resume, so the greeting follows the clock and the label follows VIP
     * state changed while the screen was away.
     */
    override fun onResume() {
        super.onResume()
        // LocalTime is only available from API 26, so older devices get an empty greeting.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val time = LocalTime.now()
            // greeting by time of day
            mViewBinding.tvRegards.text = when {
                // Branches are tested in order, and the first bound that lies after now wins. For
                // example, 10:15 is not before 09:00 but is before 11:30, so it takes the third
                // greeting. From 23:00 on, the else text applies.
                time.isBefore(LocalTime.MIN) ||
                        time.isBefore(LocalTime.MIDNIGHT) ||
                        time.isBefore(LocalTime.of(5, 0)) -> "夜深了"
                time.isBefore(LocalTime.of(9, 0)) -> "早上好"
                time.isBefore(LocalTime.of(11, 30)) -> "上午好"
                time.isBefore(LocalTime.of(13, 30)) -> "中午好"
                time.isBefore(LocalTime.of(18, 0)) -> "下午好"
                time.isBefore(LocalTime.of(23, 0)) -> "晚上好"
                else -> "夜深啦，该休息啦"
            }
        } else {
            mViewBinding.tvRegards.text = ""
        }
        mViewBinding.tvHomeMember.text = if (CommonManager.isVip(requireContext())) "已是尊贵会员" else "升级尊贵会员"
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mViewBinding.vm = viewModel
        mViewBinding.page = this
        // Binding expressions observe LiveData through the view's lifecycle, so observation stops
        // when the view is destroyed even if the fragment lives on.
        mViewBinding.lifecycleOwner = viewLifecycleOwner
        viewModel.run {
            mViewBinding.tvRegards.paint.isFakeBoldText = true
            mViewBinding.rvTypeList.layoutManager =
                LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
            mViewBinding.recyclerView.addItemDecoration(
                DividerItemDecoration(
                    requireContext(),
                    DividerItemDecoration.VERTICAL
                )
            )
            rankItemListener = RankItemClickListener(this@VestHomeFragment)

            mViewBinding.pic1.setOnClickListener(HomePicClickListener(this@VestHomeFragment, 0))
            mViewBinding.pic2.setOnClickListener(CallInSampleClickListener(this@VestHomeFragment, 0))

            mViewBinding.onRankItemClick = rankItemListener
            mViewBinding.search.setOnClickListener(HomeClickListener(this@VestHomeFragment, HomeClickListener.KIND_SEARCH))
            mViewBinding.appBarLayout.addOnOffsetChangedListener(AppBarOffsetListener(this@VestHomeFragment))
            // With three pages, a limit of 2 keeps every page within reach of the current one, so
            // pages are not destroyed by swiping.
            mViewBinding.viewPager.offscreenPageLimit = 2
            mViewBinding.viewPager.adapter =
                object : FragmentStatePagerAdapter(childFragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
                    override fun getCount() = 3

                    override fun getItem(position: Int): Fragment {
                        // Created through the child manager's fragment factory so that any custom
                        // factory set on it applies. "position_tab" tells each page which of tabs
                        // 0 to 2 it shows.
                        val fragment = this@VestHomeFragment.childFragmentManager.fragmentFactory
                            .instantiate(requireContext().classLoader, CommendListFragment::class.java.name)
                        val bundle = Bundle()
                        bundle.putInt("position_tab", position)
                        fragment.arguments = bundle
                        return fragment
                    }

                    override fun getPageTitle(position: Int): CharSequence = ""

                    override fun setPrimaryItem(
                        container: ViewGroup,
                        position: Int,
                        `object`: Any
                    ) {
                        super.setPrimaryItem(container, position, `object` as Fragment)
                    }

                }
            mViewBinding.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageSelected(position: Int) {
                    // typeList is read from the view model through the run receiver. It needs an
                    // entry for every position the pager can select, 0 to 2.
                    mViewBinding.tvTypeTitle.text = typeList[position].name
                }

                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int
                ) {
                }

                override fun onPageScrollStateChanged(state: Int) {
                }
            })
        }
    }
}
