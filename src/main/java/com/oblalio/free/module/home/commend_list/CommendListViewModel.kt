/*
 * Serves the ringtone list for one of three fixed categories, chosen by the saved "position_tab"
 * index. loadRingList overrides the parent loader: it refills the shared ringList from
 * fetchRandomRings and logs the result as JSON. fetchRandomRings starts from a random page and
 * steps back toward page 0 until it gets a page with at least three rings.
 */
package com.oblalio.free.module.home.commend_list

import android.app.Application
import androidx.lifecycle.SavedStateHandle
import com.google.gson.Gson
import com.oblalio.free.R
import com.oblalio.free.data.bean.ring.RingDataBean
import com.oblalio.free.data.bean.ring.TypeListBean
import com.oblalio.free.data.source.LocalDataSource
import com.oblalio.free.module.home.VestRingtoneListViewModel
import kotlin.random.Random
import logging.AppLogger

class CommendListViewModel(
    app: Application,
    savedStateHandle: SavedStateHandle,
    datasource: LocalDataSource
) : VestRingtoneListViewModel(
    app,
    savedStateHandle,
    datasource,
    "is_show_flow_ad_on_home"
) {
    val dataSource = datasource
    // 当前分类位置
    var positionTab = savedStateHandle.get<Int>("position_tab") ?: 0

    // 分类列表
    val typeList = listOf(
        TypeListBean("317153", R.drawable.banner_2, "古风音乐"),
        TypeListBean("317157", R.drawable.banner_3, "纯音乐"),
        TypeListBean("317149", R.drawable.banner_1, "电音")
    )

    val ringList = arrayListOf<RingDataBean>()

    override suspend fun loadRingList(): List<RingDataBean> {
        // The list is cleared first so that it holds only the current category's rings.
        ringList.clear()
        ringList.addAll(fetchRandomRings(typeList[positionTab].id))
        AppLogger.d("${typeList[positionTab].name}==>>${Gson().toJson(ringList)}")
        return ringList
    }

    suspend fun fetchRandomRings(typeId: String): List<RingDataBean> {
        // nextInt(0, 3) yields 0, 1 or 2. For example, if page 2 returns one ring, page 1 is
        // requested next; if that page returns seven rings, three of them are returned in random
        // order.
        var page = Random.nextInt(0, 3)
        var list = dataSource.api.getRingListFlow(typeId, page).data.data
        var times = 5
        while (true) {
            when {
                list.size >= 3 -> return list.toMutableList().shuffled()
                    .take(3) // 如果数据够3条，直接从数据里随机取3个

                // Page 0 is returned even with fewer than three rings, which can include none.
                page == 0 -> return list // 如果请求的是第一页，直接返回数据

                else -> {                // 如果数据不够，则请求前一页
                    page -= 1
                    list = dataSource.api.getRingListFlow(typeId, page).data.data
                }
            }
            times--
            if (times <= 0) throw Exception("==>>the number of cycles exceeds the maximum<<==")
        }
    }
}
