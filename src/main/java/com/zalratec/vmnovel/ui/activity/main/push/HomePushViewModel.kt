/*
 * Loads the logged-in user's invite info into invite, or sets null when nobody is logged in. A
 * login or logout event reloads it, so the value follows the session.
 */
package com.zalratec.vmnovel.ui.activity.main.push

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.zalratec.vmnovel.data.entity.*
import com.zalratec.vmnovel.data.network.BookApi
import com.zalratec.vmnovel.event.bus.RxBus
import com.zalratec.vmnovel.mvvmhabit.base.*
import com.zalratec.vmnovel.net.observer.HttpObserver
import com.zalratec.vmnovel.utils.manager.UserManager

/** The user's invite info (null: not logged in). */
class HomePushViewModel(application: Application) : BaseViewModel<BaseModel>(application) {
    val invite = MutableLiveData<InviteResp.InviteInfo?>()

    init {
        addSubscribe(RxBus.getDefault().toObservable(LoginInOrOutEvent::class.java).subscribe { load() })
    }

    fun load() {
        // Null is set without any request, so observers show the logged-out text at once.
        if (!UserManager.isLogin()) return invite.setValue(null)
        BookApi.getInstance().getInviteInfo().subscribe(object : HttpObserver<InviteResp>() {
            override fun getClassType() = InviteResp::class.java

            override fun onSuccess(t: InviteResp) {
                // The result is stored without a code check, so a null result also clears the
                // value.
                invite.value = t.result
            }
        })
    }
}
