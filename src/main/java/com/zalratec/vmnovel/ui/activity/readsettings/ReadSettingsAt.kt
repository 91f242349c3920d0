/*
 * Shows a screen of reading preferences as a list of setting rows. initData binds the rows and
 * draws the on/off icons of the four toggle rows; taps go to onClick, which either flips a boolean
 * stored in PrefsManager or SettingManager and repaints that one row, or opens the flip-mode or
 * font screen. onResume re-reads the flip style and the current font so the two description rows
 * match stored values each time the screen comes back into view. initViews must run before any
 * update method, since those use safe calls on row fields that otherwise stay null and so do
 * nothing.
 */
package com.zalratec.vmnovel.ui.activity.readsettings

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.gyf.immersionbar.ImmersionBar
import com.zalratec.vmnovel.R
import com.zalratec.vmnovel.databinding.ActivityReadSettingsBinding
import com.zalratec.vmnovel.mvvmhabit.base.BaseAt
import com.zalratec.vmnovel.ui.activity.fontsettings.FontSettingsAt
import com.zalratec.vmnovel.ui.activity.readflipmodeselect.FlipModeActivity
import com.zalratec.vmnovel.ui.activity.settings.SettingsItemView
import com.zalratec.vmnovel.ui.commonViews.TitleView
import com.zalratec.vmnovel.utils.ToastUtils
import com.zalratec.vmnovel.utils.manager.FontManager
import com.zalratec.vmnovel.utils.manager.PrefsManager
import com.zalratec.vmnovel.utils.manager.SettingManager

class ReadSettingsAt : BaseAt<ActivityReadSettingsBinding, ReadSettingViewModel>(), View.OnClickListener {
    override fun getPageName(): String = "阅读设置页面"

    override fun getPageType(): Int = 2

    override fun getLayoutId(savedInstanceState: Bundle?): Int = R.layout.at_read_settings

    companion object Launcher {
        /**
         * A null activity makes this a no-op; otherwise it starts this screen with a plain intent
         * carrying no extras.
         */
        fun launch(activity: Activity?) {
            if (activity == null) return
            val intent = Intent(activity, ReadSettingsAt::class.java)
            activity.startActivity(intent)
        }
    }

    private var titleView: TitleView? = null
    private var flipSv: SettingsItemView? = null
    private var volumeFlipSv: SettingsItemView? = null
    private var keepScreenOnSv: SettingsItemView? = null
    private var fontSv: SettingsItemView? = null
    private var fullScreenSv: SettingsItemView? = null
    private var screenRotationSv: SettingsItemView? = null
    /**
     * Created lazily by getCachedView and emptied by clearViewCache; none of the row fields are
     * read through it.
     */
    private var viewCache: HashMap<Int, View?>? = null


    /**
     * Each branch reads the flip style again. Values 1 to 4 get their own labels, and any other
     * value, such as 0, gets the last label. For example, a stored 3 fails the checks for 1 and 2
     * and sets the third label.
     */
    private fun updateFlipStyleDesc() {
        when {
            PrefsManager.getFlipStyle() == 1 -> {
                flipSv?.setDesc("报纸")
            }
            PrefsManager.getFlipStyle() == 2 -> {
                flipSv?.setDesc("仿真")
            }
            PrefsManager.getFlipStyle() == 3 -> {
                flipSv?.setDesc("上下滚动")
            }
            PrefsManager.getFlipStyle() == 4 -> {
                flipSv?.setDesc("上下翻页")
            }
            else -> {
                flipSv?.setDesc("无动画")
            }
        }
    }

    private fun updateFontDesc() {
        val font = FontManager.getCurrentFont()
        // The description text and its typeface are both set inside the load callback, so the row
        // changes only once the font has been delivered.
        FontManager.loadFont(font) {
            fontSv?.setDescTypeface(it)
            fontSv?.setDesc(FontManager.getName(font))
        }
    }

    private fun updateFullScreenState() {
        // Full screen and volume flip are read from SettingManager, while keep-screen-on and
        // rotation lock come from PrefsManager. Each update only swaps the row's right-side icon
        // between the open and closed drawables.
        val curr = SettingManager.getInstance().isFullScreenEnable()
        fullScreenSv?.apply{
            if(curr) setRightSrc(R.drawable.ic_status_open) else setRightSrc(R.drawable.ic_status_close)
        }
    }

    private fun updateKeepScreenState() {
        if (PrefsManager.isKeepScreenOn()) keepScreenOnSv?.setRightSrc(R.drawable.ic_status_open) else keepScreenOnSv?.setRightSrc(R.drawable.ic_status_close)
    }

