/*
 * Lists the kinds of book action; the value of each becomes the suffix of its event name.
 */
package com.zalratec.vmnovel.utils

/**
 * Kind of a collected book action; [value] is what the action log records.
 */
enum class LogType(val value: String) {
    CLICK("click")
}
