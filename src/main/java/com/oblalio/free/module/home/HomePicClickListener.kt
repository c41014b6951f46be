/*
 * Holds the first home picture's click handler and the shared helper that both picture listeners
 * use to open a sample page in the fragment host activity.
 */
package com.oblalio.free.module.home

import android.view.View
import androidx.fragment.app.Fragment
import com.oblalio.free.module.video.VestVideoSampleRingtoneActivity
import com.welsalia.base.util.IntentStarter
import com.welsalia.modulecommon.base.FragmentAttachActivity
import com.welsalia.modulecommon.base.FragmentStarter
import config.ClientConfig

/** Home's first picture: kind 0 opens the video ringtone sample. */
class HomePicClickListener(private val fragment: Fragment, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        // Kinds other than 0 leave the click without effect.
        if (kind == 0) openVideoSample(fragment, VestVideoSampleRingtoneActivity::class.java)
    }
}

/** Opens the sample [page] on the sample video. */
fun openVideoSample(fragment: Fragment, page: Class<out Fragment>) {
    // Extras go as a flat key/value array: the key url, paired with ClientConfig.baseUrl followed
    // by video/sample. The sample view models read that url back from their saved state.
    FragmentStarter.start(
        IntentStarter(fragment),
        arrayOf<Any?>("url", ClientConfig.baseUrl + "video/sample"),
        page,
        FragmentAttachActivity::class.java,
        null
    )
}
