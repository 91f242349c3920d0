/*
 * Prepares the splash page: loads the init config into XsApp and reports which splash-ad source
 * applies. Two events must both happen before a source is reported: prepareSplash's request
 * finishing (even on failure) and loadAd being called. Whichever comes second calls showSplashAd.
 * The result travels through a LiveData that first carries the source and, for sources in
 * SDK_SPLASH_SOURCES, then NO_AD.
 */
package com.zalratec.vmnovel.ui.activity.launch

import android.app.Application
import androidx.databinding.ObservableInt
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.zalratec.vmnovel.AppConfig
import com.zalratec.vmnovel.XsApp
import com.zalratec.vmnovel.data.entity.SysInitResp
import com.zalratec.vmnovel.data.network.BaseRepository
import com.zalratec.vmnovel.data.network.BookApi
import com.zalratec.vmnovel.mvvmhabit.base.BaseViewModel
import com.zalratec.vmnovel.net.observer.HttpObserver
import com.zalratec.vmnovel.utils.FunUtils

/**
 * The splash's work: loads the init config (ad places, layout choices) into XsApp and tells the
 * splash, through [splashAdLiveData], the source of the splash ad (AppConfig's ids; "" = no splash
 * ad). The sources whose SDK drives the splash itself (CSJ, GDT, ADAPI, TaoDou) have no SDK in the
 * app: their splash is a plain stand-in that closes at once, after which the splash goes on as
 * without an ad.
 */
class LaunchVM(application: Application) : BaseViewModel<BaseRepository>(application) {

    /** The splash ad's counter; LaunchAt resets it on each tick of its countdown. */
    val counter = ObservableInt()

    /**
     * Holds the source of the latest choice. NO_AD means the splash proceeds with no ad.
     */
    private val splashAd = MutableLiveData<String?>()
    /**
     * Together with adWanted, these flags make the second of the two events trigger the choice.
     * For example, if loadAd runs first, onFinish makes the choice later.
     */
    private var configLoaded = false
    private var adWanted = false

    fun splashAdLiveData(): LiveData<String?> = splashAd

    /** No splash ad is ever loaded: the app carries no ad SDK. */
    fun isAdLoaded(): Boolean = false

    /** Loads the init config from the server; the splash ad is chosen once it is in (or failed). */
    fun prepareSplash() {
        BookApi.getInstance().getInitConfig().subscribe(object : HttpObserver<SysInitResp>() {
            override fun getClassType(): Class<SysInitResp> = SysInitResp::class.java

            override fun onSuccess(resp: SysInitResp) {
                if (FunUtils.isSuccess(resp.code) && resp.result != null) {
                    // A failed or empty reply keeps whatever config XsApp already held.
                    XsApp.getInstance().sysInitBean = resp.result
                }
            }

            override fun onFinish(success: Boolean, t: SysInitResp?, e: Throwable?) {
                // Set in onFinish so that a failed request still counts as loaded.
                configLoaded = true
                if (adWanted) showSplashAd()
            }
        })
    }

    fun loadAd() {
        adWanted = true
        if (configLoaded) showSplashAd()
    }

    /** Back from the background: the splash ad of the config already loaded. */
    fun resumeSplash() {
        // Chooses immediately from the config already in XsApp, without waiting for a request.
        showSplashAd()
    }

    private fun showSplashAd() {
        // Takes the first ad_list entry at position "1". A missing config, list or entry gives
        // NO_AD.
        val source = XsApp.getInstance().sysInitBean?.ad_list
            ?.firstOrNull { it.ad_position == POSITION_SPLASH }?.ad_source ?: NO_AD
        // setValue delivers the source right away and must run on the main thread.
        splashAd.value = source
        if (source in SDK_SPLASH_SOURCES) {
            // the stand-in for the absent SDK's splash: closed without showing anything
            splashAd.postValue(NO_AD)
        }
    }

    companion object {
        /** The ad place of the splash in the init config's ad_list. */
        const val POSITION_SPLASH = "1"
        const val NO_AD = ""
        private val SDK_SPLASH_SOURCES = setOf(AppConfig.CSJ, AppConfig.GDT, AppConfig.ADAPI, AppConfig.TaoDou)
    }
}
