/*
 * A FrameLayout that inflates vw_no_data into itself and shows a message in its TextView. The
 * message can come from the noDataContent XML attribute or be set later through setText.
 */
package com.zalratec.vmnovel.ui.commonViews

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView
import com.zalratec.vmnovel.R

class NoDataView : FrameLayout {
    val mNoDataTv: TextView

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        LayoutInflater.from(context).inflate(R.layout.vw_no_data, this, true)
        mNoDataTv = findViewById(R.id.tv_no_data)

        if (attrs != null) {
            val typedArray = context.obtainStyledAttributes(attrs, R.styleable.NoDataView)
            if (typedArray != null) {
                if (typedArray.hasValue(R.styleable.NoDataView_noDataContent)) {
                    // If the attribute is present but resolves to null, the label is set to empty
                    // text instead of keeping the layout's own text.
                    val text = typedArray.getString(R.styleable.NoDataView_noDataContent) ?: ""
                    setText(text)
                }

                typedArray.recycle()
            }
        }
    }

    fun setText(text: String) {
        mNoDataTv.text = text
    }
}
