/*
 * Room access to search history; reads come as a Flow that emits again after each change.
 */
package dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import entity.SearchHistory
import kotlinx.coroutines.flow.Flow

@Dao
interface SearchHistoryDao {
    /**
     * A keyword already stored is replaced, taking the new time.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(history: SearchHistory)

    /** Newest first. */
    @Query("SELECT * FROM SearchHistory ORDER BY time DESC")
    fun getSearchHistory(): Flow<List<SearchHistory>>

    @Query("DELETE FROM SearchHistory")
    suspend fun deleteAll()
}
