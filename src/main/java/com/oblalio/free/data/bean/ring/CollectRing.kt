package com.oblalio.free.data.bean.ring

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A liked ring; ringId, title and audiourl are enough to play it again.
 */
@Entity(tableName = "table_ahzy_collect")
data class CollectRing(
    @PrimaryKey(autoGenerate = true) val id: Long? = null,
    val ringId: String? = null,
    val title: String? = null,
    val audiourl: String? = null
)
