package com.oblalio.free.module.base

import android.content.ContentValues
import android.content.Context
import android.media.RingtoneManager
import android.provider.MediaStore
import android.webkit.MimeTypeMap
import java.io.File

object RingtoneSetter {
    /** Adds [file] to the media store as a ringtone and makes it the phone's ringtone. */
    fun setRingtone(context: Context, file: File) {
        val values = ContentValues().apply {
            put(MediaStore.MediaColumns.DATA, file.absolutePath)
            put(MediaStore.MediaColumns.TITLE, file.nameWithoutExtension)
            put(MediaStore.MediaColumns.MIME_TYPE, MimeTypeMap.getSingleton().getMimeTypeFromExtension(file.extension) ?: "audio/mpeg")
            put(MediaStore.Audio.AudioColumns.IS_RINGTONE, true)
        }
        val uri = context.contentResolver.insert(MediaStore.Audio.Media.getContentUriForPath(file.absolutePath)!!, values)
        RingtoneManager.setActualDefaultRingtoneUri(context, RingtoneManager.TYPE_RINGTONE, uri)
    }
}
