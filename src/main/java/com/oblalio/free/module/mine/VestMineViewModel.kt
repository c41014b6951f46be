/*
 * Keeps the mine page's chosen tab index across view recreation; 0 is the first tab.
 */
package com.oblalio.free.module.mine

import android.app.Application
import com.welsalia.base.arch.BaseViewModel

class VestMineViewModel(app: Application) : BaseViewModel(app) {
    /** The tab the user picked; the pager shows it once the interstitial is done. */
    var pendingTab = 0
}
