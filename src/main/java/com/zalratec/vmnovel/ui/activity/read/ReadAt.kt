package com.zalratec.vmnovel.ui.activity.read

import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.view.KeyEvent
import android.view.View
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.TextView
import com.blankj.utilcode.util.SPUtils
import com.zalratec.vmnovel.BaseActivity
import com.zalratec.vmnovel.R
import com.zalratec.vmnovel.data.entity.BookBean
import com.zalratec.vmnovel.data.entity.Books
import com.zalratec.vmnovel.data.entity.ChapterBean
import com.zalratec.vmnovel.data.entity.ChapterListResp
import com.zalratec.vmnovel.data.entity.ChapterResp
import com.zalratec.vmnovel.data.entity.History
import com.zalratec.vmnovel.data.entity.ListenBookEvent
import com.zalratec.vmnovel.data.entity.ReLoadChapterEvent
import com.zalratec.vmnovel.data.entity.SpeakEvent
import com.zalratec.vmnovel.data.network.BookApi
import com.zalratec.vmnovel.net.observer.HttpObserver
import com.zalratec.vmnovel.ui.activity.read.control.ReadViewListener
import com.zalratec.vmnovel.ui.activity.read.dialog.CatalogDialog
import com.zalratec.vmnovel.ui.activity.read.listen.ListenBookAt
import com.zalratec.vmnovel.ui.activity.read.listen.ReadSpeaker
import com.zalratec.vmnovel.ui.activity.read.view.readview.BaseReadView
import com.zalratec.vmnovel.ui.activity.read.view.readview.OriginReadView
import com.zalratec.vmnovel.ui.activity.readsettings.ReadSettingsAt
import com.zalratec.vmnovel.ui.activity.vip.VipAt
import com.zalratec.vmnovel.utils.FunUtils
import com.zalratec.vmnovel.utils.ToastUtils
import com.zalratec.vmnovel.utils.manager.FontManager
import com.zalratec.vmnovel.utils.manager.HistoryManager
import com.zalratec.vmnovel.utils.manager.PrefsManager
import com.zalratec.vmnovel.utils.manager.SettingManager
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * The reader: shows a book's chapters page by page from the server, keeps the reading progress and the history,
 * follows the read settings, locks the chapters the server refuses (paid) behind the buy prompt, and reads the
 * chapter aloud while listening.
 */
class ReadAt : BaseActivity(), ReadViewListener {

    companion object Launcher {
        private const val EXTRA_BOOK = "book"
        private const val EXTRA_FROM_SOURCE = "fromSource"
        private const val EXTRA_INDEX = "index"
        private const val EXTRA_LISTEN = "listen"

        /** the book the reader showed last, which start(context) goes back to */
        private var lastBook: Books.Book? = null

        /** Back to the reader of the book being read (from the listening page). */
        @JvmStatic
        fun start(context: Context) {
            val book = lastBook ?: return
            context.startActivity(Intent(context, ReadAt::class.java).putExtra(EXTRA_BOOK, book)
                    .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP))
        }

        /** Opens [book] at its saved progress (chapter 1 when never read). */
        @JvmStatic
        fun start(context: Context, book: Books.Book, fromSource: String) {
            open(context, book, fromSource, -1, false)
        }

        /** Opens [book] at chapter [index], its 0-based place in the chapter list. */
        @JvmStatic
        fun startAtIndex(context: Context, book: Books.Book, index: Int, fromSource: String?) {
            open(context, book, fromSource ?: "", index, false)
        }

        /** Opens [book] from the reading history, at its saved progress. */
        @JvmStatic
        fun startRead(context: Context, book: Books.Book, fromSource: String) {
            open(context, book, fromSource, -1, false)
        }

        /** Opens [book] at chapter [index] (-1: the saved progress) and reads it aloud. */
        @JvmStatic
        fun startListen(context: Context, book: Books.Book, index: Int, fromSource: String) {
            open(context, book, fromSource, index, true)
        }

