/*
 * Writes error-level lines to logcat. A null message is written as the text "null".
 */
package com.zalratec.vmnovel.utils

import android.util.Log

/**
 * The app's log: every message goes to logcat under one tag, so `adb logcat -s vmnovel` shows them all.
 */
object MLog {
    private const val TAG = "vmnovel"

    @JvmStatic
    fun e(msg: String?) {
        Log.e(TAG, msg ?: "null")
    }
}
