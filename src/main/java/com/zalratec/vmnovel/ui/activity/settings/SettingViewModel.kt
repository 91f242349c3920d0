/*
 * Backs the settings screen. It shows the image cache size and the logged-in user's name, and
 * offers click commands to clear the cache, open feedback and log out.
 */
package com.zalratec.vmnovel.ui.activity.settings

import android.app.Application
import androidx.databinding.ObservableField
import com.zalratec.vmnovel.data.entity.LoginInOrOutEvent
import com.zalratec.vmnovel.event.bus.RxBus
import com.zalratec.vmnovel.mvvm.binding.command.*
import com.zalratec.vmnovel.mvvmhabit.base.*
import com.zalratec.vmnovel.ui.activity.feedback.FeedbackAt
import com.zalratec.vmnovel.utils.*
import com.zalratec.vmnovel.utils.manager.UserManager
import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/** Settings actions. */
class SettingViewModel(application: Application) : BaseViewModel<BaseModel>(application) {
    /**
     * Read once when the view model is created. Only clearCacheClick updates it afterwards.
     */
    val cacheSize = ObservableField(GlideCatchUtil.getInstance().cacheSize)
    /**
     * With no login info, the account shows a fixed not-logged-in label.
     */
    val account = ObservableField(UserManager.getLoginInfo()?.user_name ?: "未登录")

    val clearCacheClick = BindingCommand<Any>(BindingAction {
        // Clearing runs on the io scheduler, and the result is handled on the main thread, where
        // the field and toast are updated.
        addSubscribe(Completable.fromAction { GlideCatchUtil.getInstance().clearImageAllCache() }
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                // The size is read again after clearing, instead of being set to zero.
                cacheSize.set(GlideCatchUtil.getInstance().cacheSize)
                ToastUtils.showSingleToast("清除成功")
            })
    })

    val feedbackClick = BindingCommand<Any>(BindingAction { startActivity(FeedbackAt::class.java) })

    val logoutClick = BindingCommand<Any>(BindingAction {
        // The event is posted after logout, so subscribers see the logged-out state. The screen
        // then closes.
        UserManager.logout()
        RxBus.getDefault().post(LoginInOrOutEvent(false))
        finish()
    })
}
