/*
 * Shows a prompt card that invites the user to add cards, and shows it only when no other selected
 * card would have content. shouldRefreshCard watches the cached dashboard card settings.
 * doRefreshCard rebuilds the branded header and then checks each listed card. If any card is
 * user-editable, selected, available, permitted for the selected customer and has cached data,
 * this card is hidden.
 */
package com.lorvirio.alarmmobile.android.fragment;


import com.lorvirio.alarmmobile.presentation.fragment.AlarmFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorvirio.alarmmobile.android.R;
import com.lorvirio.alarmmobile.android.permission.NoPermissionsChecker;
import com.lorvirio.alarmmobile.android.permission.PermissionsChecker;
import com.lorvirio.alarmmobile.android.webservice.response.DashboardCardListItem;
import com.lorvirio.alarmmobile.android.webservice.response.GetDashboardCardSettingsResponse;
import com.lorvirio.alarmmobile.core.util.BaseBrandingUtils;

public class CardAddCardsFragment extends AlarmCardFragment
{
    private GetDashboardCardSettingsResponse mLastResponse;
    private LinearLayout mRoot;
    private LayoutInflater mInflater;

    @Override
    protected void init(View v)
    {
        // The container's progress bar is hidden as soon as the card is set up.
        mContainer.findViewById(R.id.card_progress_bar).setVisibility(View.GONE);

        mRoot = (LinearLayout) v.findViewById(R.id.card_add_cards_root);
        mInflater = LayoutInflater.from(getAlarmActivity());

        // Reset so that the first cached settings response always triggers a refresh.
        mLastResponse = null;
    }

    @Override
    protected boolean shouldRefreshCard()
    {
        GetDashboardCardSettingsResponse response = getCachedResponse(GetDashboardCardSettingsResponse.class);

        // With nothing cached, this returns false and keeps the old response. Otherwise it stores
        // the new response and reports true for the first response or for one that differs from
        // the previous.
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
        // Both layers are emptied first so that repeated refreshes do not stack duplicate header
        // or content views.
        mMainHeaderLayer.removeAllViews();
        mRoot.removeAllViews();

        View headerView = mInflater.inflate(R.layout.card_add_cards_item, mMainHeaderLayer, false);
        final ImageView cardIcon = (ImageView) headerView.findViewById(R.id.card_icon);
        // The header icon takes the branding manager's color.
        BaseBrandingUtils.setImageViewTint(cardIcon, getAlarmApplication().getBrandingManager().getBrandingColor());

        mMainHeaderLayer.addView(headerView);
        // The height is set after the header is added, so the header layer grows to fit it.
        mMainHeaderLayer.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;

        TextView cardText = (TextView) headerView.findViewById(R.id.card_text);
        cardText.setText(getResources().getString(R.string.add_cards_title));
        cardText.setTextColor(getColor(R.color.header_text_color));

        boolean showCard = true; //Assume it's true unless the next loop finds anything.

        for (DashboardCardListItem cardListItem : this.mLastResponse.getDashboardCardSettingsList())
        {
            ReorderableCard cardInstance = getAlarmApplication().getDashboardCardFragment(cardListItem.getCardType());

            // A null card instance for a card type counts as having no data. The first card that
            // meets every condition hides this card and ends the loop.
            if (cardListItem.isUserEditable() && cardListItem.isSelected() && cardInstance != null &&
                    cardInstance.getPermissionsChecker().hasSufficientPermissions(getAlarmApplication().getCustomerPermissionsPreferencesAdapter().getSelectedPermissionsManager()) &&
                    cardInstance.cardHasData(getCachedResponse(cardInstance.getCardDataClass())))
            {
                showCard = false;
                break;
            }
        }

        toggleCard(showCard);
    }

    @Override
    protected AlarmFragment getFragmentToLaunch()
    {
        // Supplies a new EditDashboardFragment as this card's target screen.
        return new EditDashboardFragment();
    }

    @Override
    public PermissionsChecker getPermissionsChecker()
    {
        // No permission is needed to show this card.
        return new NoPermissionsChecker();
    }

    @Override
    public boolean canRefresh()
    {
        return true;
    }

    @Override
    public int getCardTitleResource()
    {
        return R.string.add_cards_title;
    }

    @Override
    public int getContainerId()
    {
        return R.id.card_add_cards_fragment;
    }

    @Override
    public int getContainerParentId()
    {
        return R.id.card_add_cards_fragment_parent;
    }

    @Override
    protected int getContentLayoutResource()
    {
        return R.layout.card_add_cards_fragment;
    }

    @Override
    protected boolean usesCardOverlay()
    {
        return false;
    }
}
