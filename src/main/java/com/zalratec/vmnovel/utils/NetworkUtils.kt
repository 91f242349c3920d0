/*
 * Answers whether the device can reach the internet right now, judged from the connectivity
 * service's view of the active network.
 */
package com.zalratec.vmnovel.utils

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities

object NetworkUtils {

    /**
     * True when the active network has internet capability.
     */
    @JvmStatic
    fun isConnected(context: Context): Boolean {
        // A missing connectivity service or missing capabilities for the active network both give
        // false.
        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager ?: return false
        val caps = cm.getNetworkCapabilities(cm.activeNetwork) ?: return false
        return caps.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
    }
}
