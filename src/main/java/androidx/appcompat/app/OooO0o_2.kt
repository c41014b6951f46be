package androidx.appcompat.app

import java.time.LocalTime

object OooO0o_2 {
    /** The home greeting's night from the start of the day. */
    @JvmStatic
    fun OooOOO(): LocalTime = LocalTime.MIN
}
