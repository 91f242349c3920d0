/*
 * Runs the splash screen: it waits for privacy consent, starts a splash ad preload through the
 * view model, and then runs a progress-bar countdown before leaving for the home screen or the
 * preferences screen. initData either shows the privacy dialog and waits for a PrivateEvent that
 * re-runs it, or subscribes to find-book events and observes the splash ad live data. Thread ids
 * from that live data decide whether the 1500 ms countdown starts. animateProgress reschedules
 * itself on the progress view until time runs out or an ad loads, then calls navigateNext, which
 * reads pushExtras and pushBookId set earlier. Once isAdClicked is true the countdown stops, and
 * onResume navigates instead.
 */
package com.zalratec.vmnovel.ui.activity.launch

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import androidx.lifecycle.Observer
import com.blankj.utilcode.util.SPUtils
import com.gyf.immersionbar.ImmersionBar
import com.zalratec.vmnovel.R
import com.zalratec.vmnovel.Statistics
import com.zalratec.vmnovel.XsApp
import com.zalratec.vmnovel.data.entity.FindBookEvent
import com.zalratec.vmnovel.data.entity.PrivateEvent
import com.zalratec.vmnovel.data.network.BookApi
import com.zalratec.vmnovel.databinding.LaunchBinding
import com.zalratec.vmnovel.event.bus.RxBus
import com.zalratec.vmnovel.mvvmhabit.base.BaseAt
import com.zalratec.vmnovel.ui.activity.main.HomeAt
import com.zalratec.vmnovel.ui.activity.userPrefs.UserPrefsAt
import com.zalratec.vmnovel.utils.DialogUtils
import com.zalratec.vmnovel.utils.FunUtils
import com.zalratec.vmnovel.utils.LogUpUtils
import com.zalratec.vmnovel.utils.MLog
import com.zalratec.vmnovel.utils.manager.PrefsManager
import com.tendcloud.tenddata.TCAgent
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer

class LaunchAt : BaseAt<LaunchBinding, LaunchVM>() {

    private var pushExtras: String? = null
    var isAdClicked = false
    private var startTime = 0L
    var pushBookId = 0
    var isOnResumeState = true

    /**
     * Logs the milliseconds since startTime and then resets it, so successive calls measure
     * separate intervals.
     */
    private fun logElapsedSince(des: String) {
        MLog.e("耗时--$des = ${System.currentTimeMillis() - startTime}")
        recordStartTime()
    }

    /**
     * Ticks every 16 ms: with countDownTime 1500, currentTime 752 gives a progress of about 0.5,
     * and after 94 ticks currentTime is 1504, so navigation runs. A loaded ad ends the loop at
     * once without filling the bar.
     */
    private fun animateProgress(countDownTime: Int, currentTime: Int) {
        viewModel.counter.set(0)
        binding.progressView.postDelayed({
            if (isAdClicked) return@postDelayed
            if (currentTime < countDownTime && !viewModel.isAdLoaded()) {
                binding.progressView.setProgress(currentTime.toFloat() / countDownTime)
                animateProgress(countDownTime, currentTime + 16)
            } else {
                if (!viewModel.isAdLoaded()) {
                    binding.progressView.setProgress(1f)
                }
                navigateNext()
            }
        }, 16)
    }

    /**
     * "backtime" finishes without opening anything, and "backToForeground" only finishes.
     * Otherwise the home screen opens, with the pushed book when pushBookId is non-zero, or
     * UserPrefsAt opens when the category and sex preference is unset.
     */
    private fun navigateNext() {
        when {
            pushExtras == "backtime" -> {
                finish()
                return
            }
            pushExtras == "backToForeground" -> Unit
            PrefsManager.hasSetCateSex() -> {
                if (pushBookId != 0) {
                    HomeAt.startFindBook(this, pushBookId)
                } else {
                    startActivity(HomeAt::class.java)
                }
            }

            else -> UserPrefsAt.start(this)
        }
        finish()
    }

    private fun recordStartTime() {
        startTime = System.currentTimeMillis()
    }

    /**
     * Reads the MTA_CHANNEL manifest meta-data and returns "guan" when package info cannot be
     * found.
     */
    fun getMtaChannel(): String? {
        return try {
            XsApp.getInstance().packageManager.getApplicationInfo(XsApp.getInstance().packageName, PackageManager.GET_META_DATA).metaData.getString("MTA_CHANNEL")
        } catch (e: PackageManager.NameNotFoundException) {
            "guan"
        }
    }

