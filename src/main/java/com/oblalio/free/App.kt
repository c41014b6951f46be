/*
 * Starts dependency injection and sets the refresh widgets' default header and footer before the
 * base application's startup runs. It also starts the drama SDK when the base class asks for SDK
 * setup.
 */
package com.oblalio.free

import app.di2.AppModule
import app.di2.cacheModule
import app.di2.databaseModule
import com.bytedance.sdk.djx.DJXSdk
import com.quaravia.littleredfreeskit.DjxStartListener
import com.ralveza.ast.di.AstDiModule
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.header.ClassicsHeader
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.welsalia.common.AhzyApplication
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin

class App : AhzyApplication() {
    override fun onCreate() {
        startKoin {
            androidContext(this@App)
            modules(AppModule.viewModelModule, AppModule.dataSourceModule, cacheModule, databaseModule, AstDiModule.astModule)
        }
        SmartRefreshLayout.setDefaultRefreshHeaderCreator { context, _ -> ClassicsHeader(context) }
        SmartRefreshLayout.setDefaultRefreshFooterCreator { context, _ -> ClassicsFooter(context) }
        // super.onCreate comes last, so whatever the base class starts can already resolve Koin
        // modules and use the refresh defaults.
        super.onCreate()
    }

    override fun initSdk() {
        DJXSdk.start(DjxStartListener())
    }

    override fun onTerminate() {
        stopKoin()
        super.onTerminate()
    }
}
