package com.zalratec.vmnovel.ui.activity.feedback

import android.content.Context
import android.content.Intent
import androidx.appcompat.app.AppCompatActivity

// Placeholder so that HomeAt compiles: the mine area completes this screen.
class FeedbackAt : AppCompatActivity() {
    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, FeedbackAt::class.java))
        }
    }
}
