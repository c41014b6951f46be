package androidx.core.app

import java.time.LocalTime

object o00Oo0_2 {
    /** Where 早上好 ends. */
    @JvmStatic
    fun OooO(): LocalTime = LocalTime.of(9, 0)
}
