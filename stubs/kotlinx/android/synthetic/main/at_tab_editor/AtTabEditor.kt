// Stand-in for the Kotlin Android Extensions synthetic accessors of layout at_tab_editor: each property finds its view by id.
package kotlinx.android.synthetic.main.at_tab_editor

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
val Activity.title_bar: TitleView get() = findViewById(R.id.title_bar)
val Activity.editorTv: TextView get() = findViewById(R.id.editorTv)
val Activity.myTabRv: RecyclerView get() = findViewById(R.id.myTabRv)
val Activity.commendTabRv: RecyclerView get() = findViewById(R.id.commendTabRv)
