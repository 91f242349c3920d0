/*
 * The reading-preference screen. It only gives BaseAt its layout and page name, typed with
 * ActivityUserPrefsBinding and UserPrefsVM.
 */
package com.zalratec.vmnovel.ui.activity.userPrefs

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.zalratec.vmnovel.R
import com.zalratec.vmnovel.databinding.ActivityUserPrefsBinding
import com.zalratec.vmnovel.mvvmhabit.base.BaseAt

/**
 * The reading-preference (boy / girl) screen; UserPrefsVM does the work.
 */
class UserPrefsAt : BaseAt<ActivityUserPrefsBinding, UserPrefsVM>() {

    override fun getLayoutId(savedInstanceState: Bundle?): Int = R.layout.at_user_prefs

    override fun getPageName(): String = "阅读偏好"

    companion object {
        /**
         * Starts the screen without extras.
         */
        fun start(context: Context) {
            context.startActivity(Intent(context, UserPrefsAt::class.java))
        }
    }
}
