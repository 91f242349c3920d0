package com.zalratec.vmnovel.ui.activity.vip

import android.app.*
import android.content.Intent
import android.net.Uri
import androidx.databinding.ObservableArrayList
import com.zalratec.vmnovel.*
import com.zalratec.vmnovel.data.entity.*
import com.zalratec.vmnovel.data.network.BookApi
import com.zalratec.vmnovel.event.bus.RxBus
import com.zalratec.vmnovel.mvvm.binding.command.*
import com.zalratec.vmnovel.mvvmhabit.base.*
import com.zalratec.vmnovel.net.observer.HttpObserver
import com.zalratec.vmnovel.ui.activity.login.LoginAt
import com.zalratec.vmnovel.utils.*
import com.zalratec.vmnovel.utils.manager.UserManager
import me.tatarka.bindingcollectionadapter2.ItemBinding

/** The VIP pages: products, order, pay page. */
class VipVM(application: Application) : BaseViewModel<BaseModel>(application) {
    var bookId = 0
    /** the order placed, until its page has asked whether it was paid */
    var payOrder: OrderResp.Order? = null
    var vipOpenSure by this::payOrder
    val items = ObservableArrayList<VipProductViewModel>()
    val itemBinding: ItemBinding<VipProductViewModel> = ItemBinding.of(BR.viewModel, R.layout.it_vipat_product2)

    init {
        BookApi.getInstance().getVipProducts().subscribe(object : HttpObserver<VipProductResp>() {
            override fun getClassType() = VipProductResp::class.java

            override fun onSuccess(t: VipProductResp) {
                items.addAll(t.result.orEmpty().map { VipProductViewModel(it) })
            }
        })
    }

    fun openPayUrl(payUrl: String, activity: Activity) {
        activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(payUrl)))
    }

    fun aliPay(payUrl: String, activity: Activity) = openPayUrl(payUrl, activity)

    private fun buy(product: VipProduct) {
        if (!UserManager.isLogin()) return startActivity(LoginAt::class.java)
        BookApi.getInstance().createVipOrder(product.product_id, bookId).subscribe(object : HttpObserver<OrderResp>() {
            override fun getClassType() = OrderResp::class.java

            override fun onSuccess(t: OrderResp) {
                val order = t.result
                if (!FunUtils.isSuccess(t.code) || order == null) return ToastUtils.showSingleToast(t.message)
                payOrder = order
                RxBus.getDefault().post(AliPayEvent(order.pay_url))
            }
        })
    }

    inner class VipProductViewModel(product: VipProduct) {
        val price = "¥" + product.price
        val description = product.product_name + "  " + product.desc
        val clickCommand = BindingCommand<Any>(BindingAction { buy(product) })
    }
}
