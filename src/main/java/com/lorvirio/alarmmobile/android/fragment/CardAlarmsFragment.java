/*
 * Shows the current alarms from the cached status response: the first alarm in the card header and
 * the rest in the content area below. shouldRefreshCard keeps the last cached
 * GetCurrentStatusNewResponse and reports when it changes. doRefreshCard then clears both areas
 * and calls addAlarm once per alarm. The card is shown only when there is at least one alarm.
 */
package com.lorvirio.alarmmobile.android.fragment;


import com.lorvirio.alarmmobile.presentation.fragment.AlarmFragment;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorvirio.alarmmobile.android.R;
import com.lorvirio.alarmmobile.android.permission.NoPermissionsChecker;
import com.lorvirio.alarmmobile.android.permission.PermissionsChecker;
import com.lorvirio.alarmmobile.android.webservice.response.AlarmItem;
import com.lorvirio.alarmmobile.android.webservice.response.GetCurrentStatusNewResponse;
import com.lorvirio.alarmmobile.core.util.BaseBrandingUtils;

import java.util.ArrayList;

/**
 * Displays the current alarms, the first one in the card header.
 */
public class CardAlarmsFragment extends AlarmCardFragment
{
    private GetCurrentStatusNewResponse mLastResponse;
    private LinearLayout mRoot;
    private LayoutInflater mInflater;

    @Override
    protected void init(View v)
    {
        // The progress bar is hidden and the header background color is set once here, not on each
        // refresh.
        mContainer.findViewById(R.id.card_progress_bar).setVisibility(View.GONE);

        this.mMainHeaderLayer.setBackgroundColor(getColor(R.color.card_alarms_header_background));
        mRoot = (LinearLayout) v.findViewById(R.id.card_alarms_root);
        mInflater = LayoutInflater.from(getAlarmActivity());

        // Reset so that the first cached status response always triggers a refresh.
        mLastResponse = null;
    }

    @Override
    public PermissionsChecker getPermissionsChecker()
    {
        return new NoPermissionsChecker();
    }

    @Override
    protected boolean shouldRefreshCard()
    {
        GetCurrentStatusNewResponse response = getCachedResponse(GetCurrentStatusNewResponse.class);

        // With nothing cached, this returns false and keeps the old response. Otherwise it stores
        // the new one and reports true for the first response or for one that differs.
        if (response == null)
        {
            return false;
        }

        if (mLastResponse == null)
        {
            mLastResponse = response;
            return true;
        }

        boolean result = !mLastResponse.equals(response);
        mLastResponse = response;

        return result;
    }

    @Override
    protected void doRefreshCard()
    {
		// Clear the Alarms card UI to prepare for any refresh data
		mMainHeaderLayer.removeAllViews();
        mRoot.removeAllViews();

		// Checked after clearing, so a missing response leaves the card empty as well as hidden.
		if (mLastResponse == null)
        {
            toggleCard(false);
			return;
        }

        ArrayList<AlarmItem> alarmItems = mLastResponse.getAlarmItems();

		if (alarmItems.size() > 0)
		{
			for (int index = 0; index < alarmItems.size(); index++)
			{
				// Index 0 goes to the header, and the total count decides the text size for every
				// item.
				addAlarm(alarmItems.get(index), (index == 0), alarmItems.size());
			}

            toggleCard(true);
		}
		else
		{
            toggleCard(false);
		}
    }

    private void addAlarm(AlarmItem alarm, boolean isMainItem, int itemCount)
    {
		// Add the card item layout to the card
        View cardItemLayout = mInflater.inflate(R.layout.card_alarm_item, null);
		TextView cardText = (TextView) cardItemLayout.findViewById(R.id.card_text);
        ImageView cardIcon = (ImageView) cardItemLayout.findViewById(R.id.card_icon);

        // Every alarm icon gets the same alarm tint, whether it sits in the header or in the
        // content area.
        BaseBrandingUtils.setImageViewTint(cardIcon, getColor(R.color.card_bar_alarm_color));

        cardText.setText(alarm.getAlarmDescription());

		// Determine the text size based on the count of alarms
        if (itemCount != 1)
        {
            cardText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        }
        else
        {
			cardText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
        }

		if (isMainItem)
        {
            mMainHeaderLayer.addView(cardItemLayout);
			// The header height is reset to wrap the item just added.
			mMainHeaderLayer.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
        }
        else
        {
            mRoot.addView(cardItemLayout);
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
        return R.string.alarms_card_title;
    }

    @Override
    public int getContainerId()
    {
        return R.id.card_alarms_fragment;
    }

    @Override
    public int getContainerParentId()
    {
        return R.id.card_alarms_fragment_parent;
    }

    @Override
    protected int getContentLayoutResource()
    {
        return R.layout.card_alarms_fragment;
    }

    @Override
    protected boolean usesCardOverlay()
    {
        return false;
    }

    @Override
    protected AlarmFragment getFragmentToLaunch()
    {
        // Returns null, so this card supplies no fragment to launch.
        return null;
    }
}
