/*
 * Holds page names that screens can return from getPageName instead of their class name, so
 * several screens are reported under one name.
 */
package com.zalratec.vmnovel

/**
 * Page names reported for screens whose name is shared.
 */
object Statistics {
    const val ACT_SPLASH = "开屏页"
    const val BOOK = "书籍详情页"
}
