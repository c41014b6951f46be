/*
 * Binds one banner page: assigning item writes its name into tvName, and a null item clears it.
 * The item is written directly, not observed, so the page shows whatever was last assigned.
 */
package com.ralveza.ast.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import com.oblalio.free.R
import com.ralveza.ast.data.bean.VideoRes

class AstItemPushBannerBinding(root: View) : ViewDataBinding(root) {
    private val tvName: TextView = root.findViewById(R.id.tvName)

    var item: VideoRes? = null
        set(value) {
            field = value
            tvName.text = value?.name
        }

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attach: Boolean) =
            AstItemPushBannerBinding(inflater.inflateLayout(R.layout.ast_item_push_banner, parent, attach))
    }
}
