/*
 * Holds date helpers that Java code can call as AppGlobals.todayKey(). A new formatter is built on
 * each call, so no formatter state is shared between threads.
 */
package com.zalratec.vmnovel

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object AppGlobals {
    /**
     * Key of the current local day, e.g. "20240131"; appended to a preference key it makes a flag
     * that holds for that day only.
     */
    @JvmStatic
    fun todayKey(): String = SimpleDateFormat("yyyyMMdd", Locale.US).format(Date())
}
