/*
 * Helpers that the hand-written bindings share. One turns a RecyclerView into an ItemListAdapter
 * list; the other inflates a layout and attaches it by hand.
 */
package com.ralveza.ast.databinding

import adapter.OnItemClickListener
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.welsalia.base.arch.list.adapter.ItemListAdapter

/** Shows a list here, one text row an item; a click goes to the listener that [listener] gives then. */
internal fun <T> RecyclerView.itemList(listener: () -> OnItemClickListener<in T>? = { null }, text: (T) -> CharSequence?): ItemListAdapter<T> {
    return ItemListAdapter(object : OnItemClickListener<T> {
        override fun onItemClick(itemView: View, view: View, item: T, position: Int) {
            listener()?.onItemClick(itemView, view, item, position)
        }
    }, text).also { adapter = it }
}

internal fun LayoutInflater.inflateLayout(layout: Int, parent: ViewGroup?, attach: Boolean): View =
    inflate(layout, parent, false).also { if (attach) parent!!.addView(it) }
