/*
 * A view that draws a bitmap stretched into a movable rectangle, originalRect, and lets one finger
 * drag it and a two-finger pinch resize it. onTouchEvent moves the rect while dragging. Once a
 * second pointer goes down, later events go to a ScaleGestureDetector, whose ScaleListener grows
 * or shrinks the rect. Every move or resize is first checked by isInsideView, so more than
 * dragPadding of the rect stays over the view on each axis. On the first draw a watermark is built
 * once from sourceBitmap, so setDependencies has to run before that draw for a watermark to
 * appear.
 */
package com.lorvirio.alarmmobile.graphicblender.image.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;

import overlay.CallEventListener;
import app.watermark.WatermarkLoader;

public class DraggableView extends View {

    public interface DragListener {
    }

    /**
     * Builds the watermark overlay once, in the first onDraw.
     */
    private final WatermarkLoader renderer = new WatermarkLoader();
    private final RectF originalRect = new RectF();
    /**
     * A 1x1 placeholder, so onDraw has something to draw before setBitmap is called.
     */
    private Bitmap bitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
    private Bitmap sourceBitmap;
    /**
     * Height limits in pixels for pinch resizing. They stay 0 until setDependencies sets them.
     */
    private int minSize, maxSize;

    private boolean dragging;
    private boolean scaling;
    /**
     * -1 means no pointer is being tracked.
     */
    private int activePointerId = -1;
    /**
     * Stored relative to the view centre. Moves subtract two such values, so the centre offset
     * cancels out.
     */
    private float lastTouchX;
    private float lastTouchY;
    private float dragPadding;
    private Paint borderPaint;

    private ScaleGestureDetector scaleDetector;

    private CallEventListener overlay;
    /**
     * Set after the first draw whether or not sourceBitmap was present, so a sourceBitmap supplied
     * later is never turned into a watermark.
     */
    private boolean initialized;

    public DraggableView(Context context) {
        super(context);
        init(context);
    }

