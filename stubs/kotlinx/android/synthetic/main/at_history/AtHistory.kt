// Stand-in for the Kotlin Android Extensions synthetic accessors of layout at_history: each property finds its view by id.
package kotlinx.android.synthetic.main.at_history

import android.app.Activity
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.zalratec.vmnovel.R
import com.zalratec.vmnovel.ui.commonViews.TitleView

/**
 * Each read looks the view up again. Kotlin synthetics cache it per Activity.
 */
val Activity.container: ConstraintLayout get() = findViewById(R.id.container)
val Activity.vw_title: TitleView get() = findViewById(R.id.vw_title)
val Activity.rv_history: RecyclerView get() = findViewById(R.id.rv_history)
val Activity.mNoNetContainer: LinearLayout get() = findViewById(R.id.mNoNetContainer)
val Activity.tvbutton: TextView get() = findViewById(R.id.tvbutton)
