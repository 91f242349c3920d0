/*
 * Converts display text to traditional characters in one call, with a guard for empty input.
 */
package com.zalratec.vmnovel.utils

import com.github.houbb.opencc4j.util.ZhConverterUtil

/**
 * Simplified to traditional Chinese for the texts the app shows (book names, authors, briefs, chapter
 * and channel names), by opencc4j's converter, which takes the word into account (后/後, 发/髮 ...).
 */
object WordsTypeUtil {
    /**
     * A null text gives "". Traditional characters, latin, digits and marks are kept as they are.
     */
    @JvmStatic
    fun changeS_C(text: String?): String {
        // An empty text also gives "", without calling the converter.
        if (text.isNullOrEmpty()) return ""
        return ZhConverterUtil.toTraditional(text)
    }
}
