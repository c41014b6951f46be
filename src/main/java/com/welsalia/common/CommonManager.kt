package com.welsalia.common

import android.content.Context

object CommonManager {
    /** A member has paid; nothing in the app sells membership, so only a stored "sp_is_vip" says so. */
    fun isVip(context: Context): Boolean =
        context.getSharedPreferences(context.packageName, Context.MODE_PRIVATE).getBoolean("sp_is_vip", false)
}
