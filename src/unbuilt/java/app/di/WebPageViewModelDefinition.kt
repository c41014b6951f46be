/*
 * Koin definition constructing WebPageViewModel from the Application and AhzyApi that p1.OooO0OO
 * returns, each cast to its type; the parameter holder p2 goes unused.
 */
package app.di

import android.app.Application
import com.welsalia.common.module.web.WebPageViewModel
import com.welsalia.common.net.AhzyApi
import org.koin.core.scope.Scope
import parameter.KoinParamsHolder

object WebPageViewModelDefinition : (Scope, KoinParamsHolder) -> WebPageViewModel {
  override fun invoke(p1: Scope, p2: KoinParamsHolder): WebPageViewModel {
    return WebPageViewModel(application=p1.OooO0OO(null,Application::class,null)as Application
      ,api=p1.OooO0OO(null,AhzyApi::class,null)as AhzyApi)
  }
}
