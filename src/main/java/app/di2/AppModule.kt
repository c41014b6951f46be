package app.di2

import com.google.gson.Gson
import com.oblalio.free.data.net.ApiService
import com.oblalio.free.data.net.AuthService
import com.oblalio.free.data.net.ConfigService
import com.oblalio.free.data.net.DownloadApi
import com.oblalio.free.data.net.RemoteSource
import com.oblalio.free.data.net.UserService
import com.oblalio.free.data.source.LocalDataSource
import com.oblalio.free.module.colorfulringtone.VestColorfulRingtoneListViewModel
import com.oblalio.free.module.colorfulringtone.VestColorfulRingtoneViewModel
import com.oblalio.free.module.guide.GuidePageViewModel
import com.oblalio.free.module.home.VestHomeViewModel
import com.oblalio.free.module.home.VestRankDetailViewModel
import com.oblalio.free.module.home.VestRankViewModel
import com.oblalio.free.module.home.VestSearchViewModel
import com.oblalio.free.module.home.commend_list.CommendListViewModel
import com.oblalio.free.module.home.new_file.PlayViewModel
import com.oblalio.free.module.home.new_file.RandomListViewModel
import com.oblalio.free.module.main.VestMainViewModel
import com.oblalio.free.module.mine.VestBuyVipViewModel
import com.oblalio.free.module.mine.VestDownloadViewModel
import com.oblalio.free.module.mine.VestMineViewModel
import com.oblalio.free.module.mine.collect.CollectListViewModel
import com.oblalio.free.module.video.VestVideoDetailItemViewModel
import com.oblalio.free.module.video.VestVideoDetailViewModel
import com.oblalio.free.module.video.VestVideoListViewModel
import com.oblalio.free.module.video.VestVideoSampleCallInViewModel
import com.oblalio.free.module.video.VestVideoSampleRingtoneViewModel
import com.oblalio.free.module.video.VestVideoViewModel
import com.oblalio.free.module.wallpaper.WallPaperSquareViewModel
import com.oblalio.free.module.wallpaper.detail.WallPaperDetailViewModel
import com.oblalio.free.module.wallpaper.list.WallPaperListViewModel
import com.oblalio.free.module.waterclean.works.WorksListViewModel
import com.oblalio.free.module.waterclean.works.WorksViewModel
import java.io.File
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
        // Each viewModel entry yields one instance per ViewModelStoreOwner, kept across
        // configuration changes. Every get() is resolved by the constructor parameter's declared
        // type.
        viewModel {
            WorksViewModel(
                remoteSource = get(),
            )
        }

        viewModel {
            CollectListViewModel(
                remoteSource = get(),
            )
        }

        viewModel {
            CommendListViewModel(
                remoteSource = get(),
            )
        }

        viewModel {
            GuidePageViewModel(
                remoteSource = get(),
            )
        }

        viewModel {

            PlayViewModel(
                dataSource = get(),
                remoteSource = get(),
            )
        }

        viewModel {

            VestBuyVipViewModel(
                dataSource = get(),
                remoteSource = get(),
            )
        }

        viewModel {

            // The ConfigService single is the same instance shared with every other consumer, so
            // state it holds is not private to this screen.
            val serviceProvider: ConfigService = get()

            VestDownloadViewModel(
                service = serviceProvider,
                dataSource = get(),
            )
        }

        viewModel {

            val serviceProvider: ConfigService = get()

            VestMineViewModel(
                service = serviceProvider,
                dataSource = get(),
            )
        }

        viewModel {

            VestMainViewModel(
                dataSource = get(),
                remoteSource = get(),
            )
        }

        viewModel {
            VestVideoDetailViewModel(
                dataSource = get(),
                remoteSource = get(),
            )
        }

        viewModel {
            VestColorfulRingtoneListViewModel(
                remoteSource = get(),
                dataSource = get(),
            )
        }

        viewModel {
            VestColorfulRingtoneViewModel(
                dataSource = get(),
            )
        }

        viewModel {
            VestVideoViewModel(
                remoteSource = get(),
            )
        }

        viewModel {
            VestVideoListViewModel(
                remoteSource = get(),
            )
        }

        viewModel {
            VestVideoDetailItemViewModel(
                dataSource = get(),
                remoteSource = get(),
            )
        }

        viewModel {
            VestVideoSampleRingtoneViewModel(
                dataSource = get(),
            )
        }

        viewModel {
            VestVideoSampleCallInViewModel(
                dataSource = get(),
            )
        }

        viewModel {
            VestRankViewModel(
                remoteSource = get(),
            )
        }

        viewModel {
            VestRankDetailViewModel(
                remoteSource = get(),
            )
        }

        viewModel {
            VestSearchViewModel(
                remoteSource = get(),
                dataSource = get(),
            )
        }

        viewModel {
            VestHomeViewModel(
                remoteSource = get()
            )
        }

        viewModel {
            RandomListViewModel(
                remoteSource = get()
            )
        }

        viewModel {
            WallPaperSquareViewModel(
                remoteSource = get()
            )
        }

        viewModel {
            WorksListViewModel(
                remoteSource = get()
            )
        }

        // Unlike the others, this view model depends only on the application context, never on a
        // data source, so it works even if dataSourceModule bindings change.
        viewModel {
            WallPaperDetailViewModel(
                context = androidContext()
            )
        }
        viewModel {
             WallPaperListViewModel(
                remoteSource = get()
            )
        }
    }

    /**
     * Qualifier for the cache directory binding. A File must be requested with this same
     * qualifier, since an unqualified get<File>() does not match the named definition.
     */
    val dataCacheDir = named("DATA_CACHE_DIR")

    /**
     * Every get() in viewModelModule resolves from these singles by type, so this module must be
     * loaded alongside it. A missing binding only fails when a view model is first created, not at
     * startup.
     */
    val dataSourceModule: Module = module {

        // One shared Gson per Koin application. Gson instances are thread-safe, so sharing across
        // view models is fine.
        single { Gson() }

        // Resolved lazily on first request. It needs androidContext() registered when Koin starts,
        // or creation throws. The directory is app-private and the system may clear its contents,
        // so only rebuildable data belongs here.
        single<File>(dataCacheDir) { androidContext().cacheDir }

        // Network layer
        single { ApiService() }

        single { AuthService() }

        single { ConfigService() }

        single { RemoteSource() }

        single { DownloadApi() }

        single { UserService() }

        single { LocalDataSource() }
    }

}
