/*
 * A RelativeLayout that holds a full-width HorizontalBarContainer and an HourView and draws its
 * own vertical time axis: hour labels on every fourth of 25 rows, starting at hour 4, and a grid
 * line on each row. Schedule data, setpoint options and scrolling are forwarded to the container.
 * The read-only flag is passed only inside setResponse, so setReadOnly must come first, and
 * unregisterReceivers releases the HourView's receiver when the view is done.
 */
package com.lorvirio.alarmmobile.android.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.format.DateFormat;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.lorvirio.alarmmobile.android.R;
import com.lorvirio.alarmmobile.android.util.ScreenUtils;
import com.lorvirio.alarmmobile.model.thermostat.businessobject.ThermostatScheduleTransitionItem;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;

public class ThermostatScheduleView extends RelativeLayout {

    private HorizontalBarContainer mHorizontalBarContainer;


    private HourView mHourView;

    private Context mContext;

    /**
     * Read only when setResponse passes it on; changing it afterwards has no effect until the next
     * setResponse.
     */
    private boolean mReadOnly;

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public ThermostatScheduleView(Context context) {
        super(context);
        mContext = context;
        init(context);
    }

    public ThermostatScheduleView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        mContext = context;
        init(context);
    }

    public ThermostatScheduleView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        mContext = context;
        init(context);
    }

    public void setReadOnly(boolean readOnly){
        mReadOnly = readOnly;
    }

    public void setResponse(List<List<ThermostatScheduleTransitionItem>> response){
        mHorizontalBarContainer.setSchedule(response,mReadOnly);
    }

    private void init(Context context){
        // ViewGroups skip onDraw by default; without this the time labels and grid lines would not
        // be drawn.
        setWillNotDraw(false);
        // Keeps every constructor from adding the children twice.
        if(mHorizontalBarContainer == null){
            mHorizontalBarContainer = new HorizontalBarContainer(context);
            addView(mHorizontalBarContainer);
            // After addView the layout has given the child its own default params, so the cast to
            // RelativeLayout.LayoutParams holds; only the width is changed, to match the parent.
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams)mHorizontalBarContainer.getLayoutParams();
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            mHorizontalBarContainer.setLayoutParams(params);

            // Added after the bar container with default params.
            mHourView = new HourView(getContext());
            addView(mHourView);
        }

    }

    /**
     * Unregisters the receiver of the hour view, if there is one.
     */

    public void unregisterReceivers(){
        if(mHourView != null){
            mHourView.unregister();
        }
    }

    public int getScrolledX(){
        return mHorizontalBarContainer.getScrollX();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Lines are drawn after the labels, so they paint over them where they overlap.
        drawTimeTexts(canvas);
        drawBackgroundLines(canvas);
    }


    @Override
    protected synchronized void onMeasure(int widthMeasureSpec, int heightMeasureSpec){
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        setMeasuredDimension(getMeasuredWidth(), getMeasuredHeight());
    }

    private void drawBackgroundLines(Canvas canvas){
        mPaint.setColor(mContext.getResources().getColor(R.color.ultra_soft_gray));
        mPaint.setStrokeWidth(ScreenUtils.dpToPixels(2));
        // The grid starts 30dp down; each row is (measuredHeight - topMargin) / 25 with integer
        // division. For example, height 530 and margin 60 give rows 18px apart at 60, 78 and so
        // on.
        final int topMargin = (int)ScreenUtils.dpToPixels(30);
        getHeight();
        final float leftMargin = ScreenUtils.dpToPixels(50);
        final int rightMargin = getMeasuredWidth();
        canvas.drawLine(leftMargin, topMargin, rightMargin, topMargin, mPaint);
        for(int i = 0; i < 25; i++){
            // Rows 0, 4, ..., 24 get a 2dp line starting at 50dp; the other rows get a 1dp line
            // starting at 70dp, leaving the left gutter for the labels.
            if(i % 4 == 0){
                mPaint.setColor(mContext.getResources().getColor(R.color.ultra_soft_gray));
                mPaint.setStrokeWidth(ScreenUtils.dpToPixels(2));
                canvas.drawLine(ScreenUtils.dpToPixels(50), topMargin + ((getMeasuredHeight() - topMargin) / 25) * i, getMeasuredWidth(), topMargin + ((getMeasuredHeight() - topMargin) / 25) * i, mPaint);
            } else {
                mPaint.setColor(mContext.getResources().getColor(R.color.ultra_soft_gray));
                mPaint.setStrokeWidth(ScreenUtils.dpToPixels(1));
                canvas.drawLine(ScreenUtils.dpToPixels(70), topMargin + ((getMeasuredHeight() - topMargin) / 25) * i, getMeasuredWidth(), topMargin  + ((getMeasuredHeight() - topMargin) / 25) * i, mPaint);
            }
        }
    }

    private void drawTimeTexts(Canvas canvas){
        mPaint.setColor(mContext.getResources().getColor(R.color.ultra_soft_gray));
        mPaint.setTextSize(ScreenUtils.spToPixels(12));
        mPaint.setTextAlign(Paint.Align.CENTER);
        final int topMargin = (int)ScreenUtils.dpToPixels(30);
        getHeight();
        final boolean is24Hour = DateFormat.is24HourFormat(getContext());
        for(int i = 0; i < 25; i++){
            if(i % 4 == 0){
                // Row i stands for hour i + 4, so rows 0..24 cover hours 4..28; only hours 12 to
                // 23 are labelled PM. For example, i = 8 gives 12 PM and i = 20 gives hour 24,
                // labelled AM.
                final String ampm = (i + 4 >= 12 && i + 4 < 24) ? "PM" : "AM";
                // Labels are centred at 25dp, inside the 50dp gutter to the left of the major
                // lines, on the row's y.
                canvas.drawText(convertTimeBlockToString(i + 4, is24Hour), ScreenUtils.dpToPixels(25), topMargin + ((getMeasuredHeight() - topMargin ) / 25) * i, mPaint);
                if(!is24Hour){
                    // In 12-hour format the AM/PM marker sits 15dp below the time.
                    canvas.drawText(ampm, ScreenUtils.dpToPixels(25), topMargin  + ((getMeasuredHeight()  - topMargin) / 25) * i + ScreenUtils.dpToPixels(15), mPaint);
                }
            }
        }
    }

    private String convertTimeBlockToString(int timeBlock, boolean is24Hour){
        GregorianCalendar calendar = (GregorianCalendar) GregorianCalendar.getInstance();
        // Calendar is lenient by default, so hours above 23 roll into the next day: 24 formats as
        // 0:00 or 12:00 and 28 as 4:00.
        calendar.set(Calendar.HOUR_OF_DAY, timeBlock);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);

        // Formatted in the configuration locale, with no leading zero on the hour in either
        // format.
        SimpleDateFormat sdf = (is24Hour) ? new SimpleDateFormat("H:mm", getResources().getConfiguration().locale) : new SimpleDateFormat("h:mm", getResources().getConfiguration().locale);

        return sdf.format(calendar.getTime());
    }

    public void setCold(boolean isCold){
        mHorizontalBarContainer.setCold(isCold);
    }

    public void setSetpointStep(double setpointStep){
        mHorizontalBarContainer.setSetpointStep(setpointStep);
    }

    public void setSupportsCustomSetpoint(boolean isLocal){
        mHorizontalBarContainer.setSupportsCustomSetpoint(isLocal);
    }

    public void setNumberOfSetpoints(int numberOfSetpoints){
        mHorizontalBarContainer.setNumberOfSetpoints(numberOfSetpoints);
    }

    public void setScheduleType(int scheduleType){
        mHorizontalBarContainer.setScheduleType(scheduleType);
    }

    /**
     * Forwards the position to the container; getScrollPosition and getScrolledX both read the
     * container's scrollX back.
     */
    public void setScroll(int location){
        mHorizontalBarContainer.setScrollPosition(location);
    }

    public int getScrollPosition(){
        return mHorizontalBarContainer.getScrollX();
    }

}
