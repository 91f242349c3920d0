package com.zalratec.vmnovel.ui.activity.classify

import android.app.Application
import com.zalratec.vmnovel.mvvmhabit.base.BaseModel
import com.zalratec.vmnovel.mvvmhabit.base.BaseViewModel

/** The view model of ClassifyRankAt and of the rank switch page; the screens hold all their work. */
class ClassifyRankVM(application: Application) : BaseViewModel<BaseModel>(application)
