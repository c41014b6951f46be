/*
 * Shows one column's rings through the shared list page base. On a click it does not open the
 * player: it writes the ring into the parent colour ring page's view model. The column arrives as
 * a serialized TypeListBean under EXTRA_TYPE. The Koin view model gets the fragment arguments as
 * its saved state.
 */
package com.oblalio.free.module.colorfulringtone

import adapter.OnItemClickListener
import android.os.Bundle
import android.view.View
import com.oblalio.free.data.bean.ring.RingDataBean
import com.oblalio.free.data.bean.ring.TypeListBean
import com.oblalio.free.databinding.FragmentVestColorfulRingtongListBinding
import com.oblalio.free.module.home.VestRingtonePlayFragment
import org.koin.androidx.viewmodel.ext.android.viewModel

/** One column's tab: its rings 20 a page; a picked ring goes to the colour ring page's bar. */
class VestColorfulRingtoneListFragment :
    VestRingtonePlayFragment<FragmentVestColorfulRingtongListBinding, VestColorfulRingtoneListViewModel>(),
    OnItemClickListener<RingDataBean> {
    override val viewModel: VestColorfulRingtoneListViewModel by viewModel(state = { requireArguments() })

    override fun isImmersive() = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // This is set before super.onViewCreated because the base may start the first load there,
        // and that load has to see the selected column.
        viewModel.selectedType = requireArguments().getSerializable(EXTRA_TYPE) as TypeListBean
        mViewBinding.lifecycleOwner = viewLifecycleOwner
        mViewBinding.onItemClick = this
        mViewBinding.vm = viewModel
        super.onViewCreated(view, savedInstanceState)
    }

    /**
     * The parent cast throws unless this fragment is a child of VestColorfulRingtoneFragment.
     * Setting ringLiveData is what makes the bar show the picked ring.
     */
    override fun onItemClick(itemView: View, view: View, item: RingDataBean, position: Int) {
        (requireParentFragment() as VestColorfulRingtoneFragment).getViewModel().ringLiveData.value = item
    }

    companion object {
        const val EXTRA_TYPE = "type"
    }
}
