/*
 * Routes a tap on the splash's self-served ad.
 */
package com.welsalia.common.module

import android.view.View
import com.welsalia.common.AhzyApplication
import com.welsalia.common.data.bean.AuditAdMaterial
import com.welsalia.common.module.web.WebPageFragment

/** A click on the splash's self-served ad: the app goes on, with the ad's page opened over it. */
class AuditAdClickListener(
    private val app: AhzyApplication,
    private val activity: AhzySplashActivity,
    private val ad: AuditAdMaterial,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.goNext()
        // The application context is not an Activity, so start adds FLAG_ACTIVITY_NEW_TASK before
        // launching.
        WebPageFragment.start(app, ad.url, ad.title)
    }
}
