/*
 * Shows a dashboard card that lists business-hour event history items from a cached
 * GetBusinessHourEventHistoryResponse. shouldRefreshCard compares the cached response with the one
 * seen last and stores it in mLastResponse. doRefreshCard then rebuilds the header and the item
 * rows from that stored response, so it depends on shouldRefreshCard having run first. The first
 * item also supplies the dropdown header view and the animation helper used after layout, so items
 * are added in list order starting at index 0. The card is hidden when there is no stored response
 * or its history list is empty.
 */
package com.lorvirio.alarmmobile.android.fragment;


import com.lorvirio.alarmmobile.presentation.fragment.AlarmFragment;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.lorvirio.alarmmobile.android.R;
import com.lorvirio.alarmmobile.android.feature.businesshour.ui.view.BusinessHourLayout;
import com.lorvirio.alarmmobile.android.feature.businesshour.webservice.response.GetBusinessHourEventHistoryResponse;
import com.lorvirio.alarmmobile.android.permission.CommercialActivityReportPermissionsChecker;
import com.lorvirio.alarmmobile.android.permission.EventHistoryPermissionsChecker;
import com.lorvirio.alarmmobile.android.permission.PermissionsChecker;
import com.lorvirio.alarmmobile.android.util.SlideUpDownAnimationHelper;
import com.lorvirio.alarmmobile.android.webservice.response.EventHistoryItem;

import java.util.ArrayList;

public class CardBusinessHourFragment extends AlarmCardFragment
{
    private LinearLayout mRoot;
    private BusinessHourLayout mBusinessHourLayout;
    private SlideUpDownAnimationHelper mAnimationHelper;
    /**
     * Last response taken from the cache. shouldRefreshCard writes it and doRefreshCard reads it,
     * so it also holds the data currently drawn.
     */
    private GetBusinessHourEventHistoryResponse mLastResponse;

    @Override
    protected void init(final View rootView)
    {
        // Hides the card container's progress bar as soon as the card is set up.
        mContainer.findViewById(R.id.card_progress_bar).setVisibility(View.GONE);
        mRoot = (LinearLayout) rootView.findViewById(R.id.card_business_hour_root);
        mBusinessHourLayout = (BusinessHourLayout) rootView.findViewById(R.id.business_hour_layout);
        // Cleared so that the next shouldRefreshCard treats any cached response as new and returns
        // true.
        mLastResponse = null;
    }

    @Nullable
    @Override
    public PermissionsChecker getPermissionsChecker()
    {
        return new CommercialActivityReportPermissionsChecker();
    }

    /**
     * Returns true only when the cached response differs, by equals, from the previous one, and
     * records the new response either way. Example: the first call with A returns true, a second
     * call with an equal A returns false, and then B returns true. With nothing cached it returns
     * false and leaves mLastResponse unchanged.
     */
    @Override
    protected boolean shouldRefreshCard()
    {
        final GetBusinessHourEventHistoryResponse response = getCachedResponse(GetBusinessHourEventHistoryResponse.class);
        if (response == null)
        {
            return false;
        }
        else
        {
            if(mLastResponse == null)
            {
                mLastResponse = response;
                return true;
            }
            else
            {
                boolean equals = mLastResponse.equals(response);
                mLastResponse = response;
                return !equals;
            }
        }
    }

    @Override
    protected void doRefreshCard()
    {
        // Both containers are emptied first so that repeated refreshes do not stack duplicate
        // header or item views.
        mMainHeaderLayer.removeAllViews();
        mRoot.removeAllViews();
        if(mLastResponse != null)
        {
            ArrayList<EventHistoryItem> eventHistoryList = mLastResponse.getHistoryItems();
            if (eventHistoryList.size() > 0)
            {
                for (int currentItem = 0; currentItem < eventHistoryList.size(); currentItem++)
                {
                    addBusinessHourItem(eventHistoryList.get(currentItem), currentItem);
                }
                // The view-more row is added only with four or more items and only when the
                // selected permissions manager passes the event-history check. With three items,
                // for example, no row is added.
                if(eventHistoryList.size() >= 4)
                {
                    if(new EventHistoryPermissionsChecker().hasSufficientPermissions(getAlarmApplication().getCustomerPermissionsPreferencesAdapter().getSelectedPermissionsManager()))
                    {
                        mBusinessHourLayout.addViewMoreRow(getAlarmActivity(),
                                getMainActivity(),
                                null,
                                mLastResponse.getBusinessHourEventFilterType());
                    }
                }
                // This runs after the next layout pass and removes itself at once, so it fires
                // once per refresh. It collapses mRoot and runs the animation only if the main
                // activity reports this card's footer as open. mAnimationHelper was set when item
                // 0 was added above.
                mRoot.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener()
                {
                    @Override
                    public void onGlobalLayout()
                    {
                        mRoot.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                        mRoot.setVisibility(View.GONE);
                        if(getMainActivity().getFooterOpen(CardBusinessHourFragment.class))
                        {
                            mAnimationHelper.performAnimation(0);
                        }
                    }
                });
                toggleCard(true);
            }
            else
            {
                toggleCard(false);
            }
        }
        else
        {
            toggleCard(false);
        }
    }

    /**
     * Adds one history row, flagging index 0 as the first. Only that call stores the dropdown
     * animation helper and puts the dropdown item into the header layer at wrap-content height.
     */
    private void addBusinessHourItem(EventHistoryItem eventHistoryItem, int currentItem)
    {
        mBusinessHourLayout.addBusinessHourItem(eventHistoryItem, currentItem == 0, getMainActivity());
        if(currentItem == 0)
        {
            mAnimationHelper = mBusinessHourLayout.getDropdownAnimationHelper();
            mMainHeaderLayer.addView(mBusinessHourLayout.getDropdownItem());
            mMainHeaderLayer.getLayoutParams().height = RelativeLayout.LayoutParams.WRAP_CONTENT;
        }
    }

    @Override
    public boolean canRefresh()
    {
        return true;
    }

    @Override
    public int getCardTitleResource()
    {
        return R.string.business_card_title;
    }

    @Override
    public int getContainerId()
    {
        return 2113929253;
    }

    @Override
    public int getContainerParentId()
    {
        return 2097152037;
    }

    @LayoutRes
    @Override
    protected int getContentLayoutResource()
    {
        return R.layout.card_business_hour_fragment;
    }

    /**
     * This card opens no detail fragment.
     */
    @Override
    protected AlarmFragment getFragmentToLaunch()
    {
        return null;
    }

    @Override
    protected boolean usesCardOverlay()
    {
        return false;
    }
}
