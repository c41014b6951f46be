/*
 * Robolectric unit tests that pin down small helpers, so a change to their outputs fails here:
 * digests and number checks, a comma-separated header line, download-state equality, an
 * activity-finishing task and media builder helpers. The activity and media tests use
 * Robolectric's activity builder and application context.
 */
package app

import android.app.Activity
import app.activity.FinishActivityTask
import app.crash.SdkInfoHeader
import app.payment.DigestUtils
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory
import androidx.media3.exoplayer.source.MediaSourceFactoryDefaults
import androidx.media3.exoplayer.trackselection.ExoTrackSelectionDefaults
import androidx.test.core.app.ApplicationProvider
import androidx.media3.common.Format
import androidx.media3.common.TrackGroup
import androidx.media3.exoplayer.trackselection.FixedTrackSelection
import androidx.media3.exoplayer.upstream.CmcdConfiguration
import androidx.media3.extractor.text.DefaultSubtitleParserFactory
import com.oblalio.free.util.download.DownloadState
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LibraryCallsTest {

    @Test
    fun digestUtils() {
        // Lowercase hex of the SHA-1 digest of "abc".
        assertEquals("a9993e364706816aba3e25717850c26c9cd0d89d", DigestUtils.sha1Hex("abc"))
        // An empty string gives null, not a digest.
        assertNull(DigestUtils.sha1Hex(""))
        // 0110 holds the 0100 bit but shares none with 1001.
        assertTrue(DigestUtils.hasBits(0b0110, 0b0100))
        assertFalse(DigestUtils.hasBits(0b0110, 0b1001))
        assertTrue(DigestUtils.isFinite(1e308))
        // Infinity and NaN both fail, while a value near the largest finite double passes.
        assertFalse(DigestUtils.isFinite(Double.POSITIVE_INFINITY) || DigestUtils.isFinite(Double.NaN))
    }

    @Test
    fun sdkInfoHeaderCutsLongIds() {
        // A 25-character id, a 20-character one and a null last field.
        val line = SdkInfoHeader("app", "s1", "u".repeat(25), "d".repeat(20), null).toString().split(",")
        assertTrue(line[0].matches(Regex("\\d{17}")))
        // After the first field come the two given names and two fixed SDK values.
        assertEquals(listOf("app", "s1", "APPSecuritySDK-ALIPAYSDK", "3.4.0.202311031119"), line.subList(1, 5))
        // The 25-character id is cut to 20, the 20-character one kept, and null written as the
        // text null.
        assertEquals(listOf("u".repeat(20), "d".repeat(20), "null"), line.subList(5, 8))
    }

    @Test
    fun downloadStateEquality() {
        // Progress compares by value, and its hash is the value itself: 50 hashes to 50.
        assertEquals(DownloadState.Progress(50), DownloadState.Progress(50))
        assertEquals(50, DownloadState.Progress(50).hashCode())
        assertNotEquals(DownloadState.Progress(50), DownloadState.Progress(51))
        val error = RuntimeException("x")
        // Error compares the exception by identity: one instance equals itself, two alike ones do
        // not.
        assertEquals(DownloadState.Error(error), DownloadState.Error(error))
        assertNotEquals(DownloadState.Error(RuntimeException("x")), DownloadState.Error(RuntimeException("x")))
        // Done compares files by path.
        assertEquals(DownloadState.Done(File("/a/b.mp3")), DownloadState.Done(File("/a/b.mp3")))
        assertFalse(DownloadState.Done(File("/a")).equals(DownloadState.Progress(1)))
        assertEquals("Progress(value=7)", DownloadState.Progress(7).toString())
    }

    @Test
    fun finishActivityTaskFinishes() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        FinishActivityTask(activity).run()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun media3HelpersHandTheFactoryBackUnchanged() {
        val factory = DefaultMediaSourceFactory(ApplicationProvider.getApplicationContext<android.content.Context>())
        // Each helper must return the very factory it got, checked by identity with ===.
        assertTrue(MediaSourceFactoryDefaults.experimentalParseSubtitlesDuringExtraction(factory, true) === factory)
        assertTrue(MediaSourceFactoryDefaults.setCmcdConfigurationFactory(factory, CmcdConfiguration.Factory.DEFAULT) === factory)
        assertTrue(MediaSourceFactoryDefaults.setSubtitleParserFactory(factory, DefaultSubtitleParserFactory()) === factory)
        val selection = FixedTrackSelection(TrackGroup(Format.Builder().build()), 0)
        // A fresh fixed selection reports -2147483647, widened to Long.
        assertEquals(-2147483647L, ExoTrackSelectionDefaults.getLatestBitrateEstimate(selection))
    }
}
