/*
 * Holds the display state of one book entry in a list and turns a Books.Book into the observable
 * texts, colors and visibility flags that a layout binds to. The init block passes the
 * constructor's book through bindBook, and updateBook can later rebind the same item to another
 * book. A null book turns the entry into an "add a book" slot. Most binding commands read bookData
 * at the moment the view calls them, so tags and click targets follow the latest bound book, but
 * itemTag reads the constructor's book. A click opens the reader, the detail screen or search, and
 * makes at most one logging choice based on fromSource, exposureTag and action.
 */
package com.zalratec.vmnovel.ui.commonvm

import android.graphics.Color
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.SPUtils
import com.zalratec.vmnovel.R
import com.zalratec.vmnovel.data.entity.Books
import com.zalratec.vmnovel.data.entity.UpdateBookFlagEvent
import com.zalratec.vmnovel.mvvm.binding.command.BindingConsumer
import com.zalratec.vmnovel.mvvm.binding.command.BindingCommand
import com.zalratec.vmnovel.event.bus.RxBus
import com.zalratec.vmnovel.mvvmhabit.base.BaseViewModel
import com.zalratec.vmnovel.mvvmhabit.base.ItemViewModel
import com.zalratec.vmnovel.ui.activity.bookmanage.BookManageAt
import com.zalratec.vmnovel.ui.activity.detail.DetailAt
import com.zalratec.vmnovel.ui.activity.read.ReadAt
import com.zalratec.vmnovel.ui.activity.search.SearchAt
import com.zalratec.vmnovel.utils.FunUtils
import com.zalratec.vmnovel.utils.LogUpUtils
import com.zalratec.vmnovel.utils.WordsTypeUtil
import com.zalratec.vmnovel.utils.manager.SettingManager

/**
 * fromSource is passed on to the reader and detail screens, and on click it selects bookrack
 * logging when it equals LOG_BOOKRACK. action defaults to empty, and an empty action skips ranking
 * logging.
 */
class BookItemViewModel(viewModel: BaseViewModel<*>, book: Books.Book?, fromSource: String, action: String = "") : ItemViewModel<BaseViewModel<*>>(viewModel) {
    var fromSource = fromSource
    /**
     * Empty by default. When it is set and the source is not the bookrack, a click logs under this
     * tag, and action is not used.
     */
    var exposureTag = ""
    var action = action
    var bookData: ObservableField<Books.Book> = ObservableField()
    /**
     * Without JvmName, Kotlin would name the JVM getter of an is-prefixed property isShowAdd().
     * The annotation makes it getIsShowAdd(). isShowAuthor has no annotation and keeps the
     * isShowAuthor() name.
     */
    @get:JvmName("getIsShowAdd")
    var isShowAdd: ObservableField<Int> = ObservableField(View.GONE)
    @get:JvmName("getIsShowImg")
    var isShowImg: ObservableField<Int> = ObservableField(View.GONE)
    @get:JvmName("getIsShowRecommend")
    var isShowRecommend: ObservableField<Int> = ObservableField(View.GONE)
    /**
     * Starts INVISIBLE rather than GONE, so the line keeps its space until a real book is bound.
     */
    @get:JvmName("getIsShowBottomLine")
    var isShowBottomLine: ObservableField<Int> = ObservableField(View.INVISIBLE)
    @get:JvmName("getIsShowNew")
    var isShowNew: ObservableField<Int> = ObservableField(View.GONE)
    @get:JvmName("getIsShowFreeTag")
    var isShowFreeTag: ObservableField<Int> = ObservableField(View.GONE)
    var isShowAuthor: ObservableField<Int> = ObservableField(View.GONE)
    @get:JvmName("getIsShowGrade")
    var isShowGrade: ObservableField<Int> = ObservableField(View.GONE)
    @get:JvmName("getIsShowPlayer")
    var isShowPlayer: ObservableField<Int> = ObservableField(View.GONE)
    var bookStatus: ObservableField<String> = ObservableField()
    var newest: ObservableField<String> = ObservableField("")
    var bookname: ObservableField<String> = ObservableField("")
    var bookbrief: ObservableField<String> = ObservableField("")
    @get:JvmName("getUpdateTime")
    var update_time: ObservableField<String> = ObservableField("")

    var bookReaded: ObservableField<String> = ObservableField()
    var bookGrade = MutableLiveData<String>()
    var bookAuthor = MutableLiveData<String>()
    var bookReadedPercent = MutableLiveData<String>()
    var readNum: ObservableField<String> = ObservableField()

    var bookReadedColor: ObservableField<Int> = ObservableField(Color.parseColor("#FB4A43"))
    var updateTimeColor: ObservableField<Int> = ObservableField(Color.parseColor("#8a8a8a"))

    @get:JvmName("getIsShowFreeImg")
    var isShowFreeImg: ObservableField<Boolean> = ObservableField(true)

    /**
     * "read" opens the reader on click. Any other value, set through updateJumpAct, opens the
     * detail screen instead.
     */
    var jumpAct = "read"

