package com.ralveza.ast.di

import com.ralveza.ast.data.db.AppDatabase
import dao.SearchHistoryDao
import org.koin.core.parameter.DefinitionParameters as KoinParamsHolder
import org.koin.core.scope.Scope

/**
 * The search history dao of the one AppDatabase.
 */
object AppDatabaseDaoFactory : Function2<Scope, KoinParamsHolder, SearchHistoryDao>{
    override fun invoke(scope: Scope, params: KoinParamsHolder) =
        scope.get<AppDatabase>().dao()
}
