/*
 * Opens a ReadSettingDialog on the Activity hosting the clicked view; it does nothing when the
 * view's context is not an Activity.
 */
package com.zalratec.vmnovel.ui.activity.read.listen

import android.app.Activity
import android.view.View
import com.zalratec.vmnovel.mvvm.binding.command.BindingConsumer

/**
 * 阅读设置
 */
internal class ReadSettingCommand : BindingConsumer<View> {
    companion object {
        val instance = ReadSettingCommand()
    }

    override fun call(view: View) {
        (view.context as? Activity)?.apply {
            ReadSettingDialog(this).show()
        }
    }



}
