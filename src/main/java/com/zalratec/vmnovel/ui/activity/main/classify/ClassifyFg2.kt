/*
 * Shows the categories of the saved category gender as tabs over a ViewPager, each page a
 * RecyclerView of that category's books. initView reads typeId and the gender, and initData then
 * calls loadData. When ClassifyViewModel fills categoryList, the list callback makes the pager
 * adapter rebuild its pages, and the tabs follow the pager. Swiping to a page calls select on the
 * view model, and each page starts its own first-page book load when it is created.
 */
package com.zalratec.vmnovel.ui.activity.main.classify

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ObservableList
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.blankj.utilcode.util.BarUtils
import com.zalratec.vmnovel.R
import com.zalratec.vmnovel.databinding.FgClassify2Binding
import com.zalratec.vmnovel.mvvmhabit.base.BaseFragment
import com.zalratec.vmnovel.utils.manager.PrefsManager
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters

/**
 * Categories page variant "2" (tmp_classify): the categories as tabs over a pager, each page the category's books.
 */
class ClassifyFg2 : BaseFragment<FgClassify2Binding, ClassifyViewModel>() {
    /**
     * Set once in initView and reused by the reload button, so the first load and any reload ask
     * for the same gender.
     */
    var gender = 0

    override fun getLayoutId(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): Int {
        return R.layout.fg_classify_2
    }

    override fun initView() {
        binding.root.setPadding(0, BarUtils.getStatusBarHeight(), 0, 0)
        viewModel.typeId = arguments?.getInt("typeId", 5) ?: 5
        gender = PrefsManager.getCateSex()
        // A null value is ignored; true shows the toolbar's error layout and false hides it.
        viewModel.netError.observeForever(Observer { it?.run { binding.toolbar.netErrorLayout.visibility = if (this) View.VISIBLE else View.GONE } })
        binding.toolbar.reloadView.setOnClickListener { viewModel.loadData(gender) }

        val adapter = CategoryPagerAdapter()
        binding.viewPager.adapter = adapter
        binding.tabLayout.setupWithViewPager(binding.viewPager)
        viewModel.categoryList.addOnListChangedCallback(object :
            ObservableList.OnListChangedCallback<ObservableList<ClassifyViewModel.ClassifyItemViewModel>>() {
            // Every kind of list change triggers notifyDataSetChanged. Together with POSITION_NONE
            // below, this makes the pager drop and recreate all of its pages.
            override fun onChanged(sender: ObservableList<ClassifyViewModel.ClassifyItemViewModel>) = adapter.notifyDataSetChanged()
            override fun onItemRangeChanged(sender: ObservableList<ClassifyViewModel.ClassifyItemViewModel>, start: Int, count: Int) = adapter.notifyDataSetChanged()
            override fun onItemRangeInserted(sender: ObservableList<ClassifyViewModel.ClassifyItemViewModel>, start: Int, count: Int) = adapter.notifyDataSetChanged()
            override fun onItemRangeMoved(sender: ObservableList<ClassifyViewModel.ClassifyItemViewModel>, from: Int, to: Int, count: Int) = adapter.notifyDataSetChanged()
            override fun onItemRangeRemoved(sender: ObservableList<ClassifyViewModel.ClassifyItemViewModel>, start: Int, count: Int) = adapter.notifyDataSetChanged()
        })
        binding.viewPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                // The position indexes categoryList directly; this holds because getCount and the
                // tab titles read the same list.
                viewModel.select(viewModel.categoryList[position])
            }
        })
    }

    override fun initData() {
        viewModel.loadData(gender)
    }

    /** A page per category: a list of its books. */
    inner class CategoryPagerAdapter : PagerAdapter() {
        override fun getCount(): Int = viewModel.categoryList.size

        override fun getPageTitle(position: Int): CharSequence? = viewModel.categoryList[position].title

        override fun isViewFromObject(view: View, obj: Any): Boolean = view === obj

        /**
         * POSITION_NONE makes notifyDataSetChanged discard every page, so pages of a replaced
         * category list are never kept.
         */
        override fun getItemPosition(obj: Any): Int = POSITION_NONE

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val item = viewModel.categoryList[position]
            val list = RecyclerView(container.context)
            list.layoutManager = LinearLayoutManager(container.context)
            // Binds the page to item.books rather than the view model's bookList, so each page
            // keeps only its own category's rows.
            BindingRecyclerViewAdapters.setAdapter(list, viewModel.bookBinding, item.books, null, null, null, null)
            container.addView(list)
            // loadBooks returns at once when the item already has a page, so recreating a page
            // does not fetch again. The callback is empty because the bound list updates the view
            // by itself.
            item.loadBooks {}
            return list
        }

        override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
            container.removeView(obj as View)
        }
    }
}
