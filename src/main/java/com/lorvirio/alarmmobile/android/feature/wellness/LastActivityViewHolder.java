/*
 * Shows the most recent history event on a wellness card: its glyph, its description and when it
 * happened, or a "no recent activity" text when there is no event. Text and accessibility strings
 * come from WellnessHelper; the icon glyph comes from HistoryHelper.
 */
package com.lorvirio.alarmmobile.android.feature.wellness;

import android.content.res.ColorStateList;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.widget.ImageViewCompat;

import com.lorvirio.alarmmobile.android.R;
import com.lorvirio.alarmmobile.android.feature.history.HistoryHelper;
import com.lorvirio.alarmmobile.android.webservice.response.EventHistoryItem;

public class LastActivityViewHolder {
    private WellnessHelper helper;
    private View view;
    private ImageView activityIcon;
    private View activityTitle;
    private TextView activityWhat;
    private TextView activityWhen;

    public LastActivityViewHolder(View view) {
        helper = WellnessHelper.get(view.getContext());
        this.view = view;
        activityIcon = view.findViewById(R.id.activity_icon);
        activityTitle = view.findViewById(R.id.activity_title);
        activityWhat = view.findViewById(R.id.activity_what);
        activityWhen = view.findViewById(R.id.activity_when);
    }

    /**
     * A null event hides the icon and title, clears the time text and uses the same no-activity
     * string for both the visible text and the content description.
     */
    public void refresh(EventHistoryItem event) {
        boolean showItem = event != null;

        activityIcon.setVisibility(showItem ? View.VISIBLE : View.GONE);
        activityTitle.setVisibility(showItem ? View.VISIBLE : View.GONE);
        activityWhat.setText(showItem ? event.getEventDescription() : helper.getNoRecentActivity());
        activityWhen.setText(showItem ? helper.getLastActivityDate(event.getEventTime()) : null);
        // Set the proper accessibility description for activity
        String accessDesc = showItem ? helper.getLastActivityAccessibility(
                event.getEventDescription(), event.getEventTime()
        ).toString() : helper.getNoRecentActivity();
        view.setContentDescription(accessDesc);

        // The glyph and its gray_80 tint are only set when an event exists; with a null event the
        // icon stays hidden and keeps whatever image it had.
        if (showItem) {
            activityIcon.setImageResource(HistoryHelper.getEventGlyph(event));
            ImageViewCompat.setImageTintList(activityIcon, ColorStateList.valueOf(
                    ContextCompat.getColor(view.getContext(), R.color.gray_80)
            ));
        }
    }
}
