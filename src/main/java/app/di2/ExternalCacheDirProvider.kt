/*
 * Koin definition that returns the app's external cache directory. It falls back to the internal
 * cache directory when externalCacheDir is null.
 */
package app.di2

import android.content.Context
import org.koin.android.error.MissingAndroidContextException
import org.koin.core.scope.Scope
import org.koin.core.parameter.DefinitionParameters
import java.io.File

object ExternalCacheDirProvider: (Scope, DefinitionParameters) -> File {
    override fun invoke(
        scope: Scope,
        params: DefinitionParameters
    ): File {
        var androidContext : Context
        // Any failure to resolve the Context is turned into Koin's missing-context error, which
        // points to the androidContext() setup.
        try {
            androidContext = scope.get()
        } catch (e: Exception) {
            throw MissingAndroidContextException("Can't resolve Context instance. Please use androidContext() function in your KoinApplication configuration.")
        }
        return androidContext.externalCacheDir ?: androidContext.cacheDir
    }
}
