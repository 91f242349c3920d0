/*
 * A pull-to-refresh list fragment that copies its block id, source, action, exposure tag and
 * position from arguments into FreshRecyclerViewVM, and hands that view model the RecyclerView.
 * Only the pages at position 0 or 1 load page 1 during initData. The view model's netErrorVisible
 * flag toggles the error layout, and that layout's reload view requests page 1 again. Becoming
 * visible, through unhiding or the user-visible hint, calls onPageVisible.
 */
package com.zalratec.vmnovel.ui.commonfg

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import com.zalratec.vmnovel.BR
import com.zalratec.vmnovel.R
import com.zalratec.vmnovel.databinding.FgRecyclerviewRefreshBinding
import com.zalratec.vmnovel.mvvmhabit.base.BaseFragment
import com.zalratec.vmnovel.utils.FunUtils

class FreshRecyclerFragment : BaseFragment<FgRecyclerviewRefreshBinding, FreshRecyclerViewVM>() {
    override fun getLayoutId(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) = R.layout.fg_recyclerview_refresh
    override fun getVariableId() = BR.viewModel

    override fun initData() {
        if(FunUtils.isDarkTheme()){
            binding.layoutContainer.setBackgroundResource(R.color._21272E)
        }
        // arguments!! throws if the fragment was created without a bundle, and a missing block_id
        // reads as 0.
        viewModel.blockId = arguments!!.getInt("block_id")
        viewModel.resourceFrom = arguments!!.getString("resource_from") ?: ""
        viewModel.userAction = arguments!!.getString("user_action", "")
        viewModel.exposureTag = arguments!!.getString("exposureTag", "")
        // The default of -1 matches neither 0 nor 1, so a fragment without a position is not
        // loaded here.
        viewModel.position = arguments!!.getInt("position", -1)
        viewModel.recyclerView = binding.mRecyclerView
        // the first two pages load right away
        if (viewModel.position == 0 || viewModel.position == 1) {
            reload()
            isLoaded = true
        }
        viewModel.netErrorVisible.observeForever(Observer<Boolean> { b ->
            b?.let {
                binding.layoutNoData.netErrorLayout.visibility = if (it) View.VISIBLE else View.GONE
            }
        })
        binding.layoutNoData.reloadView.setOnClickListener { viewModel.loadData(1) }
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!isHidden) {
            viewModel.onPageVisible()
        }
    }

    override fun reload() {
        viewModel.loadData(1)
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // The null check covers calls that arrive before viewModel is assigned.
        if (isVisibleToUser && viewModel != null) {
            viewModel.onPageVisible()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
