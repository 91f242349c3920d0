/*
 * Shows one book's detail page. The companion launcher starts it, or PlayerDetailAt when isPlayer
 * is 1, with the book id, a source tag and a flag for whether a DetailAt is already in the stack.
 * initData asks the view model to load the book by id. initView styles the header by theme and
 * FunUtils.tmp_detail, then binds the view model's event LiveData to the end-side drawer, the
 * catalog list and load-more. Chapter picks, read buttons and related-book taps lead to ReadAt or
 * a new detail page, and comment events from RxBus go to the view model on the main thread.
 */
package com.zalratec.vmnovel.ui.activity.detail

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.drawerlayout.widget.DrawerLayout
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.BarUtils
import com.gyf.immersionbar.ImmersionBar
import com.zalratec.vmnovel.BR
import com.zalratec.vmnovel.R
import com.zalratec.vmnovel.Statistics
import com.zalratec.vmnovel.data.entity.Books
import com.zalratec.vmnovel.data.entity.CommentEvent
import com.zalratec.vmnovel.data.network.AppViewModelFactory
import com.zalratec.vmnovel.databinding.AtDetailBinding
import com.zalratec.vmnovel.event.bus.RxBus
import com.zalratec.vmnovel.mvvmhabit.base.BaseAt
import com.zalratec.vmnovel.ui.activity.read.ReadAt
import com.zalratec.vmnovel.ui.activity.read.dialog.CatalogDialog
import com.zalratec.vmnovel.utils.FunUtils
import com.zalratec.vmnovel.utils.manager.SettingManager
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener

import io.reactivex.functions.Consumer

class DetailAt : BaseAt<AtDetailBinding, DetailViewModel>() {

    var adContainer: ViewGroup? = null

    companion object Launcher {
        private const val BOOK_ID = "BOOK_ID"
        private const val FROM_SOURCE = "FROM_SOURE"
        private const val SHOW_HOME_GUIDE = "show_home_guide"

        /**
         * Any isPlayer other than 1 opens this screen. The home-guide flag is computed at call
         * time, so opening a related book from a detail page passes true and initView then shows
         * titleHome.
         */
        fun startDetail(activity: Context, bookId: Int, fromSource: String = "", isPlayer: Int = 0) {
            val clz = if (isPlayer == 1) PlayerDetailAt::class.java
            else DetailAt::class.java
            val intent = Intent(activity, clz)
            // These literal keys must stay equal to BOOK_ID, FROM_SOURCE and SHOW_HOME_GUIDE, which
            // are used to read the extras back.
            intent.putExtra("BOOK_ID", bookId)
            intent.putExtra("FROM_SOURE", fromSource)
            intent.putExtra("show_home_guide", com.blankj.utilcode.util.ActivityUtils.isActivityExistsInStack(DetailAt::class.java))
            activity.startActivity(intent)
        }
    }


    private fun showCatalogsDialog() {
        // The dialog needs the loaded book, so a tap before loadBook has filled it does nothing.
        val book = viewModel.getBook().get()
        if (book != null) {
            val catalog = CatalogDialog(this)
            catalog.settings.wordCoin   =book.word_coin
            catalog.settings.bookId   =book.book_id

            catalog.settings.setBookInfo(book.book_id, 0, viewModel.getFromSource())
            catalog.settings.onChapterPick = { dialog, chapter ->
                if (chapter > 0) {
                    SettingManager.getInstance().saveReadProgress(book.book_id, chapter, 0, 0)
                }
                ReadAt.start(this, book,intent.getStringExtra(FROM_SOURCE)?:"")
                dialog.dismiss()
            }
            catalog.setTitle(book.book_name)
            catalog.show()
        }
    }

    /**
     * 订阅评价变更事件
     */
    private fun subscribeCommentEvents() {
        val subscription = RxBus.getDefault()
            .toObservable(CommentEvent::class.java)
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(object : Consumer<CommentEvent> {
                override fun accept(event: CommentEvent) {
                    viewModel.updateComment(event.comment)
                }
            })

        // The subscription is handed to the view model, which outlives a screen built again
        // (rotation); it ends with this screen too, so a comment is not taken twice.
        viewModel.addSubscribe(subscription)
        commentSubscription = subscription
    }

