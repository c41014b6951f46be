/*
 * A Runnable that acts only for kind 1: it finds the PlayFragment that holds the view and runs its
 * set-ringtone action on the downloaded file.
 */
package com.oblalio.free.module.home.new_file

import android.view.View
import androidx.fragment.app.findFragment
import com.oblalio.free.data.bean.ring.RingDataBean
import java.io.File

/** Kind 1: a ring's audio is downloaded; the player page that [view] is on sets [file] as the ringtone. */
class SetRingtoneTask(
    private val kind: Int,
    private val view: View,
    private val file: File,
    private val bean: RingDataBean
) : Runnable {
    override fun run() {
        if (kind == 1) {
            // findFragment throws when the view is not inside a PlayFragment, so the task must run
            // while the page's view is attached.
            SetRingtoneAction(view.findFragment<PlayFragment>(), file)()
        }
    }
}
