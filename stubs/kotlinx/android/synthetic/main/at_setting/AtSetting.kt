// Stand-in for the Kotlin Android Extensions synthetic accessors of layout at_setting.
package kotlinx.android.synthetic.main.at_setting

import android.app.Activity
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.TextView
import com.zalratec.vmnovel.R
import com.zalratec.vmnovel.ui.activity.settings.SettingsItemView
import com.zalratec.vmnovel.ui.commonViews.TitleView

/**
 * Each read looks the view up again. Kotlin synthetics cache it per Activity.
 */
val Activity.llContainer: LinearLayout get() = findViewById(R.id.llContainer)
val Activity.title_bar: TitleView get() = findViewById(R.id.title_bar)
val Activity.vw_cleanSv: SettingsItemView get() = findViewById(R.id.vw_cleanSv)
val Activity.vw_CodeSv: SettingsItemView get() = findViewById(R.id.vw_CodeSv)
val Activity.tv_setting_login_out: TextView get() = findViewById(R.id.tv_setting_login_out)
val Activity.cbVolumePage: CheckBox get() = findViewById(R.id.cbVolumePage)
val Activity.cb_setting_notify: CheckBox get() = findViewById(R.id.cb_setting_notify)