    private var commentSubscription: io.reactivex.disposables.Disposable? = null

    override fun onDestroy() {
        // Disposed before the base teardown so the consumer stops reaching the view model once
        // this screen ends.
        commentSubscription?.dispose()
        super.onDestroy()
    }

    override fun initViewModel(): DetailViewModel? {
        // The view model is scoped to this activity and built by the application-wide factory.
        return ViewModelProvider(this,
            AppViewModelFactory.getInstance(application)).get(
            DetailViewModel::class.java)
    }

    override fun getLayoutId(savedInstanceState: Bundle?): Int {
        return R.layout.at_detail
    }

    override fun getBindingVariable(): Int {
        return BR.viewModel
    }

    override fun initImmersionBar() {
        // Dark theme takes precedence unless the template is "6": a dark status bar with light
        // icons. Templates "5" and "6" get a transparent bar, so a dark theme with "6" lands in
        // the second branch. Everything else uses the base bar.
        if (FunUtils.isDarkTheme() && FunUtils.tmp_detail != "6") {
            ImmersionBar.with(this).reset().statusBarDarkFont(false).statusBarColor(R.color._2A313A)
                .init()
            return
        } else if (FunUtils.tmp_detail == "5" || FunUtils.tmp_detail == "6") {
            ImmersionBar.with(this).reset().statusBarDarkFont(false)
                .statusBarColor(R.color.transparent).init()
            return
        }
        super.initImmersionBar()
    }

    override fun initData() {
        super.initData()
        // A missing extra loads book id 0.
        viewModel.loadBook(intent.getIntExtra(BOOK_ID, 0))
    }

