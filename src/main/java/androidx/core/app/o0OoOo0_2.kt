package androidx.core.app

import java.time.LocalTime

object o0OoOo0_2 {
    /** Where 晚上好 ends; later it is late night again. */
    @JvmStatic
    fun OooOO0o(): LocalTime = LocalTime.of(23, 0)
}
