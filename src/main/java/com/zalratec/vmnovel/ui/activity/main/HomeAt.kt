/*
 * Runs the app's main screen: a bottom bar of up to five TabView tabs over one page container, and
 * in some layouts a locked left drawer that holds the personal page. initData builds the tabs and
 * pages from FunUtils.tmp_home_tab and related switches, adds every page and shows one; onClick
 * then swaps pages by tab position, so the page list must stay in tab order. RxBus events,
 * observed on the main thread and registered with the view model, drive tab switches, red dots,
 * the drawer and follow-up actions after a reward video is cached. As an app status listener it
 * times foreground and background spells, reopening the launch screen after a long absence and
 * reporting time spent. The companion starts this screen with intent extras that initData and
 * onNewIntent read back.
 */
package com.zalratec.vmnovel.ui.activity.main

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Base64
import android.util.SparseArray
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.FragmentUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.Utils
import com.gyf.immersionbar.ImmersionBar
import com.zalratec.vmnovel.AppConstants
import com.zalratec.vmnovel.AppGlobals
import com.zalratec.vmnovel.BR
import com.zalratec.vmnovel.R
import com.zalratec.vmnovel.XsApp
import com.zalratec.vmnovel.data.entity.CSJFeedEvent
import com.zalratec.vmnovel.data.entity.ExitRecommendEvent
import com.zalratec.vmnovel.data.entity.FindBookEvent
import com.zalratec.vmnovel.data.entity.GdtFeedEvent
import com.zalratec.vmnovel.data.entity.HomeTabEvent
import com.zalratec.vmnovel.data.entity.ListenBookEvent
import com.zalratec.vmnovel.data.entity.OpenHomeDrawerEvent
import com.zalratec.vmnovel.data.entity.ReLoadChapterEvent
import com.zalratec.vmnovel.data.entity.RedDotFlagEvent
import com.zalratec.vmnovel.data.entity.RewardVideoCacheEvent
import com.zalratec.vmnovel.data.entity.TDFeedEvent
import com.zalratec.vmnovel.data.entity.UpdateBookFlagEvent
import com.zalratec.vmnovel.data.entity.WakeUpEvent
import com.zalratec.vmnovel.databinding.HomeBinding
import com.zalratec.vmnovel.event.bus.RxBus
import com.zalratec.vmnovel.mvvmhabit.base.BaseAt
import com.zalratec.vmnovel.ui.activity.feedback.FeedbackAt
import com.zalratec.vmnovel.ui.activity.launch.LaunchAt
import com.zalratec.vmnovel.ui.activity.main.bookcity.BookCityFg1
import com.zalratec.vmnovel.ui.activity.main.bookcity.BookCityFg2
import com.zalratec.vmnovel.ui.activity.main.bookcity.BookCityFg3
import com.zalratec.vmnovel.ui.activity.main.bookcity.BookCityFg4
import com.zalratec.vmnovel.ui.activity.main.bookcity.BookCityFg5
import com.zalratec.vmnovel.ui.activity.main.bookcity.BookCityFragment
import com.zalratec.vmnovel.ui.activity.main.bookcity.BookCityPlayerFragment
import com.zalratec.vmnovel.ui.activity.main.bookrack.BookRackFg1
import com.zalratec.vmnovel.ui.activity.main.bookrack.BookRackFg2
import com.zalratec.vmnovel.ui.activity.main.bookrack.BookRackFg3
import com.zalratec.vmnovel.ui.activity.main.bookrack.BookRackFg4
import com.zalratec.vmnovel.ui.activity.main.classify.ClassifyCategoryFg
import com.zalratec.vmnovel.ui.activity.main.mine.MineFg
import com.zalratec.vmnovel.ui.activity.main.mine.MineFg1
import com.zalratec.vmnovel.ui.activity.main.mine.MineFg2
import com.zalratec.vmnovel.ui.activity.main.mine.MineFg3
import com.zalratec.vmnovel.ui.activity.main.push.PushFg
import com.zalratec.vmnovel.ui.activity.main.rank.ClassifyRankFg
import com.zalratec.vmnovel.ui.activity.main.rank.ClassifyRankFragment
import com.zalratec.vmnovel.ui.activity.main.rank.DefaultRankFg
import com.zalratec.vmnovel.ui.activity.main.rank.Rank4Fg
import com.zalratec.vmnovel.ui.activity.main.rank.RankFg3
import com.zalratec.vmnovel.ui.activity.main.rank.RankTabFg
import com.zalratec.vmnovel.ui.activity.main.view.TabView
import com.zalratec.vmnovel.ui.service.InitializeService
import com.zalratec.vmnovel.utils.FunUtils
import com.zalratec.vmnovel.utils.LogUpUtils
import com.zalratec.vmnovel.utils.MLog
import com.zalratec.vmnovel.utils.manager.PrefsManager
import com.zalratec.vmnovel.utils.manager.UserManager
import io.reactivex.android.schedulers.AndroidSchedulers
import kotlinx.android.synthetic.main.at_home.*
import org.greenrobot.eventbus.EventBus

