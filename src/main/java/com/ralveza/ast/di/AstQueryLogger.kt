/*
 * Logs each SQL statement Room reports through AppLogger at info level.
 */
package com.ralveza.ast.di

import androidx.room.RoomDatabase
import logging.AppLogger

/**
 * 数据库sql相关
 */

class AstQueryLogger: RoomDatabase.QueryCallback {
    override fun onQuery(sqlQuery: String, bindArgs: List<Any?>) {
        // Bind arguments are appended after a tab only when the list is non-empty.
        AppLogger.i("sqlQuery = $sqlQuery" + if (bindArgs.isEmpty()) {
            ""
        } else {
            "\tbindArgs = $bindArgs"
        })
    }
}
