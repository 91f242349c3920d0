/*
 * Lets the user pick one of five page-flip styles, stores the choice through PrefsManager, and
 * marks the stored style by text colour. options ties each style number to its view. A click saves
 * that style and recolours all five, except that style 3 is refused while SettingManager reports
 * full screen enabled.
 */
package com.zalratec.vmnovel.ui.activity.readflipmodeselect

import android.app.Activity
import android.content.Intent
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.zalratec.vmnovel.BaseActivity
import com.zalratec.vmnovel.R
import com.zalratec.vmnovel.ui.commonViews.TitleView
import com.zalratec.vmnovel.utils.ToastUtils
import com.zalratec.vmnovel.utils.manager.PrefsManager
import com.zalratec.vmnovel.utils.manager.SettingManager

/**
 * Choosing the reader's flip mode (PrefsManager flip style: 0 无动画, 1 报纸, 2 仿真, 3 上下滚动, 4 上下翻页).
 */
class FlipModeActivity : BaseActivity() {

    companion object Launcher {
        @JvmStatic
        fun launch(activity: Activity) {
            activity.startActivity(Intent(activity, FlipModeActivity::class.java))
        }
    }

    /**
     * linkedMapOf keeps the insertion order, so both loops visit the styles 0 to 4 in order.
     */
    private val options = linkedMapOf(
            0 to R.id.tvFlipNone,
            1 to R.id.tvFlipPaper,
            2 to R.id.tvFlipSimulation,
            3 to R.id.tvFlipScroll,
            4 to R.id.tvFlipVertical)

    override fun getLayoutId(): Int = R.layout.at_flip_mode

    override fun getPageName(): String = "翻页方式页面"

    override fun initView() {
        findViewById<TitleView>(R.id.vw_flip_title).setOnClickLeftListener { finish() }
        for ((style, id) in options) {
            findViewById<TextView>(id).setOnClickListener { choose(style) }
        }
    }

    override fun initData() {
        showChoice()
    }

    private fun choose(style: Int) {
        // Scrolling has no full-screen flip, as on the read settings page.
        if (style == 3 && SettingManager.getInstance().isFullScreenEnable()) {
            ToastUtils.showSingleLongToast("设置失败! 滚动翻书 不支持 全屏翻页")
            return
        }
        // showChoice reads the stored value back, so the highlight always shows what was saved.
        PrefsManager.setFlipStyle(style)
        showChoice()
    }

    private fun showChoice() {
        // A stored value outside 1..4 is shown as option 0. For example, 7 marks the no-animation
        // row.
        val current = PrefsManager.getFlipStyle().let { if (it in 1..4) it else 0 }
        for ((style, id) in options) {
            findViewById<TextView>(id).setTextColor(ContextCompat.getColor(this,
                    if (style == current) R.color.read_option_checked else R.color.read_text))
        }
    }
}
