/*
 * Shows one ranking list for the gender given in its arguments, with a retry panel while the view
 * model reports a network error. initView reads the gender and connects the list and the panel,
 * and initData requests the ranking for that gender.
 */
package com.zalratec.vmnovel.ui.activity.main.rank

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import com.zalratec.vmnovel.BR
import com.zalratec.vmnovel.R
import com.zalratec.vmnovel.databinding.FgRank2Binding
import com.zalratec.vmnovel.mvvmhabit.base.BaseFragment

@SuppressLint("ValidFragment")
class RankFragment : BaseFragment<FgRank2Binding, RankViewModel>() {
    var gender = 0

    override fun initView() {
        // arguments!! throws when the fragment has no arguments; a missing "gender" key gives 1.
        gender = arguments!!.getInt("gender", 1)

        viewModel.netError.observeForever(Observer { it?.run { binding.headerBinding.netErrorLayout.visibility = if (this) View.VISIBLE else View.GONE } })

        binding.headerBinding.reloadView.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                viewModel.loadRank(gender)
            }
        })
        viewModel.initRecyclerView(binding.recyclerView)
    }

    override fun initData() {
        // Uses the gender read in initView; until initView runs, the field is still 0.
        viewModel.loadRank(gender)
    }

    override fun getLayoutId(inflater: LayoutInflater, container: ViewGroup?, bundle: Bundle?): Int {
        return R.layout.fg_rank_2
    }

    override fun getVariableId(): Int {
        return BR.viewModel
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
