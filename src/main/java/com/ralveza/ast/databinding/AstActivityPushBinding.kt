/*
 * Binds the push page's banner and name line. Assigning vm shows the name of the pick under the
 * current banner page, refreshed when either the picks or the page index change.
 */
package com.ralveza.ast.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import com.oblalio.free.R
import com.ralveza.ast.AstPushActivity
import com.ralveza.ast.AstPushViewModel
import com.ralveza.ast.data.bean.VideoRes
import com.youth.banner.Banner

class AstActivityPushBinding(root: View) : ViewDataBinding(root) {
    val banner: Banner<VideoRes, AstPushActivity.PushBannerAdapter> = root.findViewById(R.id.banner)
    val tvPushName: TextView = root.findViewById(R.id.tvPushName)

    var vm: AstPushViewModel? = null
        set(value) {
            field = value ?: return
            // Names the pick on the current banner page.
            val show = { _: Any? -> tvPushName.text = value.push.value?.getOrNull(value.curIndex.value ?: 0)?.name }
            observe(value.push, show)
            observe(value.curIndex, show)
        }

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attach: Boolean) =
            AstActivityPushBinding(inflater.inflateLayout(R.layout.ast_activity_push, parent, attach))
    }
}
