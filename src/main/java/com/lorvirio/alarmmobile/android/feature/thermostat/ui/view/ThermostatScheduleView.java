/*
 * Draws a 24-hour thermostat schedule grid with hour labels, and hosts a HorizontalBarContainer
 * holding the schedule boxes plus an HourView. Every constructor runs initViews, which adds both
 * children and turns on onDraw; onDraw then paints the labels and gridlines on the layout's own
 * canvas, underneath the children. The grid fills the height below a 30dp header in 25 equal
 * divisions, and the labels use the same divisions so each label sits on a bold line. Schedule
 * data, scroll position and setpoint options pass straight to the bar container, with the
 * read-only flag held here until the schedule is set.
 */
package com.lorvirio.alarmmobile.android.feature.thermostat.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.format.DateFormat;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.lorvirio.alarmmobile.android.view.HorizontalBarContainer;
import com.lorvirio.alarmmobile.android.view.HourView;
import com.lorvirio.alarmmobile.model.thermostat.businessobject.ThermostatScheduleTransitionItem;

import app.resources2.ColorResources;

import app.ui.DisplayUnits;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Locale;

import compat.ContextColors;

/* Renders schedule */
public class ThermostatScheduleView extends RelativeLayout {
    /**
     * Shared by both draw passes; each pass sets the color, stroke width or text settings it needs
     * before drawing, because the other pass leaves its own values behind.
     */
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /* Holds the thermostat schedule boxes */
    private HorizontalBarContainer horizontalBarContainer;
    private HourView hourView;
    private boolean readOnly;
    /**
     * Kept for the color lookups in the draw methods.
     */
    private final Context context;

