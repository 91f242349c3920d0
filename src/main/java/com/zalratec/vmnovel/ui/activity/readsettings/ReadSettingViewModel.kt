package com.zalratec.vmnovel.ui.activity.readsettings

import android.app.Application
import com.zalratec.vmnovel.mvvmhabit.base.BaseModel
import com.zalratec.vmnovel.mvvmhabit.base.BaseViewModel

/**
 * View model of the read settings page, which keeps its settings in PrefsManager and SettingManager itself.
 */
class ReadSettingViewModel(application: Application) : BaseViewModel<BaseModel>(application)