    private fun updateScreenRotationState() {
        if (PrefsManager.isScreenRotationLock()) screenRotationSv?.setRightSrc(R.drawable.ic_status_open) else screenRotationSv?.setRightSrc(R.drawable.ic_status_close)
    }

    private fun updateVolumeFlipState() {
        val curr = SettingManager.getInstance().isVolumeFlipEnable()
        volumeFlipSv?.apply{
            if(curr) setRightSrc(R.drawable.ic_status_open) else setRightSrc(R.drawable.ic_status_close)
        }
    }

    fun initViews() {
        flipSv = findViewById<SettingsItemView?>(R.id.sv_flip)
        volumeFlipSv = findViewById<SettingsItemView?>(R.id.sv_volume_flip)
        keepScreenOnSv = findViewById<SettingsItemView?>(R.id.vw_creenKeepOn)
        fullScreenSv = findViewById<SettingsItemView?>(R.id.sv_full_screen)
        screenRotationSv = findViewById<SettingsItemView?>(R.id.sv_screen_rotation)
        fontSv = findViewById<SettingsItemView?>(R.id.sv_font)
        titleView = findViewById<TitleView?>(R.id.vw_title)

        // All six rows share this activity as their listener, and onClick tells them apart by view
        // id.
        flipSv?.setOnClickListener(this)
        volumeFlipSv?.setOnClickListener(this)
        keepScreenOnSv?.setOnClickListener(this)
        fullScreenSv?.setOnClickListener(this)
        screenRotationSv?.setOnClickListener(this)
        fontSv?.setOnClickListener(this)
        titleView?.setOnClickLeftListener(object : TitleView.OnClickLeftListener{
            override fun onClickLeft() {
                finish()
            }
        })
    }

    /**
     * Covers only the four toggle rows. The flip and font descriptions are refreshed in onResume
     * instead.
     */
    fun refreshSwitches() {
        updateVolumeFlipState()
        updateFullScreenState()
        updateKeepScreenState()
        updateScreenRotationState()
    }

    override fun initImmersionBar() {
        ImmersionBar.with(this)
                .reset()
                .navigationBarEnable(false)
                .statusBarColor(R.color.white)
                .fitsSystemWindows(true)
                .statusBarDarkFont(true)
                .init()
    }

    override fun finish() {
        super.finish()
    }

    override fun initData() {
        super.initData()
        initViews()
        refreshSwitches()
    }

    override fun onClick(v: View?) {
        v ?: return
        // Each toggle branch reads the current value, saves its inverse and then repaints only its
        // own row, so the icon always matches what was just stored.
        when (v.id) {
            R.id.sv_flip -> {
                FlipModeActivity.launch(this)
            }
            R.id.sv_full_screen -> {
                val currEnable = SettingManager.getInstance().isFullScreenEnable()
                // Turning full screen on is refused while flip style 3 is stored, but turning it
                // off is always allowed. For example, with full screen off and style 3, the toast
                // is shown and nothing is saved. With style 2, the flag is saved as on.
                if(!currEnable && PrefsManager.getFlipStyle() == 3){
                    ToastUtils.showSingleLongToast("设置失败! 滚动翻书 不支持 全屏翻页")
                    return
                }
                SettingManager.getInstance().saveFullScreenEnable(!currEnable)
                updateFullScreenState()
            }
            R.id.sv_screen_rotation -> {
                val curr = PrefsManager.isScreenRotationLock()
                PrefsManager.setScreenRotationLock(!curr)
                updateScreenRotationState()
            }
            R.id.vw_creenKeepOn -> {
                val curr = PrefsManager.isKeepScreenOn()
                PrefsManager.setKeepScreenOn(!curr)
                updateKeepScreenState()
            }
            R.id.sv_font -> {
                FontSettingsAt.launch(this)
            }
            R.id.sv_volume_flip-> {
                val currEnable = SettingManager.getInstance().isVolumeFlipEnable()
                SettingManager.getInstance().saveVolumeFlipEnable(!currEnable)
                updateVolumeFlipState()
            }
        }
    }

    override fun onResume() {
        // Runs after initData on first show and again on each return from another screen, so a
        // flip mode or font chosen elsewhere is shown here.
        super.onResume()
        updateFontDesc()
        updateFlipStyleDesc()
    }

    fun clearViewCache() {
        viewCache?.clear()
    }

    // Looks up a view by id once and keeps it for later calls
    fun getCachedView(id: Int): View? {
        if (viewCache == null) viewCache = HashMap()
        var item: View? = viewCache?.get(id)
        // A lookup that finds nothing stores null, and because null fails this check, the next
        // call for that id searches the layout again.
        if (item == null) {
            item = findViewById<View?>(id)
            viewCache?.put(id, item)
        }
        return item
    }

}
