package com.lorvirio.module.dsplayer.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import com.lorvirio.module.dsplayer.R;

/**
 * A progress bar with a playhead line marking the current position.
 * playhead color and progress bar color can be specified through xml too
 */
public class DSProgressBar extends View {

    /**
     * Playhead thickness falls back to 5px when the attribute is absent.
     */
    private static final String TAG = "DS_" + DSProgressBar.class.getSimpleName();

    private Paint progressPaint;
    private Paint playHeadPaint;
    private float progress;

    private Rect dirtyRect;

    public DSProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyAttributes(attrs);
    }

    private void applyAttributes(AttributeSet attrs) {
        progressPaint = new Paint();
        playHeadPaint = new Paint();
        progressPaint.setStyle(Paint.Style.FILL_AND_STROKE);

        dirtyRect = new Rect();

        TypedArray a = getContext().getTheme().obtainStyledAttributes(
            attrs,
            R.styleable.DSProgressBar,
            0, 0);

        try {
            playHeadPaint.setStrokeWidth(a.getDimensionPixelSize(R.styleable.DSProgressBar_playHeadThickness, 5));
            playHeadPaint.setColor(a.getColor(R.styleable.DSProgressBar_playHeadColor,
                    ContextCompat.getColor(getContext(), R.color.playhead_blue)));
            progressPaint.setColor(a.getColor(R.styleable.DSProgressBar_progressColor,
                    ContextCompat.getColor(getContext(), R.color.default_black)));
        } finally {
            // Recycled in finally so the TypedArray is released even if reading an attribute
            // throws.
            a.recycle();
        }
    }

    public float getProgress() {
        return progress;
    }

    @Override
    public boolean hasOverlappingRendering() {
        // No overlapping content, so alpha can be applied without an offscreen layer.
        return false;
    }

    @Override
    protected void onDraw(Canvas canvas) {

        // full progress fills the whole bar with the progress color, no progress clears it
        if (Float.compare(progress, 100) == 0) {
            canvas.drawColor(progressPaint.getColor());
        } else if (Float.compare(progress, 0) == 0) {
            canvas.drawColor(Color.TRANSPARENT);
        } else if(Float.compare(progress, 0) > 0 && Float.compare(progress, 100) < 0) {
            float middleOfHeight = getHeight() / 2f;
            // Worked example: width 200 and progress 25 give a played part 50px wide, with the
            // playhead at x = 50.
            float widthOfPlayedPart = getWidth() * progress / 100;
            canvas.drawLine(0, middleOfHeight, widthOfPlayedPart, middleOfHeight, progressPaint);
            canvas.drawLine(widthOfPlayedPart, 0, widthOfPlayedPart, middleOfHeight * 2, playHeadPaint);
        }
    }

    /**
     * Takes the measure spec sizes as they are and makes the progress stroke as thick as the view
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        // Stroke equals the view height, so the line drawn at mid-height fills the bar top to
        // bottom.
        progressPaint.setStrokeWidth(height);

        //is always called in order to store width and height.
        setMeasuredDimension(width, height);
    }

    /**
     * Set playHead color
     * @param color draw color for the playHead
     */
    public void setPlayHeadColor(int color) {
        // Redraws only when the color actually changes.
        if (playHeadPaint.getColor() != color) {
            playHeadPaint.setColor(color);
            invalidate();
        }
    }

    /**
     * Set progress percentage and redraw the progress bar
     * @param progress progress percentage, expected values [0, 100]
     */
    public void setProgress(float progress) {
        Log.d(TAG, "Updating progress from: " + this.progress + " to " + progress);

        if (this.progress != progress) {
            // Only the strip between the old and new positions is redrawn, padded by 10px on each
            // side so the playhead strokes there are repainted. With width 200, moving from 25 to
            // 30 gives left 40 and right 70.
            dirtyRect.left = Math.round(getWidth() * Math.min(this.progress, progress) / 100) - 10;
            dirtyRect.top = 0;
            dirtyRect.bottom = getHeight();
            dirtyRect.right = Math.round(getWidth() * Math.max(this.progress, progress) / 100) + 10;
            this.progress = progress;
            invalidate(dirtyRect);
        }
    }

    /**
     * Set color for the progress bar
     * @param color draw color for progress bar
     */
    public void setProgressColor(int color) {
        // Redraws only when the color actually changes.
        if (progressPaint.getColor() != color) {
            progressPaint.setColor(color);
            invalidate();
        }
    }
}
