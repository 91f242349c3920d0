/*
 * Shows one book's detail page and its chapter drawer. loadBook fetches the book, and on success
 * showBook rebuilds allItems with a header row, a first-chapter row and a comment row. It then
 * starts three independent requests: chapters (which in turn loads the first chapter's text),
 * comment pages, and similar books. Their replies fill the rows already placed, or append new
 * ones. bookId and commentPage are shared by the initial load, retries and load-more. The chapters
 * list both fills the catalog and decides whether it may open. Row view models call back into
 * read, openCatalog and addToShelf, either through closures or as inner classes.
 */
package com.zalratec.vmnovel.ui.activity.detail

import android.app.AlertDialog
import android.app.Application
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.RatingBar
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableField
import androidx.databinding.ObservableList
import androidx.drawerlayout.widget.DrawerLayout
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.zalratec.vmnovel.BR
import com.zalratec.vmnovel.R
import com.zalratec.vmnovel.XsApp
import com.zalratec.vmnovel.data.entity.BookResp
import com.zalratec.vmnovel.data.entity.Books
import com.zalratec.vmnovel.data.entity.ChapterBean
import com.zalratec.vmnovel.data.entity.ChapterListResp
import com.zalratec.vmnovel.data.entity.ChapterResp
import com.zalratec.vmnovel.data.entity.CommentBean
import com.zalratec.vmnovel.data.entity.CommentEvent
import com.zalratec.vmnovel.data.entity.CommentListResp
import com.zalratec.vmnovel.data.entity.CommentResp
import com.zalratec.vmnovel.data.entity.MultiBooksResp
import com.zalratec.vmnovel.data.entity.RefreshCollectionListEvent
import com.zalratec.vmnovel.data.network.BookApi
import com.zalratec.vmnovel.event.bus.RxBus
import com.zalratec.vmnovel.mvvm.binding.command.BindingAction
import com.zalratec.vmnovel.mvvm.binding.command.BindingCommand
import com.zalratec.vmnovel.mvvm.binding.command.BindingConsumer
import com.zalratec.vmnovel.mvvmhabit.base.BaseModel
import com.zalratec.vmnovel.mvvmhabit.base.BaseViewModel
import com.zalratec.vmnovel.mvvmhabit.binding.viewadapter.recyclerview.RecyclerViewBindingAdapter
import com.zalratec.vmnovel.net.observer.HttpObserver
import com.zalratec.vmnovel.ui.activity.read.ReadAt
import com.zalratec.vmnovel.utils.FunUtils
import com.zalratec.vmnovel.utils.ToastUtils
import com.zalratec.vmnovel.utils.manager.SettingManager
import me.tatarka.bindingcollectionadapter2.ItemBinding
import java.lang.ref.WeakReference

/**
 * The book detail: the book's header (facts, rating, brief, catalog / shelf / read buttons), its first chapter,
 * the comments (more on load-more) and books like it; and the chapter catalog of the end drawer.
 * Opening the reader or another detail goes through startActivity (DetailAt.navigateToTarget).
 */
class DetailViewModel(application: Application) : BaseViewModel<BaseModel>(application) {

    companion object {
        /** "index" of navigateToTarget that opens the reader at the saved progress */
        const val READ_SAVED = -100

        /** Puts [b] on the shelf (once); the [header]'s button then reads 已在書架. */
        fun addToShelf(b: Books.Book, header: HeaderViewModel?) {
            // The shelf is the app-wide list held by XsApp. Duplicates are detected by book_id
            // only, so a second call for the same book adds nothing.
            val shelf = XsApp.getInstance().shuJiaList
            if (shelf.none { it.book_id == b.book_id }) {
                // Index 0 puts the newest addition at the top of the shelf.
                shelf.add(0, b)
                // The refresh event, the sync and the toast happen only when the book was actually
                // added.
                RxBus.getDefault().post(RefreshCollectionListEvent())
                FunUtils.syncShuJia(null)
                ToastUtils.showSingleToast("已加入書架")
            }
            // This is set even when the book was already on the shelf, so a header still showing
            // the add label is corrected. A null header skips it.
            header?.shelfText?.set("已在書架")
        }
    }

