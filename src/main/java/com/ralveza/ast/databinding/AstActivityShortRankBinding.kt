/*
 * Binds the short-drama rank page the same way as the movie rank page, with the same view ids and
 * the same AstMovieRankViewModel type. It uses its own layout and an AstShortRankActivity as page.
 * Each of the three lists refills from its LiveData, and clicks go to page as read at click time.
 */
package com.ralveza.ast.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.oblalio.free.R
import com.ralveza.ast.data.bean.VideoRes
import com.ralveza.ast.ui.AstShortRankActivity
import com.ralveza.ast.ui.AstMovieRankViewModel
import com.scwang.smart.refresh.layout.SmartRefreshLayout

class AstActivityShortRankBinding(root: View) : ViewDataBinding(root) {
    val ivMovieRankBack: ImageView = root.findViewById(R.id.ivMovieRankBack)
    val refreshRankItem: SmartRefreshLayout = root.findViewById(R.id.refreshRankItem)
    var page: AstShortRankActivity? = null
    private val movieRank = root.findViewById<RecyclerView>(R.id.rvMovieRank).itemList<VideoRes>({ page }) { it.name }
    private val tvRank = root.findViewById<RecyclerView>(R.id.rvTvRank).itemList<VideoRes>({ page }) { it.name }
    private val videos = root.findViewById<RecyclerView>(R.id.rvRankItem).itemList<VideoRes>({ page }) { it.name }

    var vm: AstMovieRankViewModel? = null
        set(value) {
            // Assigning null keeps the earlier view model, and a null list is shown as empty.
            field = value ?: return
            observe(value.movieRank) { movieRank.items = it.orEmpty() }
            observe(value.tvRank) { tvRank.items = it.orEmpty() }
            observe(value.videoList) { videos.items = it.orEmpty() }
        }

    companion object {
        /**
         * Static, for reflective calls that pass a null receiver.
         */
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attach: Boolean) =
            AstActivityShortRankBinding(inflater.inflateLayout(R.layout.ast_activity_short_rank, parent, attach))
    }
}
