// Stand-in for MPAndroidChart (com.github.mikephil.charting, served by no registry here): a bar's fill: one colour or a vertical gradient.
package com.github.mikephil.charting.utils;

import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;

public class Fill {
    private final int startColor;
    private final int endColor;
    private final boolean gradient;

    public Fill(int color) {
        this.startColor = color;
        this.endColor = color;
        this.gradient = false;
    }

    public Fill(int startColor, int endColor) {
        this.startColor = startColor;
        this.endColor = endColor;
        this.gradient = true;
    }

    public int getColor() {
        return startColor;
    }

    public int[] getGradientColors() {
        return new int[]{startColor, endColor};
    }

    /** Fills the rectangle, the gradient running from bottom (start) to top (end). */
    public void fillRect(Canvas c, Paint paint, float left, float top, float right, float bottom) {
        Shader previous = paint.getShader();
        int color = paint.getColor();
        if (gradient) {
            paint.setShader(new LinearGradient(left, bottom, left, top, startColor, endColor, Shader.TileMode.CLAMP));
        } else {
            paint.setShader(null);
            paint.setColor(startColor);
        }
        c.drawRect(left, top, right, bottom, paint);
        paint.setShader(previous);
        paint.setColor(color);
    }
}
