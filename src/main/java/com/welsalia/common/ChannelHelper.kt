/*
 * Reads the channel this build carries from the app's own package info, asking for meta-data so
 * the bundle is filled in.
 */
package com.welsalia.common

import android.content.Context
import android.content.pm.PackageManager

object ChannelHelper {
    /** The channel this build is published to: the manifest's "CHANNEL" meta-data, "" if none. */
    fun getChannel(context: Context): String =
        context.packageManager.getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)
            .metaData?.getString("CHANNEL") ?: ""
}
