/*
 * Maps each reader font to a built-in Typeface and a display name. The choice is stored as the
 * enum constant's name in SPUtils' default preferences, and reading looks that name up among the
 * constants. A saved choice therefore lasts only as long as its constant keeps the same name.
 */
package com.zalratec.vmnovel.utils.manager

import android.graphics.Typeface
import com.blankj.utilcode.util.SPUtils

/**
 * The reader's font: one of the device's font families, chosen on the font settings page and kept
 * in the app's default SharedPreferences file under "readFont".
 */
object FontManager {
    private const val KEY_FONT = "readFont"

    /**
     * fontName is the text shown for the choice; typeface is what the reader draws text with.
     */
    enum class Font(val fontName: String, val typeface: Typeface) {
        DEFAULT("系统默认", Typeface.DEFAULT),
        SANS("无衬线体", Typeface.SANS_SERIF),
        SERIF("衬线体", Typeface.SERIF),
        MONO("等宽体", Typeface.MONOSPACE)
    }

    /**
     * The stored font, or [Font.DEFAULT] when none (or an unknown one) is stored.
     */
    @JvmStatic
    fun getCurrentFont(): Font {
        val name = SPUtils.getInstance().getString(KEY_FONT, Font.DEFAULT.name)
        // For example, a stored "SERIF" gives Font.SERIF, while a name that no constant has, such
        // as a renamed one, gives DEFAULT.
        return Font.values().firstOrNull { it.name == name } ?: Font.DEFAULT
    }

    @JvmStatic
    fun setCurrentFont(font: Font) {
        SPUtils.getInstance().put(KEY_FONT, font.name)
    }

    /**
     * Hands the font's typeface to [callback] (at once, on the calling thread).
     */
    @JvmStatic
    fun loadFont(font: Font, callback: (Typeface) -> Unit) {
        // The callback runs before loadFont returns, because every typeface here is already in
        // memory.
        callback(font.typeface)
    }

    @JvmStatic
    fun getName(font: Font): String = font.fontName
}
