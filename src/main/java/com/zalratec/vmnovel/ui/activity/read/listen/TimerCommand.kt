/*
 * When the clicked view's context is an Activity, posts SpeakEvent(0) on the default EventBus
 * first and then shows a TimerDialog on that Activity; it does nothing otherwise.
 */
package com.zalratec.vmnovel.ui.activity.read.listen

import android.app.Activity
import android.view.View
import com.zalratec.vmnovel.data.entity.SpeakEvent
import com.zalratec.vmnovel.mvvm.binding.command.BindingConsumer
import org.greenrobot.eventbus.EventBus

/**
 * 计时器
 */
internal class TimerCommand : BindingConsumer<View> {
    companion object {
        val instance = TimerCommand()
    }

    override fun call(view: View) {
        (view.context as? Activity)?.apply {
            EventBus.getDefault().post(SpeakEvent(0))
            TimerDialog(this).show()
        }
    }



}
