/*
 * Generic Room DAO giving insert, delete and update for one entity type, where insert replaces the
 * row on a key conflict.
 */
package data.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Update

@Dao
interface BaseDao<T> {
    //增
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(t: T)

    //删
    @Delete
    fun delete(t: T)

    //改
    @Update
    fun update(t: T)
}
