package com.qmuiteam.qmui.widget.dialog

object OooO0OO_2 {
    /** A dialog action that needs only the dialog; usable wherever QMUI takes an action listener. */
    interface OooO00o_2 : QMUIDialogAction.ActionListener {
        fun OooO00o(qMUIDialog: QMUIDialog?)

        override fun onClick(dialog: QMUIDialog?, index: Int) = OooO00o(dialog)
    }
}
