/*
 * Sets up a category screen whose data-bound ClassifyViewModel does the loading, and supplies it
 * with a type id from arguments and a gender from PrefsManager. initView sizes views for the
 * status bar and theme, then wires the network-error layout, load-more and reload to the view
 * model. With the "isAct" argument the screen shows a back title bar and loads at once. Without
 * it, this class reloads only in onHiddenChanged, when the fragment is shown and the view model
 * sets needRefresh. findCachedView memoizes view lookups until onDestroyView clears them.
 */
package com.zalratec.vmnovel.ui.activity.main.classify

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import com.blankj.utilcode.util.BarUtils
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.zalratec.vmnovel.BR
import com.zalratec.vmnovel.R
import com.zalratec.vmnovel.databinding.FgClassifyBinding
import com.zalratec.vmnovel.mvvmhabit.base.BaseFragment
import com.zalratec.vmnovel.ui.commonViews.TitleView
import com.zalratec.vmnovel.utils.FunUtils
import com.zalratec.vmnovel.utils.manager.PrefsManager
import java.util.HashMap

@SuppressLint("ValidFragment")
open class ClassifyFragment : BaseFragment<FgClassifyBinding, ClassifyViewModel>() {
    override fun getLayoutId(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): Int {
        return R.layout.fg_classify
    }

    // data binding variable id of the view model
    override fun getVariableId(): Int {
        return BR.viewModel
    }

    /**
     * Passed to every loadData call here; stays 1 until initView replaces it with
     * PrefsManager.getCateSex().
     */
    var gender: Int = 1

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Only the transition to visible reloads, and only when the view model has flagged its
        // data as stale.
        if (!hidden && viewModel.needRefresh) {
            viewModel.loadData(gender)
        }
    }

    override fun initView() {
        // In dark theme the title bar is pushed below the status bar by a top margin and both
        // backgrounds take dark colors.
        if (FunUtils.isDarkTheme()) {
            (binding.mTitleBar.getLayoutParams() as LinearLayout.LayoutParams).topMargin = BarUtils.getStatusBarHeight()
            binding.rlFgClassify.background = ContextCompat.getDrawable(context!!, R.color._21272E)
            binding.mTitleBar.background = ContextCompat.getDrawable(context!!, R.color._2A313A)
            binding.mTitleBar.setLeftSrc(R.drawable.ic_login_back)
        }
        binding.rlFgClassify.setPadding(0, BarUtils.getStatusBarHeight(), 0, 0)
        // Null arguments and a missing key both give typeId 5.
        viewModel.typeId = arguments?.getInt("typeId", 5) ?: 5
        gender = PrefsManager.getCateSex()
        viewModel.netError.observeForever(object : Observer<Boolean> {
            override fun onChanged(b: Boolean?) {
                // A null value leaves the error layout as it is; true shows it and false hides it.
                if (b != null) {
                    binding.layoutNoData.netErrorLayout.visibility = if (b) View.VISIBLE else View.GONE
                }
            }
        })
        // finishLoadMore is handed to the view model as a callback, so the footer stops only when
        // loadMore calls it.
        binding.root.findViewById<SmartRefreshLayout>(R.id.mRefresh).setOnLoadMoreListener { viewModel.loadMore { it.finishLoadMore() } }
        binding.layoutNoData.reloadView.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                viewModel.loadData(gender)
            }
        })
        arguments?.getString("typeName")?.let {
            binding.mTitleBar.setTitle(it)
        }
        // When true, the back button finishes the host activity and data loads at once; otherwise
        // the title is hidden and the content is padded below the status bar.
        if (arguments != null && arguments!!.getBoolean("isAct")) {
            binding.mTitleBar.setVisibility(View.VISIBLE)
            binding.mTitleBar.setOnClickLeftListener(object : TitleView.OnClickLeftListener {
                override fun onClickLeft() {
                    activity?.finish()
                }
            })
            viewModel.loadData(gender)
        } else {
            binding.mTitleBar.setVisibility(View.GONE)
            binding.contentLayout.setPadding(0, BarUtils.getStatusBarHeight(), 0, 0)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearViews()
    }

    /**
     * Keyed by view id and created lazily on the first lookup.
     */
    private var viewCache: HashMap<Int, View>? = null

    fun findCachedView(id: Int): View? {
        var cache = viewCache
        if (cache == null) {
            cache = HashMap<Int, View>()
            viewCache = cache
        }
        var result = cache[id]
        if (result == null) {
            // Without a view hierarchy this returns null and caches nothing.
            val v = view ?: return null
            result = v.findViewById<View>(id)
            cache[id] = result
        }
        return result
    }

    /**
     * Emptying the map stops views from a destroyed hierarchy being returned after the view is
     * recreated; the map itself is kept.
     */
    fun clearViews() {
        var cache = viewCache
        if (cache != null) {
            cache.clear()
        }
    }
}