    /** What the page observes (getEvents) and what its title bars bind (getUi). */
    inner class UiEvents {
        /** colour of the second title bar (template "6") */
        val colorEvent = MutableLiveData<Int>()
        /**
         * Receives only LOCK_MODE_UNLOCKED here, and only after a non-empty chapter list has
         * arrived.
         */
        val drawerLockEvent = MutableLiveData<Int>()
        /** true: the catalog runs from the last chapter */
        val scrollEvent = MutableLiveData<Boolean>()
        /**
         * Only ever set to true, by openCatalog, once chapters exist.
         */
        val drawerOpenEvent = MutableLiveData<Boolean>()
        /** whether load-more (more comments) is on */
        val refreshEvent = MutableLiveData<Boolean>()
        /**
         * Holds the book name, set on each successful load.
         */
        val subtitle = ObservableField("")
        /** gets the load-failure view: shown when the book could not be loaded, a tap loads it again */
        val autoRefresh = BindingCommand<View>(BindingConsumer { view ->
            failView = WeakReference(view)
            // This reads the bookId field at tap time, so a retry loads the last id passed to
            // loadBook.
            view.setOnClickListener { loadBook(bookId) }
        })
    }

    /**
     * A single instance, returned by both getEvents and getUi.
     */
    private val events = UiEvents()
    /**
     * Set only in showBook. read and addToShelf do nothing while it is still null.
     */
    private val book = ObservableField<Books.Book>()
    /**
     * Only stored and returned in this class.
     */
    private var fromSource = ""
    /**
     * Kept for retries, comment paging and filtering CommentEvents.
     */
    private var bookId = 0
    /**
     * Held weakly so the view model keeps no strong reference to a view of the page.
     */
    private var failView: WeakReference<View>? = null
    /**
     * The next 1-based comment page to request. It is reset to 1 per book and advanced only after
     * a successful page.
     */
    private var commentPage = 1
    /**
     * Filled by loadChapters. While it is empty, openCatalog refuses to open the drawer.
     */
    private val chapters = ObservableArrayList<ChapterItemViewModel>()

    val title = ObservableField("")
    val gotoTopVisibility = ObservableField(View.GONE)
    /**
     * Row order is header at 0, then first chapter, then comments, then any recommendations
     * appended at the end. The lookups of the header by position 0 rely on this order.
     */
    val allItems: ObservableList<Any> = ObservableArrayList()
    /**
     * Picks the layout from the row's type. FunUtils.tmp_detail is read each time a header binds,
     * so "5" or "6" selects header_detail_2.
     */
    val itemBinding: ItemBinding<Any> = ItemBinding.of { binding, _, item ->
        binding.set(BR.viewModel, when (item) {
            is HeaderViewModel -> if (FunUtils.tmp_detail == "5" || FunUtils.tmp_detail == "6") R.layout.header_detail_2 else R.layout.header_detail
            is FirstChapterViewModel -> R.layout.it_detail_first_chapter
            is CommentViewModel -> R.layout.it_detail_comment_2
            else -> R.layout.it_detail_recommend
        })
    }
    val chapterItemBinding: ItemBinding<ChapterItemViewModel> = ItemBinding.of(BR.viewModel, R.layout.it_detail_catalog)
    val chapterCountText = ObservableField("")
    /**
     * The label names the order a tap switches to. It starts as 倒序 while the catalog is not
     * reversed.
     */
    val sortText = ObservableField("倒序")
    /**
     * Toggling this only changes the label and scrollEvent. The chapters list itself is never
     * reordered.
     */
    private var reversed = false

