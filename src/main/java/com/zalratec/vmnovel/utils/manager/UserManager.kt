/*
 * Every getter parses the stored JSON again, so no user is cached and a login or logout is seen by
 * the very next call. Whether the user counts as logged in depends only on the token being
 * non-empty.
 */
package com.zalratec.vmnovel.utils.manager

import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.SPUtils
import com.zalratec.vmnovel.data.entity.LoginInfo

/**
 * The logged-in user: the server's login info is kept as JSON in the default SharedPreferences
 * file, so the login survives a restart. Its token goes with every request (BookApi).
 */
object UserManager {
    private const val KEY_LOGIN_INFO = "loginInfo"

    @JvmStatic
    fun getLoginInfo(): LoginInfo? {
        val json = SPUtils.getInstance().getString(KEY_LOGIN_INFO, "")
        if (json.isEmpty()) return null
        // Stored JSON that does not parse reads as no login info, so the user counts as logged
        // out.
        return try {
            GsonUtils.fromJson(json, LoginInfo::class.java)
        } catch (e: Exception) {
            null
        }
    }

    /**
     * Stores the login the server answered; a null one (an answer without login info) changes
     * nothing.
     */
    @JvmStatic
    fun userLogin(info: LoginInfo?) {
        if (info == null) return
        SPUtils.getInstance().put(KEY_LOGIN_INFO, GsonUtils.toJson(info))
    }

    @JvmStatic
    fun logout() {
        SPUtils.getInstance().remove(KEY_LOGIN_INFO)
    }

    @JvmStatic
    fun getToken(): String? = getLoginInfo()?.token

    /**
     * Login info with a null or empty token counts as logged out.
     */
    @JvmStatic
    fun isLogin(): Boolean = !getToken().isNullOrEmpty()

    /**
     * Logged in with a user name and password (an account).
     */
    @JvmStatic
    fun isPsdLogin(): Boolean = isLogin() && !getLoginInfo()?.user_name.isNullOrEmpty()
}
