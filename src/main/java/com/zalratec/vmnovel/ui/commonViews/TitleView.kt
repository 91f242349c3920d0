package com.zalratec.vmnovel.ui.commonViews

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import com.zalratec.vmnovel.R
import com.zalratec.vmnovel.utils.FunUtils

/**
 * The title bar of the app's pages: a back icon on the left, the title in the middle, an optional
 * text action on the right and an optional bottom line. Layout attributes: titleViewTitle,
 * titleViewRightText (the right action shows only when set), titleViewLeftSrc, titleViewShowLine.
 * In the dark theme the title is drawn in common_h4, which reads on the dark bar and on a light one.
 */
class TitleView @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {

    fun interface OnClickLeftListener {
        fun onClickLeft()
    }

    fun interface OnClickRightListener {
        fun onClickRight()
    }

    private val ivLeft: ImageView
    private val tvTitle: TextView
    private val tvRight: TextView
    private val line: View

    private var onClickLeftListener: OnClickLeftListener? = null
    private var onClickRightListener: OnClickRightListener? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.vw_title_view, this, true)
        ivLeft = findViewById(R.id.iv_title_left)
        tvTitle = findViewById(R.id.tv_title_center)
        tvRight = findViewById(R.id.tv_title_right)
        line = findViewById(R.id.v_title_line)

        val a = context.obtainStyledAttributes(attrs, R.styleable.TitleView)
        tvTitle.text = a.getString(R.styleable.TitleView_titleViewTitle)
        val rightText = a.getString(R.styleable.TitleView_titleViewRightText)
        tvRight.text = rightText
        tvRight.visibility = if (rightText.isNullOrEmpty()) View.GONE else View.VISIBLE
        val leftSrc = a.getResourceId(R.styleable.TitleView_titleViewLeftSrc, 0)
        if (leftSrc != 0) ivLeft.setImageResource(leftSrc)
        setShowLine(a.getBoolean(R.styleable.TitleView_titleViewShowLine, false))
        a.recycle()
        // the dark theme's pages paint the bar dark: the title takes the light colour that reads on it
        if (FunUtils.isDarkTheme()) tvTitle.setTextColor(ContextCompat.getColor(context, R.color.common_h4))

        // with no left-click listener, the arrow's tap is the bar's own click
        ivLeft.setOnClickListener { onClickLeftListener?.onClickLeft() ?: performClick() }
        tvRight.setOnClickListener { onClickRightListener?.onClickRight() }
    }

    fun setTitle(title: String?) {
        tvTitle.text = title
    }

    fun setLeftSrc(@DrawableRes resId: Int) {
        ivLeft.setImageResource(resId)
    }

    fun setRightVisible(visible: Boolean) {
        tvRight.visibility = if (visible) View.VISIBLE else View.GONE
    }

    fun setRightTextColor(@ColorInt color: Int) {
        tvRight.setTextColor(color)
    }

    fun setShowLine(show: Boolean) {
        line.visibility = if (show) View.VISIBLE else View.GONE
    }

    fun setOnClickLeftListener(listener: OnClickLeftListener?) {
        onClickLeftListener = listener
    }

    fun setOnClickRightListener(listener: OnClickRightListener?) {
        onClickRightListener = listener
    }
}
