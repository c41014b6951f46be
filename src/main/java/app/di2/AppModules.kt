/*
 * Koin module that wires up media storage. One shared Media3 database provider backs a singleton
 * SimpleCache. A singleton download directory comes from ExternalCacheDirProvider. The "configs"
 * SharedPreferences are resolved on every request. Each of these needs an Android Context
 * registered in Koin.
 */
package app.di2

import android.content.Context
import android.content.SharedPreferences
import androidx.media3.common.util.UnstableApi
import androidx.media3.database.StandaloneDatabaseProvider
import androidx.media3.datasource.cache.LeastRecentlyUsedCacheEvictor
import androidx.media3.datasource.cache.SimpleCache
import org.koin.core.qualifier.named
import org.koin.dsl.module
import java.io.File

// Declared before the module so they are initialized when its definitions are registered.
val videoCacheQualifier = named("VIDEO_CACHE_DIR")
val videoDownloadQualifier = named("VIDEO_DOWNLOAD_DIR")

@UnstableApi
val cacheModule = module {

    single { StandaloneDatabaseProvider(get<Context>()) }

    single<SimpleCache>(qualifier = videoCacheQualifier, createdAtStart = false) {
        val context = get<Context>()
        val provider = get<StandaloneDatabaseProvider>()
        val sharedDir = context.externalCacheDir ?: context.cacheDir
        // The cache lives in a "ringtone" folder under the external cache, or the internal cache
        // when external storage is missing. It evicts least-recently-used entries once it passes 1
        // GiB (1024*1024*1024 bytes).
        SimpleCache(File(sharedDir, "ringtone"), LeastRecentlyUsedCacheEvictor(1024*1024*1024L), provider)
    }

    single<File>(qualifier = videoDownloadQualifier, createdAtStart = false) {
        ExternalCacheDirProvider(this, it)
    }

    factory<SharedPreferences> {
        get<Context>().getSharedPreferences("configs", Context.MODE_PRIVATE)
    }
}