class HomeAt : BaseAt<HomeBinding, HomeVM>(), View.OnClickListener, Utils.OnAppStatusChangedListener {

    /**
     * Pages in tab order: the page at position N - 1 belongs to tabN, because onClick and
     * FragmentUtils.add both address this list by index; the drawer page is kept out of it.
     */
    var fragments = mutableListOf<Fragment>()
    /**
     * Set once in initData to the page shown first.
     */
    lateinit var currentFg: Fragment
    /**
     * Lives in drawerContainer, not in fragments, so no bottom tab can show it.
     */
    lateinit var mineFg: Fragment

    /** The drawer holds the mine page (layouts "1", "7" and "10"). */
    fun hasDrawer() = ::mineFg.isInitialized

    /**
     * Maps HomeTabEvent tab constants to whichever TabView holds that page in the current layout,
     * so events need not know tab positions; a constant a layout never puts here makes get return
     * null and the handler skips it.
     */
    var tabMap: SparseArray<TabView> = SparseArray<TabView>()
    /**
     * The selected tab; onClick compares against it to ignore a repeat tap and clears its selected
     * state before switching.
     */
    lateinit var currentTab: TabView

    /**
     * Time of the last move to the background, or -1; onForeground measures absence from it and
     * resets it to -1 once the launch screen threshold is passed.
     */
    var backTime: Long = -1
    /**
     * Time of the last return to the foreground; onBackground turns the gap since then into
     * seconds spent.
     */
    var frontTime: Long = System.currentTimeMillis()

    /**
     * Static helpers that start this screen or related screens with the extras this activity
     * reads.
     */
    companion object Launcher {
        private const val PUSH_EXTRAS: String = "PUSH_EXTRAS"
        // Milliseconds allowed between two back presses for the second one to leave the screen.
        private const val EXIT_TIME: Long = 1000

        // initData reads extra "14" back and opens that book; a bookId of 0 counts as no book.
        fun startFindBook(context: Context?, bookId: Int) {
            val intent = Intent(context, HomeAt::class.java).putExtra("14", bookId)
            context?.startActivity(intent)
        }

        // The default "10" makes onNewIntent switch to the bookshelf tab when this activity
        // already exists.
        fun startWithExtras(context: Context?, pushExtras: String? = "10") {
            val intent = Intent(context, HomeAt::class.java).putExtra(PUSH_EXTRAS, pushExtras)
            context?.startActivity(intent)
        }

        fun openQq(context: Context?) {
            // A missing config yields "0", which like an explicit "0" sends the user to the
            // feedback screen instead.
            val qqNum = XsApp.getInstance().sysInitBean?.sys_conf?.qq_valid_number ?: "0"
            // The chat link is only tried when a number is set and the chat app's package is
            // installed.
            if (qqNum == "0" || !AppUtils.isAppInstalled("com.tencent.mobileqq")) {
                FeedbackAt.start(context!!)
                return
            }

            val url = "mqqwpa://im/chat?chat_type=wpa&uin=$qqNum"
            // startActivity throws when no app handles the URI; the catch turns that into a short
            // toast.
            try {
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                context?.startActivity(intent)
            } catch (e: Exception) {
                ToastUtils.showShort("客服QQ异常")
            }
        }

        //Base64 编码与解码演示
        fun encodeDecodeDemo() {
            // Encodes the bytes of the literal to Base64 with DEFAULT flags, which wrap long
            // output into lines, then decodes that result and logs both stages; decode skips the
            // line breaks, so the second log shows the literal again.
            val byteArray = Base64.encode("5Yaw5a+S5Y2D5Y+kIOS4h+eJqeWwpOmdmQrlv4PlrpzmsJTpnZkg5pyb5oiR54us56WeCuW/g+elnuWQiOS4gCDmsJTlrpznm7jpmo8K5oOz6KeB6Iul5L2ZIOS4h+WPmOS4jeaDigrml6Dll5Tml6Dnl7Qg5peg5qyy5peg5rGCCuaXoOiIjeaXoOW8gyDml6DkuLrml6DmiJE=".toByteArray(), Base64.DEFAULT)
            val base64Str = String(byteArray)
            MLog.e("=========>>> 加密后："+base64Str)

            val decodeBase64 = Base64.decode(base64Str, Base64.DEFAULT)
            val decodeStr = String(decodeBase64)
            MLog.e("=========>>> 解密密后："+decodeStr)
        }

    }

    /**
     * Subscribes this screen to every RxBus event it handles; each stream is observed on the main
     * thread because the handlers touch views, and each disposable is passed to
     * viewModel.addSubscribe at the end, so a new subscription added here must be registered there
     * as well.
     */
    @SuppressLint("WrongConstant")
    private fun subscribeEvents() {
        var updateBookDisposable = RxBus.getDefault().toObservable(UpdateBookFlagEvent::class.java)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    // Any book with has_new == 1 turns the bookshelf dot on; an empty list gives
                    // false.
                    val flag: Boolean = (XsApp.getInstance().shuJiaList.size > 0 && XsApp.getInstance().shuJiaList.any { it.has_new == 1 })
                    // Every layout maps TAB_SHUJIA, so the dot appears on whichever tab holds the
                    // bookshelf.
                    tabMap.get(HomeTabEvent.TAB_SHUJIA)?.setFlag(flag)
                }

