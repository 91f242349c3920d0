/*
 * Holds the state every reader page view shares. This is a PageHelper that lays out and draws
 * pages, the bitmap on show, and the view size, which onSizeChanged passes to the helper. Touches
 * enter through onTouchEvent, which may mirror a press on the left third to the right before
 * handing it to the subclass's handleTouch. Backward turns made by code draw the previous page
 * into pageBitmap first and only then commit the move with startTurn(false).
 */
package com.zalratec.vmnovel.ui.activity.read.view.readview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.MotionEvent;
import android.view.View;

import com.zalratec.vmnovel.data.entity.BookBean;
import com.zalratec.vmnovel.ui.activity.read.control.ReadViewListener;

/**
 * A reader page view: shows {@link #pageBitmap}, drawn by {@link #pageHelper}, and turns pages on touches as its
 * subclass decides ({@link #handleTouch}).
 */
public abstract class BaseReadView extends View {
    protected final BookBean bookBean;
    protected final PageHelper pageHelper;
    protected ReadViewListener listener;
    protected int viewWidth;
    protected int viewHeight;
    protected Bitmap pageBitmap;
    protected boolean isAutoTurnPageState;
    protected boolean scrolling;
    protected boolean animating;
    /** every tap turns forward: a gesture starting on the left third counts as one on the right */
    private boolean fullScreenFlip;

    public BaseReadView(Context context, BookBean bookBean, ReadViewListener listener) {
        super(context);
        this.bookBean = bookBean;
        this.listener = listener;
        // The helper keeps its own reference to this listener. A later change to the listener
        // field here does not reach the helper's chapter-load and page-change calls.
        this.pageHelper = new PageHelper(context, bookBean, listener);
        // pageBitmap starts as a 1×1 bitmap rather than null. onSizeChanged replaces it with the
        // helper's current page once the view has a size.
        this.pageBitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
    }

    public PageHelper getPageHelper() {
        return pageHelper;
    }

    public void setFullScreenFlip(boolean fullScreenFlip) {
        this.fullScreenFlip = fullScreenFlip;
    }

    public boolean isScrolling() {
        return scrolling;
    }

    public boolean isAnimating() {
        return animating;
    }

    /** Shows the helper's current page again (after a chapter arrived, a setting changed, a jump). */
    public void refreshPage() {
        pageBitmap = pageHelper.currentPage();
        postInvalidate();
    }

    /** Turns one page back, as a rightward swipe does. */
    public void turnPageBack() {
        if (pageHelper.hasPrevPage()) {
            // prevPage draws from the place still shown, and startTurn then moves that place back
            // one page. In the other order the bitmap would show the page two back.
            pageBitmap = pageHelper.prevPage();
            pageHelper.startTurn(false, null);
        } else if (listener != null) {
            // On the book's first page nothing turns. Instead, the listener gets the text of the
            // page on show.
            listener.onNoPageToTurn(pageHelper.currentContent());
        }
        // The view redraws in both branches, even when no page turned.
        postInvalidate();
    }

    /** Turns one page forward without a touch (volume key, a tap on a locked page). */
    public abstract void startPageTurn();

    public abstract boolean handleTouch(MotionEvent event);

    public abstract void resetTouchState();

    /**
     * A subclass returning false sends touches to the plain View handling.
     */
    public boolean isPageTurnEnabled() {
        return true;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        viewWidth = w;
        viewHeight = h;
        // The helper lays its pages out again for the new size while keeping the position shown.
        // The current page is then drawn at that size.
        pageHelper.setSize(w, h);
        pageBitmap = pageHelper.currentPage();
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isPageTurnEnabled()) return super.onTouchEvent(event);
        // Example: in a 1080-pixel-wide view the limit is 356.4, so a press at x=200 is passed on
        // at x=880, inside the right third. Only ACTION_DOWN is mirrored here.
        if (fullScreenFlip && event.getActionMasked() == MotionEvent.ACTION_DOWN && event.getX() < viewWidth * 0.33f) {
            // A copy is changed so the caller's event stays as it was. The copy is recycled once
            // handleTouch returns.
            MotionEvent mirrored = MotionEvent.obtain(event);
            mirrored.setLocation(viewWidth - event.getX(), event.getY());
            boolean handled = handleTouch(mirrored);
            mirrored.recycle();
            return handled;
        }
        return handleTouch(event);
    }
}
