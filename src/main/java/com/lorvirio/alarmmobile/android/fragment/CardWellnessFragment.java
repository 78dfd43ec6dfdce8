/*
 * Shows a wellness card built from two cached responses: the newest event from the dashboard
 * response and the wellness behavior response. shouldRefreshCard replaces both kept values with
 * the current cache contents and reports a change when either differs. doRefreshCard passes the
 * values to two view holders, one for the last activity and one for the activity average. init
 * must run first, because it creates the holders.
 */
package com.lorvirio.alarmmobile.android.fragment;


import com.lorvirio.alarmmobile.presentation.fragment.AlarmFragment;
import android.view.View;

import com.lorvirio.alarmmobile.android.R;
import com.lorvirio.alarmmobile.android.feature.wellness.ActivityAverageViewHolder;
import com.lorvirio.alarmmobile.android.feature.wellness.LastActivityViewHolder;
import com.lorvirio.alarmmobile.android.permission.PermissionsChecker;
import com.lorvirio.alarmmobile.android.permission.WellnessPermissionsChecker;
import com.lorvirio.alarmmobile.model.shared.webservice.response.BaseMwsResponse;
import com.lorvirio.alarmmobile.android.webservice.response.EventHistoryItem;
import com.lorvirio.alarmmobile.android.webservice.response.GetDashboardResponse;
import com.lorvirio.alarmmobile.android.webservice.response.GetWellnessBehaviorResponse;
import com.lorvirio.alarmmobile.android.webservice.response.WellnessBehaviorItem;

import java.util.Date;
import java.util.List;

public class CardWellnessFragment extends AlarmCardFragment implements ReorderableCard
{
    /**
     * Newest dashboard event. It is null when the dashboard response is missing or its event list
     * is empty.
     */
    private EventHistoryItem mLastActivity;
    private GetWellnessBehaviorResponse mLastResponse;

    private ActivityAverageViewHolder mAverageViewHolder;
    private LastActivityViewHolder mLastActivityViewHolder;

    @Override
    protected void init(View view)
    {
        mLastActivityViewHolder = new LastActivityViewHolder(view.findViewById(R.id.card_wellness_last_activity));
        mAverageViewHolder = new ActivityAverageViewHolder(view.findViewById(R.id.card_wellness_activity_average));

        mLastResponse = null;
    }

    @Override
    public PermissionsChecker getPermissionsChecker()
    {
        return new WellnessPermissionsChecker();
    }

    @Override
    protected boolean shouldRefreshCard()
    {
        // The previous values are saved first, because the fields are overwritten before the
        // comparison.
        EventHistoryItem lastActivity = mLastActivity;
        GetWellnessBehaviorResponse lastResponse = mLastResponse;

        GetDashboardResponse response = getCachedResponse(GetDashboardResponse.class);
        List<EventHistoryItem> itemList = response != null ? response.getMostRecentEventHistoryItems() : null;
        EventHistoryItem newEvent = itemList != null && !itemList.isEmpty() ? itemList.get(0) : null;

        mLastActivity = newEvent;
        mLastResponse = getCachedResponse(GetWellnessBehaviorResponse.class);

        // A change needs different references, and then either a new null or unequal content. Old
        // A to a distinct but equal A gives false, A to null gives true, and null to null gives
        // false.
        boolean activityChanged = lastActivity != mLastActivity &&
                (mLastActivity == null || !mLastActivity.equals(lastActivity));
        boolean responseChanged = lastResponse != mLastResponse &&
                (mLastResponse == null || !mLastResponse.equals(lastResponse));

        return activityChanged || responseChanged;
    }

    @Override
    protected void doRefreshCard()
    {
        // Both values fall back to null when there is no behavior response, so the average holder
        // is refreshed with nulls rather than skipped.
        WellnessBehaviorItem item = mLastResponse != null ? mLastResponse.getFirstBehaviorItem() : null;
        Date lastDate = mLastResponse != null ? mLastResponse.getMostRecentBehaviorDateParsed() : null;

        mLastActivityViewHolder.refresh(mLastActivity);
        mAverageViewHolder.refresh(item, lastDate);
    }



    @Override
    public Class getCardDataClass()
    {
        return GetWellnessBehaviorResponse.class;
    }

    @Override
    public <T extends BaseMwsResponse> boolean cardHasData(T responsePayload)
    {
        // Has data only when the payload is a behavior response with at least one behavior entry.
        return responsePayload instanceof GetWellnessBehaviorResponse &&
                ((GetWellnessBehaviorResponse) responsePayload).getBehaviorList().size() > 0;
    }

    @Override
    protected AlarmFragment getFragmentToLaunch()
    {
        // Returns a new WellnessBehaviorFragment on each call.
        return new WellnessBehaviorFragment();
    }

    @Override
    public boolean canRefresh()
    {
        return true;
    }

    @Override
    protected boolean usesCardOverlay()
    {
        return false;
    }

    @Override
    public int getCardTitleResource()
    {
        return R.string.menu_wellness;
    }

    @Override
    public int getCardTypeEnum()
    {
        return 12;
    }

    @Override
    public int getContainerId()
    {
        return 2113929233;
    }

    @Override
    public int getContainerParentId()
    {
        return 2097152017;
    }

    @Override
    protected int getContentLayoutResource()
    {
        return R.layout.card_wellness_fragment;
    }
}
