/*
 * Binds the search page: a keyword field kept in step both ways with the view model's keyword, a
 * search button, and a result list. The list maps each ring to its title and passes onItemClick as
 * the click listener.
 */
package com.oblalio.free.databinding

import adapter.OnItemClickListener
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.core.widget.doAfterTextChanged
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.oblalio.free.R
import com.oblalio.free.data.bean.ring.RingDataBean
import com.oblalio.free.module.home.VestSearchViewModel
import com.welsalia.base.arch.list.adapter.ItemListAdapter

class FragmentVestSearchBinding(root: View) : ViewDataBinding(root) {
    val etKeyword: EditText = root.findViewById(R.id.etKeyword)
    val btnSearch: TextView = root.findViewById(R.id.btnSearch)
    val recyclerView: RecyclerView = root.findViewById(R.id.recyclerView)
    var onItemClick: OnItemClickListener<RingDataBean>? = null
    var vm: VestSearchViewModel? = null
        set(value) {
            // onItemClick is read just below, so it must be assigned before vm.
            field = value
            val adapter = ItemListAdapter(onItemClick) { it.title }
            recyclerView.adapter = adapter
            observe(value?.rings) { adapter.items = it.orEmpty() }
            // The text is replaced only when it differs. Without this, echoing the user's own
            // typing back would call setText again.
            observe(value?.keyword) { if (etKeyword.text.toString() != it) etKeyword.setText(it) }
            // For example, typing "rain" sets keyword to "rain". The observer then finds the text
            // already equal and leaves it, so the two never loop. The listener is tied to this
            // value, and each assignment adds another listener.
            etKeyword.doAfterTextChanged { text -> value?.keyword?.let { if (it.value != text.toString()) it.value = text.toString() } }
        }

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attach: Boolean) =
            FragmentVestSearchBinding(inflater.inflate(R.layout.fragment_vest_search, parent, attach))
    }
}
