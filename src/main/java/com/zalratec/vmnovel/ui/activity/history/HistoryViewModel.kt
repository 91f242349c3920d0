/*
 * Loads and deletes reading history through HistoryManager off the main thread, then updates
 * HistoryAt. Each operation shows the loading dialog and does its HistoryManager work inside map
 * on the io scheduler. It then dismisses the dialog on the main thread and calls back into the
 * activity. mHistoryData is written on the io thread and read only afterwards in the main-thread
 * subscriber.
 */
package com.zalratec.vmnovel.ui.activity.history

import android.app.Application

import com.zalratec.vmnovel.data.entity.History
import com.zalratec.vmnovel.mvvmhabit.base.BaseModel
import com.zalratec.vmnovel.mvvmhabit.base.BaseViewModel
import com.zalratec.vmnovel.ui.commonViews.loading.LoadingDialog
import com.zalratec.vmnovel.utils.manager.HistoryManager

import rx.Observable
import rx.android.schedulers.AndroidSchedulers
import rx.functions.Action1
import rx.functions.Func1
import rx.schedulers.Schedulers

class HistoryViewModel(application: Application) : BaseViewModel<BaseModel>(application) {
    lateinit var dialog: LoadingDialog
    lateinit var mHistoryData:List<History>

    /**
     * Stateless, so a single shared instance serves every deleteAll call.
     */
    private class DeleteAll private constructor() : Func1<Void?, Unit> {
        override fun call(ignored: Void?) {
            deleteAllHistory(ignored)
        }

        private fun deleteAllHistory(ignored: Void?) {
            HistoryManager.hardDeleteAll()
        }

        companion object {
            val instance = DeleteAll()
        }
    }

    fun deleteAll(activity: HistoryAt) {
        showDialog()
        // just emits exactly one item, so the hard delete runs once on an io thread. observeOn
        // lets the callback touch views.
        Observable.just(null as Void?).map(DeleteAll.instance).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(object : Action1<Unit> {
            override fun call(ignored: Unit) {
                dismissDialog()
                activity.setupNoNetView()
            }
        })
    }

    fun loadHistory(activity: HistoryAt) {
        showDialog()
        Observable.just(null as Void?).map(object:Func1<Void?, Unit>{
            override fun call(ignored: Void?) {
                mHistoryData =HistoryManager.getAll()
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(object : Action1<Unit> {
            override fun call(ignored: Unit) {
                dismissDialog()
                // An empty list shows the empty view rather than an empty adapter.
                if(mHistoryData.size>0){
                    activity.historyAdapter?.replaceData(mHistoryData)
                }else{
                    activity.setupNoNetView()
                }
            }
        })
    }
}
