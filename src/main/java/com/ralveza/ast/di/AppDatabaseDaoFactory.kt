package com.ralveza.ast.di

import com.ralveza.ast.data.db.AppDatabase
import org.koin.core.parameter.DefinitionParameters as KoinParamsHolder
import org.koin.core.scope.Scope

/**
 * The declared return type is Any; the concrete type is whatever AppDatabase.dao() returns.
 */
object AppDatabaseDaoFactory : Function2<Scope, KoinParamsHolder, Any>{
    override fun invoke(scope: Scope, params: KoinParamsHolder) =
        scope.get<AppDatabase>().dao()
}
