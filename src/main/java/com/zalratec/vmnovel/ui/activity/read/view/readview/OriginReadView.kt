/*
 * Shows a reading page as a single bitmap with no turn animation and changes pages from taps,
 * horizontal drags or a direct startPageTurn call. handleTouch first claims whole gestures that
 * start in special page areas. It then passes events through while auto-turn, scrolling or
 * animation is active. After that it runs a down/move/up sequence that takes pageBitmap from
 * pageHelper and sets direction. On release, a direction of 1 or -1 starts pageHelper.startTurn
 * forward or back, and 0 resets the touch fields. onDraw only draws pageBitmap.
 */
package com.zalratec.vmnovel.ui.activity.read.view.readview

import android.content.Context
import android.graphics.Canvas
import android.graphics.PointF
import android.view.MotionEvent
import com.zalratec.vmnovel.data.entity.BookBean
import com.zalratec.vmnovel.ui.activity.read.control.ReadViewListener

class OriginReadView(context: Context?, bookBean: BookBean, listener: ReadViewListener?) : BaseReadView(context, bookBean, listener) {
    /**
     * Position of ACTION_DOWN; the 30 px drag threshold and the tap-area lookup on release are
     * measured from it.
     */
    var downX: Float = 0f
    var downY: Float = 0f
    /**
     * Point the deltas are measured from; it moves to the drag point when a drag commits, or to
     * the release point on a tap turn.
     */
    var originX: Float = 0f
    var originY: Float = 0f
    /**
     * Offset of mCurrentTouchPoint from the origin; during a committed drag it is only updated
     * when direction is nonzero.
     */
    var moveDeltaX: Float = 0f
    var moveDeltaY: Float = 0f
    /**
     * True once the gesture has been decided, after which further moves only redraw.
     */
    var moveHandled = false
    /**
     * 1 means forward, -1 back and 0 no turn; ACTION_UP reads it to choose which startTurn call to
     * make.
     */
    var direction = 0
    /**
     * Set on ACTION_DOWN when the touch lands in a special area; while it is true, every later
     * event of the gesture is consumed untouched.
     */
    protected var handleBuyPrompt = false

    var mCurrentTouchPoint = PointF()

    private fun setTouchPoint(x: Float, y: Float) {
        mCurrentTouchPoint.x = x
        mCurrentTouchPoint.y = y
    }

    /**
     * Fakes a forward turn from 80% of the view size with a 1 px offset; on a 1080-wide view
     * originX is 864, the touch point is 865 and moveDeltaX is 1.
     */
    override fun startPageTurn() {
        originX = viewWidth * 0.8f
        originY = viewHeight * 0.8f
        setTouchPoint(originX + 1, originY + 1)
        moveDeltaX = mCurrentTouchPoint.x - originX
        moveDeltaY = mCurrentTouchPoint.y - originY
        pageBitmap = pageHelper.currentPage()
        if (pageHelper.hasNextPage()) {
            pageBitmap = pageHelper.nextPage()
            postInvalidate()
            pageHelper.startTurn(true, null)
        } else {
            pageBitmap = pageHelper.currentPage()
            listener.onNoPageToTurn(pageHelper.currentContent())
        }
    }

