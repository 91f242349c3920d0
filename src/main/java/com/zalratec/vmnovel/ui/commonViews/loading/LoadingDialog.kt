package com.zalratec.vmnovel.ui.commonViews.loading

import android.app.Dialog
import android.content.Context
import com.zalratec.vmnovel.R

/**
 * The app's "loading" dialog: a spinner with a short text on a dark rounded panel. It cannot be
 * cancelled by a touch outside; back closes it.
 */
class LoadingDialog(context: Context) : Dialog(context, R.style.LoadingDialogStyle) {
    init {
        setContentView(R.layout.dg_loading)
        setCanceledOnTouchOutside(false)
    }
}
