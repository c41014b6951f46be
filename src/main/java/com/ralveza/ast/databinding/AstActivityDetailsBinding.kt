/*
 * Binds the details page. Assigning vm writes the video's name once and keeps the like list in
 * step with the view model's likes. Like rows have no click listener, so tapping them does
 * nothing. A null vm is ignored.
 */
package com.ralveza.ast.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.oblalio.free.R
import com.ralveza.ast.AstDetailsViewModel
import com.ralveza.ast.data.bean.VideoRes

class AstActivityDetailsBinding(root: View) : ViewDataBinding(root) {
    val tvName: TextView = root.findViewById(R.id.tvName)
    val tvSeeDetails: TextView = root.findViewById(R.id.tvSeeDetails)
    private val likes = root.findViewById<RecyclerView>(R.id.rvLike).itemList<VideoRes> { it.name }

    var vm: AstDetailsViewModel? = null
        set(value) {
            field = value ?: return
            // Read once here and not observed.
            tvName.text = value.videoRes.name
            observe(value.likes) { likes.items = it.orEmpty() }
        }

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attach: Boolean) =
            AstActivityDetailsBinding(inflater.inflateLayout(R.layout.ast_activity_details, parent, attach))
    }
}
