package androidx.core.app

import java.time.LocalTime

object o00O0O_2 {
    /** Where the home greeting's night (夜深了) ends. */
    @JvmStatic
    fun OooO(): LocalTime = LocalTime.of(5, 0)
}
