/*
 * Binds the topic fragment: a topic list whose items are maps, and a recommended video list, both
 * refilled from the view model. Topic clicks go to page's itemClickListener and video clicks go to
 * page itself, each looked up at click time.
 */
package com.ralveza.ast.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.oblalio.free.R
import com.ralveza.ast.data.bean.VideoRes
import com.ralveza.ast.ui.AstTopicFragment
import com.ralveza.ast.ui.AstTopicViewModel
import com.scwang.smart.refresh.layout.SmartRefreshLayout

class AstFragmentTopicBinding(root: View) : ViewDataBinding(root) {
    val refreshRecommendItem: SmartRefreshLayout = root.findViewById(R.id.refreshRecommendItem)
    var page: AstTopicFragment? = null
    /**
     * A topic row shows its "name" entry as text; a map without that entry gives an empty row.
     */
    private val topics = root.findViewById<RecyclerView>(R.id.rvTopic).itemList<Map<String, Any?>>({ page?.itemClickListener }) { it["name"]?.toString() }
    private val videos = root.findViewById<RecyclerView>(R.id.rvRecommendItem).itemList<VideoRes>({ page }) { it.name }

    var vm: AstTopicViewModel? = null
        set(value) {
            field = value ?: return
            observe(value.topicList) { topics.items = it.orEmpty() }
            observe(value.videoList) { videos.items = it.orEmpty() }
        }

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attach: Boolean) =
            AstFragmentTopicBinding(inflater.inflateLayout(R.layout.ast_fragment_topic, parent, attach))
    }
}
