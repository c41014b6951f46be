/*
 * Reports a clicked list item with its views, data and position.
 */
package adapter

import android.view.View

interface OnItemClickListener<T> {
    fun onItemClick(itemView: View, view: View, item: T, position: Int)
}
