/*
 * Writes info, debug and error messages to Logcat under one fixed tag.
 */
package logging

import android.util.Log

object AppLogger {
    private const val TAG = "AppLogger"

    @JvmStatic
    fun i(msg: String) {
        Log.i(TAG, msg)
    }

    @JvmStatic
    fun d(msg: String) {
        Log.d(TAG, msg)
    }

    @JvmStatic
    fun e(msg: String) {
        Log.e(TAG, msg)
    }
}
