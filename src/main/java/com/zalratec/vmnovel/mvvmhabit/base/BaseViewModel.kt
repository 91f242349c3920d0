/*
 * A view-model base that talks to its page only through the one-shot SingleLiveEvents in uc, which
 * can be emitted from any thread. Rx subscriptions are kept in a CompositeDisposable that is
 * cleared along with the view model. Page lifecycle changes arrive through the annotated onCreate
 * and onStop hooks.
 */
package com.zalratec.vmnovel.mvvmhabit.base

import android.app.Application
import android.os.Bundle
import android.os.Looper
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.zalratec.vmnovel.mvvm.bus.event.SingleLiveEvent
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

/**
 * Base of the page view models. The page (BaseAt / BaseFragment) observes [uc] and carries out
 * what the view model asks for: the loading dialog, opening a screen, finishing. The page also
 * registers the view model as lifecycle observer, so [onCreate] and [onStop] follow the page.
 */
open class BaseViewModel<M>(application: Application) : AndroidViewModel(application), LifecycleObserver {

    private val disposables = CompositeDisposable()

    val uc = UIChangeLiveData()

    /** Keeps a subscription until the view model is cleared. */
    fun addSubscribe(disposable: Disposable) {
        disposables.add(disposable)
    }

    open fun showDialog() {
        // Sends an empty title, which BaseFragment treats as no title and BaseAt ignores.
        emit(uc.showDialogEvent, "")
    }

    open fun dismissDialog() {
        emit(uc.dismissDialogEvent, null)
    }

    /** Tells the page that a load sequence has finished (after the last request of it). */
    fun onLoadFinished() {
        emit(uc.loadFinishedEvent, null)
    }

    fun startActivity(clz: Class<*>) {
        startActivity(clz, null)
    }

    /** The page opens [clz] with [bundle] as extras (BaseAt.navigateToTarget). */
    fun startActivity(clz: Class<*>, bundle: Bundle?) {
        emit(uc.startActivityEvent, Pair(clz, bundle))
    }

    fun finish() {
        emit(uc.finishEvent, null)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    open fun onCreate() {
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    open fun onStop() {
    }

    /**
     * clear disposes every kept subscription, so pending requests no longer call back into this
     * view model.
     */
    override fun onCleared() {
        super.onCleared()
        disposables.clear()
    }

    private fun <T> emit(event: SingleLiveEvent<T>, value: T?) {
        // On the main thread the value is dispatched at once. Elsewhere postValue hands it to the
        // main thread, and two posts to the same event before that runs keep only the last.
        if (Looper.myLooper() == Looper.getMainLooper()) event.value = value else event.postValue(value)
    }

    class UIChangeLiveData {
        val showDialogEvent = SingleLiveEvent<String>()
        /**
         * Void events carry null; only the firing matters.
         */
        val dismissDialogEvent = SingleLiveEvent<Void>()
        val loadFinishedEvent = SingleLiveEvent<Void>()
        val startActivityEvent = SingleLiveEvent<Pair<Class<*>, Bundle?>>()
        val finishEvent = SingleLiveEvent<Void>()
    }
}
