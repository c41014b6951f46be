/*
 * Binds the home fragment. The search box mirrors the view model's keyword both ways, and the
 * movie and short-drama hot lists refill from their LiveData. Hot rows send clicks to page, which
 * is read at click time. The icons are public so the page can reach them.
 */
package com.ralveza.ast.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import androidx.core.widget.doAfterTextChanged
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.oblalio.free.R
import com.ralveza.ast.data.bean.VideoRes
import com.ralveza.ast.ui.AstHomeFragment
import com.ralveza.ast.ui.AstHomeViewModel

class AstFragmentHomeBinding(root: View) : ViewDataBinding(root) {
    val etSearch: EditText = root.findViewById(R.id.etSearch)
    val ivCategory: ImageView = root.findViewById(R.id.ivCategory)
    val ivMovieHotMore: ImageView = root.findViewById(R.id.ivMovieHotMore)
    val ivPlayletHotMore: ImageView = root.findViewById(R.id.ivPlayletHotMore)
    var page: AstHomeFragment? = null
    private val movieHot = root.findViewById<RecyclerView>(R.id.rvMovieHot).itemList<VideoRes>({ page }) { it.name }
    private val playletHot = root.findViewById<RecyclerView>(R.id.rvPlayletHot).itemList<VideoRes>({ page }) { it.name }

    var vm: AstHomeViewModel? = null
        set(value) {
            field = value ?: return
            // Without the equality check, setText would fire the watcher below, which writes the
            // keyword back, and the two would call each other without end.
            observe(value.keyword) { if (etSearch.text.toString() != it) etSearch.setText(it) }
            etSearch.doAfterTextChanged { value.keyword.value = it.toString() }
            observe(value.movieHot) { movieHot.items = it.orEmpty() }
            observe(value.playletHot) { playletHot.items = it.orEmpty() }
        }

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attach: Boolean) =
            AstFragmentHomeBinding(inflater.inflateLayout(R.layout.ast_fragment_home, parent, attach))
    }
}
