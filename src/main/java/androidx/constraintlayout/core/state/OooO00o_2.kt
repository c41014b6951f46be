package androidx.constraintlayout.core.state

import android.content.Context
import com.welsalia.common.AhzyApplication
import com.welsalia.common.module.AhzySplashActivity

/** The agreement's confirm action: stores the agreement, starts what waited for it and goes on. */
class OooO00o_2(private val activity: AhzySplashActivity) : () -> Unit {
    override fun invoke() {
        activity.getSharedPreferences(activity.packageName, Context.MODE_PRIVATE).edit()
            .putBoolean("sp_is_agreement", true).apply()
        (activity.application as AhzyApplication).initAfterAgreement()
        activity.checkAgreement()
    }
}
