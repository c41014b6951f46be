package androidx.appcompat.app

import java.time.LocalTime

object OooO_2 {
    /** The home greeting's night up to midnight. */
    @JvmStatic
    fun OooOO0(): LocalTime = LocalTime.MIDNIGHT
}
