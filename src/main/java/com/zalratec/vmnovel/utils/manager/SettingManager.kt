/*
 * Holds reader switches and per-book reading progress in SPUtils' default file, through one shared
 * instance. The instance has no state besides its key names. Progress is kept per book as one
 * comma-joined string and parsed back into three ints.
 */
package com.zalratec.vmnovel.utils.manager

import com.blankj.utilcode.util.SPUtils

/**
 * Reader settings and per-book reading progress, kept in the app's default SharedPreferences file.
 */
class SettingManager private constructor() {

    companion object {
        private const val KEY_FULL_SCREEN = "fullScreen"
        // Shared with SettingAt's volume switch, so both screens show and change one setting.
        private const val KEY_VOLUME_FLIP = "volumePage"

        private val instance = SettingManager()

        @JvmStatic
        fun getInstance(): SettingManager = instance
    }

    private val sp: SPUtils get() = SPUtils.getInstance()

    /**
     * There is one key per book id; for example, book 42 uses "readProgress_42".
     */
    private fun progressKey(bookId: Int) = "readProgress_$bookId"

    /**
     * Stores the chapter and the start/end positions of the page shown in it.
     */
    fun saveReadProgress(bookId: Int, chapter: Int, startPos: Int, endPos: Int) {
        // For example, chapter 12 with positions 340 and 980 is stored as "12,340,980".
        sp.put(progressKey(bookId), "$chapter,$startPos,$endPos")
    }

    /**
     * [chapter, startPos, endPos]; a book never read gives [0, 0, 0].
     */
    fun getReadProgress(bookId: Int): IntArray {
        val saved = sp.getString(progressKey(bookId), "")
        // Parts that are not numbers are dropped. So "12,x,980" yields only two numbers and falls
        // back to [0, 0, 0] like a missing entry, and an empty string yields no numbers at all.
        val parts = saved.split(",").mapNotNull { it.trim().toIntOrNull() }
        return if (parts.size == 3) parts.toIntArray() else intArrayOf(0, 0, 0)
    }

    fun isFullScreenEnable(): Boolean = sp.getBoolean(KEY_FULL_SCREEN, false)

    fun saveFullScreenEnable(enable: Boolean) {
        sp.put(KEY_FULL_SCREEN, enable)
    }

    /**
     * Page turning with the volume keys; on until switched off.
     */
    fun isVolumeFlipEnable(): Boolean = sp.getBoolean(KEY_VOLUME_FLIP, true)

    fun saveVolumeFlipEnable(enable: Boolean) {
        sp.put(KEY_VOLUME_FLIP, enable)
    }
}
