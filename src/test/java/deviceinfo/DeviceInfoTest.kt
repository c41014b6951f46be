/*
 * Pins down StringUtil's helpers and IdProvider's reflective id lookup under Robolectric. Each
 * test calls the helpers directly and checks their edge cases: null and missing input, blank text,
 * split values, hashing, a length-prefixed gzip Base64 form and the device info keys. The
 * compression test unpacks the result itself, reading a 4-byte little-endian length ahead of the
 * gzip stream. The id test points the static fields of IdReflection at the local Provider and
 * nulls them again in finally, since every test in the JVM shares them.
 */
package deviceinfo

import android.content.Context
import android.os.Build
import android.util.Base64
import androidx.test.core.app.ApplicationProvider
import idreflect.IdReflection
import java.io.ByteArrayInputStream
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.zip.GZIPInputStream
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DeviceInfoTest {

    @Test
    fun mapValueBlankEqualsExtract() {
        assertEquals("", StringUtil.getMapValue(null, "k"))
        assertEquals("", StringUtil.getMapValue(mapOf("a" to "b"), "k"))
        assertEquals("v", StringUtil.getMapValue(mapOf("k" to "v"), "k"))
        // A value that is not a String throws instead of giving an empty string.
        assertTrue(runCatching { StringUtil.getMapValue(mapOf("k" to 1), "k") }.exceptionOrNull() is ClassCastException)

        // Whitespace alone counts as blank, but text with spaces around it does not.
        assertTrue(StringUtil.isBlank(null) && StringUtil.isBlank("") && StringUtil.isBlank(" \t\n"))
        assertFalse(StringUtil.isBlank(" a "))
        assertTrue(StringUtil.isNotBlank("a"))
        assertTrue(StringUtil.equalsSafe(null, null) && StringUtil.equalsSafe("a", "a"))
        assertFalse(StringUtil.equalsSafe(null, "a") || StringUtil.equalsSafe("a", null))

        assertEquals("v", StringUtil.extractValue("k=\"v\""))
        // The value is the part between the first and second '=', so a=b=c gives b.
        assertEquals("b", StringUtil.extractValue("a=b=c"))
        assertNull(StringUtil.extractValue("k"))
        // With no '=', or nothing after it, the result is null rather than an empty string.
        assertNull(StringUtil.extractValue("k="))
    }

    @Test
    fun sha1IsFortyLowercaseHexOrNullWhenBlank() {
        assertEquals("a9993e364706816aba3e25717850c26c9cd0d89d", StringUtil.sha1("abc"))
        // Blank input gives null instead of a digest.
        assertNull(StringUtil.sha1(" "))
    }

    @Test
    fun compressToBase64IsLengthThenGzip() {
        val bytes = Base64.decode(StringUtil.compressToBase64("hello 铃声"), Base64.URL_SAFE)
        // The prefix is 8 for six ASCII characters and two Chinese ones, though their UTF-8 form
        // is 12 bytes, so it counts the string's characters rather than its bytes.
        assertEquals(8, ByteBuffer.wrap(bytes, 0, 4).order(ByteOrder.LITTLE_ENDIAN).int)
        val text = GZIPInputStream(ByteArrayInputStream(bytes, 4, bytes.size - 4)).readBytes().toString(Charsets.UTF_8)
        assertEquals("hello 铃声", text)
    }

    @Test
    fun deviceInfoHasMemoryStorageCpuAndVersions() {
        val info = StringUtil.buildDeviceInfo()
        for (key in listOf("used_memory", "total_memory", "sd_all_size", "sd_avail_size")) {
            assertTrue(key, info.getString(key).matches(Regex("\\d+MB")))
        }
        // cpu_info is a name, two spaces, the core count, " cores" and two trailing spaces.
        assertTrue(info.getString("cpu_info").matches(Regex(".+ {2}\\d+ cores {2}")))
        assertEquals(Build.MODEL, info.getString("model"))
        assertEquals(Build.VERSION.RELEASE, info.getString("system_version"))
        assertEquals(Build.DISPLAY, info.getString("firmware_version"))
    }

    class Provider(private val answer: Any?) {
        /**
         * Throws when answer is null, so the test can check that an exception inside getOAID also
         * yields null.
         */
        fun getOAID(context: Context): Any? = answer ?: throw IllegalStateException()
    }

    @Test
    fun idProviderNeedsClassInstanceAndMethod() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        // No system id provider here, so nothing is found.
        assertNull(IdReflection.providerInstance)
        assertNull(IdProvider().getId(context))
        try {
            IdReflection.providerClass = Provider::class.java
            IdReflection.getIdMethod = Provider::class.java.getMethod("getOAID", Context::class.java)
            IdReflection.providerInstance = Provider("oaid-1")
            assertEquals("oaid-1", IdProvider().getId(context))
            IdReflection.providerInstance = Provider(42)
            // A result that is not a String yields null.
            assertNull(IdProvider().getId(context))
            IdReflection.providerInstance = Provider(null)
            assertNull(IdProvider().getId(context))
            IdReflection.getIdMethod = null
            IdReflection.providerInstance = Provider("oaid-1")
            // Once the method is cleared, an instance alone is not enough.
            assertNull(IdProvider().getId(context))
        } finally {
            IdReflection.providerClass = null
            IdReflection.providerInstance = null
            IdReflection.getIdMethod = null
        }
    }
}
