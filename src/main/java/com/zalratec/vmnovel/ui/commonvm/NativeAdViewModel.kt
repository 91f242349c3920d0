package com.zalratec.vmnovel.ui.commonvm

import android.view.View
import android.view.ViewGroup
import com.zalratec.vmnovel.mvvm.binding.command.BindingConsumer
import com.zalratec.vmnovel.mvvm.binding.command.BindingCommand
import com.zalratec.vmnovel.mvvmhabit.base.BaseViewModel
import com.zalratec.vmnovel.mvvmhabit.base.ItemViewModel

class NativeAdViewModel(viewModel: BaseViewModel<*>,nativeExpressADView:View) : ItemViewModel<BaseViewModel<*>>(viewModel) {
    var currentView = BindingCommand(object :BindingConsumer<View>{
        override fun call(v: View?) {
            // The ad view moves into the bound container: it leaves the container it was in, and a
            // recycled container drops the ad it showed. Binding the same container again changes nothing.
            if(v is ViewGroup && nativeExpressADView.parent != v) {
               (nativeExpressADView.parent as? ViewGroup)?.removeView(nativeExpressADView)
               v.removeAllViews()
               v.addView(nativeExpressADView)
            }
        }

    })
}
