/*
 * Koin definition that builds ApiService from the Gson resolved in the same scope, so a Gson
 * definition must be resolvable.
 */
package app.di2

import com.google.gson.Gson
import com.oblalio.free.data.net.ApiService
import org.koin.core.scope.Scope
import org.koin.core.parameter.DefinitionParameters

object NetworkClientProvider: (Scope, DefinitionParameters) -> ApiService {
    override fun invoke(scope: Scope, params: DefinitionParameters): ApiService {
        return ApiService(scope.get<Gson>())
    }

}