        private fun open(context: Context, book: Books.Book, fromSource: String, index: Int, listen: Boolean) {
            val intent = Intent(context, ReadAt::class.java)
                    .putExtra(EXTRA_BOOK, book)
                    .putExtra(EXTRA_FROM_SOURCE, fromSource)
                    .putExtra(EXTRA_INDEX, index)
                    .putExtra(EXTRA_LISTEN, listen)
            if (context !is android.app.Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }

    lateinit var book: Books.Book
    private var fromSource = ""
    var bookBean: BookBean? = null
        private set
    var readView: BaseReadView? = null
        private set
    /** the flip style the page view was made for */
    var flipStyle = 0
        private set
    /** reading aloud (ListenBookAt shows the controls) */
    var listening = false
        private set
    private var speakWhenLoaded = false
    private val loading = HashSet<Int>()
    private var buyDialog: AlertDialog? = null

    private lateinit var container: FrameLayout
    private lateinit var topMenu: View
    private lateinit var bottomMenu: View

    override fun getLayoutId(): Int = R.layout.at_read

    override fun getPageName(): String = "阅读页"

    override fun initView() {
        container = findViewById(R.id.flReadContainer)
        topMenu = findViewById(R.id.llReadTop)
        bottomMenu = findViewById(R.id.llReadBottom)
        findViewById<View>(R.id.ivReadBack).setOnClickListener { finish() }
        findViewById<View>(R.id.tvReadPrev).setOnClickListener { jumpTo((readView?.pageHelper?.chapterIndex ?: 0) - 1) }
        findViewById<View>(R.id.tvReadNext).setOnClickListener { jumpTo((readView?.pageHelper?.chapterIndex ?: 0) + 1) }
        findViewById<View>(R.id.tvReadCatalog).setOnClickListener { showCatalog() }
        findViewById<View>(R.id.tvReadListen).setOnClickListener { startListen() }
        findViewById<View>(R.id.tvReadSettings).setOnClickListener { ReadSettingsAt.launch(this) }
        EventBus.getDefault().register(this)
    }

    override fun initData() {
        val book = intent.getSerializableExtra(EXTRA_BOOK) as? Books.Book
        if (book == null) {
            finish()
            return
        }
        openBook(book, intent.getStringExtra(EXTRA_FROM_SOURCE) ?: "", intent.getIntExtra(EXTRA_INDEX, -1),
                intent.getBooleanExtra(EXTRA_LISTEN, false))
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        val book = intent.getSerializableExtra(EXTRA_BOOK) as? Books.Book ?: return
        // start(context) comes back to the book shown; anything else opens what it names.
        if (intent.hasExtra(EXTRA_INDEX) || book.book_id != this.book.book_id) {
            setIntent(intent)
            openBook(book, intent.getStringExtra(EXTRA_FROM_SOURCE) ?: "", intent.getIntExtra(EXTRA_INDEX, -1),
                    intent.getBooleanExtra(EXTRA_LISTEN, false))
        }
    }

    private fun openBook(book: Books.Book, fromSource: String, index: Int, listen: Boolean) {
        this.book = book
        this.fromSource = fromSource
        lastBook = book
        findViewById<TextView>(R.id.tvReadTitle).text = book.book_name
        speakWhenLoaded = listen
        showLoadingDialog()
        BookApi.getInstance().getChapterList(book.book_id).subscribe(object : HttpObserver<ChapterListResp>() {
            override fun getClassType(): Class<ChapterListResp> = ChapterListResp::class.java

            override fun onSuccess(resp: ChapterListResp) {
                val chapters = resp.result
                if (!FunUtils.isSuccess(resp.code) || chapters.isNullOrEmpty()) {
                    ToastUtils.showSingleToast(resp.message ?: "本書暫無章節")
                    finish()
                    return
                }
                showBook(BookBean(book, chapters), index)
            }

            override fun onFail(msg: String) {
                super.onFail(msg)
                ToastUtils.showSingleToast("加載失敗，請檢查網絡")
                finish()
            }

            override fun onFinish(success: Boolean, t: ChapterListResp?, e: Throwable?) {
                dismissLoadingDialog()
            }
        })
    }

    private fun showBook(bean: BookBean, index: Int) {
        bookBean = bean
        // A chapter index opens that chapter; otherwise the saved progress: [chapter (1-based), start, end].
        val progress = SettingManager.getInstance().getReadProgress(book.book_id)
        val chapter = if (index >= 0) index else maxOf(progress[0], 1) - 1
        val start = if (index >= 0) 0 else progress[1]
        createReadView(bean, chapter, start)
        saveProgress()
    }

    /**
     * Every flip style the settings offer (1 报纸, 2 仿真, 3 上下滚动, 4 上下翻页, others 无动画) is drawn by
     * OriginReadView, the page view there is.
     */
    private fun createReadView(bean: BookBean, chapter: Int, start: Int) {
        flipStyle = PrefsManager.getFlipStyle()
        loading.clear()
        val view = OriginReadView(this, bean, this)
        container.removeAllViews()
        container.addView(view, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT))
        readView = view
        applySettings()
        view.pageHelper.open(chapter, start)
        view.refreshPage()
    }