        var redDotDisposable = RxBus.getDefault().toObservable(RedDotFlagEvent::class.java)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    // Only type "9" is handled; layouts "1", "7" and "10" have no TAB_MINE entry,
                    // so there the lookup is null and the dot is skipped.
                    if (it.type == "9") {
                        tabMap.get(HomeTabEvent.TAB_MINE)?.setFlag(PrefsManager.getRedDotNotify("9"))
                    }
                }

        var homeTabDisposable = RxBus.getDefault().toObservable(HomeTabEvent::class.java)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    // performClick runs onClick, so an event switches tabs exactly as a tap would,
                    // including the repeat-tap check.
                    tabMap.get(it.tab)?.performClick()
                }

        var drawerDisposable = RxBus.getDefault().toObservable(OpenHomeDrawerEvent::class.java)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    // The drawer is locked closed in initData, so this event is the only way shown
                    // here to open it.
                    if (it.isOpen) {
                        binding.drawerLayout.openDrawer(Gravity.START)
                        // mineFg is only set by the drawer layouts ("1", "7", "10"), so this
                        // branch expects one of them; only layout "1" uses MineFg, so the refresh
                        // never runs for the MineFg1 drawers.
                        if (mineFg is MineFg)
                        (mineFg as MineFg).viewModel.refresh()
                    } else {
                        binding.drawerLayout.closeDrawer(Gravity.START)
                    }
                }

        var csjDisposable = RxBus.getDefault().toObservable(CSJFeedEvent::class.java)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(CsjFeedSubscriber)
        var gdtDisposable = RxBus.getDefault().toObservable(GdtFeedEvent::class.java)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(GdtFeedSubscriber)
        var wakeUpDisposable = RxBus.getDefault().toObservable(WakeUpEvent::class.java)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    FunUtils.openPassCode(this)
                }

        // The cached state is recorded for every ad position; the when then picks a follow-up by
        // position, and positions not listed get no further action.
        var rewardDisposable = RxBus.getDefault().toObservable(RewardVideoCacheEvent::class.java)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    XsApp.getInstance().setEvent(AppConstants.EVENT_REWARD_VIDEO, AppConstants.REWARD_VIDEO_CACHED)
                    when (it.adPosition ) {
                        "19" -> {
                            viewModel.switchTab()
                        }
                        "21", "101" -> {
                            // Posted on the EventBus default bus, not on RxBus, so only that bus's
                            // subscribers receive it.
                            EventBus.getDefault().post(ListenBookEvent())
                        }
                        "10" -> {
                            viewModel.switchTab()
                        }
                        "18" -> {
                            // The key gains today's key from AppGlobals, so the flag holds for one
                            // day only and a new day starts unset.
                            val key = "readDailyRestDialog" + AppGlobals.todayKey()
                            SPUtils.getInstance().put(key, true)
                            EventBus.getDefault().post(ReLoadChapterEvent())
                        }
                        "103" -> {
                            // readStartAd stores an absolute time, now plus the configured seconds
                            // in milliseconds; with the default 2700 s it is now + 2,700,000 ms,
                            // while readStartAdRealReadTime stores just the 2,700,000 ms span.
                            SPUtils.getInstance().put("readStartAd", System.currentTimeMillis() + (XsApp.getInstance().sysInitBean?.sys_conf?.read_start_ad_time ?: 2700) * 1000)
                            SPUtils.getInstance().put("readStartAdRealReadTime",(XsApp.getInstance().sysInitBean?.sys_conf?.read_start_ad_time?:2700) * 1000)
                        }
                        "16" -> {
                            viewModel.switchTab(HomeTabEvent.TAB_SHUJIA)
                        }
                    }
                }
        var tdDisposable = RxBus.getDefault().toObservable(TDFeedEvent::class.java)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(TdFeedSubscriber)
        var exitDisposable = RxBus.getDefault().toObservable(ExitRecommendEvent::class.java)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { viewModel.showExitRecommend(it.bookId) }
        var findBookDisposable = RxBus.getDefault().toObservable(FindBookEvent::class.java)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { viewModel.openBook(this, it.bookId) }

        // Only registered disposables are held by the view model; the order of these calls does
        // not matter.
        viewModel.addSubscribe(findBookDisposable)
        viewModel.addSubscribe(wakeUpDisposable)
        viewModel.addSubscribe(updateBookDisposable)
        viewModel.addSubscribe(redDotDisposable)
        viewModel.addSubscribe(homeTabDisposable)
        viewModel.addSubscribe(drawerDisposable)
        viewModel.addSubscribe(csjDisposable)
        viewModel.addSubscribe(gdtDisposable)
        viewModel.addSubscribe(rewardDisposable)
        viewModel.addSubscribe(tdDisposable)
        viewModel.addSubscribe(exitDisposable)
    }

    /**
     * reset clears settings from an earlier call, so dark and light themes never mix; dark theme
     * pairs a transparent navigation bar with light status text, and any other theme pairs
     * colorStatusBar with dark text; onClick calls this again on every tab switch.
     */
    private fun applyHomeImmersionBar() {
        if (FunUtils.isDarkTheme()) {
            ImmersionBar.with(this)
                    .reset()
                    .navigationBarColor(com.zalratec.vmnovel.R.color.transparent)
                    .statusBarDarkFont(false)
                    .init()
        } else {
            ImmersionBar.with(this)
                    .reset()
                    .navigationBarColor(com.zalratec.vmnovel.R.color.colorStatusBar)
                    .statusBarDarkFont(true)
                    .init()
        }
    }

    /**
     * Besides styling the bars, each call does launch bookkeeping in SPUtils.
     */
    override fun initImmersionBar() {
        applyHomeImmersionBar()

        val spUtils = SPUtils.getInstance()
        // firstlaunch reads true only until the first call writes false, so firstLaunchTime is
        // written once.
        if (spUtils.getBoolean("firstlaunch", true)) {
            spUtils.put("firstlaunch", false)
            spUtils.put("firstLaunchTime", System.currentTimeMillis())
        }

        // The count is read before it is incremented: the first call reads 0 and stores 1, the
        // second reads 1 and sets the read-start ad time, the third reads 2 and stores 3.
        val launchCount = spUtils.getInt("launchCount", 0)
        MLog.e("===============>>> 启动次数 $launchCount")
        if (launchCount == 1) { // 第二次启动时设置阅读插屏时间，单位秒，默认 2700
            spUtils.put("readStartAd", System.currentTimeMillis() + (XsApp.getInstance().sysInitBean?.sys_conf?.read_start_ad_time ?: 2700) * 1000)
            spUtils.put("readStartAdRealReadTime",(XsApp.getInstance().sysInitBean?.sys_conf?.read_start_ad_time?:2700) * 1000)
        }

        spUtils.put("launchCount", launchCount + 1)
    }

    /**
     * Runs when the app returns to the foreground; the timestamp starts the next online-time span
     * counted by onBackground.
     */
    override fun onForeground(activity: Activity?) {
        XsApp.getInstance().isAppActive = true
        frontTime = System.currentTimeMillis()

        // 后台停留超过 show_ad_time 秒后回到前台时展示开屏
        val showAdTime = XsApp.getInstance().sysInitBean?.sys_conf?.show_ad_time ?: 300
        // With the default 300 s the threshold is 300,000 ms, so 360,000 ms in the background
        // qualifies and 200,000 ms does not; while backTime is -1 the difference exceeds any
        // threshold.
        if (System.currentTimeMillis() - backTime > showAdTime * 1000) {
            // Resetting happens even when ad position "1" is absent, so one long absence triggers
            // at most one launch screen.
            backTime = -1

            if (FunUtils.isAdPosExist("1")) {
                // The tag "backToForeground" is passed to LaunchAt to mark this kind of start.
                LaunchAt.start(this, "backToForeground")
            }
        }
    }

    override fun initData() {
        super.initData()
        // Subscriptions and the status listener come first, before any tab or page exists;
        // onDestroy removes the listener.
        subscribeEvents()
        AppUtils.registerAppStatusChangedListener(this)

        if (XsApp.getInstance().isAppActive) {
            // The service starts only when the app is flagged active, a flag that onForeground
            // sets and onBackground clears.
            InitializeService.start(this)
        }

        // Locking stops swipe gestures, so the drawer moves only through OpenHomeDrawerEvent and
        // the back key.
        binding.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)

        // 默认选中的页签下标
        var index = 0
        // tmp_home_tab must be one of "1" to "10": the when has no else branch, so any other value
        // adds no page and fragments[index] below throws; each branch must add pages in the same
        // order it assigns tab1 to tab5.
        when (FunUtils.tmp_home_tab) {
            "1"  -> {
                // Layout "1": four bottom tabs (bookshelf, book city, categories, ranking) with
                // tab5 hidden, the personal page in the drawer, and tab2 selected first.
                index = 1
                tab1.setTab("書架", R.drawable.ic_home_tab1_shujia, R.drawable.ic_home_tab1_shujia_checked)
                tab2.setTab("書城", R.drawable.ic_home_tab1_sc, R.drawable.ic_home_tab1_sc_checked)
                tab3.setTab("分類", R.drawable.ic_home_tab1_classify, R.drawable.ic_home_tab1_classify_checked)
                tab4.setTab("排行", R.drawable.ic_home_tab1_rank, R.drawable.ic_home_tab1_rank_checked)

                tabMap.put(HomeTabEvent.TAB_SHUJIA, tab1)
                tabMap.put(HomeTabEvent.TAB_SHUCHENG, tab2)
                tabMap.put(HomeTabEvent.TAB_FENLEI, tab3)
                tabMap.put(HomeTabEvent.TAB_RANK, tab4)

                tab5.visibility = View.GONE
                // Only "2" picks BookRackFg1; any other value, including none, picks BookRackFg2.
                when (FunUtils.tmp_book_rack) {
                    "2" -> fragments.add(BookRackFg1())
                    else -> fragments.add(BookRackFg2())
                }
                when (FunUtils.tmp_book_city) {
                    "1" -> fragments.add(BookCityFg1())
                    "4" -> fragments.add(BookCityFg2())
                    "5" -> fragments.add(BookCityFg3())
                    else -> fragments.add(BookCityFg4())
                }

                when (FunUtils.tmp_classify) {
                    "1" -> fragments.add(ClassifyCategoryFg.factory.create())
                    "5" -> fragments.add(ClassifyCategoryFg.factory.create(6))
                    else -> fragments.add(ClassifyCategoryFg())
                }

                when (FunUtils.tmp_rank) {
                    "1" -> fragments.add(DefaultRankFg())
                    "3" -> fragments.add(RankFg3())
                    "5" -> fragments.add(ClassifyRankFg())
                    "6" -> fragments.add(RankTabFg())
                    else -> fragments.add(ClassifyRankFragment())
                }

                //个人中心
                mineFg = MineFg()
                // The drawer page goes into drawerContainer, not flFragment, so tab switching
                // never hides it.
                FragmentUtils.add(supportFragmentManager, mineFg, binding.drawerContainer.id)

                // Dark theme gives the bottom bar a dark fill and hides its top line; only layouts
                // "1", "4", "7" and "10" do this.
                if (FunUtils.isDarkTheme()) {
                    binding.bottomBar.setBackgroundColor(getResColor(R.color._2A313A))
                    binding.viewBottomLine.visibility = View.GONE
                }
            }
            "2" -> {
                // Layout "2": four text-only tabs ending in a player page and a personal page;
                // index stays 0, so the bookshelf on tab1 shows first.
                tab1.setTab("書架")
                tab2.setTab("精选")
                tab3.setTab("有聲書")
                tab4.setTab("我的")
                tab5.visibility = View.GONE
                tabMap.put(HomeTabEvent.TAB_SHUJIA, tab1)
                tabMap.put(HomeTabEvent.TAB_SHUCHENG, tab2)
                tabMap.put(HomeTabEvent.TAB_PLAYER, tab3)
                tabMap.put(HomeTabEvent.TAB_MINE, tab4)

                fragments.add(BookRackFg1())
                fragments.add(BookCityFg4())
                fragments.add(BookCityPlayerFragment())
                fragments.add(MineFg1())
            }
            "3" -> {
                // Layout "3": three tabs, so tab4 and tab5 are hidden and three pages are added;
                // the home page on tab1 shows first.
                tab4.visibility = View.GONE
                tab5.visibility = View.GONE

                tab1.setTab("首頁", R.drawable.ic_home_tab3_sc, R.drawable.ic_home_tab3_sc_checked)
                tab2.setTab("書架", R.drawable.ic_home_tab3_shujia, R.drawable.ic_home_tab3_shujia_checked)
                tab3.setTab("我的", R.drawable.ic_home_tab3_mine, R.drawable.ic_home_tab3_mine_checked)

                tabMap.put(HomeTabEvent.TAB_SHUJIA, tab2)
                tabMap.put(HomeTabEvent.TAB_SHUCHENG, tab1)
                tabMap.put(HomeTabEvent.TAB_MINE, tab3)

                when (FunUtils.tmp_book_city) {
                    "3" -> fragments.add(BookCityFragment())
                    else -> fragments.add(BookCityFg1())
                }
                fragments.add(BookRackFg3())
                fragments.add(MineFg2())
            }
            "4" -> {
                // Layout "4": four tabs; the third page is ClassifyCategoryFg when tmp_rank is "5"
                // and Rank4Fg otherwise.
                tab1.setTab("書城", R.drawable.ic_home_tab4_sc, R.drawable.ic_home_tab4_sc_checked)
                tab2.setTab("書架", R.drawable.ic_home_tab4_shujia, R.drawable.ic_home_tab4_shujia_checked)
                tab3.setTab("書荒", R.drawable.ic_home_tab4_rank, R.drawable.ic_home_tab4_rank_checked)
                tab4.setTab("我的", R.drawable.ic_home_tab4_mine, R.drawable.ic_home_tab4_mine_checked)
                tab5.visibility = View.GONE

                tabMap.put(HomeTabEvent.TAB_SHUJIA, tab2)
                tabMap.put(HomeTabEvent.TAB_SHUCHENG, tab1)
                tabMap.put(HomeTabEvent.TAB_RANK, tab3)
                tabMap.put(HomeTabEvent.TAB_MINE, tab4)

                when (FunUtils.tmp_book_city) {
                    "3" -> fragments.add(BookCityFragment())
                    else -> fragments.add(BookCityFg1())
                }
                fragments.add(BookRackFg4())
                if (FunUtils.tmp_rank == "5") {
                    fragments.add(ClassifyCategoryFg.factory.create(8, "书荒"))
                } else {
                    fragments.add(Rank4Fg())
                }
                fragments.add(MineFg3())

                if (FunUtils.isDarkTheme()) {
                    binding.bottomBar.setBackgroundColor(getResColor(R.color._2A313A))
                    binding.viewBottomLine.visibility = View.GONE
                }
            }
            "5" -> {
                // Layout "5": all five tabs, mine included; tab2 (book city) shows first.
                index = 1
                tab1.setTab("書架", R.drawable.ic_home_tab3_shujia, R.drawable.ic_home_tab3_shujia_checked)
                tab2.setTab("書城", R.drawable.ic_home_tab3_sc, R.drawable.ic_home_tab3_sc_checked)
                tab3.setTab("分類", R.drawable.ic_home_tab1_classify, R.drawable.ic_home_tab1_classify_checked)
                tab4.setTab("排行", R.drawable.ic_home_tab1_rank, R.drawable.ic_home_tab1_rank_checked)
                tab5.setTab("我的", R.drawable.ic_home_tab3_mine, R.drawable.ic_home_tab3_mine_checked)

                tabMap.put(HomeTabEvent.TAB_SHUJIA, tab1)
                tabMap.put(HomeTabEvent.TAB_SHUCHENG, tab2)
                tabMap.put(HomeTabEvent.TAB_FENLEI, tab3)
                tabMap.put(HomeTabEvent.TAB_RANK, tab4)
                tabMap.put(HomeTabEvent.TAB_MINE, tab5)

                fragments.add(BookRackFg3())
                when (FunUtils.tmp_book_city) {
                    "3" -> fragments.add(BookCityFragment())
                    else -> fragments.add(BookCityFg1())
                }
                when (FunUtils.tmp_classify) {
                    "1" -> fragments.add(ClassifyCategoryFg.factory.create())
                    "5" -> fragments.add(ClassifyCategoryFg.factory.create(6))
                    else -> fragments.add(ClassifyCategoryFg())
                }

                // This layout knows only rank value "3"; every other value gives ClassifyRankFg.
                when (FunUtils.tmp_rank) {
                    "3" -> fragments.add(RankFg3())
                    else -> fragments.add(ClassifyRankFg())
                }
                fragments.add(MineFg2())

            }
            "6" -> {
                // Layout "6": five tabs including a push page; tab2 (book city) shows first.
                index = 1
                tab1.setTab("書架", R.drawable.ic_home_tab1_shujia, R.drawable.ic_home_tab1_shujia_checked)
                tab2.setTab("書城", R.drawable.ic_home_tab1_sc, R.drawable.ic_home_tab1_sc_checked)
                tab3.setTab("排行", R.drawable.ic_home_tab4_rank, R.drawable.ic_home_tab4_rank_checked)
                tab4.setTab("推廣", R.drawable.ic_home_tab1_rank, R.drawable.ic_home_tab1_rank_checked)
                tab5.setTab("我的", R.drawable.ic_home_tab3_mine, R.drawable.ic_home_tab3_mine_checked)

                tabMap.put(HomeTabEvent.TAB_SHUJIA, tab1)
                tabMap.put(HomeTabEvent.TAB_SHUCHENG, tab2)
                tabMap.put(HomeTabEvent.TAB_RANK, tab3)
                tabMap.put(HomeTabEvent.TAB_PUSH, tab4)
                tabMap.put(HomeTabEvent.TAB_MINE, tab5)

                fragments.add(BookRackFg2())
                fragments.add(BookCityFg4())
                fragments.add(RankTabFg())
                fragments.add(PushFg())
                fragments.add(MineFg1())
            }
            "7" -> {
                // Layout "7": like layout "1", but the book city is always BookCityFg4 and the
                // drawer holds MineFg1.
                index = 1
                tab1.setTab("書架", R.drawable.ic_home_tab1_shujia, R.drawable.ic_home_tab1_shujia_checked)
                tab2.setTab("書城", R.drawable.ic_home_tab1_sc, R.drawable.ic_home_tab1_sc_checked)
                tab3.setTab("分類", R.drawable.ic_home_tab1_classify, R.drawable.ic_home_tab1_classify_checked)
                tab4.setTab("排行", R.drawable.ic_home_tab1_rank, R.drawable.ic_home_tab1_rank_checked)

                tabMap.put(HomeTabEvent.TAB_SHUJIA, tab1)
                tabMap.put(HomeTabEvent.TAB_SHUCHENG, tab2)
                tabMap.put(HomeTabEvent.TAB_FENLEI, tab3)
                tabMap.put(HomeTabEvent.TAB_RANK, tab4)

                tab5.visibility = View.GONE
                when (FunUtils.tmp_book_rack) {
                    "2" -> fragments.add(BookRackFg1())
                    else -> fragments.add(BookRackFg2())
                }
                fragments.add(BookCityFg4())
                when (FunUtils.tmp_classify) {
                    "1" -> fragments.add(ClassifyCategoryFg.factory.create())
                    "5" -> fragments.add(ClassifyCategoryFg.factory.create(6))
                    else -> fragments.add(ClassifyCategoryFg())
                }

                when (FunUtils.tmp_rank) {
                    "1" -> fragments.add(DefaultRankFg())
                    "3" -> fragments.add(RankFg3())
                    "5" -> fragments.add(ClassifyRankFg())
                    "6" -> fragments.add(RankTabFg())
                    else -> fragments.add(ClassifyRankFragment())
                }

                mineFg = MineFg1()
                FragmentUtils.add(supportFragmentManager, mineFg, binding.drawerContainer.id)

                if (FunUtils.isDarkTheme()) {
                    binding.bottomBar.setBackgroundColor(getResColor(R.color._2A313A))
                    binding.viewBottomLine.visibility = View.GONE
                }
            }
            "8" -> {
                // Layout "8": four tabs with the home page on tab1, so the bookshelf maps to tab2.
                tab1.setTab("首页", R.drawable.ic_home_tab3_sc, R.drawable.ic_home_tab3_sc_checked)
                tab2.setTab("书架", R.drawable.ic_home_tab3_shujia, R.drawable.ic_home_tab3_shujia_checked)
                tab3.setTab("排行", R.drawable.ic_home_tab1_rank, R.drawable.ic_home_tab1_rank_checked)
                tab4.setTab("我的", R.drawable.ic_home_tab3_mine, R.drawable.ic_home_tab3_mine_checked)

                tabMap.put(HomeTabEvent.TAB_SHUJIA, tab2)
                tabMap.put(HomeTabEvent.TAB_SHUCHENG, tab1)
                tabMap.put(HomeTabEvent.TAB_RANK, tab3)
                tabMap.put(HomeTabEvent.TAB_MINE, tab4)
                tab5.visibility = View.GONE

                when (FunUtils.tmp_book_city) {
                    "3" -> fragments.add(BookCityFragment())
                    else -> fragments.add(BookCityFg5())
                }
                fragments.add(BookRackFg2())
                when (FunUtils.tmp_rank) {
                    "1" -> fragments.add(DefaultRankFg())
                    "3" -> fragments.add(RankFg3())
                    "5" -> fragments.add(ClassifyRankFg())
                    "6" -> fragments.add(RankTabFg())
                    else -> fragments.add(ClassifyRankFragment())
                }
                fragments.add(MineFg1())
            }
            "9" -> {
                // Layout "9": three tabs, home, bookshelf and mine, with tab4 and tab5 hidden.
                tab4.visibility = View.GONE
                tab5.visibility = View.GONE

                tab1.setTab("首页", R.drawable.ic_home_tab3_sc, R.drawable.ic_home_tab3_sc_checked)
                tab2.setTab("书架", R.drawable.ic_home_tab3_shujia, R.drawable.ic_home_tab3_shujia_checked)
                tab3.setTab("我的", R.drawable.ic_home_tab3_mine, R.drawable.ic_home_tab3_mine_checked)

                tabMap.put(HomeTabEvent.TAB_SHUJIA, tab2)
                tabMap.put(HomeTabEvent.TAB_SHUCHENG, tab1)
                tabMap.put(HomeTabEvent.TAB_MINE, tab3)

                when (FunUtils.tmp_book_city) {
                    "3" -> fragments.add(BookCityFragment())
                    else -> fragments.add(BookCityFg1())
                }
                fragments.add(BookRackFg2())
                fragments.add(MineFg3())
            }
            "10" -> {
                // Layout "10": ranking sits on tab3 and categories on tab4, so the rank page is
                // added before the category page to keep list order equal to tab order; the
                // personal page lives in the drawer.
                tab1.setTab("書城", R.drawable.ic_home_tab3_sc, R.drawable.ic_home_tab3_sc_checked)
                tab2.setTab("書架", R.drawable.ic_home_tab3_shujia, R.drawable.ic_home_tab3_shujia_checked)
                tab3.setTab("排行", R.drawable.ic_home_tab1_rank, R.drawable.ic_home_tab1_rank_checked)
                tab4.setTab("分類", R.drawable.ic_home_tab1_classify, R.drawable.ic_home_tab1_classify_checked)

                tab5.visibility = View.GONE

                tabMap.put(HomeTabEvent.TAB_SHUJIA, tab2)
                tabMap.put(HomeTabEvent.TAB_SHUCHENG, tab1)
                tabMap.put(HomeTabEvent.TAB_FENLEI, tab4)
                tabMap.put(HomeTabEvent.TAB_RANK, tab3)

                fragments.add(BookCityFg4())
                when (FunUtils.tmp_book_rack) {
                    "2" -> fragments.add(BookRackFg1())
                    else -> fragments.add(BookRackFg2())
                }
                when (FunUtils.tmp_rank) {
                    "1" -> fragments.add(DefaultRankFg())
                    "3" -> fragments.add(RankFg3())
                    "5" -> fragments.add(ClassifyRankFg())
                    "6" -> fragments.add(RankTabFg())
                    else -> fragments.add(ClassifyRankFragment())
                }

                when (FunUtils.tmp_classify) {
                    "1" -> fragments.add(ClassifyCategoryFg.factory.create())
                    "5" -> fragments.add(ClassifyCategoryFg.factory.create(6))
                    else -> fragments.add(ClassifyCategoryFg())
                }

                //个人中心
                mineFg = MineFg1()
                FragmentUtils.add(supportFragmentManager, mineFg, binding.drawerContainer.id)

                if (FunUtils.isDarkTheme()) {
                    binding.bottomBar.setBackgroundColor(getResColor(R.color._2A313A))
                    binding.viewBottomLine.visibility = View.GONE
                }
            }
        }

        // index is only ever 0 or 1, so the selected tab is tab1 or tab2 and matches
        // fragments[index].
        currentTab = if (index == 1) tab2 else tab1
        currentTab.isTabSelected = true

        currentFg = fragments[index]
        // Adds every page to flFragment and shows only the one at index; later switches use
        // showHide on the same list.
        FragmentUtils.add(supportFragmentManager, fragments, binding.flFragment.id, index)

        tab1.setOnClickListener(this)
        tab2.setOnClickListener(this)
        tab3.setOnClickListener(this)
        tab4.setOnClickListener(this)
        tab5.setOnClickListener(this)

        viewModel.bindLifecycle(this)
        // Handles the extra written by startFindBook; a missing extra reads as 0 and opens
        // nothing.
        val bookId = intent.getIntExtra("14", 0)
        if (bookId != 0) {
            viewModel.openBook(this, bookId)
        }
    }

    /**
     * These three overrides give BaseAt the layout, the binding variable for the view model and
     * the page name.
     */
    override fun getLayoutId(savedInstanceState: Bundle?): Int {
        return R.layout.at_home
    }

    override fun getBindingVariable(): Int {
        return BR.viewModel
    }

    override fun getPageName(): String {
        return AppConstants.PAGE_HOME
    }

    /**
     * Only tab1 to tab5 register this listener, which the TabView cast relies on.
     */
    override fun onClick(v: View) {
        val view = v as TabView
        // A tap on the selected tab returns early: no page change and no tab event.
        if (currentTab == v) {
            return
        }

        // The old tab is deselected before currentTab moves, and the new one is selected only
        // after its page is shown.
        currentTab.isTabSelected = false
        currentTab = view

        applyHomeImmersionBar()

        // tabN shows the page at position N - 1.
        when (v) {
            // tab1 shows position 0, and every other page in the list is hidden.
            tab1 -> {
                FragmentUtils.showHide(0, fragments)
                XsApp.getInstance().setEvent(AppConstants.EVENT_HOME_TAB, "tab1")
            }
            tab2 -> {
                FragmentUtils.showHide(1, fragments)
                XsApp.getInstance().setEvent(AppConstants.EVENT_HOME_TAB, "tab2")
            }
            tab3 -> {
                FragmentUtils.showHide(2, fragments)
                XsApp.getInstance().setEvent(AppConstants.EVENT_HOME_TAB, "tab3")
            }
            tab4 -> {
                FragmentUtils.showHide(3, fragments)
                XsApp.getInstance().setEvent(AppConstants.EVENT_HOME_TAB, "tab4")
            }
            tab5 -> {
                FragmentUtils.showHide(4, fragments)
                XsApp.getInstance().setEvent(AppConstants.EVENT_HOME_TAB, "tab5")
            }
        }

        currentTab.isTabSelected = true
    }

    /**
     * Unregisters the listener added in initData so this activity no longer gets foreground and
     * background callbacks after it is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        AppUtils.unregisterAppStatusChangedListener(this)
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // An open drawer takes the back press first, and closing it consumes the press.
            if (binding.drawerLayout.isDrawerOpen(Gravity.LEFT)) {
                binding.drawerLayout.closeDrawer(Gravity.LEFT)
                return true
            }

            val time = System.currentTimeMillis()
            // A first press, or one more than 1000 ms after the last, only records the time and
            // shows a toast: presses at 5000 and 5600 ms let the second fall through to super,
            // while presses at 5000 and 6200 ms toast again and store 6200.
            if (time - viewModel.lastExitTime > EXIT_TIME) {
                viewModel.lastExitTime = time
                ToastUtils.showShort("再按一次退出")
                return true
            }
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        if (intent != null) {
            // Replacing the stored intent lets later getIntent calls see these extras rather than
            // the ones that first started the activity.
            setIntent(intent)
            val pushExtras = intent.getStringExtra(PUSH_EXTRAS)
            if (pushExtras == "10") {
                // The bookshelf tab is titled in simplified or traditional script, by layout.
                if (tab1.tabTitle == "书架" || tab1.tabTitle == "書架") {
                    tab1.performClick()
                } else if (tab2.tabTitle == "书架" || tab2.tabTitle == "書架") {
                    tab2.performClick()
                }
            }
        }
    }

    override fun onRestart() {
        super.onRestart()

        // The view model decides what to do when this activity restarts, given this activity as
        // context.
        viewModel.checkRestart(this)
    }

    /**
     * Runs when the app leaves the foreground; backTime starts the absence that onForeground
     * measures.
     */
    override fun onBackground(activity: Activity?) {
        XsApp.getInstance().isAppActive = false
        backTime = System.currentTimeMillis()
        // Integer division drops the remainder: 125,900 ms in the foreground reports 125 seconds.
        val spendTime = ((System.currentTimeMillis() - frontTime) / 1000).toInt()
        LogUpUtils.onLineTime(spendTime)
        // The bookshelf is synced only for logged-in users.
        if (UserManager.isLogin())
            FunUtils.syncShuJia(null)
    }
}
