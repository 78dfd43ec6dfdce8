/*
 * Shows an alarm status title above an optional list of alarm rows, inflating a fixed layout into
 * this LinearLayout. Three display flags are set once from XML attributes at construction, or
 * later through the setters, and setAlarms reads them only while building rows, so a change takes
 * effect on the next setAlarms call. setAlarms makes the view visible and rebuilds the rows; clear
 * hides the view and drops the rows.
 */
package com.lorvirio.alarmmobile.android.feature.dashboard.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

import app.resources2.LayoutIds;
import app.resources2.StyleableAttrs;
import app.resources2.ViewIds;

import app.dashboard.items.ActionSetSummary;
import app.dashboard.items.MultipleAlarmsEntry;

public class AdtAlarmView extends LinearLayout
{
    private TextView statusText;

    private LinearLayout alarmList;

    private View statusChevron;

    /**
     * When false, setAlarms builds at most four rows; the flag is also false when the view is made
     * in code without attributes.
     */
    private boolean showAllAlarms;

    /**
     * Only ever switches the chevron on in setAlarms; the chevron is hidden there only in the
     * single-alarm case.
     */
    private boolean canShowChevron;

    private boolean truncateAlarmDesc;

    public AdtAlarmView(Context context)
    {
        super(context);
        init(context, null);
    }

    public AdtAlarmView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        init(context, attrs);
    }

    public AdtAlarmView(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs)
    {
        // With a non-null root, inflate attaches the layout to this view and returns this view, so
        // the lookups below search the inflated children.
        View view = View.inflate(context, LayoutIds.adt_security_alarm_layout, this);
        statusText = view.findViewById(ViewIds.alarm_status_text);
        statusChevron = view.findViewById(ViewIds.alarm_status_chevron);
        alarmList = view.findViewById(ViewIds.security_alarm_list);

        if (attrs != null)
        {
            TypedArray a = getContext().obtainStyledAttributes(attrs, StyleableAttrs.AdtAlarmView);

            int count = a.getIndexCount();
            // getIndexCount covers only the attributes actually set in XML, so an unset attribute
            // leaves its flag at the field default of false, whatever default getBoolean is given.
            for (int i = 0; i < count; ++i)
            {
                int attr = a.getIndex(i);

                if (attr == StyleableAttrs.AdtAlarmView_showAllAlarms)
                {
                    setShowAllAlarms(a.getBoolean(attr, true));
                }
                else if (attr == StyleableAttrs.AdtAlarmView_canShowStatusChevron)
                {
                    setCanShowChevron(a.getBoolean(attr, false));
                }
                else if (attr == StyleableAttrs.AdtAlarmView_truncateLongAlarmDesc)
                {
                    setTruncateAlarmDesc(a.getBoolean(attr, false));
                }
            }
            // Returns the TypedArray for reuse, so it must come after the last read.
            a.recycle();
        }
    }

    public void clear()
    {
        this.setVisibility(View.GONE);
        this.alarmList.removeAllViews();
    }

    public void setAlarms(MultipleAlarmsEntry header, ArrayList<ActionSetSummary> alarms)
    {
        this.setVisibility(View.VISIBLE);

        statusText.setText(header.getTitle());

        // Old rows are dropped first so that repeated calls replace the rows rather than append to
        // them.
        alarmList.removeAllViews();

        // Exactly one alarm shows the title alone. An empty list is not caught here: no rows are
        // added and the list is still made visible.
        if (alarms.size() == 1)
        {
            alarmList.setVisibility(View.GONE);
            statusChevron.setVisibility(View.GONE);
            return;
        }

        if (canShowChevron)
        {
            statusChevron.setVisibility(View.VISIBLE);
        }

        // For example, seven alarms give four rows when showAllAlarms is false and seven when it
        // is true; three alarms give three either way.
        int alarmCount = showAllAlarms ? alarms.size() : Math.min(alarms.size(), 4);

        for (int i = 0; i < alarmCount; i++)
        {
            ActionSetSummary alarm = alarms.get(i);
            // The row is inflated without being attached so that the list's layout params apply;
            // it is added explicitly below.
            View alarmItem = LayoutInflater
                    .from(getContext())
                    .inflate(LayoutIds.adt_alarm_list_item, alarmList, false);

            TextView alarmText = alarmItem.findViewById(ViewIds.adt_alarm_row_text);

            if (truncateAlarmDesc)
            {
                alarmText.setMaxLines(1);
                alarmText.setEllipsize(TextUtils.TruncateAt.END);
            }

            alarmText.setText(alarm.getLabel());
            // The priority is passed straight through as the row's alpha, so it sets the opacity
            // of the row text.
            alarmText.setAlpha(alarm.getPriority());
            alarmList.addView(alarmItem);
        }

        alarmList.setVisibility(View.VISIBLE);
    }

    /**
     * Draws the view again, as the security screen asks after the arming background changes.
     */
    public void refresh()
    {
        // invalidate only schedules a redraw of the current rows; it does not rebuild them from
        // new data.
        invalidate();
    }

    public void setCanShowChevron(boolean canShowChevron)
    {
        this.canShowChevron = canShowChevron;
    }

    public void setShowAllAlarms(boolean showAllAlarms)
    {
        this.showAllAlarms = showAllAlarms;
    }

    public void setTruncateAlarmDesc(boolean truncateAlarmDesc)
    {
        this.truncateAlarmDesc = truncateAlarmDesc;
    }
}
