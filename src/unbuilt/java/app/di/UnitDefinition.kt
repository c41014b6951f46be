/*
 * Koin definition that supplies the Moshi instance held by RetrofitFactory, ignoring both
 * parameters.
 */
package app.di

import com.squareup.moshi.Moshi
import network.RetrofitFactory
import org.koin.core.scope.Scope
import parameter.KoinParamsHolder

object UnitDefinition : (Scope, KoinParamsHolder) -> Moshi {
  override fun invoke(p1: Scope, p2: KoinParamsHolder): Moshi {
    return RetrofitFactory.moshi
  }
}
