/*
 * Checks login form input, sends login or bind requests through BookApi, and on success records
 * the user and loads follow-up data. validateInput is meant to run before login or register. Both
 * requests open a loading dialog, and a success code hands resp.result?.login_info to
 * UserManager.userLogin before loadUserData runs. loadUserData requests cost chapters, posts
 * LoginInOrOutEvent(true) on RxBus and fetches the free time, storing free_expire on XsApp.
 * clearInput is the only state the view sees: it becomes true when the server answers with a
 * non-success code.
 */
package com.zalratec.vmnovel.ui.activity.login

import android.app.Application
import android.text.TextUtils
import android.widget.EditText
import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.RegexUtils
import com.zalratec.vmnovel.XsApp
import com.zalratec.vmnovel.data.entity.FreeTimeResp
import com.zalratec.vmnovel.data.entity.LoginInOrOutEvent
import com.zalratec.vmnovel.data.entity.RegisterResp
import com.zalratec.vmnovel.data.network.BookApi
import com.zalratec.vmnovel.net.observer.HttpObserver
import com.zalratec.vmnovel.event.bus.RxBus
import com.zalratec.vmnovel.mvvmhabit.base.BaseModel
import com.zalratec.vmnovel.mvvmhabit.base.BaseViewModel
import com.zalratec.vmnovel.utils.FunUtils
import com.zalratec.vmnovel.utils.NetworkUtils
import com.zalratec.vmnovel.utils.ToastUtils
import com.zalratec.vmnovel.utils.manager.UserManager

class LoginViewModel(application: Application) : BaseViewModel<BaseModel>(application) {

    /**
     * Only ever set to true, after a rejected login or bind reply, so an observing view can clear
     * its fields; nothing here sets it back to false.
     */
    var clearInput = MutableLiveData<Boolean>()

    /**
     * Runs the checks in a fixed order and stops at the first failure, so the user sees one toast
     * at a time: name length, password length, network, then Chinese characters. Both bounds are
     * inclusive, so a 5-character name fails and a 20-character one passes. A too-short name is
     * reported even when offline, because the network is checked third.
     */
    fun validateInput(nameEt: EditText, passwordEt: EditText): Boolean {
        val name = nameEt.text.toString()
        if (TextUtils.isEmpty(name) || !(6 <= name.length && 20 >= name.length)) {
            ToastUtils.showSingleToast("用户名位数为6~20以内")
            return false
        }
        val password = passwordEt.text.toString()
        if (TextUtils.isEmpty(password) || !(6 <= password.length && 20 >= password.length)) {
            ToastUtils.showSingleToast("密码位数为6~20以内")
            return false
        }
        if (!NetworkUtils.isConnected(XsApp.getInstance())) {
            ToastUtils.showSingleToast("请检查您的网络")
            return false
        }
        if (RegexUtils.isZh(name) || RegexUtils.isZh(password)) {
            ToastUtils.showSingleToast("请不要输入中文字符")
            return false
        }

        return true
    }

    /**
     * The map goes to BookApi.login unchanged; the caller decides its keys.
     */
    fun login(map: HashMap<String, String>) {
        showDialog()
        BookApi.getInstance().login(map)
            .subscribe(object : HttpObserver<RegisterResp>() {
                override fun getClassType(): Class<RegisterResp> {
                    return RegisterResp::class.java

                }

                override fun onSuccess(resp: RegisterResp) {
                    // Only a success code logs the user in; any other code shows the server's own
                    // message and asks the view to clear its input.
                    if (FunUtils.isSuccess(resp.code)) {
                        UserManager.userLogin(resp.result?.login_info)
                        loadUserData()
                        ToastUtils.showToast("登录成功")
                    } else {
                        clearInput.value = true
                        ToastUtils.showSingleToast(resp.message)
                    }
                }

                // Dismissing here, not in onSuccess or onFail, closes the dialog whichever way the
                // request ends.
                override fun onFinish(success: Boolean, it: RegisterResp?, error: Throwable?) {
                    dismissDialog()
                }

                override fun onFail(reason: String) {
                    ToastUtils.showSingleToast("登录失败")
                }

            })
    }

    /**
     * Same flow as login, with bind messages.
     */
    fun register(map: HashMap<String, String>) {
        showDialog()
        BookApi.getInstance().register(map)
            .subscribe(object : HttpObserver<RegisterResp>() {
                override fun getClassType(): Class<RegisterResp> {
                    return RegisterResp::class.java
                }

                override fun onSuccess(resp: RegisterResp) {
                    if (FunUtils.isSuccess(resp.code)) {
                        UserManager.userLogin(resp.result?.login_info)
                        loadUserData()
                        ToastUtils.showToast("绑定成功")
                    } else {
                        clearInput.value = true
                        ToastUtils.showSingleToast(resp.message)
                    }
                }

                override fun onFinish(success: Boolean, it: RegisterResp?, error: Throwable?) {
                    dismissDialog()
                }

                override fun onFail(reason: String) {
                    ToastUtils.showSingleToast("绑定失败")
                }

            })
    }

    /**
     * The login event is posted before the free-time request starts, so subscribers learn of the
     * login even if that request fails.
     */
    fun loadUserData() {
        FunUtils.apiGetCostChapters()

        RxBus.getDefault().post(LoginInOrOutEvent(true))
        showDialog()

        // 获取免费时长
        BookApi.getInstance().getFreeTime().subscribe(
            object : HttpObserver<FreeTimeResp>() {
                override fun onSuccess(resp: FreeTimeResp) {
                    super.onSuccess(resp)
                    if (FunUtils.isSuccess(resp.code)) {
                        // The !! assumes a success code always comes with a result; a null result
                        // would throw here.
                        XsApp.getInstance().setFreeExpire(resp.result!!.free_expire)
                    }
                }

                override fun getClassType(): Class<FreeTimeResp> {
                    return FreeTimeResp::class.java
                }

                // dismissDialog and onLoadFinished are kept in onFinish, which receives both the
                // response and any error.
                override fun onFinish(success: Boolean, it: FreeTimeResp?, error: Throwable?) {
                    super.onFinish(success, it, error)
                    dismissDialog()
                    onLoadFinished()
                }
            }
        )
    }
}