    val onBackClick = BindingCommand<Any>(BindingAction { finish() })
    val onMenuClick = BindingCommand<Any>(BindingAction { openCatalog() })
    /** the back-home bar (shown when this detail was opened from another one) */
    val onTitleClick = BindingCommand<Any>(BindingAction { goHome() })
    /** gets the back-home bar itself: a tap anywhere on it goes home */
    val onTvTitleClick = BindingCommand<View>(BindingConsumer { view -> view?.setOnClickListener { goHome() } })
    /**
     * Finds the list through the clicked view's root. It resets the scroll counter so the next
     * threshold is measured from the top again.
     */
    val onGotoTopClick = BindingCommand<View>(BindingConsumer { view ->
        view?.rootView?.findViewById<RecyclerView>(R.id.rvContent)?.scrollToPosition(0)
        scrolled = 0
        gotoTopVisibility.set(View.GONE)
    })
    /** the list's distance from its top; the go-to-top button shows past two screens' worth */
    private var scrolled = 0
    val onScrollCommand = BindingCommand<RecyclerViewBindingAdapter.ScrollData>(BindingConsumer { data ->
        scrolled = maxOf(0, scrolled + (data?.scrollY ?: 0))
        gotoTopVisibility.set(if (scrolled > 2 * getApplication<Application>().resources.displayMetrics.heightPixels) View.VISIBLE else View.GONE)
    })
    val onSortClick = BindingCommand<Any>(BindingAction {
        // Each tap flips the order. The new value is pushed to scrollEvent, and the page scrolls
        // the catalog to match.
        reversed = !reversed
        sortText.set(if (reversed) "正序" else "倒序")
        events.scrollEvent.value = reversed
    })

    fun getEvents(): UiEvents = events

    fun getUi(): UiEvents = events

    fun getBook(): ObservableField<Books.Book> = book

    fun getFromSource(): String = fromSource

    fun setFromSource(fromSource: String) {
        this.fromSource = fromSource
    }

    fun getChapters(): ObservableList<ChapterItemViewModel> = chapters

    // ---- loading

    fun loadBook(bookId: Int) {
        // Stored before the request so a failed load can be retried with the same id.
        this.bookId = bookId
        // The dialog is dismissed in onFinish, which runs whether the request succeeded or failed.
        showDialog()
        BookApi.getInstance().getNovelDetail(bookId).subscribe(object : HttpObserver<BookResp>() {
            override fun getClassType(): Class<BookResp> = BookResp::class.java

            override fun onSuccess(resp: BookResp) {
                val result = resp.result
                // A non-success code or a null result counts as a failure, and the server's
                // message is shown.
                if (FunUtils.isSuccess(resp.code) && result != null) showBook(result) else showFailure(resp.message)
            }

            override fun onFail(msg: String) {
                // The base handling runs first. A null message then makes showFailure use its
                // default toast.
                super.onFail(msg)
                showFailure(null)
            }

            override fun onFinish(success: Boolean, t: BookResp?, e: Throwable?) {
                dismissDialog()
            }
        })
    }

    private fun showFailure(message: String?) {
        // If the failure view was never bound or has been collected, only the toast appears.
        failView?.get()?.visibility = View.VISIBLE
        ToastUtils.showSingleToast(message ?: "加載失敗，請檢查網絡")
    }

    private fun showBook(b: Books.Book) {
        failView?.get()?.visibility = View.GONE
        book.set(b)
        title.set(b.book_name)
        events.subtitle.set(b.book_name)
        events.colorEvent.value = ContextCompat.getColor(getApplication(), R.color.read_title_bg)
        // Resetting the page and clearing the rows keeps a reload from duplicating rows or
        // skipping comment pages. The new CommentViewModel also starts with no comments.
        commentPage = 1
        allItems.clear()
        // The header's read button uses READ_SAVED. The header is looked up again at tap time for
        // the shelf label.
        allItems.add(HeaderViewModel(b, readText(b), { read(READ_SAVED) }, { addToShelf() }, { openCatalog() }))
        allItems.add(FirstChapterViewModel())
        allItems.add(CommentViewModel())
        // These three requests run concurrently and may finish in any order. Recommendations are
        // always appended after the three fixed rows.
        loadChapters(b)
        loadComments()
        loadRecommend(b)
    }

    private fun readText(b: Books.Book): String =
            if (SettingManager.getInstance().getReadProgress(b.book_id)[0] > 0) "繼續閱讀" else "開始閱讀"

    private fun loadChapters(b: Books.Book) {
        BookApi.getInstance().getChapterList(b.book_id).subscribe(object : HttpObserver<ChapterListResp>() {
            override fun getClassType(): Class<ChapterListResp> = ChapterListResp::class.java

            override fun onSuccess(resp: ChapterListResp) {
                val list = resp.result
                // A failed or empty list leaves the catalog, the drawer lock and the first-chapter
                // row untouched.
                if (!FunUtils.isSuccess(resp.code) || list.isNullOrEmpty()) return
                chapters.clear()
                // Each row's closure captures its own 0-based index. For example, the third
                // chapter's row calls read(2).
                chapters.addAll(list.withIndex().map { ChapterItemViewModel(it.value) { read(it.index) } })
                chapterCountText.set("共${list.size}章")
                (allItems.firstOrNull() as? HeaderViewModel)?.catalogText?.set("目錄 · 共${list.size}章")
                events.drawerLockEvent.value = DrawerLayout.LOCK_MODE_UNLOCKED
                // list[0] exists because an empty list returned above.
                loadFirstChapter(b, list[0])
            }
        })
    }

