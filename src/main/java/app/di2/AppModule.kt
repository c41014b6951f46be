/*
 * Declares the Koin dependency wiring in two modules: one holds view model factories, the other
 * holds singletons for serialization, the cache directory, the network client, API services and a
 * repository. Each view model is built with the Android application and pulls its collaborators
 * from the container with get(). Those types must therefore be registered in a loaded module, such
 * as dataSourceModule, in the same Koin start-up. Several factories also read a runtime argument
 * with it.get(), so callers must supply it through parametersOf when injecting.
 */
package app.di2

import com.oblalio.free.module.colorfulringtone.VestColorfulRingtoneListViewModel
import com.oblalio.free.module.colorfulringtone.VestColorfulRingtoneViewModel
import com.oblalio.free.module.home.VestHomeViewModel
import com.oblalio.free.module.home.VestSearchViewModel
import com.oblalio.free.module.home.commend_list.CommendListViewModel
import com.oblalio.free.module.home.new_file.PlayViewModel
import com.oblalio.free.module.mine.VestDownloadViewModel
import com.oblalio.free.module.mine.VestMineViewModel
import com.oblalio.free.module.mine.collect.CollectListViewModel
import com.oblalio.free.module.video.VestVideoSampleCallInViewModel
import com.oblalio.free.module.video.VestVideoSampleRingtoneViewModel
import com.oblalio.free.module.waterclean.works.WorksViewModel
import java.io.File
import org.koin.android.ext.koin.androidApplication
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.dsl.module

/**
 * Koin DI module configuration.
 */
object AppModule {

    /**
     * View model definitions
     */
    val viewModelModule: Module = module {
        viewModel {
            WorksViewModel(
                androidApplication(), get(),
            )
        }

        viewModel {
            CollectListViewModel(
                androidApplication(), get(),
            )
        }

        viewModel {
            // it.get() takes the injection parameter matching the expected type; injecting without
            // parametersOf carrying that value fails when the view model is created.
            CommendListViewModel(
                androidApplication(),
                it.get(),
                get(),
            )
        }

        viewModel {

            PlayViewModel(
                androidApplication(),
                it.get(),
                dataSource = get(),
            )
        }

        viewModel {
            // This dependency is looked up under videoDownloadQualifier, so an unqualified
            // definition of the same type will not satisfy it.
            VestDownloadViewModel(
                androidApplication(),
                get(videoDownloadQualifier),
            )
        }

        viewModel {
            // Needs nothing from the container beyond the application, so it resolves even if
            // dataSourceModule is not loaded.
            VestMineViewModel(
                androidApplication(),
            )
        }

        viewModel {
            VestColorfulRingtoneListViewModel(
                androidApplication(),
                it.get(),
                dataSource = get(),
            )
        }

        viewModel {
            VestColorfulRingtoneViewModel(
                androidApplication(),
                dataSource = get(),
            )
        }

        viewModel {
            VestVideoSampleRingtoneViewModel(
                androidApplication(),
                it.get(),
                dataSource = get(),
            )
        }

        viewModel {
            VestVideoSampleCallInViewModel(
                androidApplication(),
                it.get(),
                dataSource = get(),
            )
        }

        viewModel {
            VestSearchViewModel(
                androidApplication(),
                it.get(),
                dataSource = get(),
            )
        }

        viewModel {
            VestHomeViewModel(
                androidApplication(),
                dataSource = get()
            )
        }
    }

    /**
     * Keeps the cache directory apart from any other File definition; lookups must pass this
     * qualifier, as in get<File>(AppModule.dataCacheDir).
     */
    val dataCacheDir = named("DATA_CACHE_DIR")

    val dataSourceModule: Module = module {

        // Each single is created lazily on first request and then reused for the life of the
        // container.
        single(definition = GsonProvider)

        // cacheDir is read once, on first lookup, through androidContext(), so Koin must have been
        // started with androidContext set.
        single<File>(dataCacheDir) { androidContext().cacheDir }

        // Network layer
        single(definition = NetworkClientProvider)

        single(definition = RingApiProvider)

        single(definition = VideoApiProvider)

        single(definition = RingBackApiProvider)

        single(definition = RingCostApiProvider)

        single(definition = DownloadApiProvider)

        // Order here does not matter, because Koin resolves each dependency only when it is first
        // requested.
        single(definition = RingRepositoryFactory)
    }

}
