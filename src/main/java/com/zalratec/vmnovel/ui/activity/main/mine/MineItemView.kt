package com.zalratec.vmnovel.ui.activity.main.mine

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/** A row of the mine pages (style mine_row). */
class MineItemView(context: Context, attrs: AttributeSet?) : AppCompatTextView(context, attrs)
