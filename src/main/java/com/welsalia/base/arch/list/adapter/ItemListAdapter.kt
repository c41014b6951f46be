/*
 * An adapter over a plain list. Assigning items rebinds every row, and each row is the platform
 * simple_list_item_1 TextView filled by text. A click reports the item and its current position.
 */
package com.welsalia.base.arch.list.adapter

import adapter.OnItemClickListener
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * The list that the bindings show: one text row an item, a click handed to the page's listener.
 * A list without a layout manager gets a vertical one (app:layoutManager is not read here).
 */
class ItemListAdapter<T>(
    private val listener: OnItemClickListener<T>?,
    private val text: (T) -> CharSequence?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var items: List<T> = emptyList()
        set(value) {
            field = value
            // Every row is redrawn on each assignment, with no item animations.
            notifyDataSetChanged()
        }

    override fun getItemCount() = items.size

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        if (recyclerView.layoutManager == null) recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        object : RecyclerView.ViewHolder(
            LayoutInflater.from(parent.context).inflate(android.R.layout.simple_list_item_1, parent, false)
        ) {}

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        (holder.itemView as TextView).text = text(item)
        // Each bind replaces the recycled view's listener. The item is the one bound here, while
        // the position is read at click time and is NO_POSITION (-1) for a row already removed.
        holder.itemView.setOnClickListener { listener?.onItemClick(holder.itemView, it, item, holder.bindingAdapterPosition) }
    }
}
