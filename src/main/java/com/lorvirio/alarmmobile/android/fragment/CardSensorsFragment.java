/*
 * Shows a dashboard card of security sensors: the first three in the card body and any others in a
 * tabbed footer below it. `shouldRefreshCard` pulls the cached `GetSecuritySystemListResponse`,
 * keeps it in `mLastResponse` and reports whether it changed. `doRefreshCard` then hides the card
 * when empty and posts `updateUi` to the UI thread, which splits the sensors and fills both views.
 * The selected footer tab is kept on the main activity, keyed by this class, so it can outlive the
 * view. A one-shot global layout listener reopens that tab after the footer is first laid out, and
 * it is removed on that first pass or in `onDestroyView`, whichever comes first.
 */
package com.lorvirio.alarmmobile.android.fragment;


import com.lorvirio.alarmmobile.presentation.fragment.AlarmFragment;
import android.view.View;
import android.view.ViewTreeObserver;

import com.lorvirio.alarmmobile.android.R;
import com.lorvirio.alarmmobile.android.feature.security.util.AdtArmingViewUtils;
import com.lorvirio.alarmmobile.android.feature.security.view.SensorStatusView;
import com.lorvirio.alarmmobile.android.feature.security.webservice.response.GetSecuritySystemListResponse;
import com.lorvirio.alarmmobile.android.permission.NonSecuritySensorsPermissionsChecker;
import com.lorvirio.alarmmobile.android.permission.PermissionsChecker;
import com.lorvirio.alarmmobile.android.view.CardFooterLayout;
import com.lorvirio.alarmmobile.android.view.SensorsCardFooter;
import com.lorvirio.alarmmobile.model.shared.webservice.response.BaseMwsResponse;
import com.lorvirio.alarmmobile.android.webservice.response.GetCurrentStatusNewResponse;
import com.lorvirio.alarmmobile.android.webservice.response.SensorStatusItem;

import java.util.ArrayList;

public class CardSensorsFragment extends AlarmCardFragment implements ReorderableCard
{
    /**
     * Last cached response the card was refreshed with.
     */
    private GetSecuritySystemListResponse mLastResponse;

    /**
     * Content view holding our content.
     */
    private SensorStatusView mContentSensors;

    /**
     * Composite footer layout.
     */
    private CardFooterLayout mCardFooterLayout;

    /**
     * Card footer for the sensors beyond the first three.
     */
    private SensorsCardFooter mSensorsCardFooter;


    // Set the card content view
    @Override
    protected void init(View view)
    {
        // The content view must be a `SensorStatusView`, or this cast throws.
        mContentSensors = (SensorStatusView) view;
	    // No arrow is shown, matching that `getFragmentToLaunch` offers no screen to open.
	    mContainer.findViewById(R.id.card_arrow).setVisibility(View.GONE);
        // Reset so the first `shouldRefreshCard` after `init` returns true and forces a full draw
        // of the new views.
        mLastResponse = null;

        // Instantiate all our views
        mCardFooterLayout = new CardFooterLayout(getContext(), true);

        // The sensors footer is built inside the footer layout's header area, so its tab sits in
        // the composite layout.
        mSensorsCardFooter = new SensorsCardFooter(getContext(), mCardFooterLayout.getFooterHeaderLayout());

        // Set up the tabs.
        mCardFooterLayout.setUpWithFooter(mSensorsCardFooter, getMainActivity().getSelectedTabbedFooterTab(CardSensorsFragment.class));

        // Determine which tab to show.
        mCardFooterLayout.setFooterTabClickListener(new CardFooterLayout.FooterTabClickListener()
        {
            // Tapping the tab that is already selected clears the stored selection. Tapping any
            // other tab stores it as the new selection, so the state persists on the activity.
            @Override
            public void onTabClick(int tabResource)
            {
                int selectedTab = getSelectedTab();
                if (selectedTab == tabResource)
                {
                    // Clear the selected tab.
                    getMainActivity().removeSelectedTabbedFooterTab(CardSensorsFragment.this.getClass());
                }
                else
                {
                    // Update the selected tab.
                    getMainActivity().setSelectedTabbedFooterTab(CardSensorsFragment.this.getClass(), tabResource);
                }
            }

            @Override
            public int getSelectedTab()
            {
                // Get the selected tab.
                return getMainActivity().getSelectedTabbedFooterTab(CardSensorsFragment.this.getClass());
            }
        });


        // The footer is added after the content and shown at first; `updateUi` hides it again when
        // there are three sensors or fewer.
        mCardContainer.addView(mCardFooterLayout);
        mCardFooterLayout.showFooter();

        // Must run after the footer is added so the listener attaches to the footer content that
        // will be laid out.
        measureHeightsForAnimations();
    }

    @Override
    protected int getContentLayoutResource()
    {
        return R.layout.card_sensors;
    }

    @Override
    protected boolean shouldRefreshCard()
    {
        // A missing response returns false and leaves the card as it is. The first response after
        // `init` is always taken as a change.
        GetSecuritySystemListResponse response = getCachedResponse(GetSecuritySystemListResponse.class);

        if(response == null)
        {
            return false;
        }
        else if (mLastResponse == null)
        {
            mLastResponse = response;
            return true;
        }

        // Refresh the card only if the response has changed
        boolean responseChanged = !mLastResponse.equals(response);
        // Stored even when unchanged so the next comparison is made against the latest response.
        mLastResponse = response;
        return responseChanged;
    }

