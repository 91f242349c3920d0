package com.zalratec.vmnovel.ui.activity.main.rank

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.FragmentUtils
import com.zalratec.vmnovel.BR
import com.zalratec.vmnovel.R
import com.zalratec.vmnovel.databinding.FgClassifyrank5Binding
import com.zalratec.vmnovel.mvvmhabit.base.BaseFragment
import com.zalratec.vmnovel.ui.activity.classify.ClassifyRankAt
import com.zalratec.vmnovel.ui.commonvm.CommonVM
import com.zalratec.vmnovel.utils.FunUtils
import com.zalratec.vmnovel.utils.manager.PrefsManager

class ClassifyRankFg : BaseFragment<FgClassifyrank5Binding, CommonVM>() {

    private var fragments: MutableList<Fragment> = mutableListOf()

    override fun getLayoutId(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): Int = R.layout.fg_classifyrank_5

    override fun getVariableId(): Int = BR.viewModel

    override fun initView() {
        // No arguments (the home tab) and a missing "isAct" key both read as false.
        val isAct = arguments?.getBoolean("isAct") ?: false

        binding.statusBar.setPadding(0,BarUtils.getStatusBarHeight(),0,0)
        if (FunUtils.isDarkTheme()) {
            if (isAct) {
                binding.llTop.background = ContextCompat.getDrawable(context!!, R.color._2A313A)
            } else {
                binding.llTop.background = ContextCompat.getDrawable(context!!, R.color._21272E)
            }
            binding.ivBack.setImageResource(R.drawable.ic_login_back)
            binding.statusBar.setBackgroundResource(R.color._21272E)
        } else {
            binding.statusBar.setBackgroundResource(R.color.white)
        }

        if (activity is ClassifyRankAt) {
            binding.ivBack.visibility = View.VISIBLE
        }
        binding.ivBack.setOnClickListener { activity?.finish() }

        val boyFg: Fragment = GenderRankChildFg()
        val boyArgs = Bundle()
        // The gender values 1 and 2 line up with list indices 0 and 1, which the tab click
        // handlers pass to FragmentUtils.showHide.
        boyArgs.putInt("gender", 1)
        boyFg.arguments = boyArgs

        val girlFg: Fragment = GenderRankChildFg()
        val girlArgs = Bundle()
        girlArgs.putInt("gender", 2)
        girlFg.arguments = girlArgs

        // Order matters: the boy fragment must be index 0 and the girl fragment index 1. A recreated
        // view replaces the pages of the one before.
        FragmentUtils.removeAll(childFragmentManager)
        fragments.clear()
        fragments.add(boyFg)
        fragments.add(girlFg)

        // The pages are children of this page in ClassifyRankAt too: the host's manager is busy
        // creating this page, and adding to it from here throws.
        val fragmentManager = childFragmentManager

        //设置fragment界面
        FragmentUtils.add(fragmentManager, fragments, binding.flFragment.id, 0)
        //切换Fragment
        binding.tvBoy.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                binding.tvBoy.isChecked = true
                // The selected tab is drawn at 20sp and the other at 16sp; both handlers must keep
                // this pair in step.
                binding.tvBoy.textSize = 20f
                binding.tvGirl.isChecked = false
                binding.tvGirl.textSize = 16f
                FragmentUtils.showHide(0, fragments)
            }
        })
        binding.tvGirl.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                binding.tvBoy.isChecked = false
                binding.tvBoy.textSize = 16f
                binding.tvGirl.isChecked = true
                binding.tvGirl.textSize = 20f
                FragmentUtils.showHide(1, fragments)
            }
        })

        // performClick runs the girl handler itself, so the checked state, text sizes and shown
        // fragment stay consistent. Only a stored value of 2 triggers it.
        if (PrefsManager.getCateSex() == 2) {
            binding.tvGirl.performClick()
        }
    }

    private var viewCache:HashMap<Int,View?>? = null

    /**
     * Caches lookups by id. Returns null when the fragment has no view; a null lookup is stored
     * but retried on the next call.
     */
    fun findCachedView(id:Int):View? {
        if (viewCache == null) {
            viewCache = HashMap()
        }
        var view = viewCache!![id]
        if (view == null) {
            view = getView() ?: return null
            view = view.findViewById(id)
            viewCache!![id] = view
        }
        return view

    }

    /**
     * Clearing the cache stops views from the destroyed hierarchy being returned after the view is
     * recreated.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        clearViewCache()
    }
    fun clearViewCache(){
        viewCache?.clear()
    }


}