    private fun applySettings() {
        val view = readView ?: return
        FontManager.loadFont(FontManager.getCurrentFont()) { view.pageHelper.setTypeface(it) }
        // Scrolling (style 3) has no full-screen flip.
        view.setFullScreenFlip(SettingManager.getInstance().isFullScreenEnable() && flipStyle != 3)
        if (PrefsManager.isKeepScreenOn()) window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        else window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        requestedOrientation = if (PrefsManager.isScreenRotationLock()) ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        else ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
        view.refreshPage()
    }

    override fun onResume() {
        super.onResume()
        val bean = bookBean ?: return
        val helper = readView?.pageHelper ?: return
        if (flipStyle != PrefsManager.getFlipStyle()) {
            createReadView(bean, helper.chapterIndex, helper.currentRange()[0])
        } else {
            applySettings()
        }
        // Back from the VIP page: the server decides again whether the chapter may be read.
        if (helper.isLocked) loadChapter(helper.chapterIndex, true)
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        if (listening) stopListen()
        super.onDestroy()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        val view = readView
        if (view != null && SettingManager.getInstance().isVolumeFlipEnable()) {
            when (keyCode) {
                KeyEvent.KEYCODE_VOLUME_DOWN -> {
                    view.startPageTurn()
                    return true
                }
                KeyEvent.KEYCODE_VOLUME_UP -> {
                    view.turnPageBack()
                    return true
                }
            }
        }
        return super.onKeyDown(keyCode, event)
    }

    // ---- chapters and progress

    override fun onLoadChapter(chapterIndex: Int) {
        loadChapter(chapterIndex, false)
    }

    private fun loadChapter(index: Int, again: Boolean) {
        val chapters = bookBean?.chapters ?: return
        if (index !in chapters.indices || !loading.add(index)) return
        val helper = readView?.pageHelper ?: return
        if (!again && helper.hasChapter(index)) {
            loading.remove(index)
            return
        }
        BookApi.getInstance().getChapterContent(book.book_id, chapters[index].chapter_id).subscribe(object : HttpObserver<ChapterResp>() {
            override fun getClassType(): Class<ChapterResp> = ChapterResp::class.java

            override fun onSuccess(resp: ChapterResp) {
                val view = readView ?: return
                if (view.pageHelper !== helper) return
                if (FunUtils.isSuccess(resp.code) && resp.result != null) {
                    helper.setChapterText(index, resp.result.content)
                } else if (resp.code == 402) {
                    // The server refuses a paid chapter to a user who has not paid for it.
                    helper.setChapterLocked(index)
                } else {
                    ToastUtils.showSingleToast(resp.message ?: "章節加載失敗")
                    return
                }
                if (index == helper.chapterIndex) {
                    view.refreshPage()
                    // the page shown is known once its chapter is in: keep it as the progress
                    onPageChanged(index, helper.pageIndex)
                }
            }

            override fun onFail(msg: String) {
                super.onFail(msg)
                ToastUtils.showSingleToast("章節加載失敗，請檢查網絡")
            }

            override fun onFinish(success: Boolean, t: ChapterResp?, e: Throwable?) {
                loading.remove(index)
            }
        })
    }

    override fun onPageChanged(chapterIndex: Int, pageIndex: Int) {
        saveProgress()
        onShownChapter()
    }

    private fun onShownChapter() {
        val helper = readView?.pageHelper ?: return
        if (helper.isLocked) {
            showBuyPrompt()
        } else if (speakWhenLoaded && helper.currentChapterText() != null) {
            speakWhenLoaded = false
            startListen()
        }
    }

    private fun jumpTo(index: Int) {
        val view = readView ?: return
        val chapters = bookBean?.chapters ?: return
        if (index !in chapters.indices) {
            ToastUtils.showSingleToast(if (index < 0) "已經是第一章了" else "已經是最後一章了")
            return
        }
        view.pageHelper.open(index, 0)
        view.refreshPage()
        onPageChanged(index, 0)
    }

