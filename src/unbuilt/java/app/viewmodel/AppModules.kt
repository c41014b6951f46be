/*
 * Declares a Koin module that registers eleven view models, each built with one dependency
 * resolved from the container by get(). It also declares an empty module.
 */
package app.viewmodel

import com.quaravia.littleredfreeskit.module.collection.CollectionViewModel
import com.quaravia.littleredfreeskit.module.drama.CategoryListViewModel
import com.quaravia.littleredfreeskit.module.drama.DramaDetailViewModel
import com.quaravia.littleredfreeskit.module.drama.DramaViewModel
import com.quaravia.littleredfreeskit.module.drama.IcpDramaViewModel
import com.quaravia.littleredfreeskit.module.drama.TheaterViewModel
import com.quaravia.littleredfreeskit.module.home.HomeViewModel
import com.quaravia.littleredfreeskit.module.main.MainViewModel
import com.quaravia.littleredfreeskit.module.mine.HistoryViewModel
import com.quaravia.littleredfreeskit.module.mine.MineViewModel
import com.quaravia.littleredfreeskit.module.search.SearchViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

object AppModules {
    val viewModelModule = module {
        // Each get() resolves its argument type from Koin when the view model is created. If no
        // definition for that type is loaded, the lookup fails at that point, not at startup.
        viewModel { IcpDramaViewModel(get()) }
        viewModel { HistoryViewModel(get()) }
        viewModel { SearchViewModel(get()) }
        viewModel { CategoryListViewModel(get()) }
        viewModel { TheaterViewModel(get()) }
        viewModel { DramaDetailViewModel(get()) }
        viewModel { DramaViewModel(get()) }
        viewModel { CollectionViewModel(get()) }
        viewModel { HomeViewModel(get()) }
        viewModel { MainViewModel(get()) }
        viewModel { MineViewModel(get()) }
    }

    /**
     * Holds no definitions, so loading it adds nothing to the container.
     */
    val emptyModule = module {}
}
