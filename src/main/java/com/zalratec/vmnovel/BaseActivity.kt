/*
 * Gives screens a common lifecycle. The layout and the three init hooks run once in onCreate, and
 * every resume reports the page to XsApp. A single loading dialog is created lazily, reused, and
 * dismissed again in onDestroy.
 */
package com.zalratec.vmnovel

import android.os.Bundle
import androidx.annotation.ColorRes
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.gyf.immersionbar.ImmersionBar
import com.zalratec.vmnovel.ui.commonViews.loading.LoadingDialog

/**
 * Base of the screens without data binding: onCreate sets getLayoutId() as content, then calls
 * initImmersionBar(), initView() and initData() in this order.
 */
abstract class BaseActivity : AppCompatActivity() {

    private var loadingDialog: LoadingDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The content view is set before the hooks run, so initView can look up views.
        setContentView(getLayoutId())
        initImmersionBar()
        initView()
        initData()
    }

    abstract fun getLayoutId(): Int

    abstract fun initView()

    abstract fun initData()

    /** Name under which the screen is reported when it is shown. */
    open fun getPageName(): String = javaClass.simpleName

    /** Status bar style; the default is the light theme's dark font. */
    open fun initImmersionBar() {
        ImmersionBar.with(this).reset().statusBarDarkFont(true).init()
    }

    fun getResColor(@ColorRes id: Int): Int = ContextCompat.getColor(this, id)

    fun showLoadingDialog() {
        // A finishing activity gets no dialog.
        if (isFinishing) return
        // The dialog is created on first use and reused afterwards, so repeated calls never stack
        // several dialogs.
        val dialog = loadingDialog ?: LoadingDialog(this).also { loadingDialog = it }
        if (!dialog.isShowing) dialog.show()
    }

    fun dismissLoadingDialog() {
        loadingDialog?.let { if (it.isShowing) it.dismiss() }
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, including a return from another screen. XsApp.recordPage
        // ignores a repeat of the page already open.
        XsApp.getInstance().recordPage(getPageName())
    }

    override fun onDestroy() {
        // The dialog is dismissed before super.onDestroy, so it does not outlive its activity.
        dismissLoadingDialog()
        super.onDestroy()
    }
}
