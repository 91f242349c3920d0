package com.zalratec.vmnovel.ui.commonvm

import android.view.View
import android.view.ViewGroup
import com.zalratec.vmnovel.mvvm.binding.command.BindingAction2
import com.zalratec.vmnovel.mvvm.binding.command.BindingCommand
import com.zalratec.vmnovel.mvvmhabit.base.BaseViewModel
import com.zalratec.vmnovel.mvvmhabit.base.ItemViewModel

class NativeAdViewModel(viewModel: BaseViewModel<*>,nativeExpressADView:View) : ItemViewModel<BaseViewModel<*>>(viewModel) {
    var currentView = BindingCommand(object :BindingAction2<View>{
        override fun call(v: View?) {
            // The ad view is added only to an empty container, so binding the same container again
            // does not add it twice.
            if(v is ViewGroup && v.childCount==0) {
               v.addView(nativeExpressADView)
            }
        }

    })
}
