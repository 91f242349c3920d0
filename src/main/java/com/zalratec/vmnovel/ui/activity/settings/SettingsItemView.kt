/*
 * Builds a settings row in code with three children in order: a title taken from android:text, a
 * description, and an arrow icon. The setters change only the description and the icon.
 */
package com.zalratec.vmnovel.ui.activity.settings

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.Gravity
import android.widget.*
import com.zalratec.vmnovel.R

/** A settings row: title (android:text), description, right icon. */
class SettingsItemView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {
    private val desc = TextView(context)
    private val right = ImageView(context).apply { setImageResource(R.drawable.ic_settings_arrow) }

    init {
        gravity = Gravity.CENTER_VERTICAL
        // The padding is in raw pixels, so it does not scale with screen density.
        setPadding(40, 36, 40, 36)
        // Reads android:text from the XML attributes. The typed array is recycled once the title
        // has its text.
        val a = context.obtainStyledAttributes(attrs, intArrayOf(android.R.attr.text))
        // Weight 1 with zero width lets the title take the spare width, which pushes the
        // description and arrow to the right.
        addView(TextView(context).apply { text = a.getText(0) }, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        a.recycle()
        addView(desc)
        addView(right)
    }

    /** A row that holds its own control (the layout's children come after the arrow) shows no arrow. */
    override fun onFinishInflate() {
        super.onFinishInflate()
        // Example: a row whose XML adds a switch has four children, so its arrow is hidden.
        if (childCount > 3) right.visibility = GONE
    }

    fun setDesc(text: String?) {
        desc.text = text
    }

    fun setDescTypeface(typeface: Typeface?) {
        desc.typeface = typeface
    }

    fun setRightVisibility(visibility: Int) {
        right.visibility = visibility
    }

    fun setRightSrc(resId: Int) {
        right.setImageResource(resId)
    }
}
