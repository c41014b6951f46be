package com.ralveza.ast.ui

import android.view.KeyEvent
import android.widget.TextView
import com.welsalia.base.util.FragmentOrActivity
import com.welsalia.modulecommon.base.FragmentAttachActivity

class SearchEditorActionListener(val homeFragment: AstHomeFragment) : TextView.OnEditorActionListener {
    override fun onEditorAction(view: TextView, actionId: Int, event: KeyEvent?): Boolean {
        // Throws ClassCastException unless homeViewModel holds an AstHomeViewModel.
        val dataBinding = homeFragment.homeViewModel.value as AstHomeViewModel
        // The keyword may be null and is passed on as is.
        val keyword = dataBinding.keyword.value
        androidx.concurrent.futures.OooO00o_2.OooO0o(
            FragmentOrActivity(homeFragment),
            arrayOf<Any?>("keyword", keyword),
            AstSearchActivity::class.java,
            "T::class.java.name",
            FragmentAttachActivity::class.java,
            null
        )
        // Returns true for every actionId, so the default editor action never runs.
        return true
    }
}
