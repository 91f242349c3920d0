/*
 * The search screen sends the field's trimmed query to SearchVM.search. The view model's items
 * list backs the result RecyclerView, and its noData flag shows or hides the empty view. A search
 * starts from the search button, from the keyboard's search action, or at launch when the intent
 * carries a keyword. initView must create the view model before the adapter and the handlers use
 * it.
 */
package com.zalratec.vmnovel.ui.activity.search

import android.content.Context
import android.content.Intent
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.BarUtils
import com.zalratec.vmnovel.BR
import com.zalratec.vmnovel.BaseActivity
import com.zalratec.vmnovel.R
import com.zalratec.vmnovel.data.network.AppViewModelFactory
import com.zalratec.vmnovel.ui.commonvm.BookItemViewModel
import kotlinx.android.synthetic.main.at_search.*
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter
import me.tatarka.bindingcollectionadapter2.ItemBinding

/**
 * Book search: a search field and the books whose name or author holds the query (tapping one opens
 * its detail); an empty or unmatched query shows the no-data view.
 */
class SearchAt : BaseActivity() {

    companion object {
        private const val KEYWORD = "keyword"

        fun start(context: Context) {
            context.startActivity(Intent(context, SearchAt::class.java))
        }

        /** Opens the search with [name] already searched. */
        fun startSearch(context: Context, name: String?) {
            context.startActivity(Intent(context, SearchAt::class.java).putExtra(KEYWORD, name))
        }
    }

    private lateinit var viewModel: SearchVM

    override fun getLayoutId(): Int = R.layout.at_search

    override fun getPageName(): String = "搜索页面"

    override fun initView() {
        // The top padding keeps the content below the status bar.
        layout.setPadding(0, BarUtils.getStatusBarHeight(), 0, 0)
        viewModel = ViewModelProvider(this, AppViewModelFactory.getInstance(application)).get(SearchVM::class.java)

        rvResult.layoutManager = LinearLayoutManager(this)
        // The adapter takes the view model's observable list itself, so the clears and adds in
        // SearchVM reach the RecyclerView.
        rvResult.adapter = BindingRecyclerViewAdapter<BookItemViewModel>().apply {
            itemBinding = ItemBinding.of(BR.viewModel, R.layout.it_book_info)
            setItems(viewModel.items)
        }
        // Observed with this activity as owner, so updates stop once the activity is destroyed.
        viewModel.noData.observe(this, Observer { noData ->
            noDataView.visibility = if (noData) View.VISIBLE else View.GONE
        })

        ivBack.setOnClickListener { finish() }
        tvSearch.setOnClickListener { search() }
        // Returning true consumes the search action. Any other editor action falls through to its
        // default handling.
        etSearch.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                search()
                true
            } else {
                false
            }
        }
    }

    override fun initData() {
        // Without a keyword extra, nothing is searched and the field stays empty.
        val keyword = intent.getStringExtra(KEYWORD) ?: return
        etSearch.setText(keyword)
        // The cursor is placed after the prefilled keyword.
        etSearch.setSelection(keyword.length)
        search()
    }

    private fun search() {
        // Trimming turns a blank query into an empty one, which SearchVM answers with noData and
        // no request.
        viewModel.search(etSearch.text.toString().trim())
    }
}
