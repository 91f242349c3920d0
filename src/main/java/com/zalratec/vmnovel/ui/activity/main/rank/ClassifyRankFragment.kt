/*
 * Hosts two ranking pages, one per gender value, and switches between them with two toggle labels.
 * initData builds both RankFragment instances and adds them to this fragment's child manager with
 * the first one shown. It then binds the labels so that each click restyles both labels and shows
 * the page at a fixed index. The list order ties tvBoy to index 0 (gender 1) and tvGirl to index 1
 * (gender 2).
 */
package com.zalratec.vmnovel.ui.activity.main.rank

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.FragmentUtils
import com.zalratec.vmnovel.BR
import com.zalratec.vmnovel.R
import com.zalratec.vmnovel.databinding.FgClassifyrank2Binding
import com.zalratec.vmnovel.mvvmhabit.base.BaseFragment
import com.zalratec.vmnovel.ui.activity.classify.ClassifyRankAt
import com.zalratec.vmnovel.ui.activity.classify.ClassifyRankVM
import com.zalratec.vmnovel.utils.manager.PrefsManager
import kotlinx.android.synthetic.main.fg_classifyrank_2.*

class ClassifyRankFragment : BaseFragment<FgClassifyrank2Binding, ClassifyRankVM>() {
    private var fragments: MutableList<Fragment> = ArrayList()
    override fun initData() {
        // activity!! throws if the fragment is not attached. The back arrow appears only when the
        // host is ClassifyRankAt, and tapping it finishes that activity.
        if (activity!! is ClassifyRankAt) binding.ivBack.visibility = View.VISIBLE
        binding.ivBack.setOnClickListener { activity?.finish() }

        binding.topLayout.setPadding(0, BarUtils.getStatusBarHeight(), 0, 0)
        // A missing "isAct" argument counts as false, and then view_layout also gets status-bar
        // top padding.
        val isAct = arguments?.getBoolean("isAct") ?: false
        if (!isAct) view_layout.setPadding(0, BarUtils.getStatusBarHeight(), 0, 0)


        fragments.run {
            RankFragment().apply {
                arguments = Bundle().apply { putInt("gender", 1) }
                add(this)
            }
            RankFragment().apply {
                arguments = Bundle().apply { putInt("gender", 2) }
                add(this)
            }
        }
        // the pages are children of this page (in ClassifyRankAt too: the host's manager is busy creating it)
        childFragmentManager.run {
            // Both pages go into flFragment; index 0 is shown and the other page stays hidden.
            FragmentUtils.add(
                this, this@ClassifyRankFragment.fragments, binding.flFragment.id, 0
            )
        }



        binding.tvBoy.setOnClickListener {
            binding.tvBoy.isChecked = true
            binding.tvBoy.textSize = 20f

            binding.tvGirl.isChecked = false
            binding.tvGirl.textSize = 16f

            FragmentUtils.showHide(0, fragments)
        }
        binding.tvGirl.setOnClickListener {
            binding.tvBoy.isChecked = false
            binding.tvBoy.textSize = 16f

            binding.tvGirl.isChecked = true
            binding.tvGirl.textSize = 20f

            FragmentUtils.showHide(1, fragments)
        }
        // A saved value of 2 selects the second page through performClick, which reuses the click
        // handler so label styling and page visibility stay in step. Any other value leaves page 0
        // shown.
        if (PrefsManager.getCateSex() == 2)
            binding.tvGirl.performClick()
    }

    override fun getLayoutId(inflater: LayoutInflater?, container: ViewGroup?, bundle: Bundle?): Int {
        return R.layout.fg_classifyrank_2
    }

    override fun getVariableId(): Int {
        return BR.viewModel
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