    var itemClickCommand: BindingCommand<View> = BindingCommand(object : BindingConsumer<View> {
        override fun call(view: View) {
            // Tests the bound book, so a slot built with a null book opens the book that updateBook
            // fills it with; an empty slot opens search.
            val book = bookData.get()
            if (book != null) {
                // Clears the flag on the bound Book object itself and announces the change with
                // UpdateBookFlagEvent. isShowNew is not recomputed here.
                if (book.has_new == 1) {
                    book.has_new = 0
                    RxBus.getDefault().post(UpdateBookFlagEvent())
                }
                if (jumpAct == "read") {
                    ReadAt.start(view.context, book, fromSource)
                } else {
                    DetailAt.Launcher.startDetail(view.context, book.book_id, fromSource, book.is_player)
                }
                // Only one branch logs. Bookrack wins over exposureTag, which wins over action.
                // For example, a ranking item with both exposureTag and action set logs only the
                // exposure click.
                if (fromSource == LogUpUtils.Factory.LOG_BOOKRACK) {
                    LogUpUtils.Factory.collectBookAction(com.zalratec.vmnovel.utils.LogType.CLICK, LogUpUtils.Factory.LOG_BOOKRACK, book.book_id.toString())
                    LogUpUtils.Factory.userAction("书架", "书架", book.book_name, "打开小说详情页", book.book_id, book.book_name)
                } else if (!TextUtils.isEmpty(exposureTag)) {
                    LogUpUtils.Factory.collectBookAction(com.zalratec.vmnovel.utils.LogType.CLICK, exposureTag, book.book_id.toString())
                } else if (!TextUtils.isEmpty(action)) {
                    LogUpUtils.Factory.userAction("榜单", action, book.book_name, "打开小说详情页", book.book_id, book.book_name)
                }
            } else {
                SearchAt.start(view.context)
            }
        }

    })

    @get:JvmName("getItemLongClickCommand")
    var itemlongClickCommand: BindingCommand<View> = BindingCommand(object : BindingConsumer<View> {
        override fun call(view: View) {
            BookManageAt.start(view.context)
        }
    })

    // Colors the ranking index: the top three positions get their own colors
    var itemTag: BindingCommand<View> = BindingCommand(object : BindingConsumer<View> {

        override fun call(view: View) {
            val textView = view as TextView
            // Reads the constructor parameter, not bookData, so after updateBook the color still
            // follows the first book's index.
            when (book?.index) {
                "1" -> {
                    textView.setTextColor(ContextCompat.getColor(textView.context, R.color._FA4028))
                }
                "2" -> {
                    textView.setTextColor(ContextCompat.getColor(textView.context, R.color._EF6665))
                }
                "3" -> {
                    textView.setTextColor(ContextCompat.getColor(textView.context, R.color._FE975D))
                }
                else -> {
                    textView.setTextColor(ContextCompat.getColor(textView.context, R.color._CCFFFFFF))
                }
            }
        }

    })

    /**
     * Kotlin runs initializers in declaration order. This block must stay below every field that
     * bindBook writes, or those fields would still be null when bindBook runs.
     */
    init {
        bindBook(book)
    }

    var selfView: ObservableField<String> = ObservableField("view")
    var viewTag1: BindingCommand<View> = BindingCommand(object : BindingConsumer<View> {

        override fun call(view: View) {
            // Each viewTagN shows tag N-1 only when the list is longer than N-1. For example, with
            // 3 tags, viewTag1 to viewTag3 show text and viewTag4 and viewTag5 are GONE. A null
            // book or null tag list counts as size 0.
            if ((bookData.get()?.book_tags?.size ?: 0) > 0) {
                view.visibility = View.VISIBLE
                (view as TextView).text = bookData.get()!!.book_tags[0]!!
            } else {
                view.visibility = View.GONE
            }
        }

    })

    var viewTag2: BindingCommand<View> = BindingCommand(object : BindingConsumer<View> {

        override fun call(view: View) {
            if ((bookData.get()?.book_tags?.size ?: 0) > 1) {
                view.visibility = View.VISIBLE
                (view as TextView).text = bookData.get()!!.book_tags[1]!!
            } else {
                view.visibility = View.GONE
            }
        }

    })

    var viewTag3: BindingCommand<View> = BindingCommand(object : BindingConsumer<View> {

        override fun call(view: View) {
            if ((bookData.get()?.book_tags?.size ?: 0) > 2) {
                view.visibility = View.VISIBLE
                (view as TextView).text = bookData.get()!!.book_tags[2]!!
            } else {
                view.visibility = View.GONE
            }
        }

    })

    var viewTag4: BindingCommand<View> = BindingCommand(object : BindingConsumer<View> {

        override fun call(view: View) {
            if ((bookData.get()?.book_tags?.size ?: 0) > 3) {
                view.visibility = View.VISIBLE
                (view as TextView).text = bookData.get()!!.book_tags[3]!!
            } else {
                view.visibility = View.GONE
            }
        }

    })

