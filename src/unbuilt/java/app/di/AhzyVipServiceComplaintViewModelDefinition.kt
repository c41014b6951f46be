/*
 * Koin definition for AhzyVipServiceComplaintViewModel, passing the Application and the AhzyApi
 * returned by p1.OooO0OO, each cast to its type; the parameter holder is ignored.
 */
package app.di

import android.app.Application
import com.welsalia.common.module.mine.vip.service.complaint.AhzyVipServiceComplaintViewModel
import com.welsalia.common.net.AhzyApi
import org.koin.core.scope.Scope
import parameter.KoinParamsHolder

object AhzyVipServiceComplaintViewModelDefinition : (Scope, KoinParamsHolder) ->
    AhzyVipServiceComplaintViewModel {
  override fun invoke(p1: Scope, p2: KoinParamsHolder): AhzyVipServiceComplaintViewModel {
    return AhzyVipServiceComplaintViewModel(
        application=p1.OooO0OO(null,Application::class,null)as Application,
        api=p1.OooO0OO(null,AhzyApi::class,null)as AhzyApi
      )
  }
}
