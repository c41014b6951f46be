package com.ralveza.ast.di

import com.ralveza.ast.data.db.AppDatabase
import dao.SearchHistoryDao
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * The search history dao of the one AppDatabase.
 */
object AppDatabaseDaoFactory : Function2<Scope, DefinitionParameters, SearchHistoryDao>{
    override fun invoke(scope: Scope, params: DefinitionParameters) =
        scope.get<AppDatabase>().dao()
}
