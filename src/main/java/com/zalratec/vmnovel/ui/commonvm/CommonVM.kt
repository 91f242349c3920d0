package com.zalratec.vmnovel.ui.commonvm

import android.app.Application
import com.zalratec.vmnovel.mvvmhabit.base.BaseModel
import com.zalratec.vmnovel.mvvmhabit.base.BaseViewModel

/** The view model of pages whose work is all in the page itself (rank switches and tabs). */
class CommonVM(application: Application) : BaseViewModel<BaseModel>(application)
