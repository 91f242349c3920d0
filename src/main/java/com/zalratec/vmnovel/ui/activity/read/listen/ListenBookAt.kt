package com.zalratec.vmnovel.ui.activity.read.listen

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.zalratec.vmnovel.R
import com.zalratec.vmnovel.data.entity.SpeakEvent
import com.zalratec.vmnovel.databinding.AtListenBookBinding
import com.zalratec.vmnovel.mvvmhabit.base.BaseAt
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * The controls of listening, over the reader that speaks: the sleep timer and its clock, the speech settings and
 * leaving listening. It closes when listening stops (SpeakEvent(1), e.g. when the timer runs out).
 */
class ListenBookAt : BaseAt<AtListenBookBinding, ListenBookViewModel>() {

    companion object {
        @JvmStatic
        fun start(context: Context) {
            context.startActivity(Intent(context, ListenBookAt::class.java))
        }
    }

    private val clock = object : Runnable {
        override fun run() {
            showClock()
            handler.postDelayed(this, 1000)
        }
    }

    override fun getLayoutId(savedInstanceState: Bundle?): Int = R.layout.at_listen_book

    override fun getPageName(): String = "听书页"

    override fun initView() {
        EventBus.getDefault().register(this)
        // Waits while the speech engine starts.
        if (!ReadSpeaker.ready) viewModel.showDialog(this)
        handler.post(clock)
    }

    private fun showClock() {
        if (ReadSpeaker.ready) viewModel.dismissDialog()
        val left = ReadSpeaker.timerLeft() / 1000
        viewModel.tvClock.set(if (left > 0) String.format("%02d:%02d 後停止", left / 60, left % 60) else "未開啟定時")
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSpeakEvent(event: SpeakEvent) {
        if (event.type == 1) finish()
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        viewModel.dismissDialog()
        super.onDestroy()
    }
}
