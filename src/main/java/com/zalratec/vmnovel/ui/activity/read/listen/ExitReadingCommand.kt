/*
 * Exits listening and returns to reading: when the clicked view's context is an Activity, posts
 * SpeakEvent(1) on the default EventBus, starts ReadAt from that Activity, then finishes it.
 */
package com.zalratec.vmnovel.ui.activity.read.listen

import android.app.Activity
import android.view.View
import com.zalratec.vmnovel.data.entity.SpeakEvent
import com.zalratec.vmnovel.mvvm.binding.command.BindingConsumer
import com.zalratec.vmnovel.ui.activity.read.ReadAt
import org.greenrobot.eventbus.EventBus

/**
 * 退出听书并返回阅读页
 */
internal class ExitReadingCommand : BindingConsumer<View> {
    companion object {
        val instance = ExitReadingCommand()
    }

    override fun call(view: View) {
        (view.context as? Activity)?.apply {
            EventBus.getDefault().post(SpeakEvent(1))
            ReadAt.start(this)
            finish()
        }

    }



}
