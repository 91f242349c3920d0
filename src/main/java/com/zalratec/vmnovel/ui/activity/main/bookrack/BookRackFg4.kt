package com.zalratec.vmnovel.ui.activity.main.bookrack

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment

// Placeholder so that HomeAt compiles: the shelf area completes this page.
class BookRackFg4 : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        TextView(inflater.context).apply { text = "BookRackFg4"; gravity = Gravity.CENTER }
}
