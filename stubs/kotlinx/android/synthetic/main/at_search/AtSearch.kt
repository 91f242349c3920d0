// Stand-in for the Kotlin Android Extensions synthetic accessors of layout at_search: each property finds its view by id.
package kotlinx.android.synthetic.main.at_search

import android.app.Activity
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zalratec.vmnovel.R
import com.zalratec.vmnovel.ui.commonViews.NoDataView

/**
 * Each read looks the view up again. Kotlin synthetics cache it per Activity.
 */
val Activity.layout: LinearLayout get() = findViewById(R.id.layout)
val Activity.ivBack: ImageView get() = findViewById(R.id.ivBack)
val Activity.etSearch: EditText get() = findViewById(R.id.etSearch)
val Activity.tvSearch: TextView get() = findViewById(R.id.tvSearch)
val Activity.rvResult: RecyclerView get() = findViewById(R.id.rvResult)
val Activity.noDataView: NoDataView get() = findViewById(R.id.noDataView)
