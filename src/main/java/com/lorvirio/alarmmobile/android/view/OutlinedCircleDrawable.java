/*
 * Draws an oval twice, first with a translucent fill in the given color and then with a solid
 * 2-pixel outline in that same color.
 */
package com.lorvirio.alarmmobile.android.view;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.graphics.drawable.shapes.Shape;

public class OutlinedCircleDrawable extends ShapeDrawable {
    private final Paint fillPaint;
    private final Paint strokePaint;

    public OutlinedCircleDrawable(final int color) {
        super(new OvalShape());
        fillPaint = this.getPaint();
        // An alpha of 63 out of 255 gives a fill at about a quarter opacity with the color's RGB.
        // The stroke paint copies this paint, then takes the full color, including its own alpha.
        fillPaint.setARGB(63, Color.red(color), Color.green(color), Color.blue(color));
        strokePaint = new Paint(fillPaint);
        strokePaint.setColor(color);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(2.0f);

    }
    /**
     * Ignores the supplied paint. The stroke is drawn last so the outline sits over the fill's
     * edge.
     */
    @Override
    protected void onDraw(Shape shape, Canvas canvas, Paint paint) {
        // TODO: Is there a faster way to do this?
        shape.draw(canvas, fillPaint);
        shape.draw(canvas, strokePaint);
    }
}
