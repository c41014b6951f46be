/*
 * Builds an ExoPlayer that loops its media and follows a LifecycleOwner, and loads a URL as a
 * progressive stream through a disk cache. The player is made with the application Context from
 * Koin, and the media is prepared inside the builder's apply block, before any observer is added.
 * One observer pauses playback when the lifecycle is paused and resumes it only if playback had
 * been running. A PlayerViewPagerObserver is also attached to the same lifecycle.
 */
package com.oblalio.free.util

import android.content.Context
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.media3.common.C
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.common.util.UnstableApi
import androidx.media3.datasource.DefaultDataSource
import androidx.media3.datasource.cache.CacheDataSink
import androidx.media3.datasource.cache.CacheDataSource
import androidx.media3.datasource.cache.SimpleCache
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.source.ProgressiveMediaSource
import di.Qualifiers
import org.koin.core.context.GlobalContext

@UnstableApi
fun LifecycleOwner.createLifecycleAwarePlayer(
    url: String?
): ExoPlayer {
    val player = ExoPlayer.Builder(
        GlobalContext.get().get<Context>()
    ).build().apply {
        repeatMode = Player.REPEAT_MODE_ALL
        // With a null url the player is built without media and stays idle until
        // prepareCachedMedia is called on it.
        url?.let { prepareCachedMedia(it) }
    }
    lifecycle.addObserver(PlayerViewPagerObserver(player))

    // Set when onPause stopped a playing player, so onResume restarts it only then
    var resumePending = false
    lifecycle.addObserver(object : DefaultLifecycleObserver {
        override fun onResume(owner: LifecycleOwner) {
            super.onResume(owner)
            if (resumePending) {
                player.play()
                resumePending = false
            }
        }

        // Pausing only a playing player and recording that means a player the user had already
        // paused stays paused after onResume.
        override fun onPause(owner: LifecycleOwner) {
            super.onPause(owner)
            if (player.isPlaying) {
                player.pause()
                resumePending = true
            } else {
                resumePending = false
            }
        }
    })
    return player
}

@UnstableApi
fun ExoPlayer.prepareCachedMedia(url: String) {
    val mediaItem = MediaItem.fromUri(url)
    // The SimpleCache is fetched from Koin under the same qualifier for both reading and the write
    // sink. On a cache miss, bytes come from the DefaultDataSource upstream and are written to the
    // cache as they stream.
    val cacheDataSourceFactory = CacheDataSource.Factory()
        .setCache(org.koin.java.KoinJavaComponent.getKoin().get<SimpleCache>(Qualifiers.simpleCache))
        .setCacheWriteDataSinkFactory(
            CacheDataSink.Factory()
                // Cache files are not split into fragments
                .setFragmentSize(C.LENGTH_UNSET.toLong())
                .setCache(
                    org.koin.java.KoinJavaComponent.getKoin().get<SimpleCache>(Qualifiers.simpleCache)
                )
        )
        .setUpstreamDataSourceFactory(
            DefaultDataSource.Factory(
                GlobalContext.get().get<Context>()
            )
        )
    val mediaSource =
        ProgressiveMediaSource.Factory(cacheDataSourceFactory).createMediaSource(mediaItem)
    // Replaces any earlier media source on this player, and prepare() starts loading and buffering
    // it.
    setMediaSource(mediaSource)
    prepare()
}
