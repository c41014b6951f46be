/*
 * Publishes a ring file through the media store and makes the stored entry the default ringtone.
 * How the file is handed over depends on the Android version.
 */
package com.oblalio.free.module.base

import android.content.ContentValues
import android.content.Context
import android.media.RingtoneManager
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.webkit.MimeTypeMap
import java.io.File

object RingtoneSetter {
    /** Adds [file] to the media store's ringtones and makes it the phone's ringtone. */
    fun setRingtone(context: Context, file: File) {
        // Before Android 10 the media store points at the file; from 10 on it keeps its own copy.
        val legacy = Build.VERSION.SDK_INT < Build.VERSION_CODES.Q
        val values = ContentValues().apply {
            put(MediaStore.MediaColumns.DISPLAY_NAME, file.name)
            // For "song.mp3" the display name is "song.mp3" and the title is "song".
            put(MediaStore.MediaColumns.TITLE, file.nameWithoutExtension)
            // The MIME type comes from the extension, so "mp3" gives audio/mpeg. An extension with
            // no known type also falls back to audio/mpeg.
            put(MediaStore.MediaColumns.MIME_TYPE, MimeTypeMap.getSingleton().getMimeTypeFromExtension(file.extension) ?: "audio/mpeg")
            put(MediaStore.Audio.AudioColumns.IS_RINGTONE, true)
            if (legacy) put(MediaStore.MediaColumns.DATA, file.absolutePath) else put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_RINGTONES)
        }
        // Each call inserts a new entry, so setting the same file twice stores it twice.
        val uri = context.contentResolver.insert(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, values)!!
        // From Android 10 on, the new entry starts with no content. The file's bytes are copied
        // into it before it becomes the ringtone.
        if (!legacy) context.contentResolver.openOutputStream(uri)!!.use { out -> file.inputStream().use { it.copyTo(out) } }
        // This writes a system setting, so the app needs permission to write settings.
        RingtoneManager.setActualDefaultRingtoneUri(context, RingtoneManager.TYPE_RINGTONE, uri)
    }
}
