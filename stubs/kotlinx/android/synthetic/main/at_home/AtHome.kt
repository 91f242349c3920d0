// Stand-in for the Kotlin Android Extensions synthetic accessors of layout at_home: each property finds its view by id.
package kotlinx.android.synthetic.main.at_home

import android.app.Activity
import com.zalratec.vmnovel.R
import com.zalratec.vmnovel.ui.activity.main.view.TabView

/**
 * Each read looks the view up again. Real synthetics cache views.
 */
val Activity.tab1: TabView get() = findViewById(R.id.tab1)
val Activity.tab2: TabView get() = findViewById(R.id.tab2)
val Activity.tab3: TabView get() = findViewById(R.id.tab3)
val Activity.tab4: TabView get() = findViewById(R.id.tab4)
val Activity.tab5: TabView get() = findViewById(R.id.tab5)
