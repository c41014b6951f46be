/*
 * Koin definition creating an AhzyViewModel from the Application that p1.OooO0OO returns for
 * Application::class; the parameter holder is unused.
 */
package app.di

import android.app.Application
import com.welsalia.common.module.base.AhzyViewModel
import org.koin.core.scope.Scope
import parameter.KoinParamsHolder

object AhzyViewModelDefinition : (Scope, KoinParamsHolder) -> AhzyViewModel {
  override fun invoke(p1: Scope, p2: KoinParamsHolder): AhzyViewModel {
    return AhzyViewModel(application=p1.OooO0OO(null,Application::class,null)as Application
      )
  }
}
