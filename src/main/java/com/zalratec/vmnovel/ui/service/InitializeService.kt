package com.zalratec.vmnovel.ui.service

import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.IBinder
import com.zalratec.vmnovel.utils.FunUtils

/**
 * Work started once the home screen is up: for a logged-in user, the bought chapters are loaded and
 * the shelf is brought in line with the server. The service stops when the shelf answer is in.
 */
class InitializeService : Service() {

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        FunUtils.apiGetCostChapters()
        FunUtils.syncShuJia { stopSelf(startId) }
        return START_NOT_STICKY
    }

    companion object {
        fun start(context: Context) {
            context.startService(Intent(context, InitializeService::class.java))
        }
    }
}