    /**
     * Waits for the footer content to be laid out before reopening the selected tab.
     */
    private void measureHeightsForAnimations()
    {
        mCardFooterLayout.getFooterContentLayout().getViewTreeObserver().addOnGlobalLayoutListener(mFooterContentLayoutListener);
    }

    /**
     * Remove vto listeners.
     */
    private void removeFooterContentGlobalLayoutListener()
    {
        // Guards against `onDestroyView` running on a fragment whose `init` never created the
        // footer.
        if (mCardFooterLayout != null)
        {
            mCardFooterLayout.getFooterContentLayout().getViewTreeObserver().removeOnGlobalLayoutListener(mFooterContentLayoutListener);
        }
    }

    @Override
    public void onDestroyView()
    {
        // Removed before the view is torn down so the listener cannot fire on a destroyed footer.
        removeFooterContentGlobalLayoutListener();
        super.onDestroyView();
    }

    /**
     * Once the footer content has been laid out, reopens the previously selected footer tab.
     */
    private final ViewTreeObserver.OnGlobalLayoutListener mFooterContentLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener()
    {

        @Override
        public void onGlobalLayout()
        {
            // Removed first so the tab is reopened only on the first layout pass, not on every
            // later one.
            removeFooterContentGlobalLayoutListener();

            int tabIndex = getMainActivity().getSelectedTabbedFooterTab(CardSensorsFragment.class);
            // Only a non-negative stored tab index is opened; a negative value leaves the footer
            // closed.
            if(tabIndex >= 0) {
                mCardFooterLayout.openFooter(tabIndex);
            }
        }
    };

    @Override
    protected void doRefreshCard()
    {
        // Counts the full sensor list, while `updateUi` uses only the open/closed and SAM-enabled
        // subset. So `updateUi` can still hide the card when this count is non-zero, and execution
        // continues to `updateUi` even after hiding here.
        if(mLastResponse.getSensorStatusItems().size() <= 0)
        {
            toggleCard(false);
        }

        // UI work is posted only while the fragment is attached, because it needs the main
        // activity and application.
        if(isAdded())
        {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    //update ui on the ui thread
                    updateUi();
                }
            });
        }
    }

    /**
     * Splits the filtered sensors in their given order. For example, with five sensors the first
     * three go to the card body and two go to the footer. With three, the footer is hidden. With
     * none, or no response, the card is hidden.
     */
    public void updateUi()
    {
        if (mLastResponse != null)
        {
            ArrayList<SensorStatusItem> allSensors = mLastResponse.getOpenClosedAndSAMEnabledSensors();

            if(allSensors.size() > 0)
            {
                ArrayList<SensorStatusItem> mSensorStatusItems = new ArrayList<SensorStatusItem>();
                ArrayList<SensorStatusItem> mRemainingSensorStatusItems = new ArrayList<SensorStatusItem>();

                // `i` counts only sensors placed in the body, so it stops at 3 and every later
                // sensor goes to the remaining list.
                int i = 0;
                for (SensorStatusItem sensorStatusItem : allSensors)
                {
                    if (i < 3)
                    {
                        mSensorStatusItems.add(sensorStatusItem);
                        i++;
                    }
                    else
                    {
                        mRemainingSensorStatusItems.add(sensorStatusItem);
                    }
                }

                // Both lists are turned into presentables with the application's polling manager,
                // and the response's arming states are passed alongside.
                mContentSensors.setSensorsUI(AdtArmingViewUtils.getSensorStatusPresentables(mSensorStatusItems, getAlarmApplication().getUberPollingManager()), mLastResponse.getArmingStateItems(), null);
                if (mRemainingSensorStatusItems.size() == 0)
                {
                    mCardFooterLayout.hideFooter();
                }
                else
                {
                    mCardFooterLayout.showFooter();
                    mSensorsCardFooter.updateUi(AdtArmingViewUtils.getSensorStatusPresentables(mRemainingSensorStatusItems, getAlarmApplication().getUberPollingManager()), mLastResponse.getArmingStateItems());
                }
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
     * Class of the response holding this card's data.
     *
     * @return GetCurrentStatusNewResponse
     */
    @Override
    public Class getCardDataClass()
    {
            return GetCurrentStatusNewResponse.class;
    }

    /**
     * Determines whether the card has data when data is loaded initially.
     *
     * @param response the loaded response
     * @return true if the response contains sensor status items
     */
    @Override
    public <T extends BaseMwsResponse> boolean cardHasData(T response)
    {
        // False for any other response type or for an empty sensor list; true only when a
        // `GetCurrentStatusNewResponse` holds at least one item.
        boolean hasOverviewData = (response instanceof GetCurrentStatusNewResponse &&
                ((GetCurrentStatusNewResponse) response).getSensorStatusItems().size() > 0);

        return hasOverviewData;
    }

    @Override
    public PermissionsChecker getPermissionsChecker()
    {
        // A new checker instance is returned on every call.
        return new NonSecuritySensorsPermissionsChecker();
    }

    @Override
    public boolean canRefresh()
    {
        return true;
    }

	@Override
	public int getCardTitleResource()
    {
		return R.string.security_sensors;
	}

    @Override
    public int getCardTypeEnum()
    {
        return 17;
    }

	@Override
	protected AlarmFragment getFragmentToLaunch()
	{
		// No single card launch available for this card.
		return null;
	}

    @Override
    public int getContainerId()
    {
        return 2113929237;
    }

    @Override
    public int getContainerParentId()
    {
        return 2097152021;
    }

    @Override
    protected boolean usesCardOverlay() {
        return false;
    }
}
