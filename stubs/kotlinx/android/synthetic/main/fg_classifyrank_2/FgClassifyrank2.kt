// Stand-in for the Kotlin Android Extensions synthetic accessors of layout fg_classifyrank_2: each property finds its view by id.
package kotlinx.android.synthetic.main.fg_classifyrank_2

import android.view.View
import androidx.fragment.app.Fragment
import com.zalratec.vmnovel.R

/**
 * requireView throws when the fragment has no view, where the real synthetic gives null.
 */
val Fragment.view_layout: View get() = requireView().findViewById(R.id.view_layout)
