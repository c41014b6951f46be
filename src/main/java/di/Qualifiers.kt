/*
 * Re-exports the cache qualifier so injection sites share one name.
 */
package di

import app.di2.videoCacheQualifier

object Qualifiers {
    /** The video and ring cache's SimpleCache, as cacheModule registers it. */
    val simpleCache = videoCacheQualifier
}
