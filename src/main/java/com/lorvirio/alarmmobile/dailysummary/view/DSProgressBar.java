/*
 * Draws a horizontal progress indicator: a bar from the left edge to a percentage of the width,
 * with a vertical play-head line at its tip. Colors and play-head thickness are read from XML
 * attributes at construction and can be changed later through the setters, which redraw only when
 * the value really changes. onMeasure sets the bar's stroke width to the view height, so the bar
 * drawn along the vertical middle fills the whole height. setProgress redraws just the strip
 * between the old and new tip rather than the whole view.
 */
package com.lorvirio.alarmmobile.dailysummary.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import com.lorvirio.alarmmobile.dailysummary.ColorResources;
import com.lorvirio.alarmmobile.dailysummary.StyleableResources;

import compat.ContextColors;

public class DSProgressBar extends View
{
    private Paint progressPaint;
    private Paint playHeadPaint;
    /**
     * Percentage that is drawn only from 0 to 100; it starts at 0.
     */
    private float progress;
    /**
     * Reused by setProgress for every partial redraw, so no Rect is allocated per update.
     */
    private Rect dirtyRect;

    private static final String LOG_TAG = "DS_" + DSProgressBar.class.getSimpleName();

    public DSProgressBar(final Context context, final AttributeSet attrs)
    {
        super(context, attrs);
        initPaints(attrs);
    }

    /**
     * Initialize the paints used for drawing the progress.
     */
    private void initPaints(final AttributeSet attributeSet)
    {
        this.progressPaint = new Paint();
        this.playHeadPaint = new Paint();
        this.progressPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        this.dirtyRect = new Rect();

        // With a default style attribute and resource of 0, only values from the view's XML
        // attributes and the theme apply; anything else falls back to the defaults below.
        final TypedArray styledAttributes = getContext().getTheme().obtainStyledAttributes(attributeSet,
                StyleableResources.DSProgressBar, 0, 0);
        try
        {
            // Play-head thickness falls back to 5 pixels when the attribute is absent.
            this.playHeadPaint.setStrokeWidth(styledAttributes.getDimensionPixelSize(StyleableResources
                    .DSProgressBar_playHeadThickness, 5));
            this.playHeadPaint.setColor(styledAttributes.getColor(StyleableResources.DSProgressBar_playHeadColor,
                    ContextColors.getColor(getContext(), ColorResources.playhead_blue)));
            this.progressPaint.setColor(styledAttributes.getColor(StyleableResources.DSProgressBar_progressColor,
                    ContextColors.getColor(getContext(), ColorResources.default_black)));
        }
        finally
        {
            // Recycling in finally returns the TypedArray even if reading a color throws.
            styledAttributes.recycle();
        }
    }

    public float getProgress()
    {
        return progress;
    }

    @Override
    public boolean hasOverlappingRendering()
    {
        // Tells the framework it need not render into an offscreen layer when alpha is applied to
        // this view.
        return false;
    }

    @Override
    protected void onDraw(final Canvas canvas)
    {
        // The ends are special cases. Exactly 100 floods the whole canvas with the progress color
        // and draws no play head. Exactly 0 draws only transparent. Values below 0 or above 100
        // match no branch, so nothing is drawn.
        if (Float.compare(this.progress, 100.0f) == 0)
        {
            canvas.drawColor(progressPaint.getColor());
            return;
        }
        if (Float.compare(this.progress, 0.0f) == 0)
        {
            canvas.drawColor(Color.TRANSPARENT);
            return;
        }
        if (Float.compare(this.progress, 0.0f) > 0 && Float.compare(this.progress, 100.0f) < 0)
        {
            float lineHeight = getHeight() / 2.0f;
            // Example: width 400 and progress 37.5 put the tip at x = 150. The bar spans 0..150 at
            // half height, and the play head runs from top to bottom at x = 150.
            final float progressLength = (getWidth() * progress) / 100.0f;
            canvas.drawLine(0, lineHeight, progressLength, lineHeight, progressPaint);
            canvas.drawLine(progressLength, 0, progressLength, lineHeight * 2, this.playHeadPaint);
        }
    }

    @Override
    protected void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec)
    {
        // The spec sizes are used whatever the mode, so under wrap_content the view takes all the
        // size the parent offers.
        final int width = MeasureSpec.getSize(widthMeasureSpec);
        final int height = MeasureSpec.getSize(heightMeasureSpec);

        // The stroke width has to be set before drawing, so that a line at mid-height with stroke
        // equal to the height covers the view from top to bottom.
        this.progressPaint.setStrokeWidth(height);

        setMeasuredDimension(width, height);
    }

    public void setPlayHeadColor(final int color)
    {
        if (this.playHeadPaint.getColor() != color)
        {
            this.playHeadPaint.setColor(color);
            invalidate();
        }
    }

    /**
     * Update the progress to the given percentage value.
     *
     * @param progress the progress percentage
     */
    public void setProgress(final float progress)
    {
        Log.d(LOG_TAG, "Updating progress from: " + this.progress + " to " + progress);
        if (this.progress != progress)
        {
            final int PLAY_HEAD_SHIFT = 10;
            // The dirty strip runs from the smaller tip to the larger one, widened by 10 pixels on
            // each side to cover the play head. Example: width 200 moving from 25 to 30 gives left
            // 50 - 10 = 40 and right 60 + 10 = 70.
            dirtyRect.left = Math.round(getWidth() * Math.min(this.progress, progress) / 100.0f) - PLAY_HEAD_SHIFT;
            dirtyRect.top = 0;
            dirtyRect.bottom = getHeight();
            dirtyRect.right = Math.round(getWidth() * Math.max(this.progress, progress) / 100.0f) + PLAY_HEAD_SHIFT;
            // Progress is stored only after both edges are computed, because the old value is
            // needed for them.
            this.progress = progress;
            invalidate(dirtyRect);
        }
    }

    public void setProgressColor(final int color)
    {
        if (this.progressPaint.getColor() != color)
        {
            this.progressPaint.setColor(color);
            invalidate();
        }
    }
}
