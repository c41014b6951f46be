/*
 * Builds the Room database stored in "AppDatabase.db" from the scope's Context, and passes every
 * SQL statement it runs to AstQueryLogger.
 */
package com.ralveza.ast.di

import android.app.Application
import android.content.Context
import androidx.room.Room
import com.welsalia.common.AhzyApplication
import com.ralveza.ast.data.db.AppDatabase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object AppDatabaseFactory : Function2<Scope, DefinitionParameters, AppDatabase> {
	/**
	 * The executor lambda runs each logging task at once on the thread that issued the query.
	 */
	override fun invoke(scope: Scope, params: DefinitionParameters): AppDatabase =
		Room.databaseBuilder(
			scope.get<Context>(),
			AppDatabase::class.java,
			"AppDatabase.db"
		).apply {
			// The application must be an AhzyApplication
			scope.get<Application>() as AhzyApplication
		}
			.setQueryCallback(AstQueryLogger()) { it.run() }
			.build()
}
