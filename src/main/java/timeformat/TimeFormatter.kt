/*
 * Formats durations as minutes and seconds: 125,900 ms gives 02:05.
 */
package timeformat

object TimeFormatter {
    /** [ms] milliseconds as mm:ss. */
    fun format(ms: Long): String {
        val seconds = ms / 1000
        return "%02d:%02d".format(seconds / 60, seconds % 60)
    }
}
