/*
 * Fills a wellness card with the most recent valid daily value from a SleepGoal and places a
 * coloured tooltip showing that value along a horizontal scale. refresh walks the value list
 * backwards from its end to find the last non-negative entry, steps a calendar back one day per
 * skipped entry, and scores the value against the item's average. WellnessHelper turns that score
 * into a colour, a title, an activity label and an accessibility text, and the score also sets the
 * tooltip's position.
 */
package com.lorvirio.alarmmobile.android.feature.wellness;

import android.content.Context;
import android.graphics.PorterDuff;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorvirio.alarmmobile.android.R;
import sleep.SleepGoal;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Holds references to the card's views, looked up once in the constructor, so refresh can be
 * called repeatedly on the same view.
 */
public class ActivityAverageViewHolder {
    private Context context;
    private WellnessHelper helper;
    private View view;
    private TextView titleView;
    private TextView behaviorAverage;
    private TextView tooltip;

    public ActivityAverageViewHolder(View view) {
        context = view.getContext();
        helper = WellnessHelper.get(context);
        this.view = view;
        titleView = view.findViewById(R.id.wellness_average_title);
        behaviorAverage = view.findViewById(R.id.card_wellness_page_average);
        tooltip = view.findViewById(R.id.tooltip_text);
    }

    /**
     * If now is null the current time is used as the starting day; if item is null the card is
     * hidden.
     */
    public void refresh(SleepGoal item, Date now) {
        final Calendar today = Calendar.getInstance();
        if (now != null) {
            today.setTime(now);
        }

        List<Integer> values = null;
        int size = 0;
        int i = -1;
        if (item != null) {
            values = item.getValueList();
            size = values.size();
            // Starts at the last entry, which is taken to belong to the starting day; each earlier
            // index is one day earlier.
            i = size - 1;

            // Skip over invalid (negative) items, moving the date back one day each time
            while (i >= 0 && item.getValueList().get(i) < 0) {
                i--;
                today.add(Calendar.DAY_OF_MONTH, -1);
            }
        }

        // Set the visibility of this view
        boolean showView = size >= 7 && i >= 0;
        view.setVisibility(showView ? View.VISIBLE : View.GONE);

        if (showView) {
            // Set the title date
            String title = helper.getTitle(today.getTime());
            titleView.setText(title);

            // Get the behavior value
            int value = item.getValueList().get(i);

            // Calculate the z-score
            double zScore = 0;
            double average = item.getAverageHours();
            double stdDev = item.getTargetHours();
            double result = average - value;
            if (stdDev != 0) {
                zScore = result / stdDev;
            }
            // Limit zScore to +/- 3
            if (zScore > 3) {
                zScore = 3;
            } else if (zScore < -3) {
                zScore = -3;
            }
            int color = helper.getBehaviorColor(zScore);

            // Set the strings
            String averageString = context.getResources().getString(R.string.wellness_daily_average_text, average);
            behaviorAverage.setText(averageString);
            tooltip.setText(String.valueOf(value));
            tooltip.getBackground().setColorFilter(color, PorterDuff.Mode.MULTIPLY);

            // Calculate tooltip position
            double invertedZScore = zScore * -1.0;
            double percentage = getTooltipPercentage(invertedZScore);
            ViewGroup container = view.findViewById(R.id.tooltip_container);
            View head = new View(context);
            LinearLayout.LayoutParams headParams = new LinearLayout.LayoutParams(
                    0, 0, (float) percentage);
            head.setLayoutParams(headParams);
            View tail = new View(context);
            LinearLayout.LayoutParams tailParams = new LinearLayout.LayoutParams(
                    0, 0, 1.0F - (float) percentage);
            tail.setLayoutParams(tailParams);
            // The container is rebuilt on every refresh, with zero-size spacer views whose layout
            // weights place the tooltip between them.
            container.removeAllViews();
            container.addView(head);
            container.addView(tooltip);
            container.addView(tail);

            // Colour and label thresholds are symmetric around zero, so passing the flipped score
            // here gives the same band as the unflipped score gave the colour.
            String activityType = helper.getActivityType(invertedZScore);
            // Apply i18n to accessibility description
            String accessDesc = helper.getActivityAverageAccessibility(value, activityType, average, today.getTime());
            view.setContentDescription(accessDesc);
        }
    }

    /**
     * Maps a score in -3..3 linearly onto 0..1: -3 gives 0, 0 gives 0.5, 3 gives 1.
     */
    private double getTooltipPercentage(double zScore) {
        double upperBound = 3;
        double lowerBound = -3;
        return (zScore - lowerBound) * 1.0 / (2*upperBound);
    }
}
