package androidx.core.app

import java.time.LocalTime

object o00Ooo_2 {
    /** Where 上午好 ends. */
    @JvmStatic
    fun OooO(): LocalTime = LocalTime.of(11, 30)
}
