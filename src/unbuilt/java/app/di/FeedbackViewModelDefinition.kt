/*
 * Koin definition that builds FeedbackViewModel with the Application and AhzyApi returned by
 * p1.OooO0OO, each cast to its type; the parameter holder p2 is ignored.
 */
package app.di

import android.app.Application
import com.welsalia.common.module.mine.feedback.FeedbackViewModel
import com.welsalia.common.net.AhzyApi
import org.koin.core.scope.Scope
import parameter.KoinParamsHolder

object FeedbackViewModelDefinition : (Scope, KoinParamsHolder) -> FeedbackViewModel {
  override fun invoke(p1: Scope, p2: KoinParamsHolder): FeedbackViewModel {
    return FeedbackViewModel(application=p1.OooO0OO(null,Application::class,null)
        as Application,
      api=p1.OooO0OO(null,AhzyApi::class,null)as AhzyApi)
  }
}
