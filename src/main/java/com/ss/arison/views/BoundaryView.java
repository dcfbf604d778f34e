package com.ss.arison.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/** Draws a frame along its edges in the boundary colour. */
public class BoundaryView extends View {
    private final Paint paint = new Paint();

    public BoundaryView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
    }

    public void setBoundaryColor(int color) {
        paint.setColor(color);
        invalidate();
    }

    // As small as it may be: a parent that fits its content sizes the frame to that content.
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(resolveSize(0, widthMeasureSpec), resolveSize(0, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float inset = paint.getStrokeWidth() / 2;
        canvas.drawRect(inset, inset, getWidth() - inset, getHeight() - inset, paint);
    }
}
