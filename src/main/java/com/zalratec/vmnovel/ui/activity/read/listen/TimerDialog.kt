/*
 * A five-choice sleep-timer dialog: each option view passes its minute count to
 * ReadSpeaker.setTimer and then closes the dialog, with tvTimerOff passing 0.
 */
package com.zalratec.vmnovel.ui.activity.read.listen

import android.app.Activity
import android.app.Dialog
import android.view.View
import android.view.ViewGroup
import com.zalratec.vmnovel.R

/**
 * The sleep timer of listening: listening stops after the minutes chosen.
 */
class TimerDialog(activity: Activity) : Dialog(activity) {
    init {
        setContentView(R.layout.dg_listen_timer)
        // The width fills the screen so the options span it, and the height follows the layout.
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        option(R.id.tvTimerOff, 0)
        option(R.id.tvTimer15, 15)
        option(R.id.tvTimer30, 30)
        option(R.id.tvTimer60, 60)
        option(R.id.tvTimer90, 90)
    }

    /**
     * Binds one layout view to one minute count. Each tap sets the timer again, so the last choice
     * made is the one that counts.
     */
    private fun option(id: Int, minutes: Int) {
        findViewById<View>(id).setOnClickListener {
            ReadSpeaker.setTimer(minutes)
            dismiss()
        }
    }
}
