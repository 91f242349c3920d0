/*
 * Holds bindable state and click commands for the listen-book screen, and manages a single loading
 * dialog that is created lazily. The three commands wrap shared singleton consumers, so every
 * instance of this view model uses the same handlers. The dialog is first built by showDialog or
 * showDialogCancelable and then reused by later calls. onCreate records this page name with the
 * application.
 */
package com.zalratec.vmnovel.ui.activity.read.listen

import android.app.Application
import androidx.databinding.ObservableField
import com.zalratec.vmnovel.XsApp
import com.zalratec.vmnovel.mvvm.binding.command.BindingCommand
import com.zalratec.vmnovel.mvvmhabit.base.BaseModel
import com.zalratec.vmnovel.mvvmhabit.base.BaseViewModel
import com.zalratec.vmnovel.ui.commonViews.loading.CustomDg

class ListenBookViewModel(application: Application) : BaseViewModel<BaseModel>(application) {

    lateinit var dialog: CustomDg

    var tvClock: ObservableField<String> = ObservableField("")

    var timerView: ObservableField<String> = ObservableField("view")
    var readSettingView: ObservableField<String> = ObservableField("view")
    var exitReadingView: ObservableField<String> = ObservableField("view")

    var onTimerClickCommand = BindingCommand(TimerCommand.instance)
    var onReadSettingClickCommand = BindingCommand(ReadSettingCommand.instance)
    var onExitReadingCommand = BindingCommand(ExitReadingCommand.instance)

    override fun dismissDialog() {
        try {
            // The isInitialized check makes this a no-op before any show call, and exceptions
            // thrown while dismissing are caught and ignored.
            if (::dialog.isInitialized && this.dialog.isShowing) this.dialog.dismiss()
        } catch (e: Exception) {
        }
    }

    fun showDialog(activity: ListenBookAt) {
        try {
            if (!::dialog.isInitialized) {
                this.dialog = CustomDg.instance(activity)
                // Outside-touch cancel is set only when the dialog is created, so a value from an
                // earlier showDialogCancelable call, such as false, stays in effect for later
                // showDialog calls.
                this.dialog.setCanceledOnTouchOutside(true)
            }

            if (!this.dialog.isShowing) {
                this.dialog.show()
            }
        } catch (e: Exception) {
        }
    }

    fun showDialogCancelable(activity: ListenBookAt, closeStatus: Boolean) {
        try {
            if (!::dialog.isInitialized) {
                this.dialog = CustomDg.instance(activity)
            }

            this.dialog.setCanceledOnTouchOutside(closeStatus)
            if (!this.dialog.isShowing) {
                this.dialog.show()
            }
        } catch (e: Exception) {
        }
    }

    override fun onCreate() {
        super.onCreate()
        XsApp.getInstance().recordPage("听书页")
    }


}
