package com.rainy.dialog

import android.app.Activity
import android.app.Dialog
import android.view.LayoutInflater
import android.view.View

/**
 * Stand-in for the "rainy dialog" library's bindDialog DSL, which Maven Central does not serve.
 * The members keep the library's names as the code calls them.
 */
class BindDialog {
    /** The layout of the dialog. */
    var OooOOo: Int = 0

    /** Binds the inflated layout, given its view and the dialog. */
    var OooOOo0: ((View, Dialog) -> Unit)? = null

    private var cancelable = true
    private var canceledOnTouchOutside = true

    fun OooOOOO(cancelable: Boolean) {
        this.cancelable = cancelable
    }

    fun OooOOO(cancel: Boolean) {
        canceledOnTouchOutside = cancel
    }

    /** Shows the dialog over [activity]. */
    fun OooOo00(activity: Activity): Dialog = Dialog(activity).apply {
        val view = LayoutInflater.from(activity).inflate(OooOOo, null)
        setContentView(view)
        setCancelable(cancelable)
        setCanceledOnTouchOutside(canceledOnTouchOutside)
        OooOOo0?.invoke(view, this)
        show()
    }
}

fun bindDialog(block: BindDialog.() -> Unit): BindDialog = BindDialog().apply(block)
