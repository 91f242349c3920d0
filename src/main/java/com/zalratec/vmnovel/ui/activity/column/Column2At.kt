/*
 * Shows the sub-blocks of one bookstore block as swipeable tabs. start() passes the BlockBean as a
 * serializable extra. initView() reads it back, sets the title and splits the pipe-separated
 * sub_block_names and sub_block_ids. Only when both strings are non-empty does it build the
 * ViewPager, with one FreshRecyclerFragment per id, and a MagicIndicator tab strip bound to that
 * pager. The two lateinit lists are filled in initView before initViewPager reads them.
 */
package com.zalratec.vmnovel.ui.activity.column

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import android.widget.RelativeLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.blankj.utilcode.util.BarUtils
import com.gyf.immersionbar.ImmersionBar
import com.zalratec.vmnovel.BaseActivity
import com.zalratec.vmnovel.R
import com.zalratec.vmnovel.data.entity.BlockBean
import com.zalratec.vmnovel.ui.commonViews.ColorFlipPagerTitleView
import com.zalratec.vmnovel.ui.commonViews.TitleView
import com.zalratec.vmnovel.ui.commonfg.FreshRecyclerFragment
import com.zalratec.vmnovel.utils.FunUtils
import kotlinx.android.synthetic.main.at_coumn_2.*
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.UIUtil
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator

/**
 * 书城各栏目查看更多页面
 */

class Column2At : BaseActivity() {
    override fun getLayoutId(): Int = R.layout.at_coumn_2
    companion object {
        fun start(context: Context, blockBean: BlockBean) {
            context.startActivity(Intent(context, Column2At::class.java).apply {
                putExtra("blockBean", blockBean) })
        }
    }

    override fun getPageName(): String = "书城各栏目查看更多页面"

    override fun initImmersionBar() {
        // Dark theme sets its own status bar colour and light text; light theme keeps the base
        // activity's bar setup.
        if (FunUtils.isDarkTheme()) {
            ImmersionBar.with(this).reset().statusBarDarkFont(false).statusBarColor(R.color._2A313A).init()
        } else {
            super.initImmersionBar()
        }
    }

    /**
     * Filled from the Intent in initView; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var blockBean: BlockBean
    override fun initView() {
        if (FunUtils.isDarkTheme()) {
            layout.setBackgroundResource(R.color._2A313A)
            mTitleBar.setLeftSrc(R.drawable.ic_login_back)
            // The layout params object is changed in place, so the title bar moves down by the
            // status bar height without a new assignment.
            val lp = mTitleBar.layoutParams as RelativeLayout.LayoutParams
            lp.topMargin = BarUtils.getStatusBarHeight()
        }
        mTitleBar.setOnClickLeftListener(object : TitleView.OnClickLeftListener {
            override fun onClickLeft() {
                finish()
            }

        })
        // This top padding applies in both themes, on top of the dark-theme margin set above.
        layout.setPadding(0, BarUtils.getStatusBarHeight(), 0, 0)
        // The cast throws if the extra is absent, because null cannot be cast to the non-null
        // BlockBean.
        blockBean = intent.getSerializableExtra("blockBean") as BlockBean

        mTitleBar.setTitle(blockBean.block_name)
        // For example, names "A|B" and ids "11|12" give two tabs, A and B, backed by blocks 11 and
        // 12. If either string is empty no pager is set up and the lists stay uninitialized.
        if (!TextUtils.isEmpty(blockBean.sub_block_names)) {
            subBlockNames = blockBean.sub_block_names.split("|")
            if (!TextUtils.isEmpty(blockBean.sub_block_ids)) {
                subBlockIds = blockBean.sub_block_ids.split("|")
                initViewPager()
            }
        }

    }

    override fun initData() {}

    lateinit var subBlockNames: List<String>
    lateinit var subBlockIds: List<String>

    private fun initViewPager() {
        viewPager.adapter = SubBlockPagerAdapter(supportFragmentManager)
        // Setting the limit to the tab count keeps every page's fragment alive while swiping, so
        // pages are not rebuilt.
        viewPager.offscreenPageLimit = subBlockNames.size

        val commonNavigator = CommonNavigator(this)
        commonNavigator.scrollPivotX = 0.65f
        commonNavigator.adapter = object : CommonNavigatorAdapter() {
            override fun getCount(): Int {
                // Tab count comes from the names while the page count comes from the ids. Index i
                // pairs names[i] with ids[i].
                return subBlockNames.size
            }

            override fun getIndicator(context: Context): IPagerIndicator {
                val indicator = LinePagerIndicator(context)
                // MODE_EXACTLY draws a line of the fixed lineWidth, here 10dp wide, 6dp tall with
                // 3dp rounded ends, rather than matching the title width.
                indicator.mode = LinePagerIndicator.MODE_EXACTLY
                indicator.lineHeight = UIUtil.dip2px(context, 6.0).toFloat()
                indicator.lineWidth = UIUtil.dip2px(context, 10.0).toFloat()
                indicator.roundRadius = UIUtil.dip2px(context, 3.0).toFloat()
                indicator.startInterpolator = AccelerateInterpolator()
                indicator.endInterpolator = DecelerateInterpolator(2.0f)
                indicator.setColors(getResColor(R.color.colorPrimary))
                return indicator
            }

            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                val titleView = ColorFlipPagerTitleView(context)
                titleView.text = subBlockNames.get(index)
                titleView.textSize = 15f
                titleView.normalColor = getResColor(R.color.common_h3)
                titleView.selectedColor = getResColor(R.color.colorPrimary)
                titleView.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View) {
                        // A tap moves the pager to that tab; the bind call below keeps the strip
                        // in step when the user swipes.
                        viewPager.currentItem = index
                    }

                })
                return titleView
            }

        }
        magicIndicator.navigator = commonNavigator
        ViewPagerHelper.bind(magicIndicator, viewPager)


    }

    inner class SubBlockPagerAdapter(fm: FragmentManager)
        : FragmentPagerAdapter(fm) {
        /**
         * Each page is a new FreshRecyclerFragment for that sub-block. toInt throws
         * NumberFormatException if an id is not numeric.
         */
        override fun getItem(position: Int): Fragment {
            val fragment = FreshRecyclerFragment()
            fragment.arguments = Bundle().apply {
                putInt("block_id", subBlockIds.get(position).toInt())
                putInt("position", position)
                // resource_from is the same fixed tag for every page; only block_id and position
                // differ.
                putString("resource_from", "ClassifyFg5Child") }
            return fragment
        }

        override fun getCount()= subBlockIds.size
    }
}
