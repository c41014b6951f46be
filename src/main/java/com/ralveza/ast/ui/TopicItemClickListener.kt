/*
 * Opens a web page for a tapped topic, reading url and name from the map item; a missing key
 * becomes the text "null".
 */
package com.ralveza.ast.ui

import adapter.OnItemClickListener
import android.view.View
import com.welsalia.common.module.web.WebPageFragment

class TopicItemClickListener(val topicFragment: AstTopicFragment) : OnItemClickListener<Any> {
    override fun onItemClick(itemView: View, view: View, item: Any, position: Int) {
        with(item as Map<String, Any?>) {
            WebPageFragment.start(topicFragment, this["url"].toString(), this["name"].toString())
        }
    }
}
