package com.zalratec.vmnovel.ui.activity.read.listen

import android.app.Activity
import android.app.Dialog
import android.view.View
import android.view.ViewGroup
import com.zalratec.vmnovel.R

/**
 * The speech settings of listening: how fast the text is read.
 */
class ReadSettingDialog(activity: Activity) : Dialog(activity) {
    init {
        setContentView(R.layout.dg_listen_setting)
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        option(R.id.tvRateSlow, 0.75f)
        option(R.id.tvRateNormal, 1.0f)
        option(R.id.tvRateFast, 1.5f)
    }

    private fun option(id: Int, rate: Float) {
        findViewById<View>(id).setOnClickListener {
            ReadSpeaker.setSpeechRate(rate)
            dismiss()
        }
    }
}