    public DraggableView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public DraggableView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        scaleDetector = new ScaleGestureDetector(context, new ScaleListener());
        // 32dp converted to pixels, for example 64 px at a display density of 2.
        dragPadding = getDragPaddingPx();
        borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        borderPaint.setColor(Color.parseColor("#aaff0000"));
        borderPaint.setStrokeWidth(3f);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setTextSize(32f);
    }

    private int getDragPaddingPx() {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 32, getResources().getDisplayMetrics());
    }

    /**
     * True when the rect overlaps the view by more than dragPadding on both axes. With width 1000
     * and padding 64, left must be below 936 and right above 64.
     */
    private boolean isInsideView(float left, float top, float right, float bottom) {
        return (left < getWidth() - dragPadding
                && top < getHeight() - dragPadding
                && right > dragPadding
                && bottom > dragPadding);
    }

    /**
     * Left and top deltas are subtracted and right and bottom deltas added, the same signs
     * resizeRectBy uses. Positive deltas push edges outward and negative ones pull them in.
     */
    private boolean isResizeAllowed(RectF originalRect, float leftDelta, float topDelta, float rightDelta, float bottomDelta) {
        return isInsideView(originalRect.left - leftDelta, originalRect.top - topDelta, originalRect.right + rightDelta, originalRect.bottom + bottomDelta);
    }

    private boolean isTranslateAllowed(RectF originalRect, float xDelta, float yDelta) {
        return isInsideView(originalRect.left + xDelta, originalRect.top + yDelta, originalRect.right + xDelta, originalRect.bottom + yDelta);
    }

    private void resizeRectBy(RectF originalRect, float leftDelta, float topDelta, float rightDelta, float bottomDelta) {
        originalRect.left -= leftDelta;
        originalRect.top -= topDelta;
        originalRect.right += rightDelta;
        originalRect.bottom += bottomDelta;
    }

    private void translateRect(RectF originalRect, float leftDelta, float topDelta) {
        originalRect.left += leftDelta;
        originalRect.top += topDelta;
        originalRect.right += leftDelta;
        originalRect.bottom += topDelta;
    }

    public RectF getOriginalRect() {
        return originalRect;
    }

    /**
     * Copies the four values instead of keeping the caller's RectF, so later changes to that
     * object do not move the view.
     */
    public void setOriginalRect(RectF originalRect) {
        this.originalRect.left = originalRect.left;
        this.originalRect.top = originalRect.top;
        this.originalRect.right = originalRect.right;
        this.originalRect.bottom = originalRect.bottom;
        invalidate();
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        // An all-zero rect means it has not been placed yet. It is then sized to half the view
        // height, keeping the aspect ratio. With view height 800 and a 200x100 bitmap, scale is
        // 400/100 = 4, giving the rect (0, 0, 800, 400). Before layout, getHeight() is 0 and the
        // rect gets zero size.
        if (originalRect.left == 0 && originalRect.top == 0 && originalRect.right == 0 && originalRect.bottom == 0) {
            float scale = ((float) getHeight() / 2) / bitmap.getHeight();
            setOriginalRect(new RectF(0, 0, bitmap.getWidth() * scale, bitmap.getHeight() * scale));
        } else {
            invalidate();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Deferred to the first draw so the watermark is built with the laid-out view height.
        if (!initialized) {
            if (sourceBitmap != null) {
                overlay = renderer.createWatermark(getHeight(), sourceBitmap);
            }
            initialized = true;
        }
        canvas.save();
        // A null source rect draws the whole bitmap scaled into originalRect.
        canvas.drawBitmap(bitmap, null, originalRect, null);

        if (overlay != null) {
            canvas.drawBitmap(overlay.getBitmap(), null, overlay.getBounds(), null);
        }
        canvas.restore();
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Only events that arrive once scaling is already true reach the detector. The
        // second-finger ACTION_POINTER_DOWN that sets the flag below is not forwarded.
        if (scaling) {
            scaleDetector.onTouchEvent(ev);
        }
        final int action = ev.getActionMasked();
        switch (action) {
            case MotionEvent.ACTION_DOWN: {
                final int pointerIndex = ev.getActionIndex();
                final float x = ev.getX(pointerIndex);
                final float y = ev.getY(pointerIndex);

                // The gesture is claimed only when it starts inside the rect. Returning false on
                // ACTION_DOWN means this view gets no further events from that gesture.
                if (originalRect.contains(x, y)) {
                    dragging = true;
                    scaling = false;
                    lastTouchX = x - getWidth() / 2;
                    lastTouchY = y - getHeight() / 2;
                    activePointerId = ev.getPointerId(0);
                    // Keeps a parent, such as a scrolling container, from taking over the touch
                    // stream mid-drag.
                    getParent().requestDisallowInterceptTouchEvent(true);
                    return true;
                }
                return false;
            }

            case MotionEvent.ACTION_MOVE: {
                if (dragging) {

                    final int pointerIndex = ev.findPointerIndex(activePointerId);

                    final float x = ev.getX(pointerIndex) - getWidth() / 2;
                    final float y = ev.getY(pointerIndex) - getHeight() / 2;

                    final float dx = x - lastTouchX;
                    final float dy = y - lastTouchY;

                    // A blocked move still updates lastTouchX/Y below, so finger travel that would
                    // push the rect out is dropped rather than saved up for later.
                    if (isTranslateAllowed(originalRect, dx, dy)) {
                        translateRect(originalRect, dx, dy);
                        invalidate();
                    }

                    lastTouchX = x;
                    lastTouchY = y;
                }
                return false;
            }

            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL: {
                dragging = false;
                scaling = false;
                activePointerId = -1;
                getParent().requestDisallowInterceptTouchEvent(false);
                break;
            }
            case MotionEvent.ACTION_POINTER_DOWN:
                // Exactly two pointers switches to pinch mode. A third pointer stops both dragging
                // and scaling.
                if (ev.getPointerCount() == 2) {
                    scaling = true;
                    dragging = false;
                    return false;
                } else {
                    dragging = false;
                    scaling = false;
                    return false;
                }
        }
        return false;
    }

    // The listener is not stored or notified.
    public void setScaleAndDragListener(DragListener listener) {
    }

    /**
     * Limits of zero or less fall back to 160 and 1920.
     */
    public void setDependencies(Bitmap sourceBitmap, int minSize, int maxSize) {
        this.sourceBitmap = sourceBitmap;
        this.minSize = minSize > 0 ? minSize : 160;
        this.maxSize = maxSize > 0 ? maxSize : 1920;
    }

    /**
     * The fields are scratch values for a single onScale call and carry no state between calls.
     */
    private class ScaleListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {
        private float scaleFactor;
        private float width, height;
        private float left1, left2, top1, top2;
        private float deltaWidth;
        private float deltaHeight;
        private float leftR, topR, rightR, bottomR;
        private float scaleSize;

        @Override
        public boolean onScale(ScaleGestureDetector detector) {
            scaleFactor = detector.getScaleFactor();
            width = (originalRect.right - originalRect.left);
            height = (originalRect.bottom - originalRect.top);

            // Uses the height before resizing, so one step can overshoot a limit. At height 1900
            // and factor 1.1, scaleSize is 0.05 and deltaHeight is 95; both sides grow by that,
            // giving 2090, above 1920.
            if ((scaleFactor < 1 && height > minSize) || (scaleFactor > 1 && height < maxSize)) {
                // Half of the change goes to each side. With width 400 and factor 1.2, deltaWidth
                // is 40 per side, so the width grows by 80, which is 400 × 0.2. When shrinking,
                // the deltas are negative.
                scaleSize = (scaleFactor - 1) / 2;
                deltaWidth = width * scaleSize;
                deltaHeight = height * scaleSize;

                // Marks the middle half of the rect. A focus outside it on an axis puts the whole
                // change on one edge, leaving the opposite edge in place.
                leftR = originalRect.left + width * 0.25f;
                rightR = originalRect.left + width * 0.75f;
                topR = originalRect.top + height * 0.25f;
                bottomR = originalRect.top + height * 0.75f;

                // By default both sides change equally, so the centre stays put.
                left1 = left2 = deltaWidth;
                top1 = top2 = deltaHeight;
                if (scaleFactor < 1) {
                    if (detector.getFocusX() < leftR) {
                        // shrink from right
                        left1 = 0;
                        left2 = deltaWidth * 2;
                    } else if (detector.getFocusX() > rightR) {
                        // shrink from left
                        left1 = deltaWidth * 2;
                        left2 = 0;
                    }
                    if (detector.getFocusY() < topR) {
                        // shrink from bottom
                        top1 = 0;
                        top2 = deltaHeight * 2;
                    } else if (detector.getFocusY() > bottomR) {
                        // shrink from top
                        top1 = deltaHeight * 2;
                        top2 = 0;
                    }
                } else {

                    if (detector.getFocusX() < leftR) {
                        // grow left
                        left1 = deltaWidth * 2;
                        left2 = 0;
                    } else if (detector.getFocusX() > rightR) {
                        // grow right
                        left1 = 0;
                        left2 = deltaWidth * 2;
                    }
                    if (detector.getFocusY() < topR) {
                        // grow up
                        top1 = deltaHeight * 2;
                        top2 = 0;
                    } else if (detector.getFocusY() > bottomR) {
                        // grow down
                        top1 = 0;
                        top2 = deltaHeight * 2;
                    }
                }
                // If the result would leave the padded area, the whole step is dropped and nothing
                // changes.
                if (isResizeAllowed(originalRect, left1, top1, left2, top2)) {
                    resizeRectBy(originalRect, left1, top1, left2, top2);
                    invalidate();
                }
            }
            return true;
        }
    }
}
