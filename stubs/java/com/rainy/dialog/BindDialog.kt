package com.rainy.dialog

import android.app.Activity
import android.app.Dialog
import android.view.LayoutInflater
import android.view.View

/**
 * Stand-in for the "rainy dialog" library's bindDialog DSL, which Maven Central does not serve.
 */
class BindDialog {
    /** The layout of the dialog. */
    var layoutId: Int = 0

    /** Binds the inflated layout, given its view and the dialog. */
    var onBind: ((View, Dialog) -> Unit)? = null

    private var cancelable = true
    private var canceledOnTouchOutside = true

    fun setCancelable(cancelable: Boolean) {
        this.cancelable = cancelable
    }

    fun setCanceledOnTouchOutside(cancel: Boolean) {
        canceledOnTouchOutside = cancel
    }

    /** Shows the dialog over [activity]. */
    fun show(activity: Activity): Dialog = Dialog(activity).apply {
        val view = LayoutInflater.from(activity).inflate(layoutId, null)
        setContentView(view)
        setCancelable(cancelable)
        setCanceledOnTouchOutside(canceledOnTouchOutside)
        onBind?.invoke(view, this)
        show()
    }
}

fun bindDialog(block: BindDialog.() -> Unit): BindDialog = BindDialog().apply(block)
