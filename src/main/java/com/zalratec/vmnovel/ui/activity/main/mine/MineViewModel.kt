/*
 * Holds the login and VIP state shown by the mine layouts and the commands their rows bind to.
 * refresh reads the stored login, resets every field through show(null), then fetches the user
 * info and fills the fields again. It runs when a page loads its data and whenever a login, logout
 * or coin refresh event arrives on RxBus. The layouts use different property names, so several
 * properties are aliases of the same observable or command. Entries a layout has without an action
 * are null commands.
 */
package com.zalratec.vmnovel.ui.activity.main.mine

import android.app.Application
import android.content.Context
import android.view.View
import androidx.databinding.ObservableField
import com.blankj.utilcode.util.TimeUtils
import com.zalratec.vmnovel.audioHistory.AudioHistoryAt
import com.zalratec.vmnovel.data.entity.*
import com.zalratec.vmnovel.data.network.BookApi
import com.zalratec.vmnovel.event.bus.RxBus
import com.zalratec.vmnovel.mvvm.binding.command.*
import com.zalratec.vmnovel.mvvmhabit.base.*
import com.zalratec.vmnovel.net.observer.HttpObserver
import com.zalratec.vmnovel.ui.activity.classify.ClassifyRankAt
import com.zalratec.vmnovel.ui.activity.main.HomeAt
import com.zalratec.vmnovel.ui.activity.history.HistoryAt
import com.zalratec.vmnovel.ui.activity.login.LoginAt
import com.zalratec.vmnovel.ui.activity.settings.SettingAt
import com.zalratec.vmnovel.ui.activity.vip.VipAt
import com.zalratec.vmnovel.utils.*
import com.zalratec.vmnovel.utils.manager.UserManager

private typealias Cmd = BindingCommand<Any>?
private typealias ViewCmd = BindingCommand<View>?

/** The mine pages: the user's state and the entries. */
class MineViewModel(application: Application) : BaseViewModel<BaseModel>(application) {
    val userInfo = ObservableField<UserInfoResp.UserInfo>()
    val loginFlag = ObservableField(false)
    val vipFlag = ObservableField(false)
    /** visibility of the VIP mark */
    val coinCount = ObservableField(View.GONE)
    val userName = ObservableField<String>()
    val nickName = ObservableField<String>()
    val idText = ObservableField<String>()
    val levelText = ObservableField<String>()
    val balanceText = ObservableField<String>()
    val vipText = ObservableField<String>()
    /** the clicks' selfView */
    val phoneText = ObservableField("view")
    // Read from userInfo on every access, so it reflects the latest show call.
    val pic get() = userInfo.get()?.pic

    // fg_mine_1 names of the same values
    val loggedIn = loginFlag
    val vipState = vipFlag
    val balance = balanceText
    val name = phoneText
    val title = vipText
    val subtitle = userName
    val footer = idText

    // The command's parameter is cast to View to reach its context, so every binding must pass the
    // clicked view.
    private fun <T> go(open: (Context) -> Unit) = BindingCommand<T>(BindingConsumer { open((it as View).context) })

    // Logged-in users go to the VIP screen; everyone else goes to login.
    val avatarClick = go<Any> { if (UserManager.isLogin()) VipAt.start(it) else LoginAt.start(it) }
    val headerClick = avatarClick
    val userInfoClickCommand = avatarClick
    val itemFirstClick = go<Any> { VipAt.start(it) }
    val menuItemFirstClickCommand = itemFirstClick
    val itemSecondClick = go<View> { AudioHistoryAt.start(it) }
    val menuItemThirdClickCommand = go<Any> { AudioHistoryAt.start(it) }
    val itemThirdClick = go<Any> { ClassifyRankAt.start(it, 5, "书籍分类") }
    val menuItemFourthParamCommand = go<View> { ClassifyRankAt.start(it, 5, "书籍分类") }
    val historyClick = go<View> { HistoryAt.start(it) }
    val menuItemSecondClickCommand = go<Any> { HistoryAt.start(it) }
    val feedbackClick = go<Any> { HomeAt.openQq(it) }
    val feedbackItemParamCommand = go<View> { HomeAt.openQq(it) }
    val settingsClick = go<View> { SettingAt.start(it) }
    val helpItemParamCommand = settingsClick
    // Clears the stored login, then posts the logout event. This view model's own subscription
    // also receives it and refreshes to the logged-out state.
    val logoutItemParamCommand = go<View> {
        UserManager.logout()
        RxBus.getDefault().post(LoginInOrOutEvent(false))
    }

