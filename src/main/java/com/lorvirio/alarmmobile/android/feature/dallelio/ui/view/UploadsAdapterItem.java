/*
 * Turns one event history entry into a row model for an uploads list, computing the formatted
 * time, description, row type, icon and clickability once in the constructor. The row type decides
 * the icon: headings, search entries with type id 99, image-source entries that can be uploaded,
 * image-source entries with an upload pending, and all others.
 */
package com.lorvirio.alarmmobile.android.feature.dallelio.ui.view;

import android.content.Context;

import com.lorvirio.alarmmobile.android.AlarmMobile;
import com.lorvirio.alarmmobile.android.R;
import com.lorvirio.alarmmobile.android.util.StringUtils;
import com.lorvirio.alarmmobile.android.webservice.response.EventHistoryItem;

import java.util.Date;

public class UploadsAdapterItem
{
    /**
     * Row type codes returned by getType, one per branch of initialize.
     */
    private final static int HEADING = 1;    // static variables for Heading type
    private final static int SEARCH = 2;     // for Search icon
    private final static int UPLOAD = 3;     // for Upload icon
    private final static int SPINNER = 4;    // for upload in progress
    private final static int NO_ICON = 5;    // for blank glyph column

    // Member data is read only
    private final EventHistoryItem mEventHistoryItem;

    // Derived Member Data
    private int mType;
    private String mEventDescription;
    private String mEventTimeParsed;
    private Date mEventDateParsed;
    private int mGlyph;
    private boolean mIsClickable;

    public UploadsAdapterItem(
        EventHistoryItem eventHistoryItem,
        boolean showHeading,
        boolean isClickableForSearch,
        boolean isClickableforUpload
    )
    {
        mEventHistoryItem = eventHistoryItem;

        initialize(eventHistoryItem, showHeading, isClickableForSearch, isClickableforUpload);
    }

    private void initialize(
        EventHistoryItem eventHistoryItem,
        boolean isHeading,
        boolean isClickableForSearch,
        boolean isClickableforUpload
    )
    {
        Context context = AlarmMobile.getApplicationInstance().getContext();

        // The time text is formatted from the event's epoch milliseconds, while the raw Date is
        // kept alongside it.
        mEventTimeParsed = StringUtils.getHistoryTimeFormatted(context, eventHistoryItem.getEventTime().getTime());
        mEventDateParsed = eventHistoryItem.getEventTime();
        mEventDescription = eventHistoryItem.getEventDescription();
        // These defaults stand for every row that does not override them: not clickable, with a
        // transparent glyph.
        mIsClickable = false;
        mGlyph = R.drawable.color_picker_pointer_gone;    // transparent glyph - no icon
        if (isHeading)
        {
            // A heading wins over every other test, whatever the event's type or source.
            mType = HEADING;
        }
        else if (eventHistoryItem.getEventTypeId() == 99)
        {
            mType = SEARCH;
            // Deleted search entries stay of type SEARCH but show no icon and never accept clicks.
            if (!mEventHistoryItem.isDeleted())
            {
                mGlyph = R.drawable.icn_search;
                mIsClickable = isClickableForSearch;
            }
        }
        else if (eventHistoryItem.getEventSource() != null &&
                eventHistoryItem.getEventSource().equals("I") &&
                !mEventHistoryItem.getHasPendingUpload())
        {
            // Source "I" with no upload pending; the icon and the click are granted only when the
            // item is available, and the caller's flag can still turn the click off.
            mType = UPLOAD;
            if (mEventHistoryItem.getAvailable())
            {
                mGlyph = R.drawable.icn_upload;
                mIsClickable = isClickableforUpload;
            }
            else
            {
                // An unavailable entry keeps its type, but the unavailable label is appended in
                // parentheses, so "Door" with label X becomes "Door (X)".
                mEventDescription = mEventDescription.concat(
                        " (" + context.getResources().getString(R.string.unavailable) + ")");
            }
        }
        else if (eventHistoryItem.getEventSource() != null &&
                eventHistoryItem.getEventSource().equals("I") &&
                mEventHistoryItem.getHasPendingUpload())
        {
            // Same source with an upload already pending shows progress instead of an icon and
            // stays unclickable.
            mType = SPINNER;
        }
        else
        {
            // Covers any other source, including a null one.
            mType = NO_ICON;
        }
    }

    public EventHistoryItem getEventHistoryItem()
    {
        return mEventHistoryItem;
    }

    public Date getEventDate()
    {
        return mEventDateParsed;
    }

    public String getEventTime()
    {
        return mEventTimeParsed;
    }

    public String getEventDescription()
    {
        return mEventDescription;
    }

    public int getType()
    {
        return mType;
    }

    public int getGlyph()
    {
        return mGlyph;
    }

    public boolean isClickable()
    {
        return mIsClickable;
    }
}
