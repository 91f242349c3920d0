/*
 * Shows the user's reading history in a vertical list and lets them clear all of it. initView
 * styles the screen, wires the title bar and builds the adapter, then asks HistoryViewModel to
 * load the records. The view model reads and deletes records off the main thread and calls back
 * into this activity: a non-empty result fills historyAdapter, while an empty result or a
 * completed delete calls setupNoNetView. The empty view's button posts a HomeTabEvent over RxBus
 * and closes the screen.
 */
package com.zalratec.vmnovel.ui.activity.history

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager

import com.blankj.utilcode.util.BarUtils
import com.gyf.immersionbar.ImmersionBar
import com.zalratec.vmnovel.BR
import com.zalratec.vmnovel.R
import com.zalratec.vmnovel.XsApp
import com.zalratec.vmnovel.data.entity.HomeTabEvent
import com.zalratec.vmnovel.data.entity.OpenHomeDrawerEvent
import com.zalratec.vmnovel.databinding.ActivityHistoryBinding
import com.zalratec.vmnovel.event.bus.RxBus
import com.zalratec.vmnovel.mvvmhabit.base.BaseAt
import com.zalratec.vmnovel.ui.commonViews.TitleView
import com.zalratec.vmnovel.ui.commonViews.loading.LoadingDialog
import com.zalratec.vmnovel.utils.DialogUtils
import com.zalratec.vmnovel.utils.FunUtils

import kotlinx.android.synthetic.main.at_history.*

/**
 * 历史
 */
class HistoryAt : BaseAt<ActivityHistoryBinding, HistoryViewModel>() {
    // Nullable because it is only created in initView; the view model reaches it with a safe call,
    // so results that arrive before it exists are dropped.
    var historyAdapter: HistoryAdapter? = null
    lateinit var dialog: LoadingDialog

    // A null context is ignored and starts nothing.
    companion object Launcher {
        fun start(context: Context?) {
            if (context != null) {
                val starter = Intent(context, HistoryAt::class.java)
                context.startActivity(starter)
            }
        }
    }

    // Used after a load finds no records and after a delete. It hides the title's right action so
    // delete cannot be triggered again, and empties the adapter.
    fun setupNoNetView() {
        vw_title.setRightVisible(false)
        historyAdapter?.replaceData(null)
        mNoNetContainer.visibility = View.VISIBLE
        tvbutton.setOnClickListener {
            RxBus.getDefault().post(HomeTabEvent(HomeTabEvent.TAB_SHUCHENG))
            finish()
        }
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

    override fun finish() {
        super.finish()

    }

    override fun initView() {
        super.initView()
        // The dark branch of initImmersionBar does not set fitsSystemWindows, so here the title is
        // pushed down by the status bar height instead.
        if (FunUtils.isDarkTheme()) {
            container.setBackgroundResource(R.color._21272E)
            mNoNetContainer.setBackgroundResource(R.color._21272E)
            vw_title.setLeftSrc(R.drawable.ic_login_back)
            vw_title.setRightTextColor(getResColor(R.color.common_h4))
            vw_title.setBackgroundColor(getResColor(R.color._2A313A))
            (vw_title.layoutParams as ConstraintLayout.LayoutParams).topMargin = BarUtils.getStatusBarHeight()
        }
        RxBus.getDefault().post(OpenHomeDrawerEvent(false))
        vw_title.setOnClickLeftListener(object : TitleView.OnClickLeftListener {
            override fun onClickLeft() {
                finish()
            }
        })
        // Records are deleted only when the dialog's confirm button is pressed. That button's
        // handler starts deleteAll and then dismisses the dialog.
        vw_title.setOnClickRightListener(object : TitleView.OnClickRightListener {
            override fun onClickRight() {
                DialogUtils.showCommonDialog(this@HistoryAt, "删除提示", "确认删除全部历史？", DialogInterface.OnClickListener { di, _ ->
                    viewModel.deleteAll(this@HistoryAt)
                    di.dismiss()
                })
            }
        })
        // The adapter is assigned before loadHistory runs, so it is already set when the load
        // result is delivered on the main thread.
        historyAdapter= HistoryAdapter(this)
        rv_history.apply {
            layoutManager = LinearLayoutManager(this@HistoryAt, LinearLayoutManager.VERTICAL, false)
            adapter = historyAdapter
        }
        viewModel.loadHistory(this@HistoryAt)
    }

    // Records one page name with the app and returns a different string as this page's name.
    override fun getPageName(): String {
        XsApp.getInstance().recordPage("阅读记录页")
        return "阅读历史页"
    }

    override fun onStop() {
        super.onStop()
    }

    override fun getLayoutId(savedInstanceState: Bundle?) = R.layout.at_history

    override fun getBindingVariable(): Int = BR.viewModel

}
