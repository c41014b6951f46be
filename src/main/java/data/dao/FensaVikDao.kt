/*
 * Room access to FensaVikEntity rows, read all at once by descending id.
 */
package data.dao

import androidx.room.Dao
import androidx.room.Query
import fensavik.FensaVikEntity

@Dao
interface FensaVikDao : BaseDao<FensaVikEntity> {
    @Query("SELECT * FROM tab_jtyh_fensavik ORDER BY id DESC")
    suspend fun getAll(): List<FensaVikEntity>
}
