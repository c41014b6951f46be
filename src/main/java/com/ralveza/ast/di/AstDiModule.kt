/*
 * Declares one Koin module that provides the feature's API client, database and search-history DAO
 * as single instances, and registers eight view models whose construction is handed to separate
 * definition objects.
 */
package com.ralveza.ast.di

import api.AstApi
import com.ralveza.ast.AstClazzViewModel
import com.ralveza.ast.AstDetailsViewModel
import com.ralveza.ast.AstPushViewModel
import com.ralveza.ast.data.db.AppDatabase
import com.ralveza.ast.ui.AstCategoryViewModel
import com.ralveza.ast.ui.AstHomeViewModel
import com.ralveza.ast.ui.AstMovieRankViewModel
import com.ralveza.ast.ui.AstSearchViewModel
import com.ralveza.ast.ui.AstTopicViewModel
import dao.SearchHistoryDao
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

object AstDiModule {
  /**
   * A single definition yields one shared instance per Koin container that loads this module,
   * while each viewModel definition is created per owner and tied to that owner's lifecycle.
   */
  val astModule = module {
    single<AstApi>(definition = AstApiFactory)

    single<AppDatabase>(definition = AppDatabaseFactory)
    single<SearchHistoryDao>(definition = AppDatabaseDaoFactory)

    viewModel(definition = AstHomeViewModelCreator)

    viewModel(definition = AstClazzViewModelCreator)

    viewModel(definition = AstPushViewModelCreator)

    viewModel(definition = AstDetailsViewModelCreator)

    viewModel(definition = AstSearchViewModelCreator)

    viewModel(definition = AstCategoryViewModelCreator)

    viewModel(definition = AstMovieRankViewModelCreator)

    viewModel(definition = AstTopicViewModelCreator)
  }
}
