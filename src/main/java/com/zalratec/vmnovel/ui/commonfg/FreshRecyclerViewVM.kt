package com.zalratec.vmnovel.ui.commonfg

import android.app.Application
import androidx.databinding.ObservableArrayList
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zalratec.vmnovel.BR
import com.zalratec.vmnovel.R
import com.zalratec.vmnovel.data.entity.BookTypeResp
import com.zalratec.vmnovel.data.network.BookApi
import com.zalratec.vmnovel.mvvmhabit.base.BaseModel
import com.zalratec.vmnovel.mvvmhabit.base.BaseViewModel
import com.zalratec.vmnovel.net.observer.HttpObserver
import com.zalratec.vmnovel.ui.commonvm.BookItemViewModel
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter
import me.tatarka.bindingcollectionadapter2.ItemBinding

/**
 * The paged book list of one block (FreshRecyclerFragment): pages of the block's books, loaded
 * from page 1 and then page by page as the list nears its end. A tapped book opens its detail.
 */
class FreshRecyclerViewVM(application: Application) : BaseViewModel<BaseModel>(application) {
    var blockId = 0
    var resourceFrom = ""
    var userAction = ""
    var exposureTag = ""
    var position = -1

    /** true: nothing could be loaded, the fragment shows its no-network layout. */
    val netErrorVisible = MutableLiveData<Boolean>()

    val items = ObservableArrayList<BookItemViewModel>()

    /** The fragment's list, which shows [items]. */
    var recyclerView: RecyclerView? = null
        set(value) {
            field = value
            value?.let { setupList(it) }
        }

    private var loadedPage = 0
    private var noMoreData = false
    private var loading = false

    private fun setupList(list: RecyclerView) {
        list.layoutManager = LinearLayoutManager(list.context)
        list.adapter = BindingRecyclerViewAdapter<BookItemViewModel>().apply {
            itemBinding = ItemBinding.of(BR.viewModel, R.layout.it_book_info)
            setItems(items)
        }
        list.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                val manager = recyclerView.layoutManager as LinearLayoutManager
                if (!loading && !noMoreData && loadedPage > 0 && manager.findLastVisibleItemPosition() >= items.size - 2) {
                    loadData(loadedPage + 1)
                }
            }
        })
    }

    /** Loads [page] (1-based) of the block's books; page 1 replaces the list. */
    fun loadData(page: Int) {
        loading = true
        BookApi.getInstance().getBookTypeList(blockId, page).subscribe(object : HttpObserver<BookTypeResp>() {
            override fun getClassType(): Class<BookTypeResp> = BookTypeResp::class.java

            override fun onSuccess(t: BookTypeResp) {
                val books = t.result?.book_list.orEmpty()
                if (page == 1) items.clear()
                items.addAll(books.map { book ->
                    BookItemViewModel(this@FreshRecyclerViewVM, book, resourceFrom, userAction).apply {
                        exposureTag = this@FreshRecyclerViewVM.exposureTag
                        updateJumpAct("detail")
                    }
                })
                loadedPage = page
                noMoreData = books.size < PAGE_SIZE
                netErrorVisible.value = false
            }

            override fun onFail(msg: String) {
                super.onFail(msg)
                if (items.isEmpty()) netErrorVisible.value = true
            }

            override fun onFinish(success: Boolean, t: BookTypeResp?, e: Throwable?) {
                loading = false
            }
        })
    }

    /** The page came into view: its first page loads unless it has already. */
    fun onPageVisible() {
        if (loadedPage == 0 && !loading) loadData(1)
    }

    companion object {
        /** books per page the server sends; a shorter page is the last */
        private const val PAGE_SIZE = 10
    }
}
