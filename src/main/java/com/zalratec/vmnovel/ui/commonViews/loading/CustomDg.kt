package com.zalratec.vmnovel.ui.commonViews.loading

import android.app.Activity
import android.app.Dialog
import com.zalratec.vmnovel.R

/**
 * A waiting dialog bound to one activity (the spinner panel of [LoadingDialog]); the caller keeps
 * the instance and decides whether a touch outside closes it.
 */
class CustomDg private constructor(activity: Activity) : Dialog(activity, R.style.LoadingDialogStyle) {
    init {
        setContentView(R.layout.dg_loading)
    }

    companion object {
        @JvmStatic
        fun instance(activity: Activity): CustomDg = CustomDg(activity)
    }
}
