/*
 * Wraps one AdBean for a list item; a click on its view hands the ad's jump_id, book_id and
 * jump_url, with the view's context, to FunUtils.bannerIntent.
 */
package com.zalratec.vmnovel.ui.commonvm

import android.view.View
import androidx.databinding.ObservableField
import com.zalratec.vmnovel.data.entity.AdBean
import com.zalratec.vmnovel.mvvm.binding.command.BindingConsumer
import com.zalratec.vmnovel.mvvm.binding.command.BindingCommand
import com.zalratec.vmnovel.mvvmhabit.base.BaseViewModel
import com.zalratec.vmnovel.mvvmhabit.base.ItemViewModel
import com.zalratec.vmnovel.utils.FunUtils

class AdItemViewModel(viewModel: BaseViewModel<*>,adBean: AdBean) : ItemViewModel<BaseViewModel<*>>(viewModel) {
    var ad = ObservableField<AdBean>(adBean)
    var selfView = ObservableField<String>("view")

    var itemClickCommand = BindingCommand(object :BindingConsumer<View>{
        override fun call(view: View?) {
            // A null ad makes the click a no-op; a null view throws at the !!.
            ad.get()?.let {
                FunUtils.bannerIntent(view!!.context,it.jump_id,it.book_id,it.jump_url)
            }
        }

    })

}
