/*
 * Koin definition that assembles LocalDataSource from four Retrofit interfaces resolved in the
 * scope, in the order RingApi, VideoApi, RingBackApi and RingCostApi. Each of the four needs its
 * own definition, such as the matching provider objects.
 */
package app.di2

import com.oblalio.free.data.net.RingApi
import com.oblalio.free.data.net.RingBackApi
import com.oblalio.free.data.net.RingCostApi
import com.oblalio.free.data.net.VideoApi
import com.oblalio.free.data.source.LocalDataSource
import org.koin.core.scope.Scope
import org.koin.core.parameter.DefinitionParameters

object RingRepositoryFactory: (Scope, DefinitionParameters) -> LocalDataSource {
    override fun invoke(scope: Scope, params: DefinitionParameters): LocalDataSource {
        return LocalDataSource(
            scope.get<RingApi>(), scope.get<VideoApi>(), scope.get<RingBackApi>(), scope.get<RingCostApi>()
        )
    }
}
