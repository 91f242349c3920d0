/*
 * Drives a screen where the user picks a boy or girl category, stored through PrefsManager as 1 or
 * 2. isNewUser is read once when the view model is created and decides three things: whether the
 * title bar or the skip button shows, and whether a choice opens HomeAt and closes this screen.
 * Returning users stay on the screen after choosing, and onStop sends the stored sex out as change
 * events.
 */
package com.zalratec.vmnovel.ui.activity.userPrefs

import android.app.Application
import android.view.View
import androidx.databinding.ObservableBoolean
import com.zalratec.vmnovel.XsApp
import com.zalratec.vmnovel.data.entity.RankChangeEvent
import com.zalratec.vmnovel.data.network.BaseRepository
import com.zalratec.vmnovel.mvvm.binding.command.BindingAction
import com.zalratec.vmnovel.mvvm.binding.command.BindingConsumer
import com.zalratec.vmnovel.mvvm.binding.command.BindingCommand
import com.zalratec.vmnovel.event.bus.RxBus
import com.zalratec.vmnovel.mvvmhabit.base.BaseViewModel
import com.zalratec.vmnovel.ui.activity.main.HomeAt
import com.zalratec.vmnovel.ui.commonViews.TitleView
import com.zalratec.vmnovel.utils.manager.EventManager
import com.zalratec.vmnovel.utils.manager.PrefsManager

class UserPrefsVM(application: Application) : BaseViewModel<BaseRepository>(application) {
    // A stored sex of 0 means no preference has been chosen yet.
    var isNewUser = PrefsManager.getCateSex() == 0
    var isBoySelected: ObservableBoolean = ObservableBoolean()

    var viewTitleBar = BindingCommand<View>(object : BindingConsumer<View>{
        override fun call(it: View) {
            // New users get no title bar and so no back button, which leaves choosing or skipping
            // as the way out.
            it.visibility = if (isNewUser) View.GONE else View.VISIBLE
            if (!isNewUser && it is TitleView) {
                it.setOnClickLeftListener(object : TitleView.OnClickLeftListener {
                    override fun onClickLeft() {
                        finish()
                    }

                })
            }
        }
    })

    /**
     * Skipping stores 1, the same value as choosing boy.
     */
    var commandSkip = BindingCommand<Any>(object : BindingAction{
        override fun call() {
            saveSex(1)
        }
    })
    var viewSkip = BindingCommand<View>(object : BindingConsumer<View>{
        override fun call(it: View) {
            it.visibility = if(isNewUser) View.VISIBLE else View.GONE
        }
    })

    private fun saveSex(sex: Int) {
        PrefsManager.setCateSex(sex)
        isBoySelected.set(sex == 1)
        // Returning users only update the stored value and the toggle here.
        if (isNewUser) {
            startActivity(HomeAt::class.java)
            finish()
        }
    }

    var commandBoy = BindingCommand<Any>(object : BindingAction{
        override fun call() {
            saveSex(1)
        }
    })

    var commandGirl = BindingCommand<Any>(object : BindingAction{
        override fun call() {
            saveSex(2)
        }
    })

    override fun onCreate() {
        super.onCreate()
        XsApp.getInstance().onEvent("\u7537\u5973\u9009\u6298\u9875")
        // An unset 0 also shows boy as selected; only 2 selects girl.
        isBoySelected.set(PrefsManager.getCateSex() != 2)
    }

    override fun onStop() {
        super.onStop()
        // Fires on every stop for returning users, even if the choice did not change.
        if (!isNewUser) {
            EventManager.postChangeScPageEvent(PrefsManager.getCateSex())
            RxBus.getDefault().post(RankChangeEvent())
        }
    }
}
