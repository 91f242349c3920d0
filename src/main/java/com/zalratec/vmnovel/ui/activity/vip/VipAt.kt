/*
 * Opens a VIP purchase screen and reacts to payment events. start picks one of four activity
 * classes from FunUtils.tmp_vip and passes bookId as an extra. initData stores bookId in the view
 * model and subscribes to AliPayEvent on the RxBus, so each event opens its payUrl on the main
 * thread. onResume shows a confirmation dialog when the view model holds a payOrder, then clears
 * it.
 */
package com.zalratec.vmnovel.ui.activity.vip

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.gyf.immersionbar.ImmersionBar
import com.zalratec.vmnovel.BR
import com.zalratec.vmnovel.R
import com.zalratec.vmnovel.data.entity.AliPayEvent
import com.zalratec.vmnovel.databinding.AtVipBinding
import com.zalratec.vmnovel.event.bus.RxBus
import com.zalratec.vmnovel.mvvmhabit.base.BaseAt
import com.zalratec.vmnovel.utils.DialogUtils
import com.zalratec.vmnovel.utils.FunUtils
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer

class VipAt : BaseAt<AtVipBinding, VipVM>() {
    companion object {
        fun start(context: Context,bookId:Int = 0) {
            var intent=Intent(context,VipAt::class.java)
            // For example, tmp_vip "3" launches Vip3At, while null or any unlisted value falls
            // back to VipAt; every branch replaces the initial intent.
            when(FunUtils.tmp_vip){
                "1"->intent= Intent(context, VipAt::class.java)
                "2"->intent= Intent(context, Vip2At::class.java)
                "3"->intent= Intent(context, Vip3At::class.java)
                "4"->intent= Intent(context, Vip4At::class.java)

                else-> intent= Intent(context, VipAt::class.java)
            }
            intent.putExtra("bookId",bookId)
            context.startActivity(intent)
        }
    }

    private fun initAliPayObserver() {
        val aliPayChangeObservable = RxBus.getDefault()
            .toObservable(AliPayEvent::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(Consumer<AliPayEvent> { aliPayEvent ->
                viewModel.openPayUrl(aliPayEvent.payUrl, this)
            })
        // The subscription is passed to the view model rather than kept here.
        viewModel.addSubscribe(aliPayChangeObservable)
    }
    override fun initImmersionBar() {
        ImmersionBar.with(this)
            .reset()
            .statusBarDarkFont(false)
            .init()
    }

    override fun onResume() {
        super.onResume()
        if (viewModel.payOrder != null) {
            //下单成功，弹窗
            DialogUtils.showVipOpenSureDialog(this)
            // Clearing payOrder shows the dialog once per order instead of on every later resume.
            viewModel.payOrder = null
        }
    }
    override fun initData() {
        super.initData()
        initAliPayObserver()
        // A missing extra gives 0, the same default start uses.
        viewModel.bookId = intent.getIntExtra("bookId",0)
    }

    override fun getPageName() = "vip页面"

    override fun getLayoutId(savedInstanceState: Bundle?)= R.layout.at_vip
    override fun getBindingVariable() = BR.viewModel

}
