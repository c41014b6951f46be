/*
 * Sets up a page's window with QMUI: a translucent status bar first, then its text style.
 */
package helper

import android.app.Activity
import com.qmuiteam.qmui.util.QMUIStatusBarHelper

object ActivityWindowHelper {
    /** The page draws under a translucent status bar with dark status bar text. */
    fun setup(activity: Activity) {
        QMUIStatusBarHelper.translucent(activity)
        QMUIStatusBarHelper.setStatusBarLightMode(activity)
    }
}
