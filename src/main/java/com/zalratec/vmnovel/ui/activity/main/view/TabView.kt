package com.zalratec.vmnovel.ui.activity.main.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.annotation.DrawableRes
import com.zalratec.vmnovel.R

/**
 * A home bottom tab: icon over title, with a red dot. The icon and title colour follow isTabSelected;
 * a tab set up with a title only shows no icon.
 */
class TabView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : RelativeLayout(context, attrs) {

    private val ivIcon: ImageView
    private val tvTitle: TextView
    private val vFlag: View

    @DrawableRes
    private var iconRes = 0
    @DrawableRes
    private var iconCheckedRes = 0

    var tabTitle: String = ""
        private set

    var isTabSelected: Boolean = false
        set(value) {
            field = value
            updateState()
        }

    init {
        LayoutInflater.from(context).inflate(R.layout.vw_home_tab, this, true)
        ivIcon = findViewById(R.id.iv_tab_icon)
        tvTitle = findViewById(R.id.tv_tab_title)
        vFlag = findViewById(R.id.v_tab_flag)
    }

    fun setTab(title: String, @DrawableRes icon: Int = 0, @DrawableRes iconChecked: Int = 0) {
        tabTitle = title
        iconRes = icon
        iconCheckedRes = iconChecked
        tvTitle.text = title
        if (icon == 0) {
            ivIcon.visibility = View.GONE
            tvTitle.textSize = 15f
        }
        updateState()
    }

    /** Shows or hides the red dot. */
    fun setFlag(flag: Boolean) {
        vFlag.visibility = if (flag) View.VISIBLE else View.GONE
    }

    private fun updateState() {
        tvTitle.setTextColor(if (isTabSelected) COLOR_SELECTED else COLOR_NORMAL)
        val res = if (isTabSelected) iconCheckedRes else iconRes
        if (res != 0) ivIcon.setImageResource(res)
    }

    companion object {
        private val COLOR_SELECTED = Color.parseColor("#FC9647")
        private val COLOR_NORMAL = Color.parseColor("#9B9B9B")
    }
}
