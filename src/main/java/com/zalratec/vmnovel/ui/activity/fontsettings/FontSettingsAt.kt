/*
 * Lists every FontManager font as a row drawn in that font, and marks the current one by colour.
 * initView builds the rows and keeps them in a map. Tapping a row saves that font through
 * FontManager and recolours all the rows. initData does the first marking, which relies on
 * initView having already filled the map.
 */
package com.zalratec.vmnovel.ui.activity.fontsettings

import android.app.Activity
import android.content.Intent
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.zalratec.vmnovel.BaseActivity
import com.zalratec.vmnovel.R
import com.zalratec.vmnovel.ui.commonViews.TitleView
import com.zalratec.vmnovel.utils.manager.FontManager

/**
 * Choosing the reader's font: every FontManager font, shown in itself; the chosen one is marked.
 */
class FontSettingsAt : BaseActivity() {

    companion object Launcher {
        @JvmStatic
        fun launch(activity: Activity) {
            activity.startActivity(Intent(activity, FontSettingsAt::class.java))
        }
    }

    /**
     * Maps each font to its row so showChoice can recolour them all.
     */
    private val rows = HashMap<FontManager.Font, TextView>()

    override fun getLayoutId(): Int = R.layout.at_font_settings

    override fun getPageName(): String = "字体设置页面"

    override fun initView() {
        findViewById<TitleView>(R.id.vw_font_title).setOnClickLeftListener { finish() }
        val list = findViewById<LinearLayout>(R.id.llFonts)
        for (font in FontManager.Font.values()) {
            val row = LayoutInflater.from(this).inflate(R.layout.it_font, list, false) as TextView
            row.text = FontManager.getName(font)
            // The typeface is applied whenever FontManager delivers it. Until then, the row keeps
            // its default font.
            FontManager.loadFont(font) { row.typeface = it }
            row.setOnClickListener {
                FontManager.setCurrentFont(font)
                showChoice()
            }
            list.addView(row)
            rows[font] = row
        }
    }

    override fun initData() {
        showChoice()
    }

    private fun showChoice() {
        val current = FontManager.getCurrentFont()
        for ((font, row) in rows) {
            // The current font's row uses the checked colour, and all other rows use the normal
            // text colour.
            row.setTextColor(ContextCompat.getColor(this, if (font == current) R.color.read_option_checked else R.color.read_text))
        }
    }
}
