package com.zalratec.vmnovel.ui.activity.main.player

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import com.blankj.utilcode.util.BarUtils
import com.zalratec.vmnovel.R
import com.zalratec.vmnovel.databinding.FragmentPlayerBinding
import com.zalratec.vmnovel.mvvmhabit.base.BaseFragment
import com.zalratec.vmnovel.utils.FunUtils
import com.scwang.smartrefresh.layout.b.j
import com.scwang.smartrefresh.layout.c.e

class PlayerFragment : BaseFragment<FragmentPlayerBinding, PlayerFgViewModel>() {
    companion object {
        /**
         * The type name travels in the arguments under the key "typeName", so it survives fragment
         * recreation.
         */
        fun newInstance(typeName: String = "有声书") = PlayerFragment().apply {
            arguments = Bundle().apply { putString("typeName", typeName) }
        }
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // onHiddenChanged fires only on later show/hide changes, and it reloads only while
        // isFirstLoad() is true, so returning to the tab does not refetch each time.
        if (!hidden && viewModel.isFirstLoad()) {
            viewModel.loadPlayerBooks()
        }
    }

    override fun initView() {
        super.initView()

        // Status bar height as top padding keeps the content below the status bar.
        binding.layout.setPadding(0, BarUtils.getStatusBarHeight(), 0, 0)

        if (FunUtils.isDarkTheme())
            binding.layout.background = getResDrawable(R.color._21272E)
        binding.titleBar.visibility = View.GONE

        binding.refreshLayout.o0(object : e {
            override fun l(refreshLayout: j) {
                viewModel.loadMorePlayerBooks(false)
                // 500 is passed whether or not the fetch above has finished.
                binding.refreshLayout.D(500)
            }

            override fun c(refreshLayout: j) {
                viewModel.loadPlayerBooks()
                binding.refreshLayout.O(500)
            }
        })
        viewModel.initRecyclerView(binding.mRecyclerView)

        // Null values are ignored; true shows the error layout, false hides it.
        viewModel.noData.j(Observer { it?.run { binding.layoutNoData.netErrorLayout.visibility = if (this) View.VISIBLE else View.GONE } })

        viewModel.noMoreData.j(Observer { it?.run { binding.refreshLayout.h0(!this) } })

        binding.layoutNoData.reloadView.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                viewModel.loadPlayerBooks()

            }
        })

        // The first display needs its own load because onHiddenChanged does not fire when the
        // fragment is first added.
        viewModel.loadPlayerBooks()
    }

    override fun initContentView(inflater: LayoutInflater, container: ViewGroup?, bundle: Bundle?): Int {
        return R.layout.fg_player
    }

    override fun initVariableId(): Int {
        return 2
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
