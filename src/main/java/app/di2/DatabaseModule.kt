/*
 * Registers one Room database file with Koin and makes its two DAOs singletons taken from it.
 */
package app.di2

import android.content.Context
import androidx.room.Room
import com.oblalio.free.data.db.RingDatabase
import org.koin.dsl.module

val databaseModule = module {
    single { Room.databaseBuilder(get<Context>(), RingDatabase::class.java, "ring.db").build() }
    single { get<RingDatabase>().collectRingDao() }
    single { get<RingDatabase>().fensaVikDao() }
}
