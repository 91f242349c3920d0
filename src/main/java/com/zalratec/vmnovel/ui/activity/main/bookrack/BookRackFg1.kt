/*
 * Turns BookRackFg2's grid shelf into a one-column list by overriding its two hooks, the row
 * layout and the layout manager, which BookRackFg2.initView applies.
 */
package com.zalratec.vmnovel.ui.activity.main.bookrack

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zalratec.vmnovel.R

/**
 * Bookshelf page (tmp_book_rack "2"): the page of BookRackFg2 with the shelved books as a list
 * (it_bookrack_list: cover, name, newest chapter, read state, update time).
 */
open class BookRackFg1 : BookRackFg2() {

    override fun rowLayout(): Int = R.layout.it_bookrack_list

    override fun createLayoutManager(): RecyclerView.LayoutManager = LinearLayoutManager(requireContext())
}
