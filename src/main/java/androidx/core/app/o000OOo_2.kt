package androidx.core.app

import java.time.LocalTime

object o000OOo_2 {
    /** Where 下午好 ends. */
    @JvmStatic
    fun OooO(): LocalTime = LocalTime.of(18, 0)
}
