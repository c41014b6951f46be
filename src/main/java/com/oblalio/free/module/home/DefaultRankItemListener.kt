/*
 * Writes one debug log line with the kind and the clicked type's name and starts no navigation, so
 * clicks before setup change no page.
 */
package com.oblalio.free.module.home

import adapter.OnItemClickListener
import android.view.View
import com.oblalio.free.data.bean.ring.TypeListBean
import logging.AppLogger

/** The rank list's listener before the page sets its own: a click is only logged. */
class DefaultRankItemListener(private val kind: Int) : OnItemClickListener<TypeListBean> {
    override fun onItemClick(itemView: View, view: View, item: TypeListBean, position: Int) {
        AppLogger.d("rank $kind: ${item.name} clicked before the page was ready")
    }
}
