/*
 * Null-or-empty check on any character sequence, callable from Java as a static.
 */
package stringutil

object StringUtil {
    @JvmStatic
    fun isEmpty(str: CharSequence?): Boolean = str.isNullOrEmpty()
}