    override fun getPageName(): String {
        return Statistics.BOOK
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // Back first closes an open catalog drawer and consumes the key; only a closed drawer lets
        // the base handling run.
        if (keyCode == KeyEvent.KEYCODE_BACK && binding.drawer.isDrawerOpen(
                Gravity.END)){
            binding.drawer.closeDrawer(Gravity.END)
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    /**
     * 恢复的时候
     */

    override fun onResume() {
        super.onResume()
        // Coming back to this page, for example from the reader, never leaves the chapter drawer
        // showing.
        if (binding.drawer.isDrawerOpen(
                Gravity.END)){
            binding.drawer.closeDrawer(Gravity.END)
        }
    }

    override fun initView() {
        // Dark theme (except template "6") paints the header panels. It also pushes the title row
        // down by the status bar height and the chapter panel by 20dp, because the bar set in
        // initImmersionBar is opaque.
        if (FunUtils.isDarkTheme() && FunUtils.tmp_detail != "6") {
            binding.inMainContainer.rlStatusBar.setBackgroundColor(getResColor(R.color._21272E))
            binding.inMainContainer.rlToolbar.setBackgroundColor(getResColor(R.color._21272E))
            binding.inMainContainer.rlTitle.setBackgroundColor(getResColor(R.color._2A313A))
            binding.inMainContainer.tvTitle2.setTextColor(getResColor(R.color.common_h4))
            binding.inChapterContainer.rlBackground.setBackgroundColor(getResColor(R.color._2A313A))
            binding.inMainContainer.ivBack.setImageResource(R.drawable.ic_login_back)
            var layoutparams = binding.inMainContainer.rlTitle.layoutParams as LinearLayout.LayoutParams
            layoutparams.topMargin = BarUtils.getStatusBarHeight()

            layoutparams = binding.inChapterContainer.llLayout.layoutParams as LinearLayout.LayoutParams
            layoutparams.topMargin = com.blankj.utilcode.util.SizeUtils.dp2px(20f)

        } else if (FunUtils.tmp_detail == "5") {
            binding.inMainContainer.rlTitle.visibility = View.GONE
            binding.inMainContainer.divider.visibility = View.GONE

        } else if(FunUtils.tmp_detail == "6"){
            if(FunUtils.isDarkTheme()){
                binding.inMainContainer.rlStatusBar.setBackgroundColor(getResColor(R.color._21272E))
                binding.inMainContainer.rlToolbar.setBackgroundColor(getResColor(R.color._21272E))
            }
            binding.inMainContainer.rlTitle.visibility = View.GONE
            viewModel.getEvents().colorEvent.observeForever(object :Observer<Int>{
                override fun onChanged(t: Int?) {
                    if (t != null) {
                        binding.inMainContainer.rlTitle2.setBackgroundColor(
                            t)
                    }
                }


            })

            binding.inMainContainer.rvContent.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                }

                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    // The offset is in pixels: at 211 the title shows, at 210 or less it hides.
                    binding.inMainContainer.rlTitle2.visibility =if(recyclerView.computeVerticalScrollOffset()>210) View.VISIBLE else View.GONE
                }
            })
        }

        // Stored before any dialog or navigation reads it back through getFromSource.
        viewModel.setFromSource(intent.getStringExtra(FROM_SOURCE)?:"")
        // The drawer starts locked closed, so it can't be swiped open until drawerLockEvent sends
        // another mode.
        binding.drawer.setDrawerLockMode(
            DrawerLayout.LOCK_MODE_LOCKED_CLOSED)

        viewModel.getEvents().drawerLockEvent.observeForever(object : Observer<Int> {
            override fun onChanged(t: Int) {
                binding.drawer.setDrawerLockMode(t)
            }
        })

        // With reverse true the catalog flips and scrolls to the last adapter position, 99 for 100
        // chapters. Otherwise it scrolls to position 0.
        viewModel.getEvents().scrollEvent.observeForever(Observer<Boolean> { reverse ->
            (binding.inChapterContainer.rvCatalog.layoutManager as LinearLayoutManager).setReverseLayout(reverse)
            (binding.inChapterContainer.rvCatalog.layoutManager as LinearLayoutManager).scrollToPosition(if (reverse) viewModel.getChapters().size - 1 else 0)
        })

        viewModel.getEvents().drawerOpenEvent.observeForever(Observer<Boolean> {
            // For this app id the catalog opens as a dialog instead of the drawer.
            if (FunUtils.appID == "aiquxs") {
                showCatalogsDialog()
            } else {
                binding.drawer.openDrawer(Gravity.END)
            }
        })

        if (intent.getBooleanExtra(SHOW_HOME_GUIDE, false)) {
            binding.inMainContainer.titleHome.visibility = View.VISIBLE
        }

        // The view model decides whether more items can be loaded; onLoadMore hands it the layout
        // so it can load the next page.
        viewModel.getEvents().refreshEvent.observeForever(Observer<Boolean> { refresh ->
            binding.inMainContainer.refreshLayout.setEnableLoadMore(refresh)
        })

        binding.inMainContainer.refreshLayout.setOnLoadMoreListener(object : OnLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                viewModel.onRefresh(refreshLayout)
            }

        })

        // Subscribed last, after all view bindings are in place.
        subscribeCommentEvents()

    }

    override fun navigateToTarget(clz: Class<*>, bundle: Bundle) {
        // A ReadAt target carries the chapter "index" and the book serialized under
        // "bookCityBaseFg". READ_SAVED resumes from saved progress, and any other index opens that
        // chapter. The second branch passes the source extra without the empty-string default.
        if (clz == ReadAt::class.java) {
            val idx = bundle.getInt("index")
            val book = bundle.getSerializable("bookCityBaseFg") as Books.Book
            if (idx == DetailViewModel.READ_SAVED) {
                ReadAt.start(this, book,intent.getStringExtra(FROM_SOURCE)?:"")
            } else {
                ReadAt.startAtIndex(this, book, idx, intent.getStringExtra(FROM_SOURCE))
            }
        } else if (clz == DetailAt::class.java) {
            val bookId = bundle.getInt("bookId")
            // The "form" value becomes the new page's fromSource, an empty string if absent; an
            // audio book ("isPlayer" 1) opens the audio detail.
            val form =bundle.getString("form", "")
            Launcher.startDetail(this, bookId, form, bundle.getInt("isPlayer"))
        }
    }

}
