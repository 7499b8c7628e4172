/*
 * Clips each draw to a rounded rectangle of the view's current size before the image is drawn.
 */
package com.jalnotor.yidastore.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Image view clipped to a rectangle with rounded corners (8dp).
 */
public class RoundAngleImageView extends AppCompatImageView {
    private final Path path = new Path();
    private final float radius;

    public RoundAngleImageView(Context context) {
        super(context);
        // 8 dp in pixels: 24 px at density 3.0.
        radius = 8 * getResources().getDisplayMetrics().density;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Rebuilt on every draw from getWidth and getHeight, so a resize takes effect on the next
        // frame; reset stops shapes from earlier draws from piling up in the path.
        path.reset();
        path.addRoundRect(new RectF(0, 0, getWidth(), getHeight()), radius, radius, Path.Direction.CW);
        canvas.clipPath(path);
        super.onDraw(canvas);
    }
}
