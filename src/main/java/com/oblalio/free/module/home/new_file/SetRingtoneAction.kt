/*
 * Sets the file as the ringtone through RingtoneSetter and then shows a success toast. When the
 * file is null, nothing happens and no toast appears.
 */
package com.oblalio.free.module.home.new_file

import com.oblalio.free.module.base.RingtoneSetter
import ext.toast
import java.io.File

/**
 * 设置彩铃动作
 */
class SetRingtoneAction(
    private val playFragment:PlayFragment,
    private val file: File?
) : () -> Unit {
    override fun invoke() {
        file?.let {
            RingtoneSetter.setRingtone(playFragment.requireContext(), it)
            playFragment.toast("设置成功")
        }
    }
}
