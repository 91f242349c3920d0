/*
 * Gives each mine page its layout through a constructor id and binds it to MineViewModel; initData
 * calls refresh, so the user state loads with the page.
 */
package com.zalratec.vmnovel.ui.activity.main.mine

import android.os.Bundle
import android.view.*
import androidx.databinding.ViewDataBinding
import com.zalratec.vmnovel.R
import com.zalratec.vmnovel.databinding.FragmentMineBinding
import com.zalratec.vmnovel.mvvmhabit.base.BaseFragment

/** A mine page bound to a MineViewModel. */
abstract class BaseMineFg<V : ViewDataBinding>(private val layoutId: Int) : BaseFragment<V, MineViewModel>() {
    override fun getLayoutId(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) = layoutId

    override fun initData() = viewModel.refresh()
}

class MineFg : BaseMineFg<FragmentMineBinding>(R.layout.fg_mine)
