/*
 * Blocks the app until the user picks a button; the agreement callback runs only after the dialog
 * is dismissed.
 */
package dialog

import android.app.Activity
import android.app.Dialog
import android.os.Bundle
import android.view.View
import com.welsalia.common.R

/**
 * The user agreement and privacy policy, shown before first use. Agreeing runs [onAgree];
 * declining leaves the app, which cannot be used without the agreement.
 */
class AgreementDialog(private val activity: Activity, private val onAgree: () -> Unit) : Dialog(activity) {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_agreement)
        // Back presses and outside taps cannot close it, so one of the two buttons must be chosen.
        setCancelable(false)
        findViewById<View>(R.id.agreementAgree).setOnClickListener {
            dismiss()
            onAgree()
        }
        findViewById<View>(R.id.agreementDecline).setOnClickListener {
            dismiss()
            activity.finish()
        }
    }
}
