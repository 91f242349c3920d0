/*
 * List shelf page for home layout 4, wired to BookRackVM like BookRackFg2 but with its own layout
 * and row. The row layout is set before the list is shown, pull to refresh syncs and then stops
 * the indicator, and every resume rebuilds the rows.
 */
package com.zalratec.vmnovel.ui.activity.main.bookrack

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.zalratec.vmnovel.R
import com.zalratec.vmnovel.databinding.FgBookRack4Binding
import com.zalratec.vmnovel.mvvmhabit.base.BaseFragment

/**
 * Bookshelf page of home layout "4" (fg_book_rack_4): the shelved books as a list (it_bookrack_list_4) under a
 * title with search, edit, delete and more. A tap opens the reader, a long press book management; pulling down
 * syncs the shelf.
 */
class BookRackFg4 : BaseFragment<FgBookRack4Binding, BookRackVM>() {

    override fun getLayoutId(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): Int = R.layout.fg_book_rack_4

    override fun initView() {
        // Sets the row layout on the shared ItemBinding before any rows are drawn.
        viewModel.setRowLayout(R.layout.it_bookrack_list_4)
        binding.recyclerBooks.layoutManager = LinearLayoutManager(requireContext())
        binding.refreshLayout.setOnRefreshListener { layout -> viewModel.sync { layout.finishRefresh() } }
    }

    override fun onResume() {
        super.onResume()
        // Rebuilds the rows so read states and new-chapter flags changed in the reader show on
        // return.
        viewModel?.refresh()
    }
}
