/*
 * Room access to saved CollectRing rows in table_ahzy_collect: insert returns the new row id,
 * update and delete match the entity's primary key, and both queries list the highest id first.
 */
package app.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update
import com.oblalio.free.data.bean.ring.CollectRing

@Dao
interface CollectRingDao {

    @Insert
    suspend fun insert(entity: CollectRing): Long

    @Update
    suspend fun update(entity: CollectRing)

    @Delete
    suspend fun delete(entity: CollectRing)

    @Query("SELECT * FROM table_ahzy_collect WHERE title = :title ORDER BY id DESC")
    suspend fun findByTitle(title: String): List<CollectRing>?

    @Query("SELECT * FROM table_ahzy_collect ORDER BY id DESC")
    suspend fun getAll(): List<CollectRing>

}