    private fun loadFirstChapter(b: Books.Book, chapter: ChapterBean) {
        BookApi.getInstance().getChapterContent(b.book_id, chapter.chapter_id).subscribe(object : HttpObserver<ChapterResp>() {
            override fun getClassType(): Class<ChapterResp> = ChapterResp::class.java

            override fun onSuccess(resp: ChapterResp) {
                // The row is looked up when the reply arrives, not captured when the request
                // starts. If no such row exists, the reply is dropped.
                val first = allItems.firstOrNull { it is FirstChapterViewModel } as? FirstChapterViewModel ?: return
                first.chapterTitle.set(chapter.chapter_name)
                // On a non-success code, the server's message is shown in place of the chapter
                // text.
                first.content.set(if (FunUtils.isSuccess(resp.code)) resp.result?.content else resp.message)
            }
        })
    }

    private fun loadComments() {
        // The page number is captured so that commentPage advances from the page actually
        // requested. For example, with commentPage 2, page 2 is fetched and success sets it to 3.
        val page = commentPage
        BookApi.getInstance().getComments(bookId, page).subscribe(object : HttpObserver<CommentListResp>() {
            override fun getClassType(): Class<CommentListResp> = CommentListResp::class.java

            override fun onSuccess(resp: CommentListResp) {
                // A null result counts as an empty page.
                val list = resp.result ?: emptyList()
                if (!FunUtils.isSuccess(resp.code)) return
                commentPage = page + 1
                (allItems.firstOrNull { it is CommentViewModel } as? CommentViewModel)?.addComments(list)
                // A short page is the last one.
                events.refreshEvent.value = list.size >= 10
            }
        })
    }

    private fun loadRecommend(b: Books.Book) {
        BookApi.getInstance().getRecommendBooks(b.book_id).subscribe(object : HttpObserver<MultiBooksResp>() {
            override fun getClassType(): Class<MultiBooksResp> = MultiBooksResp::class.java

            override fun onSuccess(resp: MultiBooksResp) {
                if (!FunUtils.isSuccess(resp.code)) return
                resp.result?.withIndex()?.forEach {
                    // Only the first recommendation carries the 同類推薦 heading, so the section title
                    // appears once.
                    allItems.add(RecommendViewModel(it.value, if (it.index == 0) "同類推薦" else ""))
                }
            }
        })
    }

    /** Load-more of the detail list: the next page of comments. */
    fun onRefresh(refreshLayout: RefreshLayout) {
        loadComments()
        // The spinner is closed after 500 ms no matter when the page actually arrives.
        refreshLayout.finishLoadMore(500)
    }

    /** A comment written elsewhere (CommentEvent) joins the list. */
    fun updateComment(comment: CommentBean) {
        // Comments for any other book are ignored. Matching ones are put at the top.
        if (comment.book_id != bookId) return
        (allItems.firstOrNull { it is CommentViewModel } as? CommentViewModel)?.addComment(comment)
    }

    // ---- actions

    /** Opens the reader: at chapter [index] (0-based), or at the saved progress for READ_SAVED. */
    private fun read(index: Int) {
        val b = book.get() ?: return
        // The reader receives the index and the whole book under the key "bookCityBaseFg".
        startActivity(ReadAt::class.java, Bundle().apply {
            putInt("index", index)
            putSerializable("bookCityBaseFg", b)
        })
    }

    private fun openDetail(b: Books.Book) {
        // This opens a new detail page for the tapped book, passing its id, "Detail" under "form",
        // and its is_player value.
        startActivity(DetailAt::class.java, Bundle().apply {
            putInt("bookId", b.book_id)
            putString("form", "Detail")
            putInt("isPlayer", b.is_player)
        })
    }

