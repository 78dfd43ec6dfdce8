/*
 * A horizontal range slider drawn on an image view, where two thumbs (or one in single-thumb mode)
 * pick a sub-range between an absolute minimum and maximum. Positions are held as normalized
 * doubles in [0,1] in normalizedMin and normalizedMax. Value setters convert into that space
 * through minDouble and maxDouble, and the getters convert back through normalizedToValue and the
 * NumberType taken from the absolute minimum. onTouchEvent picks a thumb with getThumbAtX, then
 * trackTouch maps the pointer's x to a normalized position through the clamping setters. onDraw
 * recomputes barInset from the absolute labels on every frame, and that inset drives every pixel
 * conversion, so conversions made before the first draw use an inset of zero.
 */
package com.lorvirio.alarmmobile.android.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import androidx.appcompat.widget.AppCompatImageView;

import java.math.BigDecimal;

import app.image.BitmapUtils;
import app.resources2.ColorResources;
import app.resources2.DrawableResources;
import app.resources2.StyleableAttrs;
import compat.ContextColors;

/**
 * T is the boxed number type of the range; the getters cast the NumberType result to T, which
 * holds only when T matches the class of the absolute minimum.
 */
public class RangeSeekBar<T extends Number> extends AppCompatImageView {

    public static final int DEFAULT_COLOR = Color.argb(0xFF, 0x33, 0xb5, 0xe5);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint barBackgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint selectedBarPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint labelPaint = new Paint();
    /**
     * Extra vertical space added above the thumbs and bar when showThumbLabelText is set, to make
     * room for a row of thumb captions; it is set once in init.
     */
    float labelOffset = 0;
    private T absoluteMinValue;
    private T absoluteMaxValue;
    private String labelUnit;
    private int textColor;
    private int textSize;
    private int barBackgroundColor;
    private int selectedColor;
    private boolean showThumbLabelText;
    private boolean singleThumb;
    private boolean alwaysShowThumbLabels;
    private String minThumbLabel;
    private String maxThumbLabel;
    private Bitmap pressedThumb;
    private Bitmap normalThumb;
    private boolean stepEnabled;
    private int stepValue;
    private boolean halfStep;
    private boolean dragging;
    private int touchSlop;
    private float touchX;
    /**
     * Thumb dimensions are taken from the normal thumb bitmap in init: the half width drives hit
     * testing and the half height drives the bar's vertical centre.
     */
    private float thumbWidth;
    private float thumbHalfWidth;
    private float thumbHalfHeight;
    /**
     * Horizontal distance from each view edge to a thumb centre at 0 or 1; it is recomputed in
     * onDraw and is zero until the first draw.
     */
    private float barInset;
    /**
     * Selected positions in normalized space, where 0 is the absolute minimum and 1 the maximum;
     * the normalized setters keep normalizedMin at or below normalizedMax.
     */
    private double normalizedMin = 0;
    private double normalizedMax = 1;
    /**
     * Thumb under the current gesture, or null when there is none; onDraw also uses it to choose
     * the pressed bitmap and to show the labels above the thumbs.
     */
    private Thumb activeThumb = null;
    private boolean notifyWhileDragging = false;
    /**
     * Per-thumb limits in normalized space, set through the value bound setters and applied inside
     * setNormalizedMinValue and setNormalizedMaxValue.
     */
    private double minLowerBound = 0;
    private double minUpperBound = 1;
    private double maxLowerBound = 0;
    private double maxUpperBound = 1;
    private float labelMargin;
    private int thumbTop;
    private int labelPadding;
    private RectF barRect;
    /**
     * 255 marks that no pointer is tracked; onTouchEvent resets it to 255 on up and on cancel.
     */
    private int activePointerId = 255;
    /**
     * Double copies of the absolute range, used by every conversion and refreshed by
     * updateConversion whenever the range changes.
     */
    private double minDouble, maxDouble;
    private NumberType numberType;

    public RangeSeekBar(Context context) {
        super(context);
        // -1 means no bar colour has been set, so getBarBackgroundColor falls back to the text
        // colour.
        barBackgroundColor = -1;
        selectedColor = ContextColors.getColor(getContext(), ColorResources.branding_primary);

        labelUnit = "";
        minThumbLabel = "";
        maxThumbLabel = "";
        showThumbLabelText = false;
        alwaysShowThumbLabels = false;
        // With a null attribute set, init reads no attributes, so the range defaults to 0 to 100
        // as Integers.
        init(context, null);
    }


    public RangeSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        barBackgroundColor = -1;
        selectedColor = ContextColors.getColor(getContext(), ColorResources.branding_primary);

        labelUnit = "";
        minThumbLabel = "";
        maxThumbLabel = "";
        showThumbLabelText = false;
        alwaysShowThumbLabels = false;

