package androidx.constraintlayout.core.motion.key

object OooO00o_2 {
    @JvmStatic
    fun OooO0OO(prefix: String, value: Any?): String = prefix + value
}