    var viewTag5: BindingCommand<View> = BindingCommand(object : BindingConsumer<View> {

        override fun call(view: View) {
            if ((bookData.get()?.book_tags?.size ?: 0) > 4) {
                view.visibility = View.VISIBLE
                (view as TextView).text = bookData.get()!!.book_tags[4]!!
            } else {
                view.visibility = View.GONE
            }
        }

    })

    /**
     * Only toggles visibility. bindBook fills bookAuthor whether or not the author is shown, and
     * setGradeVisible works the same way for bookGrade.
     */
    fun setAuthorVisible(isShow: Boolean) {
        isShowAuthor.set(if (isShow) View.VISIBLE else View.GONE)
    }

    fun setGradeVisible(isShow: Boolean) {
        isShowGrade.set(if (isShow) View.VISIBLE else View.GONE)
    }

    /**
     * A non-null book fills every flag and text from its fields. The empty-string checks below
     * mean a rebind keeps the previous chapter name, title or brief when the new book's value is
     * empty.
     */
    fun bindBook(book: Books.Book?) {
        if (book != null) {
            bookData.set(book)
            isShowAdd.set(View.GONE)
            isShowImg.set(View.VISIBLE)
            isShowBottomLine.set(View.VISIBLE)
            isShowFreeTag.set(View.VISIBLE)
            isShowPlayer.set(if (book.is_player == 1) View.VISIBLE else View.GONE)
            isShowFreeImg.set(book.pay_type == 0)
            bookStatus.set(if (book.book_is_action == 1) "完結" else "連載")
            isShowRecommend.set(if (book.is_recommend == 1) View.VISIBLE else View.GONE)
            isShowNew.set(if (book.has_new == 1) View.VISIBLE else View.GONE)

            bookGrade.value = "評分：" + book.book_level
            bookAuthor.value = WordsTypeUtil.changeS_C("作者：" + book.author_name)

            if (!TextUtils.isEmpty(book.chapter_new_name)) {
                newest.set(WordsTypeUtil.changeS_C("最新：" + book.chapter_new_name))
            }

            if (!TextUtils.isEmpty(book.book_name)) {
                bookname.set(WordsTypeUtil.changeS_C("${book.book_name}"))
            }

            if (!TextUtils.isEmpty(book.book_brief)) {
                bookbrief.set(WordsTypeUtil.changeS_C("${book.book_brief}"))
            }

            val readCount = book.book_read_num
            // The threshold is strict. 10000 reads is shown as "10000 熱度", and 10001 goes through
            // FunUtils.numberToString with the 萬 unit.
            if (readCount > 10000) {
                readNum.set(String.format("%s 萬熱度", FunUtils.numberToString(readCount.toString())))
            } else {
                readNum.set("${book.book_read_num}" + " 熱度")
            }

            // update_time is in seconds, so an update within the last 86400 s (24 hours) turns the
            // time red. Older books get the normal color back.
            updateTimeColor.set(Color.parseColor(if ((System.currentTimeMillis() / 1000) - book.update_time < 86400) "#FB4A43" else "#8a8a8a"))
            update_time.set(FunUtils.timeStampToString(book.update_time))

            updateReadState()
            // Element 0 of the saved progress is compared with chapter_count, so it counts
            // chapters. For example, 30 of 120 gives 30 * 100 / 120 = 25, formatted by
            // getReadPercent. Progress at or past the count shows 100%.
            var percent = SettingManager.getInstance().getReadProgress(book.book_id)[0]
            // When chapter_count is 0, this step is skipped so that nothing is divided by zero.
            // bookReadedPercent then keeps its earlier value.
            if (book.chapter_count != 0) {
                if (percent >= book.chapter_count) {
                    bookReadedPercent.value = "已讀:100%"
                } else {
                    bookReadedPercent.value = "已讀:" + FunUtils.getReadPercent().format(percent.toFloat() * 100 / book.chapter_count) + "%"
                }
            }
        } else {
            // Only these four fields change. bookData, isShowImg and the other flags keep whatever
            // a previous book set.
            isShowAdd.set(View.VISIBLE)
            newest.set("添加妳喜歡的小說")
            bookReaded.set("")
            update_time.set("")
        }
    }

    /**
     * Rebinds the existing item in place. All observers of bookData and the flags update, and the
     * click, long-click and tag commands use the new book the next time they are called.
     */
    fun updateBook(book: Books.Book) {
        bookData.set(book)
        bindBook(book)
    }

    fun updateReadState() {
        // Kotlin string concatenation turns a null bookData into the key "Read_Book_null". A
        // missing or empty saved value shows "未讀" in red.
        val readHis: String? = SPUtils.getInstance().getString("Read_Book_" + bookData.get()?.book_id)
        if (!TextUtils.isEmpty(readHis)) {
            bookReaded.set("已讀：" + readHis)
            bookReadedColor.set(Color.parseColor("#FC9647"))
        } else {
            bookReaded.set("未讀")
            bookReadedColor.set(Color.parseColor("#ff0000"))
        }
    }

    /**
     * Only affects later clicks. Nothing that is already bound changes.
     */
    fun updateJumpAct(jumpAct: String) {
        this.jumpAct = jumpAct
    }

}