    /**
     * Calls clearCallbacks before starting a fresh 1500 ms countdown from zero.
     */
    fun startCountdown() {
        clearCallbacks()
        animateProgress(1500, 0)
    }

    /**
     * Each FindBookEvent overwrites pushBookId, and the subscription is registered with the view
     * model's subscriptions.
     */
    fun subscribeFindBookEvent() {
        val disposable = RxBus.getDefault().toObservable(FindBookEvent::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(Consumer<FindBookEvent> { t -> pushBookId = t.bookId })
        viewModel.addSubscribe(disposable)
    }

    override fun getPageType(): Int =
        2

    override fun getPageName(): String = Statistics.ACT_SPLASH


    override fun getLayoutId(savedInstanceState: Bundle?): Int = R.layout.at_launch

    override fun initImmersionBar() {
        ImmersionBar.with(this)
            .reset()
            .navigationBarColor(R.color.colorStatusBar)
            .statusBarDarkFont(!FunUtils.isDarkTheme())
            .init()
        getMtaChannel()
        pushExtras = getIntent().getStringExtra(EXTRA_PUSH_EXTRAS)
        // A launcher MAIN intent arriving when this activity is not the task root is finished
        // immediately.
        if (!isTaskRoot) {
            val intent = getIntent()
            val intentAction = intent.action
            if (intent.hasCategory(Intent.CATEGORY_LAUNCHER) && Intent.ACTION_MAIN == intentAction) {
                finish()
            }
        }
    }

    /**
     * Back presses are ignored, so the splash cannot be dismissed by hand.
     */
    override fun onBackPressed() {
    }

    override fun onDestroy() {
        clearCallbacks()
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        isOnResumeState = false
    }

    override fun onResume() {
        super.onResume()
        isOnResumeState = true
        // Coming back after an ad click goes straight on to the next screen.
        if (isAdClicked) navigateNext()
    }

    override fun initView() {
    }

    override fun initData() {
        // Without stored consent, the PrivateEvent handler initialises TCAgent with logging off
        // and re-enters initData. That shows the dialog again unless AGREE_PRIVATE is true by
        // then.
        if (!SPUtils.getInstance().getBoolean("AGREE_PRIVATE", false)) {
            val disposable = RxBus.getDefault().toObservable(PrivateEvent::class.java)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(Consumer<PrivateEvent> { t ->
                    TCAgent.LOG_ON = false;
                    TCAgent.init(XsApp.getInstance())
                    initData()
                })
            viewModel.addSubscribe(disposable)
            DialogUtils.showPrivacyDialog(this)
            return
        }
        subscribeFindBookEvent()
        LogUpUtils.Factory.userAction("打开APP", "用户登录", "无", "任意")
        viewModel.splashAdLiveData().observeForever(Observer { threadId ->
            if (threadId != null) {
                logElapsedSince("预加载广告~~~")
                MLog.e("========>>> 加载$threadId 开屏")
                // Thread ids 2, 3, 6 and 10 do not start the countdown here, while any other
                // non-null id does.
                if (threadId != "2" && threadId != "3" && threadId != "6" && threadId != "10") {
                    animateProgress(1500, 0)
                }
            }
        })
        // Publishes the notification permission state as 1 or 0.
        BookApi.is_push = if (FunUtils.isNotificationEnabled(this)) 1 else 0
        // The ad preload is timed from here to the ad id's arrival.
        recordStartTime()
        // A return to the foreground resumes the existing splash instead of preparing one and
        // loading a new ad.
        if (pushExtras != "backToForeground") {
            viewModel.prepareSplash()
            if (Build.VERSION.SDK_INT > 23) {
                viewModel.loadAd()
            } else {
                viewModel.loadAd()
            }
        } else {
            viewModel.resumeSplash()
        }
    }

    companion object {
        const val EXTRA_PUSH_EXTRAS: String = "push_extras"

        /**
         * Builds the launch intent carrying pushExtras, which initImmersionBar reads back.
         */
        fun start(activity: Context, pushExtras: String) {
            val intent = Intent(activity, LaunchAt::class.java)
            intent.putExtra(EXTRA_PUSH_EXTRAS, pushExtras)
            activity.startActivity(intent)
        }
    }
}
