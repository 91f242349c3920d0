/*
 * Sets up the rank page's colours and title, then asks RankViewModel for the ranks of gender 1 or
 * 2. The gender is read once in initView and reused by the reload button. netError shows or hides
 * the title bar's error layout.
 */
package com.zalratec.vmnovel.ui.activity.main.rank

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import com.blankj.utilcode.util.BarUtils
import com.zalratec.vmnovel.R
import com.zalratec.vmnovel.databinding.RankBinding
import com.zalratec.vmnovel.mvvmhabit.base.BaseFragment
import com.zalratec.vmnovel.utils.FunUtils
import com.zalratec.vmnovel.utils.manager.PrefsManager

/**
 * The rank page (tmp_rank "1", and the fallback): the ranks of the reader's preferred gender, each with its first
 * books. Inside ClassifyRankAt ("isAct") the title carries a back arrow that closes the screen.
 */
open class DefaultRankFg : BaseFragment<RankBinding, RankViewModel>() {
    var gender = 1

    override fun getLayoutId(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): Int {
        return R.layout.fg_rank
    }

    override fun initView() {
        // Any stored value other than 2 falls back to 1; for example, 0 gives 1.
        gender = if (PrefsManager.getCateSex() == 2) 2 else 1
        if (FunUtils.isDarkTheme()) {
            // context!! relies on initView running while the fragment is attached.
            binding.root.background = ContextCompat.getDrawable(context!!, R.color._21272E)
            binding.listLayout.background = ContextCompat.getDrawable(context!!, R.color._2A313A)
        }
        binding.listLayout.setPadding(0, BarUtils.getStatusBarHeight(), 0, 0)
        arguments?.getString("typeName")?.let {
            // An empty typeName keeps the layout's own title.
            if (it.isNotEmpty()) binding.titleText.text = it
        }
        if (arguments?.getBoolean("isAct") == true) {
            binding.titleText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_rank_back, 0, 0, 0)
            // Finishes the hosting activity, since isAct marks the page as a whole screen rather
            // than a tab.
            binding.titleText.setOnClickListener { activity?.finish() }
        }
        viewModel.netError.observeForever(Observer { it?.run { binding.titleBar.netErrorLayout.visibility = if (this) View.VISIBLE else View.GONE } })
        binding.titleBar.reloadView.setOnClickListener { viewModel.loadRank(gender) }
    }

    override fun initData() {
        viewModel.loadRank(gender)
    }
}
