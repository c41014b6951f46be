package androidx.core.app

import java.time.LocalTime

object o0O0O00_2 {
    /** Where 中午好 ends. */
    @JvmStatic
    fun OooO0oo(): LocalTime = LocalTime.of(13, 30)
}
