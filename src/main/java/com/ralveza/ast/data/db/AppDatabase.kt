/*
 * A Room database holding only SearchHistory, at version 1. Changing that entity needs a version
 * bump and a migration.
 */
package com.ralveza.ast.data.db

import androidx.room.Database
import androidx.room.RoomDatabase
import dao.SearchHistoryDao
import entity.SearchHistory

@Database(entities = [SearchHistory::class], version = 1, exportSchema = false)
abstract class AppDatabase : RoomDatabase() {
    abstract fun dao(): SearchHistoryDao
}