    /**
     * Always returns true, so the view consumes every event it is given.
     */
    override fun handleTouch(event: MotionEvent): Boolean {
        if (event.actionMasked == MotionEvent.ACTION_DOWN) {
            // AREA_PROMPT claims the gesture without calling the listener; the other three areas
            // notify it first.
            when (pageHelper.getTouchArea(0f, 0f, event.x, event.y)) {
                PageHelper.AREA_PROMPT -> {
                    handleBuyPrompt = true
                    return true
                }
                PageHelper.AREA_BUY -> {
                    listener?.onCenterTap()
                    handleBuyPrompt = true
                    return true
                }
                PageHelper.AREA_LEFT -> {
                    listener?.onLeftTap()
                    handleBuyPrompt = true
                    return true
                }
                PageHelper.AREA_RIGHT -> {
                    listener?.onRightTap()
                    handleBuyPrompt = true
                    return true
                }
            }
            // A down outside those areas clears the flag, so a previous gesture's claim does not
            // carry over.
            handleBuyPrompt = false
        }
        if (handleBuyPrompt) return true
        // Each guard consumes the event and notifies the listener only on the down event.
        if (isAutoTurnPageState) {
            if (event.actionMasked == MotionEvent.ACTION_DOWN) listener.onAutoTurnTouch()
            return true
        }
        if (isScrolling()) {
            if (event.actionMasked == MotionEvent.ACTION_DOWN) listener.onScrollTouch()
            return true
        }
        if (isAnimating) {
            if (event.actionMasked == MotionEvent.ACTION_DOWN) listener.onAnimatingTouch()
            return true
        }
        // Runs only after the guards, so consumed events leave the touch point unchanged.
        setTouchPoint(event.x, event.y)
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                resetTouchState()
                downX = event.x
                originX = downX
                downY = event.y
                originY = downY
                moveDeltaX = 0f
                moveDeltaY = 0f
                moveHandled = false
                // Starts each gesture on the current page, so a release that turns nothing still
                // shows it.
                pageBitmap = pageHelper.currentPage()
            }
            MotionEvent.ACTION_MOVE -> {
                // A drag that found no page to turn keeps direction 0, so its deltas stay at zero.
                if (moveHandled) {
                    if (direction != 0) {
                        moveDeltaX = mCurrentTouchPoint.x - originX
                        moveDeltaY = mCurrentTouchPoint.y - originY
                    }
                    postInvalidate()
                    return true
                }
                // A leftward drag more than 30 px past the down point loads nextPage and sets
                // direction 1, which ACTION_UP turns into startTurn(true). Drags within 30 px
                // leave moveHandled false, so release is treated as a tap.
                if (event.x < downX - 30f) {
                    moveHandled = true
                    if (pageHelper.hasNextPage()) {
                        pageBitmap = pageHelper.nextPage()
                        originX = event.x
                        originY = event.y
                        direction = 1
                    } else {
                        pageBitmap = pageHelper.currentPage()
                        direction = 0
                        listener.onNoPageToTurn(pageHelper.currentContent())
                    }
                } else if (event.x > downX + 30f) {
                    moveHandled = true
                    if (pageHelper.hasPrevPage()) {
                        pageBitmap = pageHelper.prevPage()
                        originX = event.x
                        originY = event.y
                        direction = -1
                    } else {
                        pageBitmap = pageHelper.currentPage()
                        direction = 0
                        listener.onNoPageToTurn(pageHelper.currentContent())
                    }
                }
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                // Tap handling. originX still equals downX here, so on a 1080-wide view a tap left
                // of 356.4 goes back, one right of 723.6 goes forward, and one between them
                // reports a middle release.
                if (!moveHandled) {
                    val area = pageHelper.touchAreaAt(downX, downY)
                    if (area == PageHelper.AREA_PROMPT) {
                        direction = 0
                    } else if (originX < viewWidth * 0.33) {
                        if (pageHelper.hasPrevPage()) {
                            pageBitmap = pageHelper.prevPage()
                            originX = event.x
                            originY = event.y
                            // Places the touch point 10 px past the release point, a small
                            // positive delta matching a backward turn.
                            setTouchPoint(originX + 10f, originY + 0f)
                            moveDeltaX = 10f
                            moveDeltaY = 0f
                            direction = -1
                        } else {
                            pageBitmap = pageHelper.currentPage()
                            direction = 0
                            listener.onNoPageToTurn(pageHelper.currentContent())
                        }
                    } else if (originX > viewWidth * 0.67) {
                        if (pageHelper.hasNextPage()) {
                            pageBitmap = pageHelper.nextPage()
                            originX = event.x
                            originY = event.y
                            // Forward taps use the negative offset, as a leftward drag would.
                            setTouchPoint(originX + -10f, originY + 0f)
                            moveDeltaX = -10f
                            moveDeltaY = 0f
                            direction = 1
                        } else {
                            pageBitmap = pageHelper.currentPage()
                            direction = 0
                            listener.onNoPageToTurn(pageHelper.currentContent())
                        }
                    } else {
                        listener.onReleaseMiddle()
                        direction = 0
                    }
                    // Marks the gesture as decided, whatever the tap did.
                    moveHandled = true
                }
                // A non-turning gesture clears its coordinates; a turn notifies onFlipEnd and then
                // asks pageHelper to turn, true for forward and false for back.
                if (direction == 0) {
                    resetTouchState()
                } else if (direction > 0) {
                    listener.onFlipEnd()
                    pageHelper.startTurn(true, null)
                } else if (direction < 0) {
                    listener.onFlipEnd()
                    pageHelper.startTurn(false, null)
                }
                postInvalidate()
            }
        }
        return true
    }

    /**
     * Clears every coordinate; the touch point is set to 0.1 rather than 0.
     */
    override fun resetTouchState() {
        originX = 0f
        originY = 0f
        downX = 0f
        downY = 0f
        setTouchPoint(0.1f, 0.1f)
        moveDeltaX = 0f
        moveDeltaY = 0f
    }

    override fun onDraw(canvas: Canvas) {
        drawCurrentPage(canvas)
    }

    /**
     * Draws the bitmap unscaled at the top-left corner with no paint; a null canvas draws nothing.
     */
    fun drawCurrentPage(canvas: Canvas?) {
        canvas?.drawBitmap(pageBitmap, 0f, 0f, null)
    }

    override fun isPageTurnEnabled(): Boolean = true
}
