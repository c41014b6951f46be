/*
 * Room DAO over table t_retry whose calls all suspend, so each must run in a coroutine; insert
 * returns the new row id.
 */
package app.retry.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update
import com.welsalia.retry.db.entity.RetryEntity

@Dao
interface RetryDao {

    /**
     * The comparison is strict, so a row whose expireTime equals currentTime is kept.
     */
    @Query("delete from t_retry where expireTime < :currentTime")
    suspend fun deleteExpired(currentTime: Long)

    @Query("select * from t_retry")
    suspend fun queryAll(): List<RetryEntity>

    @Query("delete from t_retry where id = :id")
    suspend fun delete(id: Long)

    @Insert
    suspend fun insert(entity: RetryEntity): Long

    @Update
    suspend fun update(entity: RetryEntity)
}
