/*
 * Koin definition that returns a new Gson with default settings each time it is invoked.
 */
package app.di2

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import org.koin.core.scope.Scope
import org.koin.core.parameter.DefinitionParameters

object GsonProvider: (Scope, DefinitionParameters) -> Gson {
    override fun invoke(scope: Scope, params: DefinitionParameters): Gson {
        return GsonBuilder().create()
    }

}
