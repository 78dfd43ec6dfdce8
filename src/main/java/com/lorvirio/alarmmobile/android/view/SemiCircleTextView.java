/*
 * A TextView that also draws a white dashed ellipse reaching below the view, so only its upper arc
 * shows, and places an optional bitmap on that ellipse. setPercentageAlongArc maps 0..1 onto
 * angles 200..340 degrees, which in the y-down canvas lie on the upper part of the ellipse.
 * hideBitmap moves the bitmap out of view without clearing it.
 */
package com.lorvirio.alarmmobile.android.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.RectF;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

public class SemiCircleTextView extends AppCompatTextView {

    private RectF mBounds = new RectF();
    private Paint mPaint;
    private DashPathEffect mDashPath;

    private Bitmap mBitmap;

    private double mAngle;

    private boolean mHideBitmap = false;

    public SemiCircleTextView(Context context) {
        super(context);
        // Dashes are 10px on and 10px off.
        mDashPath = new DashPathEffect(new float[]{10, 10}, 0);
        initPaint();
    }

    public SemiCircleTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mDashPath = new DashPathEffect(new float[]{10, 10}, 0);
        initPaint();
    }

    public SemiCircleTextView(Context context, AttributeSet attrs, int defStyleRes) {
        super(context, attrs, defStyleRes);
        mDashPath = new DashPathEffect(new float[]{10, 10}, 0);
        initPaint();
    }

    private void initPaint(){
        mPaint = new Paint();
        mPaint.setAntiAlias(true);
        mPaint.setColor(Color.WHITE);
        mPaint.setStyle(Paint.Style.STROKE);
        // Stroke width is in raw pixels, not dp.
        mPaint.setStrokeWidth(6.5f);
        mPaint.setPathEffect(mDashPath);
    }

    public Bitmap getBitmap() {
        return mBitmap;
    }

    public void setBitmap(final Bitmap bitmap) {
        // No invalidate here, so a new bitmap appears on the next draw.
        mBitmap = bitmap;
    }

    public void hideBitmap(boolean hide){
        mHideBitmap = hide;
        invalidate();
    }

    public void setPercentageAlongArc(double percentage){
        mAngle = mapPercentToAngle(percentage);
        invalidate();
    }

    private double mapPercentToAngle(double percentage){
        // Maps 0..1 to 200..340 degrees and clamps anything outside: 0.5 gives 270, the top of the
        // ellipse, and 1.5 gives 340.
        double setPointToAngle = percentage * 140;
        return Math.max(200, Math.min(setPointToAngle + 200, 340));
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        final int canvasWidth = getMeasuredWidth();
        final int canvasHeight = getMeasuredHeight();
        final int centerX = canvasWidth / 2;
        final int centerY = canvasHeight / 2;

        // The ellipse is inset by an eighth of the width on each side, starts a quarter of the way
        // down and ends at twice the height. For a 400x200 view that is (50, 50, 350, 400), so
        // only the upper arc is inside the view.
        mBounds.set(centerX / 4, centerY / 2, canvasWidth - (centerX / 4), 2 * canvasHeight);
        canvas.drawOval(mBounds, mPaint);

        // Moves the origin to the ellipse's bounding-box corner, so the point below is measured
        // from there.
        canvas.translate(mBounds.left, mBounds.top);

        final double a = (double) mBounds.width() / 2f;
        final double b = (double) mBounds.height() / 2f;

        // Point on the ellipse at the current angle
        final double translatedX = a + (a * Math.cos(Math.toRadians(mAngle)));
        // Parametric point on the ellipse; at 270 degrees the sine is -1, so y is 0, the top of
        // the box.
        final double translatedY = b + (b * Math.sin(Math.toRadians(mAngle)));

        if (mBitmap != null) {
            final int centerBitX = mBitmap.getWidth() / 2;
            final int centerBitY = mBitmap.getHeight() / 2;

            // The bitmap is centred on the arc point; when hidden, its top is placed at the
            // ellipse's bottom, below the visible view.
            canvas.drawBitmap(mBitmap, (float) (translatedX - (double) centerBitX), (mHideBitmap) ? mBounds.height() : (float) (translatedY - (double) centerBitY), mPaint);
        }
    }

}
