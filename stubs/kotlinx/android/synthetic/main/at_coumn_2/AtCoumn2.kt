// Stand-in for the Kotlin Android Extensions synthetic accessors of layout at_coumn_2: each property finds its view by id.
package kotlinx.android.synthetic.main.at_coumn_2

import android.app.Activity
import android.widget.RelativeLayout
import androidx.viewpager.widget.ViewPager
import com.zalratec.vmnovel.R
import com.zalratec.vmnovel.ui.commonViews.TitleView
import net.lucode.hackware.magicindicator.MagicIndicator

/**
 * Each read looks the view up again. Kotlin synthetics cache it per Activity.
 */
val Activity.layout: RelativeLayout get() = findViewById(R.id.layout)
val Activity.mTitleBar: TitleView get() = findViewById(R.id.mTitleBar)
val Activity.magicIndicator: MagicIndicator get() = findViewById(R.id.magicIndicator)
val Activity.viewPager: ViewPager get() = findViewById(R.id.viewPager)
