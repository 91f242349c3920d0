/*
 * Shows a book list from PlayerFgViewModel, with pull-to-refresh, load-more and a no-data panel.
 * initView connects the refresh layout, the recycler view and two view-model observers, then
 * starts the first load. onHiddenChanged repeats that load when the fragment is shown again while
 * the view model still reports isFirstLoad. Refresh, retry and first show all call loadPlayerBooks
 * with its default argument; only load-more passes false.
 */
package com.zalratec.vmnovel.ui.activity.main.player

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import com.blankj.utilcode.util.BarUtils
import com.zalratec.vmnovel.BR
import com.zalratec.vmnovel.R
import com.zalratec.vmnovel.databinding.FragmentPlayerBinding
import com.zalratec.vmnovel.mvvmhabit.base.BaseFragment
import com.zalratec.vmnovel.utils.FunUtils
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener

class PlayerFragment : BaseFragment<FragmentPlayerBinding, PlayerFgViewModel>() {
    companion object {
        /**
         * Stores the label under the "typeName" argument key; callers that pass nothing get the
         * default label.
         */
        fun newInstance(typeName: String = "有声书") = PlayerFragment().apply {
            arguments = Bundle().apply { putString("typeName", typeName) }
        }
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Runs on show and hide transactions, so books reload only when the fragment becomes
        // visible before the first load has finished.
        if (!hidden && viewModel.isFirstLoad) {
            viewModel.loadPlayerBooks()
        }
    }

    override fun initView() {
        super.initView()

        // Top padding equal to the status bar height keeps the content below the status bar.
        binding.layout.setPadding(0, BarUtils.getStatusBarHeight(), 0, 0)

        if (FunUtils.isDarkTheme())
            binding.layout.background = getResDrawable(R.color._21272E)
        binding.titleBar.visibility = View.GONE

        binding.refreshLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                viewModel.loadPlayerBooks(false)
                // The footer closes after a fixed 500 ms, whether or not the load has finished.
                binding.refreshLayout.finishLoadMore(500)
            }

            override fun onRefresh(refreshLayout: RefreshLayout) {
                viewModel.loadPlayerBooks()
                binding.refreshLayout.finishRefresh(500)
            }
        })
        viewModel.initRecyclerView(binding.mRecyclerView)

        // Null values are ignored; true shows the error panel and false hides it.
        viewModel.getNoData().observeForever(Observer { it?.run { binding.layoutNoData.netErrorLayout.visibility = if (this) View.VISIBLE else View.GONE } })

        // Load-more stays disabled while noMoreData is true.
        viewModel.noMoreData.observeForever(Observer { it?.run { binding.refreshLayout.setEnableLoadMore(!this) } })

        binding.layoutNoData.reloadView.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                viewModel.loadPlayerBooks()

            }
        })

        viewModel.loadPlayerBooks()
    }

    override fun getLayoutId(inflater: LayoutInflater, container: ViewGroup?, bundle: Bundle?): Int {
        return R.layout.fg_player
    }

    override fun getVariableId(): Int {
        return BR.viewModel
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
