/*
 * Builds a two-tab ranking screen from the entries of channelName. A ViewPager gets one lazily
 * created Rank6ChildFg per entry, and a MagicIndicator navigator gets one title per entry.
 * ViewPagerHelper links the two, so swipes move the indicator and title clicks move the pager.
 * initView shows the title bar only inside ClassifyRankAt, then builds the pager and wires the
 * search button. findCachedView keeps findViewById results until onDestroyView clears them.
 */
package com.zalratec.vmnovel.ui.activity.main.rank

import android.content.Context
import android.os.Bundle
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.blankj.utilcode.util.BarUtils
import com.zalratec.vmnovel.BR
import com.zalratec.vmnovel.R
import com.zalratec.vmnovel.databinding.RankTabBinding
import com.zalratec.vmnovel.mvvmhabit.base.BaseFragment
import com.zalratec.vmnovel.ui.activity.classify.ClassifyRankAt
import com.zalratec.vmnovel.ui.activity.search.SearchAt
import com.zalratec.vmnovel.ui.commonViews.ColorFlipPagerTitleView
import com.zalratec.vmnovel.ui.commonvm.CommonVM
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.UIUtil
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator

class RankTabFg : BaseFragment<RankTabBinding, CommonVM>() {
    override fun getLayoutId(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): Int = R.layout.fg_rank_6

    override fun getVariableId(): Int = BR.viewModel

    /**
     * Page count, tab count, tab text and each child's argument all come from this list by index,
     * so adding an entry adds both a page and a tab.
     */
    val channelName = listOf<String>("男生", "女生")

    inner class TabAdapter(fm: FragmentManager) : FragmentPagerAdapter(fm) {

        // The map belongs to one adapter instance, and initPager creates a new adapter each time,
        // so a recreated view starts with an empty map.
        var tabFragments = SparseArray<Fragment>()

        // Creates each tab's fragment on first request and reuses it afterwards
        override fun getItem(position: Int): Fragment {
            if (tabFragments[position] == null) {
                // The child receives the channel's display string, not its index.
                val fragment = Rank6ChildFg.newInstance(channelName[position])
                tabFragments.put(position, fragment)
                return tabFragments[position]
            }
            return tabFragments[position]
        }

        override fun getCount(): Int {
            return channelName.size
        }
    }

    private fun initPager() {
        binding.statusBar.setPadding(0,BarUtils.getStatusBarHeight(),0,0)
        binding.viewPager.adapter = TabAdapter(childFragmentManager)
        // With two pages, a limit of 2 is more than the one neighbour needed, so neither page is
        // destroyed when the user swipes.
        binding.viewPager.offscreenPageLimit = channelName.size
        val commonNavigator = CommonNavigator(context)
        commonNavigator.scrollPivotX = 0.65f
        commonNavigator.adapter = object : CommonNavigatorAdapter() {

            override fun getCount(): Int {
                return channelName.size
            }

            override fun getTitleView(context: Context, position: Int): IPagerTitleView? {
                val titleView = ColorFlipPagerTitleView(context)
                titleView.text = channelName[position]
                titleView.textSize = 18f
                // The normal and selected colours are the same, so the title text never changes
                // colour. The selected tab is shown only by the indicator line.
                titleView.normalColor = getResColor(R.color.common_h0)
                titleView.selectedColor = getResColor(R.color.common_h0)
                titleView.setOnClickListener { binding.viewPager.currentItem = position }
                return titleView
            }

            override fun getIndicator(context: Context): IPagerIndicator? {
                val indicator = LinePagerIndicator(context)
                // MODE_EXACTLY draws the line at lineWidth, here 10dp wide and 6dp tall. A radius
                // of 3dp, half the height, rounds both ends fully.
                indicator.mode = LinePagerIndicator.MODE_EXACTLY
                indicator.lineHeight = UIUtil.dip2px(context, 6.0).toFloat()
                indicator.lineWidth = UIUtil.dip2px(context, 10.0).toFloat()
                indicator.roundRadius = UIUtil.dip2px(context, 3.0).toFloat()
                indicator.startInterpolator = AccelerateInterpolator()
                indicator.endInterpolator = DecelerateInterpolator(2.0f)
                indicator.setColors(getResColor(R.color.colorPrimary))
                return indicator
            }
        }
        binding.magicIndicator.navigator = commonNavigator
        // This runs after the adapter and navigator are set, so both sides already have their page
        // counts when scroll events start to flow.
        ViewPagerHelper.bind(binding.magicIndicator, binding.viewPager)
    }

    override fun initView() {
        // In any other host the title bar stays as the layout defines it, and no back listener is
        // set.
        if (activity is ClassifyRankAt) {
            binding.mTitleBar.visibility = View.VISIBLE
            binding.mTitleBar.setOnClickListener { hostActivity.goBack() }
        }

        initPager()
        binding.ivSearch.setOnClickListener { SearchAt.start(context!!) }
    }

    private var viewCache:HashMap<Int,View?>? = null

    fun findCachedView(id:Int):View? {
        if (viewCache == null) {
            viewCache = HashMap()
        }
        var view = viewCache!![id]
        // A null entry, whether never looked up or an id absent from the view, triggers a new
        // lookup. The method returns null while the fragment has no view.
        if (view == null) {
            view = getView() ?: return null
            view = view.findViewById(id)
            viewCache!![id] = view
        }
        return view

    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the cache keeps a later view from receiving views of the destroyed hierarchy.
        clearViewCache()
    }
    fun clearViewCache(){
        viewCache?.clear()
    }
}
