/*
 * Room DAO for the playback rows in table_history: lists them newest first by time, deletes them
 * all, and counts rows whose str equals a key.
 */
package data.dao

import androidx.room.Dao
import androidx.room.Query

/**
 *
 * @desc: 播放记录相关 dao
 *
 */
@Dao
interface HistoryDao : BaseDao<HistoryModel> {

    @Query("select * from table_history ORDER BY time DESC")
    fun getAllHistory(): List<HistoryModel>?

    @Query("delete from table_history")
    fun clearHistory()

    @Query("select count(*) from table_history where str = :key")
    fun countByKey(key: String): Long
}
