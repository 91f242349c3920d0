/*
 * Shows toasts on the application context from any thread. Every toast goes through runOnMain, so
 * creating, showing and cancelling them always happens on the main looper.
 */
package com.zalratec.vmnovel.utils

import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.widget.Toast
import com.blankj.utilcode.util.Utils

/**
 * The app's toasts. The "single" forms reuse one toast: a new message replaces the one on screen
 * instead of queueing behind it. Calls from other threads are moved to the main thread.
 */
object ToastUtils {
    private val handler = Handler(Looper.getMainLooper())
    /**
     * This field is read and written only inside runOnMain blocks, so only on the main thread. It
     * holds the last single toast so that the next one can cancel it.
     */
    private var singleToast: Toast? = null

    /**
     * A null or empty message shows nothing.
     */
    @JvmStatic
    fun showSingleToast(msg: String?) {
        showSingle(msg, Toast.LENGTH_SHORT)
    }

    @JvmStatic
    fun showSingleLongToast(msg: String?) {
        showSingle(msg, Toast.LENGTH_LONG)
    }

    @JvmStatic
    fun showToast(msg: String?) {
        if (TextUtils.isEmpty(msg)) return
        // Each plain toast is a new one and queues behind any toast shown before it.
        runOnMain { Toast.makeText(Utils.getApp(), msg, Toast.LENGTH_SHORT).show() }
    }

    private fun showSingle(msg: String?, duration: Int) {
        if (TextUtils.isEmpty(msg)) return
        runOnMain {
            singleToast?.cancel()
            singleToast = Toast.makeText(Utils.getApp(), msg, duration).apply { show() }
        }
    }

    private fun runOnMain(block: () -> Unit) {
        // On the main thread the block runs at once, before this call returns. From any other
        // thread it is posted and runs later.
        if (Looper.myLooper() == Looper.getMainLooper()) block() else handler.post(block)
    }
}