    // rows and bind-time hooks the layouts leave without an action
    val aboutClick: Cmd = null; val messageClick: Cmd = null; val itemFifthClick: Cmd = null
    val itemSixthClick: Cmd = null; val itemSeventhClick: Cmd = null; val aboutItemClickCommand: Cmd = null
    val checkItemClickCommand: Cmd = null; val dividerClickCommand: Cmd = null; val rateItemClickCommand: Cmd = null
    val extraItemFirstClickCommand: Cmd = null; val extraItemSecondClickCommand: Cmd = null
    val imageClick: ViewCmd = null; val itemFourthClick: ViewCmd = null; val avatarImageParamCommand: ViewCmd = null
    val avatarViewCommand: ViewCmd = null; val feedbackViewCommand: ViewCmd = null
    val itemFourthViewCommand: ViewCmd = null; val messageViewCommand: ViewCmd = null
    val settingsViewCommand: ViewCmd = null; val userInfoViewCommand: ViewCmd = null
    val feedbackItemViewCommand: ViewCmd = null; val helpItemViewCommand: ViewCmd = null
    val logoutItemViewCommand: ViewCmd = null; val menuItemFirstViewCommand: ViewCmd = null
    val menuItemSecondViewCommand: ViewCmd = null; val menuItemFourthViewCommand: ViewCmd = null
    val userInfoLayoutViewCommand: ViewCmd = null; val vipViewCommand: ViewCmd = null

    init {
        // Login, logout and coin changes all rerun the full refresh.
        addSubscribe(RxBus.getDefault().toObservable(LoginInOrOutEvent::class.java).subscribe { refresh() })
        addSubscribe(RxBus.getDefault().toObservable(RefreshCoinEvent::class.java).subscribe { refresh() })
    }

    fun refresh() {
        val login = UserManager.getLoginInfo()
        loginFlag.set(login != null)
        // Resets every field first, so a logged-out user sees 点击登录, no ID, 普通用户, 开通会员 and 书币：0
        // straight away.
        show(null)
        if (login == null) return
        // Overwrites the 点击登录 set by show(null) with the stored nickname, or user_name when there
        // is none, until the server answers.
        userName.set(login.nickname ?: login.user_name)
        BookApi.getInstance().getUserInfo().subscribe(object : HttpObserver<UserInfoResp>() {
            override fun getClassType() = UserInfoResp::class.java

            override fun onSuccess(t: UserInfoResp) {
                // The login check drops an answer that arrives after a logout, so the old user is
                // not shown again.
                if (FunUtils.isSuccess(t.code) && UserManager.isLogin()) show(t.result)
            }
        })
    }

    private fun show(u: UserInfoResp.UserInfo?) {
        // is_vip must be exactly 1; a null user counts as not VIP.
        val vip = u?.is_vip == 1
        userInfo.set(u)
        vipFlag.set(vip)
        coinCount.set(if (vip) View.VISIBLE else View.GONE)
        nickName.set(u?.nickname ?: u?.user_name)
        userName.set(nickName.get() ?: "点击登录")
        idText.set(u?.let { "ID：" + it.user_id })
        levelText.set(if (vip) "VIP会员" else "普通用户")
        // u!! holds because vip is true only when u is non-null. vip_expire is multiplied by 1000,
        // taking seconds to milliseconds, and is printed as yyyy-MM-dd.
        vipText.set(if (vip) "VIP至" + TimeUtils.millis2String(u!!.vip_expire * 1000, "yyyy-MM-dd") else "开通会员")
        // A missing user or a null coin value shows 书币：0.
        balanceText.set("书币：" + (u?.coin ?: 0))
    }
}
