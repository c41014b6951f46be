/*
 * Declares the Room database that holds the liked-ring table and the works table. Room generates
 * the implementation and the two DAO getters below.
 */
package com.oblalio.free.data.db

import androidx.room.Database
import androidx.room.RoomDatabase
import app.dao.CollectRingDao
import com.oblalio.free.data.bean.ring.CollectRing
import data.dao.FensaVikDao
import fensavik.FensaVikEntity

/** The ring app's own tables: liked rings and saved works. */
@Database(entities = [CollectRing::class, FensaVikEntity::class], version = 1, exportSchema = false)
abstract class RingDatabase : RoomDatabase() {
    abstract fun collectRingDao(): CollectRingDao

    abstract fun fensaVikDao(): FensaVikDao
}
