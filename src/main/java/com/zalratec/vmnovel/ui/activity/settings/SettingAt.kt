/*
 * Builds the settings screen: once data setup runs, it styles the title bar for dark or light
 * theme, shows or hides logout depending on login type and pay type, restores the volume-key page
 * toggle, and shows the cache size and version. Each time the screen resumes, it reads the system
 * notification permission into the notify checkbox and the shared push flag. The volume toggle
 * writes its state to SPUtils under "volumePage" as soon as it changes.
 */
package com.zalratec.vmnovel.ui.activity.settings

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout

import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.SPUtils
import com.gyf.immersionbar.ImmersionBar
import com.zalratec.vmnovel.R
import com.zalratec.vmnovel.XsApp
import com.zalratec.vmnovel.data.network.BookApi
import com.zalratec.vmnovel.databinding.SettingBinding
import com.zalratec.vmnovel.mvvmhabit.base.BaseAt
import com.zalratec.vmnovel.ui.commonViews.TitleView
import com.zalratec.vmnovel.ui.commonViews.loading.LoadingDialog
import com.zalratec.vmnovel.utils.FunUtils
import com.zalratec.vmnovel.utils.GlideCatchUtil
import com.zalratec.vmnovel.utils.manager.UserManager
import kotlinx.android.synthetic.main.at_setting.*

class SettingAt : BaseAt<SettingBinding, SettingViewModel>() {
    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, SettingAt::class.java))
        }
    }

    private fun updateCacheSize()
    {

        // The cache-size text comes from GlideCatchUtil.
        vw_cleanSv.setDesc(GlideCatchUtil.getInstance().cacheSize)
    }

    fun initSettings() {
        if (FunUtils.isDarkTheme()) {
            llContainer.setBackgroundResource(R.color._21272E)
            title_bar.setLeftSrc(R.drawable.ic_login_back)
            title_bar.setBackgroundColor(getResColor(R.color._2A313A))
            (title_bar.layoutParams as LinearLayout.LayoutParams).topMargin = BarUtils.getStatusBarHeight()

        }
        title_bar.setOnClickLeftListener(object  : TitleView.OnClickLeftListener{
            override fun onClickLeft() {
                finish()
            }
        })
        // INVISIBLE hides the right-hand element of the version row but keeps its space, unlike
        // GONE.
        vw_CodeSv.setRightVisibility(View.INVISIBLE)
        if (UserManager.isPsdLogin()) {
            // A missing system-init bean or config falls back to pay type 1, which takes the else
            // branch. Only pay type 4 hides logout for a password login.
            when (XsApp.getInstance().getSysInitBean()?.sys_conf?.app_pay_type ?: 1) {
                4 -> {
                    tv_setting_login_out.visibility = View.GONE
                }

                else -> {
                    tv_setting_login_out.visibility = View.VISIBLE
                    FunUtils.syncShuJia(null)
                }
            }
        } else {
            tv_setting_login_out.visibility = View.GONE
        }



        // When the key has never been stored, the default is true, so the toggle starts on.
        if (SPUtils.getInstance().getBoolean("volumePage", true)) {
            cbVolumePage.isChecked = true
            cbVolumePage.text = "已打开"
        } else {
            cbVolumePage.isChecked = false
            cbVolumePage.text = "已关闭"
        }

        // The listener is attached after the initial isChecked is set, so restoring the saved
        // state does not write it back.
        cbVolumePage.setOnCheckedChangeListener { buttonView, isChecked ->
            SPUtils.getInstance().put("volumePage", isChecked)
            cbVolumePage.text = if (isChecked) "已打开" else "已关闭"
        }

    }

    fun initVersionInfo() {
        updateCacheSize()
        vw_CodeSv.setDesc("v" + AppUtils.getAppVersionName())
    }

    override fun initImmersionBar() {
        if (FunUtils.isDarkTheme()) {
            ImmersionBar.with(this)
                    .reset()
                    .statusBarDarkFont(false)
                    .statusBarColor(R.color._2A313A)
                    .init()
        } else {
            ImmersionBar.with(this)
                    .reset()
                    .navigationBarEnable(false)
                    .statusBarColor(R.color.white)
                    .fitsSystemWindows(true)
                    .statusBarDarkFont(true)
                    .init()
        }
    }

    override fun initData() {
        super.initData()
        initSettings()
        initVersionInfo()
    }


    // This runs on every resume, so a permission changed in system settings shows up when the user
    // returns.
    override fun onResume() {
        super.onResume()
        // The listener is removed first so that setting isChecked in code does not trigger gotoSet
        // and send the user away again.
        cb_setting_notify.setOnCheckedChangeListener(null)
        cb_setting_notify.isChecked = FunUtils.isNotificationEnabled(this@SettingAt)
        // The push flag is set to 1 when notifications are enabled and 0 otherwise.
        BookApi.is_push = if (cb_setting_notify.isChecked) 1 else 0
        cb_setting_notify.text = if (cb_setting_notify.isChecked) "已打开" else "已关闭"
        // Tapping does not store anything; it only calls FunUtils.gotoSet.
        cb_setting_notify.setOnCheckedChangeListener { compoundButton, b ->
            FunUtils.gotoSet(this)
        }

    }


    override fun getPageName(): String {
        return "设置页面"
    }

    override fun getPageType(): Int {
        return 2
    }

    override fun getLayoutId(savedInstanceState: Bundle?): Int {
        return R.layout.at_setting
    }

    lateinit var dialog: LoadingDialog

}
