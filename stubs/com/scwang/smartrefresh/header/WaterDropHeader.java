// Stand-in for SmartRefreshHeader's WaterDropHeader (not served): a SmartRefreshLayout 2.x header drawing a drop that stretches as it is pulled.
package com.scwang.smartrefresh.header;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;

import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.simple.SimpleComponent;

public class WaterDropHeader extends SimpleComponent implements RefreshHeader {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    /** how far the content is pulled down, in px */
    private int offset;
    private boolean refreshing;

    public WaterDropHeader(Context context) {
        this(context, null);
    }

    public WaterDropHeader(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        paint.setColor(0xFFAAAAAA);
        setWillNotDraw(false);
        setMinimumHeight((int) (60 * getResources().getDisplayMetrics().density));
    }

    @Override
    public void onMoving(boolean isDragging, float percent, int offset, int height, int maxDragHeight) {
        this.offset = offset;
        invalidate();
    }

    @Override
    public void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState) {
        refreshing = newState == RefreshState.Refreshing || newState == RefreshState.RefreshReleased;
        invalidate();
    }

    @Override
    public int onFinish(RefreshLayout refreshLayout, boolean success) {
        refreshing = false;
        invalidate();
        return 0;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (offset <= 0) {
            return;
        }
        float density = getResources().getDisplayMetrics().density;
        float cx = getWidth() / 2f;
        float top = getHeight() - offset + 8 * density;
        float r = 14 * density;
        // While refreshing, this stub draws one still circle, whereas the library's header hides
        // the drop and shows a spinning progress image.
        if (refreshing) {
            canvas.drawCircle(cx, top + r, r, paint);
            return;
        }
        // the drop: a head circle and a tail narrowing towards the pulled content
        float stretch = Math.max(0, offset - 2 * r - 16 * density);
        float tail = Math.max(r / 4, r * (1 - stretch / (offset + 1)));
        canvas.drawCircle(cx, top + r, r, paint);
        path.reset();
        path.moveTo(cx - r, top + r);
        path.lineTo(cx - tail, top + r + stretch);
        path.lineTo(cx + tail, top + r + stretch);
        path.lineTo(cx + r, top + r);
        path.close();
        canvas.drawPath(path, paint);
        canvas.drawCircle(cx, top + r + stretch, tail, paint);
    }
}
