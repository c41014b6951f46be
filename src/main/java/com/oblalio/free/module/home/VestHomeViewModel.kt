/*
 * Supplies the home page's fixed recommend and rank type lists, and starts loading hot words when
 * the view model is created. The hot-word reply goes to a RingListCollector that is given this
 * view model, which is where hotWord gets its value.
 */
package com.oblalio.free.module.home

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.oblalio.free.R
import com.oblalio.free.data.bean.ring.TypeListBean
import com.oblalio.free.data.net.RequestFlowBuilder
import com.oblalio.free.data.source.LocalDataSource
import com.welsalia.base.arch.BaseViewModel
import kotlinx.coroutines.launch

/**
 * dataSource is public so home listeners, such as the rank click, can reach its api.
 */
class VestHomeViewModel(app: Application, val dataSource: LocalDataSource) : BaseViewModel(app) {
    /** The types of the three recommend pages, in page order (as CommendListViewModel has them). */
    val typeList = listOf(
        TypeListBean("317153", R.drawable.banner_2, "古风音乐"),
        TypeListBean("317157", R.drawable.banner_3, "纯音乐"),
        TypeListBean("317149", R.drawable.banner_1, "电音")
    )

    /** The ranks; each is a ring type, its rings in rank order. */
    val rankList = listOf(
        TypeListBean("317150", 0, "流行热歌榜"),
        TypeListBean("317145", 0, "搞笑铃声榜")
    )

    /** The word the search box offers, one of the hot words (set by RingListCollector). */
    val hotWord: LiveData<String> = MutableLiveData()

    /**
     * This runs once per view model, so hot words are fetched once however often the home view is
     * recreated; viewModelScope drops the request when the view model is cleared.
     */
    init {
        viewModelScope.launch {
            RequestFlowBuilder.build({ dataSource.api.getHotWords() }, RingListCollector(this@VestHomeViewModel))
        }
    }
}
