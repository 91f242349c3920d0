/*
 * Acts as the process-wide singleton. onCreate stores the instance for getInstance and getContext,
 * initialises Utils, restores the free-reading expiry from preferences, and starts TCAgent when
 * consent is already stored. Screens call recordPage on resume, which keeps only one page open at
 * a time by pairing each start with an end. The event methods forward to TCAgent.onEvent.
 */
package com.zalratec.vmnovel

import android.app.Application
import android.content.Context
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.Utils
import com.tendcloud.tenddata.TCAgent
import com.zalratec.vmnovel.data.entity.Books
import com.zalratec.vmnovel.data.entity.SysInitBean

/**
 * The application: holds the shelf list and the init config in memory, the free-reading expiry,
 * and reports analytics events and pages (only once the user agreed to the privacy terms).
 */
class XsApp : Application() {

    /** The books on the shelf, kept in memory while the app runs. */
    @JvmField
    var shuJiaList: MutableList<Books.Book> = ArrayList()

    /** The init config from the server (sys_conf, nav_info, ads); null until it is loaded. */
    @JvmField
    var sysInitBean: SysInitBean? = null

    /**
     * Whether the app is in the foreground. The app starts in front; HomeAt's app-status listener
     * keeps it up to date afterwards.
     */
    var isAppActive = true

    /** End of the user's free reading time, in seconds (server time); 0 = none. */
    var freeExpire: Long = 0
        /**
         * Only setFreeExpire changes the expiry from outside, and it writes to memory and to
         * preferences together.
         */
        private set

    /**
     * The last page reported as started; it is null before the first report.
     */
    private var currentPage: String? = null

    /** Type of the page now shown, as its screen declares it (getPageType(); 1 unless overridden). */
    var currentPageType = 1
        private set

    override fun onCreate() {
        super.onCreate()
        // The instance is stored first, so anything that runs later in onCreate can already call
        // getInstance.
        instance = this
        Utils.init(this)
        // A value that was never stored reads as 0, which means no free time.
        freeExpire = SPUtils.getInstance().getLong(KEY_FREE_EXPIRE, 0)
        // On the first run TCAgent starts when the privacy terms are accepted (LaunchAt); on later
        // runs the stored consent starts it here.
        if (SPUtils.getInstance().getBoolean("AGREE_PRIVATE", false)) {
            TCAgent.LOG_ON = false
            TCAgent.init(this)
        }
    }

    fun getSysInitBean(): SysInitBean? = sysInitBean

    /** Stores the free-reading expiry received after login; it survives restarts. */
    fun setFreeExpire(expire: Long) {
        freeExpire = expire
        // The value is stored so that onCreate can restore it on the next start.
        SPUtils.getInstance().put(KEY_FREE_EXPIRE, expire)
    }

    /** Reports an event with a value, e.g. (EVENT_HOME_TAB, "tab2"). */
    fun setEvent(key: String, value: String) {
        TCAgent.onEvent(this, key, value)
    }

    /** Reports an event without a value. */
    fun onEvent(name: String) {
        TCAgent.onEvent(this, name, null)
    }

    /** Reports a user action (e.g. a channel added) with the name of what it acted on. */
    fun uploadAction(action: String, name: String?) {
        TCAgent.onEvent(this, action, name)
    }

    /** Reports that [page] is now shown; the page shown before it ends. */
    @JvmOverloads
    fun recordPage(page: String, type: Int = 1) {
        // The type is updated even when the page is unchanged, so a repeat call with a new type
        // still takes effect.
        currentPageType = type
        // Two reports of the same page in a row send a single start.
        if (page == currentPage) return
        // For recordPage("A") followed by recordPage("B"), TCAgent receives start A, then end A,
        // then start B.
        currentPage?.let { TCAgent.onPageEnd(this, it) }
        currentPage = page
        TCAgent.onPageStart(this, page)
    }

    companion object {
        private const val KEY_FREE_EXPIRE = "free_expire"

        /**
         * lateinit, so calling getInstance or getContext before onCreate has run throws
         * UninitializedPropertyAccessException.
         */
        private lateinit var instance: XsApp

        @JvmStatic
        fun getInstance(): XsApp = instance

        @JvmStatic
        fun getContext(): Context = instance.applicationContext
    }
}