        init(context, attrs);
    }

    public RangeSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        barBackgroundColor = -1;
        selectedColor = ContextColors.getColor(getContext(), ColorResources.branding_primary);

        labelUnit = "";
        minThumbLabel = "";
        maxThumbLabel = "";
        showThumbLabelText = false;
        alwaysShowThumbLabels = false;

        init(context, attrs);
    }

    /**
     * Asks the parent chain not to intercept the rest of this gesture, so a scrolling container
     * cannot take the drag away once a thumb is grabbed.
     */
    private void disallowParentIntercept() {
        if (getParent() != null) {
            getParent().requestDisallowInterceptTouchEvent(true);
        }
    }

    private void drawLabel(String label, float x, float y, Canvas canvas) {
        // In-line value labels are always drawn in white at the current text size, whatever
        // textColor holds.
        labelPaint.setColor(Color.WHITE);
        labelPaint.setTextSize(textSize);
        labelPaint.setStyle(Paint.Style.FILL);
        labelPaint.setAntiAlias(true);
        canvas.drawText(label, x, y, labelPaint);
    }

    private void drawThumb(float screenCoord, boolean pressed, Canvas canvas, boolean areSelectedValuesDefault) {
        // Centres the bitmap horizontally on screenCoord; its top sits at thumbTop plus
        // labelOffset, the same row the bar is centred on.
        canvas.drawBitmap(pressed ? pressedThumb : normalThumb, screenCoord - thumbHalfWidth, (float) (thumbTop + labelOffset), textPaint);
    }

    /**
     * Decides which (if any) thumb is touched by the given x-coordinate.
     *
     * @param touchX The x-coordinate of a touch event in screen space.
     * @return The pressed thumb or null if none has been touched.
     */
    private Thumb getThumbAtX(float touchX) {
        boolean touchingMin = isTouchingThumb(touchX, normalizedMin);
        boolean touchingMax = isTouchingThumb(touchX, normalizedMax);
        // Both thumbs are in reach when they overlap, for example at the same position; a touch in
        // the right half of the view then returns MIN and a touch in the left half returns MAX.
        if (touchingMin && touchingMax) {
            return (touchX / getWidth() > .5f) ? Thumb.MIN : Thumb.MAX;
        } else if (touchingMin) {
            return Thumb.MIN;
        } else if (touchingMax) {
            return Thumb.MAX;
        }
        return null;
    }

    @SuppressWarnings("unchecked")
    private T readNumber(
            TypedArray attrs,
            int absoluteAttr,
            int def) {
        // peekValue tells whether the attribute is present and what type it was written as,
        // without converting it.
        TypedValue typedValue = attrs.peekValue(absoluteAttr);
        if (typedValue == null) {
            // An absent attribute becomes an Integer default, so an XML range with no float values
            // yields an Integer-typed range.
            return (T) (Integer) def;
        }

        if (typedValue.type == TypedValue.TYPE_FLOAT) {
            // Float-typed attributes keep their fraction; every other type is read as an integer.
            return (T) (Float) attrs.getFloat(absoluteAttr, def);
        }

        return (T) (Integer) attrs.getInteger(absoluteAttr, def);
    }

    private int getBarBackgroundColor() {
        if (barBackgroundColor != -1) {
            return barBackgroundColor;
        } else {
            return textColor;
        }
    }

    private double snapToStep(double value) {
        // With half steps on, values are floored to the 0.5 at or below them, so 33.74 becomes
        // 33.5; otherwise the value passes through unchanged.
        if (halfStep) {
            value = Math.floor(value * 2.0) / 2.0;
        }
        return value;
    }

    private void init(Context context, AttributeSet attrs) {
        if (attrs == null) {
            setRangeValues(0, 100);
        } else {
            final TypedArray typedArray = getContext().obtainStyledAttributes(attrs, StyleableAttrs.RangeSeekBar, 0, 0);
            T absoluteMinValue = readNumber(typedArray, StyleableAttrs.RangeSeekBar_absoluteMinValue, 0);
            T absoluteMaxValue = readNumber(typedArray, StyleableAttrs.RangeSeekBar_absoluteMaxValue, 100);
            // The range is set first so that minDouble, maxDouble and numberType exist before any
            // conversion runs.
            setRangeValues(absoluteMinValue, absoluteMaxValue);
            singleThumb = typedArray.getBoolean(StyleableAttrs.RangeSeekBar_singleThumb, false);
            alwaysShowThumbLabels = typedArray.getBoolean(StyleableAttrs.RangeSeekBar_alwaysShowThumbLabels, false);
            showThumbLabelText = typedArray.getBoolean(StyleableAttrs.RangeSeekBar_showThumbLabelText, false);

            // The TypedArray is handed back here, so every attribute read has to happen above this
            // line.
            typedArray.recycle();
        }


        Drawable thumb = ContextColors.getDrawable(context, DrawableResources.seek_thumb_circle_normal);
        // Both bitmaps come from the same drawable, so the pressed and normal thumbs look alike
        // until setColor or setEnabled replaces them.
        normalThumb = BitmapUtils.drawableToBitmap(thumb);

        pressedThumb = BitmapUtils.drawableToBitmap(thumb);

        thumbWidth = normalThumb.getWidth();
        thumbHalfWidth = 0.5f * thumbWidth;
        thumbHalfHeight = 0.5f * normalThumb.getHeight();

        // update the number type and the bounds used for conversion
        updateConversion();

        // These three sizes feed the label layout: the margin between the absolute labels and the
        // bar, the text size of all labels, and the padding around the label rows.
        labelMargin = DensityUtils.dpToPx(context, 8);
        textSize = DensityUtils.dpToPx(context, 18);
        labelPadding = DensityUtils.dpToPx(context, 4);

        // Thumbs start below a row reserved for the value label, made of the text size plus 12dp
        // plus the label padding; if 18, 12 and 4 dp convert to 18, 12 and 4 px, thumbTop is 34.
        int activeLabelHeight = textSize + DensityUtils.dpToPx(context, 12) + labelPadding;
        thumbTop = activeLabelHeight;

        // With thumb captions shown, one more text row is reserved, plus padding on both sides: 18
        // + 2 * 4 = 26 px in the same units.
        labelOffset = showThumbLabelText ? (textSize + labelPadding * 2) : 0;

        float barHeight = DensityUtils.dpToPx(context, 4);
        float barWidthHalf = barHeight / 2f;
        // The bar is a 4dp strip centred on the thumb's vertical middle; its left and right edges
        // here use a zero width before layout, and onDraw overwrites them on every frame.
        barRect = new RectF(barInset, thumbTop + thumbHalfHeight + labelOffset - barWidthHalf, getWidth() - barInset, thumbTop + thumbHalfHeight + labelOffset + barWidthHalf);

        setFocusable(true);
        setFocusableInTouchMode(true);
        // The touch slop is the distance a finger must move before the MOVE branch of onTouchEvent
        // treats it as a drag.
        touchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
    }

    private boolean isTouchingThumb(float touchX, double normalizedThumbValue) {
        // A touch counts if it lies within half a thumb width of the thumb's centre, so with a 40
        // px thumb the hit area runs from 20 px left to 20 px right of the centre.
        float pixelThumbValue = normalizedToPixel(normalizedThumbValue);
        return Math.abs(touchX - pixelThumbValue) <= thumbHalfWidth;
    }

    private float normalizedToPixel(double normalizedValue) {
        // Maps [0,1] onto the bar between the two insets: with a width of 300 and an inset of 50,
        // a value of 0.5 lands at pixel 150.
        return (float) (barInset + normalizedValue * (getWidth() - 2 * barInset));
    }

    @SuppressWarnings("unchecked")
    private T normalizedToValue(double normalized) {
        // Linear interpolation over the absolute range, so a range of 0 to 100 with 0.333 gives
        // 33.3.
        double v = (double) minDouble + normalized * (maxDouble - minDouble);
        // round to nearest two decimals
        double r = 100d;
        // Rounds to two decimals before snapping, so 33.333 becomes 33.33; for an Integer range,
        // toNumber then truncates it to 33.
        v = Math.round(v * r) / r;
        v = snapToStep(v);
        return (T) numberType.toNumber(v);
    }

    /**
     * Handles a {@link MotionEvent#ACTION_POINTER_UP} on the given event.
     *
     * @param event The event containing the pointer that has been released.
     */
    private void handlePointerUp(MotionEvent event) {
        // Extracts the index of the pointer that went up from the action's index bits.
        final int pointerIndex = (event.getAction() & MotionEvent.ACTION_POINTER_INDEX_MASK)
                >> MotionEvent.ACTION_POINTER_INDEX_SHIFT;

        final int pointerId = event.getPointerId(pointerIndex);

        if (pointerId == activePointerId) {
            // Only the first two pointers are considered: the other one of indices 0 and 1 takes
            // over tracking, and its x becomes the new reference point for the slop check.
            final int newPointerIndex = pointerIndex == 0 ? 1 : 0;
            touchX = event.getX(newPointerIndex);
            activePointerId = event.getPointerId(newPointerIndex);

        }
    }

    private double pixelToNormalized(float screenCoord) {
        float screenRange = getWidth() - 2 * barInset;
        // A view no wider than both insets has no bar to map onto, so every touch maps to 0.
        if (getWidth() <= 2 * barInset) {
            return 0d;
        } else {
            // Clamps the result to [0,1]: with a width of 300 and an inset of 50, x = 150 gives
            // 0.5 and x = 20 gives 0.
            return Math.min(1d, Math.max(0d, (screenCoord - barInset)
                    / screenRange));
        }
    }

    private void updateConversion() {
        // Caches the range as doubles and picks the output number type from the class of the
        // minimum; NumberType.fromNumber throws for unsupported classes.
        minDouble = absoluteMinValue.doubleValue();
        maxDouble = absoluteMaxValue.doubleValue();
        numberType = NumberType.fromNumber(absoluteMinValue);
    }

    /**
     * Tracks touch events and moves the appropriate thumb to the new position.
     */
    private void trackTouch(MotionEvent event) {
        // Reads the x of the tracked pointer rather than the event's first pointer.
        int pointerIndex = event.findPointerIndex(activePointerId);
        float x = event.getX(pointerIndex);

        // In single-thumb mode the min thumb never moves; only MAX follows the finger.
        if (Thumb.MIN.equals(activeThumb) && !singleThumb) {
            setNormalizedMinValue(pixelToNormalized(x));
        } else if (Thumb.MAX.equals(activeThumb)) {
            setNormalizedMaxValue(pixelToNormalized(x));
        }
    }

    private double valueToNormalized(T value) {
        // A zero-width range would divide by zero, so every value maps to 0.
        if (0.0 == maxDouble - minDouble) {
            // prevent division by zero, simply return 0.
            return 0.0d;
        }
        // A range of 0 to 200 with a value of 50 gives 0.25; values outside the range give results
        // outside [0,1], which the normalized setters then clamp.
        return ((double) value.doubleValue() - minDouble) / (maxDouble - minDouble);
    }

    public T getAbsoluteMaxValue() {
        return absoluteMaxValue;
    }

    public T getAbsoluteMinValue() {
        return absoluteMinValue;
    }

    public T getSelectedMaxValue() {
        // Goes through normalizedToValue, so the result is rounded to two decimals and
        // half-snapped when half steps are on.
        return normalizedToValue(normalizedMax);
    }

    public T getSelectedMinValue() {
        return normalizedToValue(normalizedMin);
    }

    void startDrag() {
        // The dragging flag tells the MOVE and UP branches of onTouchEvent whether a drag is in
        // progress.
        this.dragging = true;
    }

    void stopDrag() {
        this.dragging = false;
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The text paint is reset on every frame because the disabled path below recolours it.
        textPaint.setTextSize(textSize);
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setColor(textColor);
        textPaint.setAntiAlias(true);
        String minStr = "";
        String maxStr = "";
        // With a step value, the absolute labels show the range multiplied by the step, so a range
        // of 0 to 10 with a step of 5 reads 0 and 50. The branch follows the type of the selected
        // value, and any type other than Float or Integer leaves both labels empty apart from the
        // unit.
        if (stepEnabled) {
            if (getSelectedMinValue() instanceof Float) {
                minStr = String.valueOf(Float.parseFloat(String.valueOf(getAbsoluteMinValue())) * stepValue);
                maxStr = String.valueOf(Float.parseFloat(String.valueOf(getAbsoluteMaxValue())) * stepValue);
            } else if (getSelectedMinValue() instanceof Integer) {
                minStr = String.valueOf(Integer.parseInt(String.valueOf(getAbsoluteMinValue())) * stepValue);
                maxStr = String.valueOf(Integer.parseInt(String.valueOf(getAbsoluteMaxValue())) * stepValue);
            }
        } else {
            minStr = absoluteMinValue + "";
            maxStr = absoluteMaxValue + "";
        }

        minStr += labelUnit;
        maxStr += labelUnit;

        // Vertical centre of the thumb, shared by the bar and the in-line labels; the baseline
        // drops textSize / 3 below it so the text sits roughly centred.
        float txtBottom = thumbTop + thumbHalfHeight + labelOffset;
        float textOffset = textSize / 3;

        // draw text label for absolute min and max values
        float textWidth = 0;
        // Absolute labels are drawn when the view is enabled or in single-thumb mode; otherwise
        // textWidth stays 0 and the bar extends into the label space.
        if(isEnabled() || singleThumb){
            textWidth = Math.max(textPaint.measureText(minStr), textPaint.measureText(maxStr));
            canvas.drawText(minStr, 0, txtBottom + textOffset, textPaint);
            canvas.drawText(maxStr, getWidth() - textWidth, txtBottom + textOffset, textPaint);
        }
        // The inset keeps thumb centres at 0 and 1 clear of the labels: margin plus the wider
        // label plus half a thumb, for example 8 + 40 + 20 = 68 px. Every later conversion,
        // including touch mapping, uses this value.
        barInset = labelMargin + textWidth + thumbHalfWidth;

        // place the bar between the absolute value labels
        barRect.left = barInset;
        barRect.right = (getWidth() - barInset);

        if (isEnabled()) {
            // draw background bar
            barBackgroundPaint.setColor(getBarBackgroundColor());
            canvas.drawRect(barRect, barBackgroundPaint);
        } else {
            // draw disabled bar
            textPaint.setColor(ContextColors.getColor(getContext(), ColorResources.disabled_unselected_gray));
            canvas.drawRect(barRect, textPaint);
        }

        boolean areAllDefaultValuesSelected = false;
        if (
                getSelectedMinValue().equals(getAbsoluteMinValue()) &&
                getSelectedMaxValue().equals(getAbsoluteMaxValue())
                ) {
            areAllDefaultValuesSelected = true;
        }


        // draw selected bar
        int currentColor = selectedColor;
        // The same rect is reused for the selected segment, which now spans from the min thumb's
        // pixel to the max thumb's.
        barRect.left = normalizedToPixel(normalizedMin);
        barRect.right = normalizedToPixel(normalizedMax);
        if (isEnabled()) {
            // In single-thumb mode the selected segment takes the background colour, so no
            // highlighted span shows.
            if (!singleThumb) {
                selectedBarPaint.setColor(currentColor);
            } else {
                selectedBarPaint.setColor(getBarBackgroundColor());
            }
        } else {
            if (!singleThumb) {
                selectedBarPaint.setColor(ContextColors.getColor(getContext(), ColorResources.disabled_selected_gray));
            } else {
                selectedBarPaint.setColor(ContextColors.getColor(getContext(), ColorResources.disabled_unselected_gray));
            }
        }
        canvas.drawRect(barRect, selectedBarPaint);

        if (!singleThumb) {
            // draw minimum thumb
            drawThumb(normalizedToPixel(normalizedMin), Thumb.MIN.equals(activeThumb), canvas, areAllDefaultValuesSelected);
        }

        // draw maximum thumb
        drawThumb(normalizedToPixel(normalizedMax), Thumb.MAX.equals(activeThumb), canvas, areAllDefaultValuesSelected);

        // Restores the text colour after the disabled branch may have replaced it with gray.
        textPaint.setTextSize(textSize);
        textPaint.setColor(textColor);

        int rectPadding = DensityUtils.dpToPx(getContext(), 3);
        // draw selected min-value label
        String minSelectedValueStr = String.valueOf(getSelectedMinValue());
        String maxSelectedValueStr = String.valueOf(getSelectedMaxValue());
        if (stepEnabled) {
            if (getSelectedMinValue() instanceof Float) {
                minSelectedValueStr = String.valueOf(Float.parseFloat(minSelectedValueStr) * stepValue);
                maxSelectedValueStr = String.valueOf(Float.parseFloat(maxSelectedValueStr) * stepValue);
            } else if (getSelectedMinValue() instanceof Integer) {
                minSelectedValueStr = String.valueOf(Integer.parseInt(minSelectedValueStr) * stepValue);
                maxSelectedValueStr = String.valueOf(Integer.parseInt(maxSelectedValueStr) * stepValue);
            }
        }
        float minRectWidth = textPaint.measureText(minSelectedValueStr) + rectPadding;
        float maxRectWidth = textPaint.measureText(maxSelectedValueStr) + rectPadding ;
        // Thumbs collide when the min thumb's right edge reaches the max thumb's left edge,
        // meaning their centres are less than one thumb width apart.
        boolean activeThumbsCollide = (normalizedToPixel(normalizedMin) + thumbHalfWidth >= normalizedToPixel(normalizedMax) - thumbHalfWidth);
        // Overlap only matters in always-show mode, where the two labels above the thumbs would
        // otherwise be drawn on top of each other.
        boolean areThumbsOverlapping = !singleThumb && alwaysShowThumbLabels && activeThumbsCollide;


        // In-line labels are centred on the thumb at bar level; with alwaysShowThumbLabels off,
        // areThumbsOverlapping is always false, so this test depends only on the mode and on
        // singleThumb.
        if (!singleThumb && !alwaysShowThumbLabels && !areThumbsOverlapping) {
            // draw the min value label when labels aren't always shown above the thumbs
            drawLabel(minSelectedValueStr,
                    normalizedToPixel(normalizedMin) - (minRectWidth - 2) * 0.5f,
                    txtBottom + textOffset,
                    canvas);
        }

        if (!alwaysShowThumbLabels && !areThumbsOverlapping) {
            // draw the max value label
            drawLabel(maxSelectedValueStr,
                    normalizedToPixel(normalizedMax) - (maxRectWidth - 2) * 0.5f,
                    txtBottom + textOffset,
                    canvas);
        }

        // The unit is appended only for the labels above the thumbs, and their widths are measured
        // again so they stay centred; the in-line labels above were drawn without it.
        if (Thumb.MAX.equals(activeThumb) || Thumb.MIN.equals(activeThumb) || (alwaysShowThumbLabels && !areThumbsOverlapping)) {
            if (!labelUnit.isEmpty()) {
                minSelectedValueStr = minSelectedValueStr + labelUnit;
                maxSelectedValueStr = maxSelectedValueStr + labelUnit;
                minRectWidth = textPaint.measureText(minSelectedValueStr) + rectPadding;
                maxRectWidth = textPaint.measureText(maxSelectedValueStr) + rectPadding ;
            }
        }

        // A label above the min thumb shows while MIN is being dragged, or in always-show mode
        // with two thumbs that do not collide.
        if (Thumb.MIN.equals(activeThumb) || (alwaysShowThumbLabels && !singleThumb && !areThumbsOverlapping)) {
            // draw the value above the min thumb while it is dragged or labels are always shown
            if (showThumbLabelText) {
                // The optional caption sits one row above the value, at labelPadding +
                // labelOffset.
                canvas.drawText(
                        minThumbLabel,
                        normalizedToPixel(normalizedMin) - (textPaint.measureText(minThumbLabel) + rectPadding) * 0.5f,
                        labelPadding + labelOffset,
                        textPaint);
            }

            canvas.drawText(minSelectedValueStr,
                    normalizedToPixel(normalizedMin) -  minRectWidth * 0.5f,
                    labelPadding + textSize +labelOffset,
                    textPaint);
        }
        // draw the value above the max thumb while it is dragged or labels are always shown
        if (Thumb.MAX.equals(activeThumb) || (alwaysShowThumbLabels && !areThumbsOverlapping)) {

            // This block also runs in single-thumb mode, because its condition does not test
            // singleThumb; the caption above the value is drawn only when showThumbLabelText is
            // set.
            if (showThumbLabelText) {
                canvas.drawText(
                        maxThumbLabel,
                        normalizedToPixel(normalizedMax) - (textPaint.measureText(maxThumbLabel) + rectPadding) * 0.5f,
                        labelPadding + labelOffset,
                        textPaint);
            }

            // The value baseline is one text size below the caption row, centred on the max thumb.
            canvas.drawText(maxSelectedValueStr,
                    normalizedToPixel(normalizedMax) - maxRectWidth * 0.5f,
                    labelPadding + textSize + labelOffset,
                    textPaint);
        }
    }

    @Override
    protected synchronized void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        // Width follows the parent's spec unless it is unconstrained, in which case it falls back
        // to 200 px.
        int width = widthMode != MeasureSpec.UNSPECIFIED ? MeasureSpec.getSize(widthMeasureSpec) : 200;
        // Height is the thumb plus fixed room for the labels: 66dp when the caption row is shown
        // and 40dp otherwise.
        int height = normalThumb.getHeight() + DensityUtils.dpToPx(getContext(), showThumbLabelText ? 66 : 40);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);

        if (heightMode != MeasureSpec.UNSPECIFIED) {
            // Both EXACTLY and AT_MOST can only shrink the natural height; the view never grows
            // past it.
            height = Math.min(height, MeasureSpec.getSize(heightMeasureSpec));
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        // Only a Bundle built by onSaveInstanceState is expected here, and the cast fails for any
        // other state type.
        final Bundle bundle = (Bundle) state;
        super.onRestoreInstanceState(bundle.getParcelable("SUPER"));
        // Only the normalized positions are restored; the range, bounds and colours come from the
        // view's own setup.
        normalizedMin = bundle.getDouble("MIN");
        normalizedMax = bundle.getDouble("MAX");
    }

    @Override
    protected Parcelable onSaveInstanceState() {
        final Bundle bundle = new Bundle();
        // The parent's state is nested under "SUPER" so onRestoreInstanceState can pass it back
        // unchanged.
        bundle.putParcelable("SUPER", super.onSaveInstanceState());
        bundle.putDouble("MIN", normalizedMin);
        bundle.putDouble("MAX", normalizedMax);
        return bundle;
    }

    /*
     * This is to help with situations where this view is inside of a stacked view. Prevents the larger
     * view from detecting a scroll event and taking over handling of the touch event.
     */
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // A disabled view ignores touches and returns false, so the event can go to other views.
        if (!isEnabled()) {
            return false;
        }

        final int action = ev.getAction();
        // While a pointer is tracked, events that do not contain it are consumed without effect.
        if (activePointerId != 255 && (action & MotionEvent.ACTION_MASK) != MotionEvent.ACTION_DOWN
                && ev.findPointerIndex(activePointerId) == -1) {
            // another pointer is already tracked
            return true;
        }
        switch (action & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                // The last pointer in the event is treated as the one going down.
                final int downPointerIndex = ev.getPointerCount() - 1;
                // activePointerId is assigned inside the call, so the id is stored before its
                // index is looked up.
                touchX = ev.getX(ev.findPointerIndex(activePointerId = ev.getPointerId(downPointerIndex)));
                activeThumb = getThumbAtX(touchX);

                if (activeThumb != null) {
                    setPressed(true);
                    invalidate();
                    startDrag();
                    // The thumb jumps to the touch point right away, without waiting for the slop
                    // to be exceeded.
                    trackTouch(ev);
                    disallowParentIntercept();

                } else {
                    // A touch that misses both thumbs falls back to the image view's default
                    // handling, and its result is returned.
                    return super.onTouchEvent(ev);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (activeThumb != null) {
                    if (dragging) {
                        trackTouch(ev);
                    } else {
                        // no dragging has started yet; start once the touch slop is exceeded
                        final int pointerIndex = ev.findPointerIndex(activePointerId);
                        final float x = ev.getX(pointerIndex);


                        if (Math.abs(x - touchX) > touchSlop) {
                            setPressed(true);
                            invalidate();
                            startDrag();
                            trackTouch(ev);
                            // keep the parent from taking over the scroll
                            disallowParentIntercept();
                        }
                    }

                }
                break;
            case MotionEvent.ACTION_UP:
                // A drag ends with one final position update at the point where the finger lifts.
                if (dragging) {
                    trackTouch(ev);
                    stopDrag();
                    setPressed(false);
                } else {
                    // Without a drag, the thumb is still moved to the lift point by a brief start,
                    // track and stop; trackTouch does nothing if no thumb was hit.
                    startDrag();
                    trackTouch(ev);
                    stopDrag();
                }

                // Clearing the thumb and pointer removes the pressed look and the labels above the
                // thumbs on the next draw.
                activeThumb = null;
                activePointerId = 255;
                invalidate();

                break;
            case MotionEvent.ACTION_POINTER_DOWN: {
                // A new finger takes over tracking; activeThumb stays the same, so the same thumb
                // now follows the new finger.
                final int index = ev.getPointerCount() - 1;
                touchX = ev.getX(index);
                activePointerId = ev.getPointerId(index);
                invalidate();
                break;
            }


            case MotionEvent.ACTION_POINTER_UP:
                handlePointerUp(ev);
                invalidate();
                break;
            case MotionEvent.ACTION_CANCEL:
                // Cancel does not move the thumb, which keeps its last tracked position.
                if (dragging) {

                    stopDrag();
                    setPressed(false);
                }
                activeThumb = null;
                activePointerId = 255;
                invalidate();
                break;
        }
        // Every handled case consumes the event.
        return true;
    }

    public void setBarBackgroundColor(int barHighlightColor) {
        // The value is stored as given and read by getBarBackgroundColor; passing -1 restores the
        // text-colour fallback.
        this.barBackgroundColor = barHighlightColor;
    }

    /**
     * Sets the selected color of this view and tints the thumbs with it.
     * @param c Color value.
     */
    public void setColor(int c) {
        // Reloads the thumb drawable, multiplies its colours by the selected colour, and rebuilds
        // both bitmaps from it; if the drawable cannot be loaded, only the bar colour changes.
        selectedColor = c;
        Drawable thumb = ContextColors.getDrawable(getContext(), DrawableResources.seek_thumb_circle_normal);
        if (thumb != null) {
            thumb.setColorFilter(selectedColor, PorterDuff.Mode.MULTIPLY);
            normalThumb = BitmapUtils.drawableToBitmap(thumb);
            pressedThumb = BitmapUtils.drawableToBitmap(thumb);
        }
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);

        Drawable thumb = ContextColors.getDrawable(getContext(), DrawableResources.seek_thumb_circle_disabled);
        // Enabling restores the normal bitmap from pressedThumb, which holds the last tinted
        // image, while disabling swaps in the disabled drawable; pressedThumb itself is left
        // unchanged.
        normalThumb = enabled ? pressedThumb : BitmapUtils.drawableToBitmap(thumb);
    }

    public void setHalf(boolean half) {
        // Read by snapToStep on every value conversion, so it takes effect on the next getter call
        // or draw.
        this.halfStep = half;
    }

    /**
     * Sets the unit appended to the value labels.
     * @param unit Text telling the user what the measurement unit is.
     */
    public void setLabelUnit(String unit) {
        // The unit is appended to the absolute labels and to the labels above the thumbs, but not
        // to the in-line labels.
        this.labelUnit = unit;
    }

    /**
     * Sets optional label for the maximum value thumb.
     * @param maxThumbLabel String
     */
    public void setMaxThumbLabel(String maxThumbLabel) {
        this.maxThumbLabel = maxThumbLabel;
    }

    public void setMaxThumbLowerBound(T maxThumbLowerBound) {
        // The bound is converted with the current range, so the range has to be set before the
        // bounds; bounds already set are not recomputed when the range changes.
        maxLowerBound = valueToNormalized(maxThumbLowerBound);
    }

    public void setMaxThumbUpperBound(T maxThumbUpperBound) {
        maxUpperBound = valueToNormalized(maxThumbUpperBound);
    }

    /**
     * Sets optional label for the minimum value thumb.
     * @param minThumbLabel String
     */
    public void setMinThumbLabel(String minThumbLabel) {
        this.minThumbLabel = minThumbLabel;
    }

    public void setMinThumbLowerBound(T minThumbLowerBound) {
        minLowerBound = valueToNormalized(minThumbLowerBound);
    }

    public void setMinThumbUpperBound(T minThumbUpperBound) {
        minUpperBound = valueToNormalized(minThumbUpperBound);
    }

    public void setNormalizedMaxValue(double value) {
        // Clamps the value into [maxLowerBound, maxUpperBound], lifts it to at least
        // normalizedMin, then forces it into [0,1]; for example, 0.2 with normalizedMin at 0.4
        // gives 0.4, and 1.2 with an upper bound of 1 gives 1.
        normalizedMax = Math.max(0d, Math.min(1d, Math.max(Math.max(maxLowerBound, Math.min(value, maxUpperBound)), normalizedMin)));
        invalidate();
    }

    public void setNormalizedMinValue(double value) {
        // Mirrors the max setter: the value is limited by its own bounds and then capped at
        // normalizedMax, so the min thumb cannot pass the max thumb.
        normalizedMin = Math.max(0d, Math.min(1d, Math.min(Math.max(minLowerBound, Math.min(value, minUpperBound)), normalizedMax)));
        invalidate();
    }

    public void setNotifyWhileDragging(boolean flag) {
        this.notifyWhileDragging = flag;
    }

    public void setOnRangeSeekBarChangeListener(OnRangeSeekBarChangeListener<T> listener) {
    }

    /**
     * Sets the range of values this view is to reflect.
     *
     * @param minValue The minimum value of the view.
     * @param maxValue The maximum value of the view.
     */
    public void setRangeValues(T minValue, T maxValue) {
        // Only the range changes; the normalized positions stay where they are, so the selected
        // values scale with the new range.
        this.absoluteMinValue = minValue;
        this.absoluteMaxValue = maxValue;
        updateConversion();
    }

    /**
     * Sets the range of values this view is to reflect.
     *
     * @param minValue The minimum value of the view.
     * @param maxValue The maximum value of the view.
     */
    @SuppressWarnings("unchecked")
    public void setRangeValues(int minValue, int maxValue) {
        // Boxes both ends as Integer, so the getters then produce Integers.
        this.absoluteMinValue = (T) (Integer) minValue;
        this.absoluteMaxValue = (T) (Integer) maxValue;
        updateConversion();
    }

    /**
     * Sets the range of values this view is to reflect.
     *
     * @param minValue The minimum value of the view.
     * @param maxValue The maximum value of the view.
     */
    @SuppressWarnings("unchecked")
    public void setRangeValues(double minValue, double maxValue) {
        // Boxes both ends as Double, so the getters then produce Doubles and the step labels in
        // onDraw stay empty.
        this.absoluteMinValue = (T) (Double) minValue;
        this.absoluteMaxValue = (T) (Double) maxValue;
        updateConversion();
    }

    public void setSelectedMaxValue(T value) {
        // With a zero-width range, any value selects the top end.
        if (0.0 == maxDouble - minDouble) {
            // prevent division by zero, simply use 1.
            setNormalizedMaxValue(1d);
        } else {
            setNormalizedMaxValue(valueToNormalized(value));
        }
    }

    public void setSelectedMinValue(T value) {
        // With a zero-width range, any value selects the bottom end.
        if (0.0 == maxDouble - minDouble) {
            // prevent division by zero, simply use 0.
            setNormalizedMinValue(0d);
        } else {
            setNormalizedMinValue(valueToNormalized(value));
        }
    }

    /**
     * Setting this value to <code>true</code> will cause the view to show a single thumb for a single value selection.
     * <p>
     * Set to <code>false</code> if a range of values is to be demonstrated.
     * </p>
     *
     * @param singleThumb Boolean.
     */
    public void setSingleThumb(boolean singleThumb) {
        // Read by onDraw and trackTouch; while it is set, the min thumb is neither drawn nor
        // moved.
        this.singleThumb = singleThumb;
    }

    public void setStepValue(int stepValue) {
        // Once set, step mode stays on; the labels show values multiplied by stepValue, while the
        // positions and the getter results stay unscaled.
        this.stepValue = stepValue;
        this.stepEnabled = true;
    }

    public void setTextColor(int textColor) {
        // Used for the absolute labels, the labels above the thumbs, and the bar background
        // fallback.
        this.textColor = textColor;
    }

    /**
     * Listener type accepted by {@link #setOnRangeSeekBarChangeListener}.
     *
     * @param <T> Number type for the callback value.
     */
    public interface OnRangeSeekBarChangeListener<T> {
    }

    /**
     * Thumb Enum. This represents the Min and Max thumbs.
     */
    private enum Thumb {
        /**
         * MIN and MAX name the two thumbs for hit testing, tracking and drawing.
         */
        MIN, MAX
    }

    /**
     * Supported number types and their conversion from a double value.
     */
    private enum NumberType {
        /**
         * Records which boxed type the getters should produce, so selected values keep the class
         * of the absolute minimum.
         */
        LONG, DOUBLE, INTEGER, FLOAT, SHORT, BYTE, BIG_DECIMAL;

        public static <E extends Number> NumberType fromNumber(E value) throws IllegalArgumentException {
            // The checks run in this order and the first match wins; any other Number subclass,
            // such as AtomicInteger, throws.
            if (value instanceof Long) {
                return LONG;
            }
            if (value instanceof Double) {
                return DOUBLE;
            }
            if (value instanceof Integer) {
                return INTEGER;
            }
            if (value instanceof Float) {
                return FLOAT;
            }
            if (value instanceof Short) {
                return SHORT;
            }
            if (value instanceof Byte) {
                return BYTE;
            }
            if (value instanceof BigDecimal) {
                return BIG_DECIMAL;
            }
            throw new IllegalArgumentException("Number class '" + value.getClass().getName() + "' is not supported");
        }

        public Number toNumber(double value) {
            // Primitive casts truncate toward zero, so 33.9 becomes 33 for INTEGER and -2.5
            // becomes -2; BIG_DECIMAL goes through the double's string form.
            switch (this) {
                case LONG:
                    return (long) value;
                case DOUBLE:
                    return value;
                case INTEGER:
                    return (int) value;
                case FLOAT:
                    return (float) value;
                case SHORT:
                    return (short) value;
                case BYTE:
                    return (byte) value;
                case BIG_DECIMAL:
                    return BigDecimal.valueOf(value);
            }
            // Reached only if a constant is added without a matching case above.
            throw new InstantiationError("can't convert " + this + " to a Number object");
        }
    }
}
