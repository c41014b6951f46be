/*
 * Streams a ring's audio from DownloadApi into the folder Koin provides under
 * videoDownloadQualifier, as a cold flow of DownloadState. Each collection starts a new download,
 * and the work and its error handling run on the IO dispatcher.
 */
package com.oblalio.free.util.download

import app.di2.videoDownloadQualifier
import com.oblalio.free.data.bean.ring.RingDataBean
import com.oblalio.free.data.net.DownloadApi
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import org.koin.java.KoinJavaComponent.getKoin

/**
 * Downloads [ring]'s audio into the app's download folder, named after the ring: the percentage
 * as it arrives (each value once), then the file, or the error that stopped it.
 */
fun downloadRing(ring: RingDataBean): Flow<DownloadState> = flow {
    // Takes the extension from the URL's last segment, or "mp3" when that segment has no dot:
    // ".../a/song.m4a" gives "m4a" and ".../a/track" gives "mp3".
    val ext = ring.audiourl.substringAfterLast('/').substringAfterLast('.', "mp3")
    val file = File(getKoin().get<File>(videoDownloadQualifier), "${ring.title}.$ext")
    val body = getKoin().get<DownloadApi>().download(ring.audiourl)
    val total = body.contentLength()
    // A download that breaks off leaves no partial file in the downloads.
    try {
        body.byteStream().use { input -> file.outputStream().use { output ->
            val buffer = ByteArray(8192)
            var done = 0L
            while (true) {
                val n = input.read(buffer)
                if (n < 0) break
                output.write(buffer, 0, n)
                done += n
                // When the length is unknown or not positive, no Progress is emitted, only Done.
                // Long arithmetic keeps the product from overflowing: 1,000,000 of 2,000,000 bytes
                // gives 50. distinctUntilChanged then drops the repeats that many 8 KB chunks
                // produce.
                if (total > 0) emit(DownloadState.Progress((done * 100 / total).toInt()))
            }
        } }
    } catch (e: Exception) {
        file.delete()
        throw e
    }
    emit(DownloadState.Done(file))
}.catch { emit(DownloadState.Error(it)) }.flowOn(Dispatchers.IO).distinctUntilChanged()
