/*
 * Holds the single app-wide listener that every ad event goes to.
 */
package ads

import com.welsalia.topon.TopOnGlobalCallBack

object AdGlobalHolder {
    /** The one listener of every ad's events; none unless the app sets it. */
    var globalCallBack: TopOnGlobalCallBack? = null
}
