/*
 * Draws a horizontal marker line across the view with a time label just above it, and moves it
 * when an HOUR_ACTION local broadcast arrives. The constructors register the receiver and set up
 * the paint. Each broadcast stores the new label text and passes the time extra to setPosition,
 * which records it as the y coordinate and redraws. The view never unregisters itself, so its
 * owner must call unregister when the view is finished with.
 */
package com.lorvirio.alarmmobile.android.view;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import app.ui.DisplayUnits;

public class HourView extends View {

    ///////////////////////////////////////////////////////////////////////////
    // Private Members
    ///////////////////////////////////////////////////////////////////////////
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Y coordinate of the line in view pixels; the negative starting value places the line above
     * the top edge until the first broadcast.
     */
    int yPosition = -999;
    String timeText = "00:00 PM";

    ///////////////////////////////////////////////////////////////////////////
    // Event Handlers
    ///////////////////////////////////////////////////////////////////////////
    private final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The time extra is used directly as the line's y position and defaults to 0 when
            // missing.
            int time = intent.getIntExtra(HorizontalBarContainer.HOUR_ACTION_EXTRA_TIME, 0);
            timeText = intent.getStringExtra(HorizontalBarContainer.HOUR_ACTION_EXTRA_TEXT);

            setPosition(time);
        }
    };

    ///////////////////////////////////////////////////////////////////////////
    // Private Methods
    ///////////////////////////////////////////////////////////////////////////
    private void drawContent(final Canvas canvas) {
        // The label starts 25 dp from the left and its baseline sits 5 dp above the line.
        canvas.drawText(timeText,
                DisplayUnits.dpToPixels(25),
                yPosition - DisplayUnits.dpToPixels(5),
                paint);

        // The fixed end x of 10000 makes the line span any view narrower than that.
        canvas.drawLine(0, yPosition, 10000, yPosition, paint);
    }

    private void register(final Context context) {
        // Registers with the view's own context; the context parameter is not read.
        LocalBroadcastManager.getInstance(getContext())
                .registerReceiver(receiver, new IntentFilter(HorizontalBarContainer.HOUR_ACTION));

        setupPaint();
    }

    private void setupPaint() {
        paint.setColor(Color.BLACK);
        paint.setStrokeWidth(DisplayUnits.dpToPixels(3));
        paint.setTextSize(DisplayUnits.spToPixels(22));
    }

    ///////////////////////////////////////////////////////////////////////////
    // Public Methods
    ///////////////////////////////////////////////////////////////////////////
    public void setPosition(int yPosition) {
        // Takes a y coordinate in view pixels, not a time of day, and redraws straight away.
        this.yPosition = yPosition;

        invalidate();
    }

    /**
     * Must be called by the owner, because registration happens in every constructor and nothing
     * in this class removes it.
     */
    public void unregister() {
        LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(receiver);
    }

    ///////////////////////////////////////////////////////////////////////////
    // Overrides
    ///////////////////////////////////////////////////////////////////////////
    @Override
    protected void onDraw(final Canvas canvas) {
        super.onDraw(canvas);
        drawContent(canvas);
    }

    @Override
    protected synchronized void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        setMeasuredDimension(getMeasuredWidth(), getMeasuredHeight());
    }


    ///////////////////////////////////////////////////////////////////////////
    // Constructors
    ///////////////////////////////////////////////////////////////////////////
    public HourView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        register(context);
    }

    public HourView(Context context, AttributeSet attrs) {
        super(context, attrs);
        register(context);
    }

    public HourView(Context context) {
        super(context);
        register(context);
    }

}
