/*
 * When the keyboard action fires, starts AstSearchActivity hosted in FragmentAttachActivity,
 * passing the home view model's current keyword (possibly null) under "keyword".
 */
package com.ralveza.ast.ui

import android.view.KeyEvent
import android.widget.TextView
import com.welsalia.base.util.IntentStarter
import com.welsalia.modulecommon.base.FragmentAttachActivity
import com.welsalia.modulecommon.base.FragmentStarter

class SearchEditorActionListener(val homeFragment: AstHomeFragment) : TextView.OnEditorActionListener {
    override fun onEditorAction(view: TextView, actionId: Int, event: KeyEvent?): Boolean {
        val keyword = homeFragment.homeViewModel.keyword.value
        FragmentStarter.start(
            IntentStarter(homeFragment),
            arrayOf<Any?>("keyword", keyword),
            AstSearchActivity::class.java,
            FragmentAttachActivity::class.java,
            null
        )
        // Returns true for every action id, so the action is always treated as consumed.
        return true
    }
}