    public ThermostatScheduleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initViews(context);
    }

    public ThermostatScheduleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initViews(context);
    }

    public ThermostatScheduleView(Context context) {
        super(context);
        this.context = context;
        initViews(context);
    }

    /**
     * Builds a label for an hour of today with minutes and seconds zeroed, formatted as H:mm or
     * h:mm in the configuration locale, so 16 gives 16:00 or 4:00. The calendar is lenient by
     * default, so 28 rolls into the next day and formats as 4:00.
     */
    private String formatHourLabel(int progress, boolean isTwentyFourHour) {
        GregorianCalendar now = (GregorianCalendar) Calendar.getInstance();
        now.set(Calendar.HOUR_OF_DAY, progress);
        now.set(Calendar.MINUTE, 0);
        now.set(Calendar.SECOND, 0);

        Locale current = getResources().getConfiguration().locale;
        SimpleDateFormat sdf = isTwentyFourHour ? new SimpleDateFormat("H:mm", current)
            : new SimpleDateFormat("h:mm", current);

        return sdf.format(now.getTime());
    }

    // Returns the horizontal scroll offset of the schedule boxes.
    public int getScrolledX() {
        return horizontalBarContainer.getScrollX();
    }

    // Draws the gridlines.
    private void drawGridLines(Canvas canvas) {
        // The gridline should start below the hour labels
        int textAreaHeightPixels = (int) DisplayUnits.dpToPixels(30);
        // This is the full height of the grid area, not the spacing; row i sits at span / 25 * i
        // below the header. At density 1 with a 530px view, the span is 500px, rows fall 20px
        // apart, and row 4 is at 110px.
        int stepY = (getMeasuredHeight() - textAreaHeightPixels);

        // Bold lines leave a 50dp gap on the start side for the hour labels; in right-to-left
        // layouts that gap moves to the right edge.
        float startX = isRightToLeft() ? 0 : DisplayUnits.dpToPixels(50);
        float stopX = isRightToLeft() ? this.getMeasuredWidth() - DisplayUnits.dpToPixels(50) : this.getMeasuredWidth();

        // Drawing a horizontal bold line to the header of the grid.
        paint.setColor(ContextColors.getColor(context, ColorResources.ultra_soft_gray));
        paint.setStrokeWidth(DisplayUnits.dpToPixels(2));
        canvas.drawLine(startX, textAreaHeightPixels, stopX, textAreaHeightPixels, paint);


        // Drawing the horizontal hour lines of the grid, a bold one every four hours
        for (int i = 0; i < 25; i++) {
            if ((i % 4 == 0)) {
                paint.setColor(ContextColors.getColor(this.context, ColorResources.ultra_soft_gray));
                paint.setStrokeWidth(DisplayUnits.dpToPixels(2));
                canvas.drawLine(startX, stepY / 25f * i + textAreaHeightPixels, stopX, stepY / 25f * i + textAreaHeightPixels, paint);
            } else {
                paint.setColor(ContextColors.getColor(this.context, ColorResources.ultra_soft_gray));
                paint.setStrokeWidth(DisplayUnits.dpToPixels(1));

                // Minor lines leave a wider 70dp gap, so they stop short of the label column.
                float minorStartX = isRightToLeft() ? 0 : DisplayUnits.dpToPixels(70);
                float minorStopX = isRightToLeft() ? this.getMeasuredWidth() - DisplayUnits.dpToPixels(70) : this.getMeasuredWidth();
                canvas.drawLine(minorStartX, stepY / 25f * i + textAreaHeightPixels, minorStopX,
                    stepY / 25f * i + textAreaHeightPixels, paint);
            }
        }
    }

    // Draws the hour labels at the start side of the whole view.
    private void drawHourLabels(Canvas canvas) {
        // The labels are placed relative to the header area
        int textAreaHeightPixels = (int) DisplayUnits.dpToPixels(30);
        // Float step over the same 25 divisions and header height as the grid, so each label row
        // follows a grid row.
        float stepY = (getMeasuredHeight() - textAreaHeightPixels) / 25f;

        paint.setColor(ContextColors.getColor(context, ColorResources.ultra_soft_gray));
        paint.setTextSize(DisplayUnits.spToPixels(12));
        paint.setTextAlign(Paint.Align.CENTER);

        // Read once per draw from the system setting; it picks the label pattern and decides
        // whether AM/PM lines are drawn.
        boolean is24Hr = DateFormat.is24HourFormat(getContext());

        // Drawing a label every four hours.
        for (int i = 0; i < 25; i++) {
            if (i % 4 == 0) {
                // Labels are offset by four hours: row 0 reads 4:00, row 4 reads 8:00, and row 24
                // uses hour 28, which prints as 4:00 and gets AM because 28 is outside 12 to 23.
                int hour = i + 4;
                String amPmLabel = "AM";
                if (hour >= 12 && hour < 24) {
                    amPmLabel = "PM";
                }
                String displayTime = formatHourLabel(i + 4, is24Hr);
                // Centered 25dp in from the start edge, with its baseline on the row's grid line;
                // the AM/PM text goes 15dp lower.
                canvas.drawText(displayTime,
                    isRightToLeft() ? getMeasuredWidth() - DisplayUnits.dpToPixels(25) : DisplayUnits.dpToPixels(25),
                    stepY * i + textAreaHeightPixels, paint);
                if (!is24Hr) {
                    canvas.drawText(
                        amPmLabel,
                        isRightToLeft() ? getMeasuredWidth() - DisplayUnits.dpToPixels(25) : DisplayUnits.dpToPixels(25),
                        stepY * i + textAreaHeightPixels + DisplayUnits.dpToPixels(15), paint);
                }
            }
        }
    }

    private void initViews(Context context) {
        // ViewGroups skip onDraw by default, so without this the labels and grid would never be
        // painted.
        this.setWillNotDraw(false);
        if (horizontalBarContainer == null) {
            horizontalBarContainer = new HorizontalBarContainer(context);
            addView(horizontalBarContainer);
            // The cast depends on addView having given the child RelativeLayout's own default
            // params, which wrap content; the container is then widened to match the parent.
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) horizontalBarContainer
                .getLayoutParams();
            layoutParams.width = RelativeLayout.LayoutParams.MATCH_PARENT;
            horizontalBarContainer.setLayoutParams(layoutParams);

            hourView = new HourView(getContext());
            addView(hourView);

        }
    }

    public boolean isRightToLeft() {
        return getLayoutDirection() == LAYOUT_DIRECTION_RTL;
    }

    /**
     * Only unregisters the hour view; nothing is redrawn or re-created.
     */
    public void refreshHourView() {
        if (hourView != null)
            hourView.unregister();
    }

    public int getScrollPosition() {
        return horizontalBarContainer.getScrollX();
    }


    @Override
    protected void onDraw(Canvas canvas) {
        // super paints the background first, and the children are drawn after onDraw returns, so
        // the bar container and hour view appear on top of the labels and grid.
        super.onDraw(canvas);

        drawHourLabels(canvas);
        drawGridLines(canvas);
    }

    @Override
    protected synchronized void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        setMeasuredDimension(getMeasuredWidth(), getMeasuredHeight());
    }

    /**
     * Like the setters below, this forwards straight to the bar container and requests no redraw
     * here.
     */
    public void setCold(boolean isCold) {
        horizontalBarContainer.setCold(isCold);
    }

    public void setNumberOfSetpoints(int numberOfSetpoints) {
        horizontalBarContainer.setNumberOfSetpoints(numberOfSetpoints);
    }

    public void setReadOnly(boolean readOnly) {
        this.readOnly = readOnly;
    }

    // Passes the schedule transitions to the bar container.
    public void setResponse(List<List<ThermostatScheduleTransitionItem>> eventsCollection) {
        // The schedule is paired with the read-only flag as it stands now; a later setReadOnly
        // call does not reach the container until the schedule is set again.
        horizontalBarContainer.setSchedule(eventsCollection, readOnly);
    }

    // Inform schedule view type.
    public void setScheduleType(int scheduleType) {
        horizontalBarContainer.setScheduleType(scheduleType);
    }

    // Sets the bar container's scroll position.
    public void setScroll(int progress) {
        horizontalBarContainer.setScrollPosition(progress);
    }

    public void setSetpointStep(double step) {
        horizontalBarContainer.setSetpointStep(step);
    }

    public void setSupportsCustomSetpoint(boolean supportsCustomSetpoint) {
        horizontalBarContainer.setSupportsCustomSetpoint(supportsCustomSetpoint);
    }
}
