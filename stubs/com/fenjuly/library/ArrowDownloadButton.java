/*
 * Stand-in for the arrow download button library (not served by any registry): a plain view that
 * shows a download's progress as a ring filling clockwise, with a down arrow while idle. Only the
 * members the app calls.
 */
package com.fenjuly.library;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class ArrowDownloadButton extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float progress;
    private boolean animating;

    public ArrowDownloadButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
    }

    public void setProgress(float progress) {
        this.progress = progress;
        invalidate();
    }

    public void reset() {
        progress = 0;
        animating = false;
        invalidate();
    }

    public void startAnimating() {
        animating = true;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float x = getWidth() / 2f, y = getHeight() / 2f, r = Math.min(x, y) * 0.8f;
        paint.setStrokeWidth(r / 6);
        paint.setColor(Color.LTGRAY);
        canvas.drawCircle(x, y, r, paint);
        paint.setColor(progress >= 100 ? Color.rgb(46, 125, 50) : Color.rgb(21, 101, 192));
        canvas.drawArc(x - r, y - r, x + r, y + r, -90, progress * 3.6f, false, paint);
        if (!animating && progress < 100) {
            canvas.drawLine(x, y - r / 2, x, y + r / 2, paint);
            canvas.drawLine(x - r / 3, y + r / 6, x, y + r / 2, paint);
            canvas.drawLine(x + r / 3, y + r / 6, x, y + r / 2, paint);
        }
    }
}
