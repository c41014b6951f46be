/*
 * A dialog fragment that inflates dialog_reset_name, keeps its name field and wires the confirm
 * button to a HomeClickListener built with this dialog. The caller sets onResetNameListener and
 * then shows the dialog under TAG.
 */
package com.oblalio.free.util.dialog

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.fragment.app.DialogFragment
import com.oblalio.free.R
import com.oblalio.free.module.home.HomeClickListener

/** Asks for a new name; the confirm button hands it to [onResetNameListener]. */
class ResetNameDialog : DialogFragment() {
    /**
     * Set in onCreateView, so reading it before the view exists throws.
     */
    lateinit var et_new_name: EditText
    /**
     * Uses requireContext, so reading it while the dialog is not attached throws.
     */
    val mContext: Context
        get() = requireContext()
    var onResetNameListener: OnResetNameListener? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.dialog_reset_name, container, false).apply {
            et_new_name = findViewById(R.id.et_new_name)
            findViewById<View>(R.id.tv_confirm).setOnClickListener(HomeClickListener(this@ResetNameDialog, 2))
        }

    interface OnResetNameListener

    companion object {
        const val TAG = "ResetNameDialog"
    }
}
