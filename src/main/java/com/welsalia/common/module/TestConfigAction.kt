/*
 * Fills in a test config dialog and chains it to the agreement dialog, so the channel and API
 * address show before the usual start.
 */
package com.welsalia.common.module

import android.app.Dialog
import android.view.View
import android.widget.TextView
import com.welsalia.common.ChannelHelper
import com.welsalia.common.R

/**
 * Binds the test channel's config dialog: it shows the channel and the API address; confirming
 * goes on to the agreement.
 */
class TestConfigAction(private val activity: AhzySplashActivity) : (View, Dialog) -> Unit {
    override fun invoke(view: View, dialog: Dialog) {
        // The API line reads the same system property every API base URL comes from.
        view.findViewById<TextView>(R.id.testConfigInfo).text =
            "channel: ${ChannelHelper.getChannel(activity)}\napi: ${config.ClientConfig.baseUrl}"
        view.findViewById<View>(R.id.testConfigConfirm).setOnClickListener {
            dialog.dismiss()
            AhzySplashActivity.showAgreementDialog(activity)
        }
    }
}
