/*
 * Loads a gender's categories from BookApi and pages each category's books. loadData replaces
 * categoryList and selects the first entry. select marks one item checked and copies its books
 * into bookList, and loadMore appends the checked item's next page. Each ClassifyItemViewModel
 * owns its own books and page counter, so switching back to a category shows its loaded rows at
 * once and fetches only the first time.
 */
package com.zalratec.vmnovel.ui.activity.main.classify

import android.app.Application
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableList
import com.zalratec.vmnovel.BR
import com.zalratec.vmnovel.R
import com.zalratec.vmnovel.data.entity.CategoryBean
import com.zalratec.vmnovel.data.entity.CategoryResp
import com.zalratec.vmnovel.data.entity.MultiBooksResp
import com.zalratec.vmnovel.data.network.BookApi
import com.zalratec.vmnovel.mvvm.binding.command.BindingAction
import com.zalratec.vmnovel.mvvm.binding.command.BindingCommand
import com.zalratec.vmnovel.mvvm.bus.event.SingleLiveEvent
import com.zalratec.vmnovel.mvvmhabit.base.BaseModel
import com.zalratec.vmnovel.mvvmhabit.base.BaseViewModel
import com.zalratec.vmnovel.mvvmhabit.base.ItemViewModel
import com.zalratec.vmnovel.net.observer.HttpObserver
import com.zalratec.vmnovel.ui.commonvm.BookItemViewModel
import com.zalratec.vmnovel.utils.FunUtils
import me.tatarka.bindingcollectionadapter2.ItemBinding

/**
 * The categories page: the categories of a gender (it_classfy_5 rows) and the books of the chosen one
 * (it_book_info rows that open the book's detail).
 */
class ClassifyViewModel(application: Application) : BaseViewModel<BaseModel>(application) {

    /** True until the categories have loaded; a tab page loads when it is shown while this is set. */
    var needRefresh = true

    /** The page's type from its arguments: 5 categories, 6 the same for some apps, 8 the "书荒" tab. */
    var typeId = 5

    /** True when the categories could not be loaded, false once they are. */
    val netError = SingleLiveEvent<Boolean>()

    val categoryList: ObservableList<ClassifyItemViewModel> = ObservableArrayList()
    val categoryBinding: ItemBinding<ClassifyItemViewModel> = ItemBinding.of(BR.viewModel, R.layout.it_classfy_5)

    /** The books of the chosen category. */
    val bookList: ObservableList<BookItemViewModel> = ObservableArrayList()
    val bookBinding: ItemBinding<BookItemViewModel> = ItemBinding.of(BR.viewModel, R.layout.it_book_info)

    fun loadData(gender: Int) {
        // showDialog here is paired with dismissDialog in onFinish below.
        showDialog()
        BookApi.getInstance().getCategoryList(gender).subscribe(object : HttpObserver<CategoryResp>() {
            override fun onSuccess(resp: CategoryResp) {
                super.onSuccess(resp)
                val list = resp.result
                // A non-success code or a null result counts as a network error and leaves the
                // current categories untouched.
                if (!FunUtils.isSuccess(resp.code) || list == null) {
                    netError.value = true
                    return
                }
                needRefresh = false
                netError.value = false
                categoryList.clear()
                // Each category gets a fresh item view model with page 0, so the books of the
                // previous list are dropped, not reused.
                categoryList.addAll(list.map { ClassifyItemViewModel(this@ClassifyViewModel, it) })
                // An empty result selects nothing, so bookList keeps its old rows.
                categoryList.firstOrNull()?.let { select(it) }
            }

            override fun onFail(msg: String) {
                super.onFail(msg)
                netError.value = true
            }

            override fun onFinish(success: Boolean, t: CategoryResp?, e: Throwable?) {
                super.onFinish(success, t, e)
                dismissDialog()
            }

            override fun getClassType(): Class<CategoryResp> = CategoryResp::class.java
        })
    }

    /** Marks [item] as the chosen category and shows its books (loading them the first time). */
    fun select(item: ClassifyItemViewModel) {
        // Comparing by identity leaves exactly the passed item checked, even if two categories
        // hold equal data.
        for (it in categoryList) {
            it.checked.set(it === item)
        }
        bookList.clear()
        // Shows whatever the item already holds before the request answers; for a new item that is
        // nothing.
        bookList.addAll(item.books)
        item.loadBooks {
            // The answer is shown only if the user has not moved to another category meanwhile;
            // otherwise the rows wait in item.books.
            if (item.checked.get()) {
                bookList.clear()
                bookList.addAll(item.books)
            }
        }
    }

    /** Adds the chosen category's next page of books (a pull-up); [done] runs once the answer is in. */
    fun loadMore(done: () -> Unit) {
        // With no checked category, done still runs, so the caller always gets its answer.
        val item = categoryList.firstOrNull { it.checked.get() } ?: return done()
        item.loadBooks(true) { rows ->
            if (item.checked.get()) bookList.addAll(rows)
            done()
        }
    }

    /** One category: its cover, name and book count; a tap chooses it. */
    class ClassifyItemViewModel(viewModel: ClassifyViewModel, val category: CategoryBean) :
        ItemViewModel<ClassifyViewModel>(viewModel) {
        val title: String? = category.category_name
        /**
         * For example, a book_count of 120 gives the subtitle "120本".
         */
        val subtitle: String = "${category.book_count}本"
        val cover: String? = category.cover
        val checked = ObservableBoolean(false)

        /** The category's books, as many pages as are loaded. */
        val books: ObservableList<BookItemViewModel> = ObservableArrayList()
        /**
         * The last page number that loaded successfully; 0 means nothing has loaded yet.
         */
        private var page = 0

        val clickCommand: BindingCommand<Any> = BindingCommand(object : BindingAction {
            override fun call() {
                viewModel.select(this@ClassifyItemViewModel)
            }
        })

        /** Loads the first page (once) or, with [more], the next; [onLoaded] gets its rows (none when it failed). */
        fun loadBooks(more: Boolean = false, onLoaded: (List<BookItemViewModel>) -> Unit) {
            // A page above 0 means the first page already arrived; a call with more skips this
            // check.
            if (page > 0 && !more) return
            // From page 0, a plain call asks for page 1; at page 2, a call with more asks for page
            // 3.
            val next = if (more) page + 1 else 1
            var rows = emptyList<BookItemViewModel>()
            BookApi.getInstance().getCategoryBooks(category.category_id, next).subscribe(object : HttpObserver<MultiBooksResp>() {
                override fun onSuccess(resp: MultiBooksResp) {
                    super.onSuccess(resp)
                    val list = resp.result
                    // On failure page is unchanged, so the next call with more retries the same
                    // page number.
                    if (!FunUtils.isSuccess(resp.code) || list == null) return
                    page = next
                    if (next == 1) books.clear()
                    rows = list.map {
                        BookItemViewModel(viewModel, it, "").apply { jumpAct = "detail" }
                    }
                    books.addAll(rows)
                }

                override fun onFinish(success: Boolean, t: MultiBooksResp?, e: Throwable?) {
                    super.onFinish(success, t, e)
                    onLoaded(rows)
                }

                override fun getClassType(): Class<MultiBooksResp> = MultiBooksResp::class.java
            })
        }
    }
}
