/*
 * Draws a pill-shaped progress bar. setProgress clamps the value to 0..1 and asks for a redraw.
 * onDraw paints the full-width track, then paints the filled part over it, reusing one rectangle
 * for both.
 */
package com.zalratec.vmnovel.ui.activity.launch

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

/**
 * The splash countdown bar: a grey track filled from the left by the progress (0 to 1).
 */
class SplashProgressView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {

    /**
     * Filled fraction, always kept in 0..1 by setProgress.
     */
    private var progress = 0f
    private val trackPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.parseColor("#EEEEEE") }
    private val fillPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.parseColor("#FC9647") }
    private val rect = RectF()

    fun setProgress(progress: Float) {
        this.progress = progress.coerceIn(0f, 1f)
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Half the height as the corner radius gives fully rounded ends on both the track and the
        // fill.
        val radius = height / 2f
        rect.set(0f, 0f, width.toFloat(), height.toFloat())
        canvas.drawRoundRect(rect, radius, radius, trackPaint)
        // Reuses the track rectangle with only its right edge moved: with width 200 and progress
        // 0.25 the fill spans 0 to 50.
        rect.right = width * progress
        canvas.drawRoundRect(rect, radius, radius, fillPaint)
    }
}
