// Stand-in for the Kotlin Android Extensions synthetic accessors of layout at_audio_history: each property finds its view by id.
package kotlinx.android.synthetic.main.at_audio_history

import android.app.Activity
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zalratec.vmnovel.R
import com.zalratec.vmnovel.ui.commonViews.TitleView

/**
 * Each read looks the view up again. Kotlin synthetics cache it per Activity.
 */
val Activity.layout: LinearLayout get() = findViewById(R.id.layout)
val Activity.tvTitle: TitleView get() = findViewById(R.id.tvTitle)
val Activity.recyclerView: RecyclerView get() = findViewById(R.id.recyclerView)
val Activity.layoutNoData: LinearLayout get() = findViewById(R.id.layoutNoData)
val Activity.tvbutton: TextView get() = findViewById(R.id.tvbutton)