    /** Keeps the place ("Read_Book_<id>" holds the chapter name shown in the lists) and the history record. */
    private fun saveProgress() {
        val helper = readView?.pageHelper ?: return
        val chapter: ChapterBean = helper.currentChapter() ?: return
        val range = helper.currentRange()
        SettingManager.getInstance().saveReadProgress(book.book_id, helper.chapterIndex + 1, range[0], range[1])
        SPUtils.getInstance().put("Read_Book_${book.book_id}", chapter.chapter_name ?: "")
        HistoryManager.add(History().apply {
            book_id = book.book_id
            book_name = book.book_name
            cover = book.book_cover
            author = book.author_name
            cate_name = book.category_name
            read_time = System.currentTimeMillis() / 1000
            // The history list shows its free tag for pay_type 1.
            pay_type = if (book.pay_type == 0) 1 else 0
        })
    }

    // ---- the page view's taps

    override fun onCenterTap() {
        showBuyPrompt()
    }

    override fun onLeftTap() {
        readView?.turnPageBack()
    }

    override fun onRightTap() {
        readView?.startPageTurn()
    }

    override fun onAutoTurnTouch() {
    }

    override fun onScrollTouch() {
    }

    override fun onAnimatingTouch() {
    }

    override fun onNoPageToTurn(content: String?) {
        val helper = readView?.pageHelper ?: return
        ToastUtils.showSingleToast(if (helper.hasPrevPage()) "已經是最後一頁了" else "已經是第一頁了")
    }

    override fun onReleaseMiddle() {
        val show = topMenu.visibility != View.VISIBLE
        topMenu.visibility = if (show) View.VISIBLE else View.GONE
        bottomMenu.visibility = if (show) View.VISIBLE else View.GONE
    }

    override fun onFlipEnd() {
        topMenu.visibility = View.GONE
        bottomMenu.visibility = View.GONE
    }

    /** The buy prompt of a locked chapter: its price, and the way to the VIP page. */
    fun showBuyPrompt() {
        val chapter = readView?.pageHelper?.currentChapter() ?: return
        if (buyDialog?.isShowing == true || isFinishing) return
        buyDialog = AlertDialog.Builder(this)
                .setTitle("購買提示")
                .setMessage("「${chapter.chapter_name}」為付費章節（${chapter.word_coin}書幣），開通VIP即可閱讀全部章節。")
                .setPositiveButton("開通VIP") { _, _ -> VipAt.start(this, book.book_id) }
                .setNegativeButton("取消", null)
                .show()
    }

    private fun showCatalog() {
        val helper = readView?.pageHelper ?: return
        val dialog = CatalogDialog(this)
        dialog.settings.wordCoin = book.word_coin
        dialog.settings.bookId = book.book_id
        dialog.settings.setBookInfo(book.book_id, helper.chapterIndex + 1, fromSource)
        dialog.settings.onChapterPick = { d, chapter ->
            jumpTo(chapter - 1)
            d.dismiss()
        }
        dialog.setTitle(book.book_name)
        dialog.show()
    }

    // ---- listening

    /** Reads the shown chapter aloud, with ListenBookAt as its controls; the book enters the audio history. */
    fun startListen() {
        if (readView?.pageHelper?.currentChapterText() == null) {
            ToastUtils.showSingleToast("本章暫不能收聽")
            return
        }
        if (!listening) {
            listening = true
            PrefsManager.addAudioHistory(book)
            ListenBookAt.start(this)
        }
        speakChapter()
    }

    private fun speakChapter() {
        val helper = readView?.pageHelper ?: return
        val text = helper.currentChapterText() ?: return
        ReadSpeaker.speak(this, (helper.currentChapter()?.chapter_name ?: "") + "\n" + text) {
            // The chapter is read: go on with the next one.
            if (listening && helper.chapterIndex < (bookBean?.chapters?.size ?: 0) - 1) {
                speakWhenLoaded = true
                jumpTo(helper.chapterIndex + 1)
            }
        }
    }

    fun stopListen() {
        listening = false
        speakWhenLoaded = false
        ReadSpeaker.stop()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSpeakEvent(event: SpeakEvent) {
        when (event.type) {
            // the sleep timer is being chosen anew
            0 -> ReadSpeaker.cancelTimer()
            1 -> stopListen()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onListenBookEvent(event: ListenBookEvent) {
        startListen()
    }

    /** The shown chapter is asked for again (after the daily-rest ad). */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onReLoadChapterEvent(event: ReLoadChapterEvent) {
        readView?.pageHelper?.let { loadChapter(it.chapterIndex, true) }
    }
}
