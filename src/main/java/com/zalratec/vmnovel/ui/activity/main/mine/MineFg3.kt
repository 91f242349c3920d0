package com.zalratec.vmnovel.ui.activity.main.mine

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment

// Placeholder so that HomeAt compiles: the mine area completes this page.
class MineFg3 : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        TextView(inflater.context).apply { text = "MineFg3"; gravity = Gravity.CENTER }
}