    private fun openCatalog() {
        // While the chapter list has not arrived, a toast shows and the drawer stays closed.
        if (chapters.isEmpty()) {
            ToastUtils.showSingleToast("目錄加載中")
            return
        }
        events.drawerOpenEvent.value = true
    }

    private fun addToShelf() {
        // Does nothing until the book is loaded. The header is found at position 0.
        addToShelf(book.get() ?: return, allItems.firstOrNull() as? HeaderViewModel)
    }

    private fun goHome() {
        // The application context is not an Activity, so FLAG_ACTIVITY_NEW_TASK is required.
        // CLEAR_TOP with SINGLE_TOP brings back an existing home page and closes the pages above
        // it.
        val app = getApplication<Application>()
        // By name: the home page's class is not in reach of this package's build order.
        app.startActivity(Intent().setClassName(app, "com.zalratec.vmnovel.ui.activity.main.HomeAt")
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP))
    }

    // ---- rows

    /**
     * The book's header: cover, facts, rating, brief and the catalog, add-to-shelf and read buttons
     * (header_detail / header_detail_2; the audio detail uses it too).
     */
    class HeaderViewModel(
            val book: Books.Book,
            readText: String,
            private val onRead: () -> Unit,
            private val onAddShelf: () -> Unit,
            private val onCatalog: () -> Unit
    ) {
        /**
         * Every plain field is computed once, at construction. Only the three ObservableFields
         * change afterwards.
         */
        val cover: String? = book.book_cover
        val name: String? = book.book_name
        val author: String = "作者：${book.author_name ?: ""}"
        val category: String = "分類：${book.category_name ?: ""}"
        /**
         * A book_is_action of 1 shows 已完結, and any other value shows 連載中.
         */
        val status: String = if (book.book_is_action == 1) "已完結" else "連載中"
        val words: String = "${FunUtils.numberToString(book.book_word_num.toString())}萬字"
        val update: String = "更新：${FunUtils.timeStampToString(book.update_time)}"
        val brief: String? = book.book_brief
        /** book_level is a score out of 10, the bar has 5 stars */
        val rating: Float = (book.book_level?.toFloatOrNull() ?: 0f) / 2
        val ratingText: String = "${book.book_level ?: "0"}分"
        /**
         * Starts from the book's chapter_count. It is replaced once the chapter list arrives.
         */
        val catalogText = ObservableField("目錄 · 共${book.chapter_count}章")
        val shelfText = ObservableField(
                if (XsApp.getInstance().shuJiaList.any { it.book_id == book.book_id }) "已在書架" else "加入書架")
        val readText = ObservableField(readText)
        val onReadClick = BindingCommand<Any>(BindingAction { onRead() })
        val onAddShelfClick = BindingCommand<Any>(BindingAction { onAddShelf() })
        val onCatalogClick = BindingCommand<Any>(BindingAction { onCatalog() })
    }

    /** The first chapter's text, with a way into the reader. */
    inner class FirstChapterViewModel {
        val chapterTitle = ObservableField("")
        val content = ObservableField("")
        /**
         * Always opens chapter 0, the chapter shown in this row.
         */
        val onReadMoreClick = BindingCommand<Any>(BindingAction { read(0) })
    }

    /**
     * The comment section: its title and write-a-comment label, the rating row, the comments (left frame) or the
     * empty hint (right frame).
     */
    inner class CommentViewModel {
        /**
         * Accumulates every loaded page and every new comment. It is never trimmed while this row
         * lives.
         */
        private val comments = ArrayList<CommentBean>()
        /**
         * Comes from leftCommand. Until it is bound, the comments cannot be drawn and no dialog
         * can open.
         */
        private var frame: WeakReference<ViewGroup>? = null
        val title = ObservableField("書友評論")
        val label = ObservableField("寫評論")
        val leftVisibility = ObservableField(View.GONE)
        val rightVisibility = ObservableField(View.VISIBLE)
        /**
         * Both the label and the rating row open the dialog with 5 stars preset.
         */
        val subtitleCommand = BindingCommand<View>(BindingAction { writeComment(5) })
        val ratingCommand = BindingCommand<View>(BindingAction { writeComment(5) })
        val leftCommand = BindingCommand<View>(BindingConsumer { view ->
            frame = WeakReference(view as ViewGroup)
            // Draws any comments that arrived before the frame was bound.
            showComments()
        })
        val rightCommand = BindingCommand<View>(BindingConsumer { view ->
            val hint = TextView(view.context)
            hint.text = "暫無評論，快來寫第一條吧"
            hint.setTextColor(ContextCompat.getColor(view.context, R.color.read_text_light))
            (view as ViewGroup).removeAllViews()
            view.addView(hint)
        })

        /**
         * Appends the page and redraws the whole section.
         */
        fun addComments(list: List<CommentBean>) {
            comments.addAll(list)
            showComments()
        }

        fun addComment(comment: CommentBean) {
            // Puts a new comment first, ahead of loaded pages.
            comments.add(0, comment)
            showComments()
        }

        private fun showComments() {
            // For example, 12 comments show 書友評論（12）, and none shows the plain title.
            title.set(if (comments.isEmpty()) "書友評論" else "書友評論（${comments.size}）")
            leftVisibility.set(if (comments.isEmpty()) View.GONE else View.VISIBLE)
            rightVisibility.set(if (comments.isEmpty()) View.VISIBLE else View.GONE)
            // Before the frame is bound, only the title and the visibilities update.
            val group = frame?.get() ?: return
            // The whole list is rebuilt on every change, so row views are never reused.
            group.removeAllViews()
            val list = LinearLayout(group.context)
            list.orientation = LinearLayout.VERTICAL
            for (c in comments) {
                val row = LayoutInflater.from(group.context).inflate(R.layout.it_detail_comment, list, false)
                row.findViewById<TextView>(R.id.tvCommentUser).text = c.nickname
                row.findViewById<RatingBar>(R.id.rbCommentScore).rating = c.score.toFloat()
                row.findViewById<TextView>(R.id.tvCommentContent).text = c.content
                list.addView(row)
            }
            group.addView(list)
        }

        /** The comment dialog: a score and the text, sent to the server; the new comment is posted as CommentEvent. */
        private fun writeComment(score: Int) {
            val context = frame?.get()?.context ?: return
            val content = LayoutInflater.from(context).inflate(R.layout.dg_detail_comment, null)
            content.findViewById<RatingBar>(R.id.rbWriteScore).rating = score.toFloat()
            AlertDialog.Builder(context)
                    .setTitle("寫評論")
                    .setView(content)
                    .setPositiveButton("發表") { _, _ ->
                        val text = content.findViewById<EditText>(R.id.etWriteComment).text.toString().trim()
                        // toInt drops any fraction, so a 3.5-star rating is sent as 3.
                        val stars = content.findViewById<RatingBar>(R.id.rbWriteScore).rating.toInt()
                        // Empty text after trimming only shows a toast, and the dialog still
                        // closes.
                        if (text.isEmpty()) ToastUtils.showSingleToast("請輸入評論內容") else sendComment(text, stars)
                    }
                    .setNegativeButton("取消", null)
                    .show()
        }

        private fun sendComment(text: String, score: Int) {
            BookApi.getInstance().addComment(bookId, text, score).subscribe(object : HttpObserver<CommentResp>() {
                override fun getClassType(): Class<CommentResp> = CommentResp::class.java

                override fun onSuccess(resp: CommentResp) {
                    val comment = resp.result
                    if (FunUtils.isSuccess(resp.code) && comment != null) {
                        // The comment is not added to the list here. It appears only once
                        // updateComment receives the event.
                        RxBus.getDefault().post(CommentEvent(comment))
                    } else {
                        // Code 401 asks the user to log in. Any other failure shows the server's
                        // message.
                        ToastUtils.showSingleToast(if (resp.code == 401) "請先登錄" else resp.message)
                    }
                }
            })
        }
    }

    /** A book like this one; a tap opens its detail. */
    inner class RecommendViewModel(val book: Books.Book, val heading: String) {
        val onItemClick = BindingCommand<Any>(BindingAction { openDetail(book) })
    }

    /** One chapter of a catalog: its name and lock; a tap opens it. */
    class ChapterItemViewModel(val chapter: ChapterBean, private val onOpen: () -> Unit) {
        val name: String? = chapter.chapter_name
        /**
         * The lock shows only when is_pay is 1.
         */
        val lockVisibility: Int = if (chapter.is_pay == 1) View.VISIBLE else View.GONE
        val onItemClick = BindingCommand<Any>(BindingAction { onOpen() })
    }
}
