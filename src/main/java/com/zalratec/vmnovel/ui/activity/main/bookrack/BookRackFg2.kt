/*
 * Shelf page that feeds BookRackVM. initView takes the row layout and layout manager from two open
 * hooks, so subclasses change the look without touching the view model. Pull to refresh runs a
 * sync and ends the refresh when its callback fires. onResume rebuilds the rows every time the
 * page comes back.
 */
package com.zalratec.vmnovel.ui.activity.main.bookrack

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zalratec.vmnovel.R
import com.zalratec.vmnovel.databinding.FgBookRack2Binding
import com.zalratec.vmnovel.mvvmhabit.base.BaseFragment

/**
 * Bookshelf page (tmp_book_rack other than "2"): the shelved books as a grid of covers (it_bookrack_grid_2).
 * A tap opens the reader, a long press book management; pulling down syncs the shelf.
 */
open class BookRackFg2 : BaseFragment<FgBookRack2Binding, BookRackVM>() {

    override fun getLayoutId(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): Int = R.layout.fg_book_rack_2

    /** The layout of one book row. */
    open fun rowLayout(): Int = R.layout.it_bookrack_grid_2

    /**
     * Three covers per row.
     */
    open fun createLayoutManager(): RecyclerView.LayoutManager = GridLayoutManager(requireContext(), 3)

    override fun initView() {
        viewModel.setRowLayout(rowLayout())
        binding.bookList.layoutManager = createLayoutManager()
        // finishRefresh runs whatever the sync reports, so the pull indicator stops once the
        // callback fires.
        binding.refreshLayout.setOnRefreshListener { layout -> viewModel.sync { layout.finishRefresh() } }
    }

    override fun onResume() {
        super.onResume()
        // back from the reader: the read states and flags as they are now
        viewModel?.refresh()
    }
}
