/*
 * Hosts a VIP page that binds VipVM to the at_vip2 layout and relays Alipay requests to it. In
 * initData the activity subscribes to AliPayEvent on the RxBus, then copies the bookId extra into
 * the view model. Each event's payUrl is passed, together with this activity, to viewModel.aliPay
 * on the main thread. On every resume it checks viewModel.vipOpenSure, shows the confirmation
 * dialog, then clears the field.
 */
package com.zalratec.vmnovel.ui.activity.vip

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.gyf.immersionbar.ImmersionBar
import com.zalratec.vmnovel.BR
import com.zalratec.vmnovel.R
import com.zalratec.vmnovel.data.entity.AliPayEvent
import com.zalratec.vmnovel.databinding.AtVip2Binding
import com.zalratec.vmnovel.event.bus.RxBus
import com.zalratec.vmnovel.mvvmhabit.base.BaseAt
import com.zalratec.vmnovel.utils.DialogUtils
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer

class Vip2At : BaseAt<AtVip2Binding, VipVM>() {
    private var viewCache: HashMap<Int, View?>? = null
    private fun subscribePayEvent() {
        //订阅事件
        val disposable = RxBus.getInstance()
            .toObservable(AliPayEvent::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Consumer<AliPayEvent> {
                override fun accept(aliPayEvent: AliPayEvent) {
                    viewModel.aliPay(aliPayEvent.payUrl, this@Vip2At)
                }
            })
        // The disposable is handed to the view model instead of being kept here, so its disposal
        // follows whatever addSubscribe does with it.
        viewModel.addSubscribe(disposable)
    }

    override fun initImmersionBar(): Unit {
        ImmersionBar.with(this).reset().statusBarDarkFont(false).init();
    }

    override fun getLayoutId(savedInstanceState: Bundle?): Int {
        return R.layout.at_vip2
    }

    override fun initData() {
        super.initData()
        subscribePayEvent()

        // A missing extra yields 0, and start() below adds no extras, so launching through it
        // leaves bookId at 0.
        viewModel.bookId = this@Vip2At.intent.getIntExtra("bookId", 0)
    }

    override fun getPageName(): String =
        "vip页面"

    // binding variable id of the view model
    override fun getBindingVariable(): Int {
        return BR.viewModel
    }

    companion object Launcher {
        fun start(context: Context) {
            context.startActivity(Intent(context, Vip2At::class.java))
        }
    }

    override fun onResume() {
        super.onResume()
        if (viewModel.vipOpenSure != null){
            DialogUtils.showVipOpenSureDialog(this)
            // Resetting to null stops the dialog from reappearing on the next resume until the
            // view model sets the field again.
            viewModel.vipOpenSure = null
        }
    }

    fun clearViewCache() {
        if (viewCache != null) {
            viewCache!!.clear();
        }
    }

    fun findCachedView(resId: Int): View? {
        if (viewCache == null) {
            viewCache = HashMap()
        }
        // A null entry means either the id was never looked up or an earlier lookup found nothing,
        // so both cases fall through to findViewById again.
        var v = viewCache!![resId]
        if (v == null) {
            v = findViewById<View>(resId)
            viewCache!![resId] = v
        }
        return v
    }
}
