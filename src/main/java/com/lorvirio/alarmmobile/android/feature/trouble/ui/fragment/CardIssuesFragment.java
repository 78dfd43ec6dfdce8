package com.lorvirio.alarmmobile.android.feature.trouble.ui.fragment;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorvirio.alarmmobile.android.R;
import permissions6.Capability;
import permissions6.PermissionsManager;
import com.lorvirio.alarmmobile.android.feature.devicesettings.builder.DeviceSettingFrameworkBuilder;
import com.lorvirio.alarmmobile.android.feature.security.webservice.response.GetSecuritySystemListResponse;
import com.lorvirio.alarmmobile.android.feature.silencetroublebeeps.webservice.AcknowledgeTroubleBeepRequest;
import com.lorvirio.alarmmobile.android.feature.trouble.businessobject.TroubleConditionTypeEnum;
import com.lorvirio.alarmmobile.android.feature.trouble.businessobject.TroubleTypeEnum;
import com.lorvirio.alarmmobile.android.feature.trouble.webservice.response.TroubleItem;
import com.lorvirio.alarmmobile.android.fragment.AlarmCardFragment;
import com.lorvirio.alarmmobile.presentation.fragment.AlarmFragment;
import com.lorvirio.alarmmobile.android.fragment.CameraNotRespondingFragment;
import com.lorvirio.alarmmobile.feature.galrenex.ui.view.GalreNexMapFragment;
import com.lorvirio.alarmmobile.presentation.fragment.dialog.AlarmDialogFragmentNew;
import com.lorvirio.alarmmobile.android.permission.NoPermissionsChecker;
import com.lorvirio.alarmmobile.android.permission.PermissionsChecker;
import com.lorvirio.alarmmobile.android.util.ADCAnalyticsUtilsActions;
import com.lorvirio.alarmmobile.android.util.SlideUpDownAnimationHelper;
import com.lorvirio.alarmmobile.android.webservice.response.GetCurrentStatusNewResponse;
import com.lorvirio.alarmmobile.core.util.BaseBrandingUtils;
import com.lorvirio.alarmmobile.corewebservice.util.BaseVersionUtils;
import com.lorvirio.alarmmobilecore.android.view.RtlImageView;

import java.util.ArrayList;

/**
 * Fragment for issues card.
 */
public class CardIssuesFragment extends AlarmCardFragment
{

    /**
     * Status response from the last shouldRefreshCard call. doRefreshCard builds the card only
     * while this is non-null, and it also supplies the trouble beeps row flag.
     */
    private GetCurrentStatusNewResponse mLastResponse;

    private SlideUpDownAnimationHelper mAnimationHelper;

    private LayoutInflater mInflater;

    private LinearLayout mRoot;

    private LinearLayout mTroubleBeepsSettingsRow;

    @Override
    protected void init(View rootView)
    {
        // Resetting mLastResponse means the first shouldRefreshCard after init returns true
        // whenever a status response is cached.
        mContainer.findViewById(R.id.card_progress_bar).setVisibility(View.GONE);
        mRoot = (LinearLayout) rootView.findViewById(R.id.card_issues_root);
        mTroubleBeepsSettingsRow = (LinearLayout) rootView.findViewById(R.id.trouble_beeps_row);
        mInflater = LayoutInflater.from(getAlarmActivity());
        mLastResponse = null;
    }

    /**
     * Showing the card needs no permission. Permissions are checked per row and per click instead.
     */
    @Override
    public PermissionsChecker getPermissionsChecker()
    {
        return new NoPermissionsChecker();
    }

    @Override
    protected boolean shouldRefreshCard()
    {
        // No cached response returns false and keeps the previous mLastResponse. The first
        // response returns true. After that, the newest response is stored and the result is
        // whether it differs by equals.
        GetCurrentStatusNewResponse response = getCachedResponse(GetCurrentStatusNewResponse.class);

        if (response == null)
        {
            return false; // no need to refresh if no response
        }
        else if (mLastResponse == null)
        {
            mLastResponse = response;
            return true;
        }
        else
        {
            boolean responseChanged = !mLastResponse.equals(response);
            mLastResponse = response;
            return responseChanged;
        }
    }

    @Override
    protected void doRefreshCard()
    {
        // Both containers are cleared before rebuilding, so repeated refreshes do not duplicate
        // rows.
        mMainHeaderLayer.removeAllViews();
        mRoot.removeAllViews();

        if (mLastResponse != null)
        {
            // The issue list comes from the cached security system list response, not from
            // mLastResponse.
            GetSecuritySystemListResponse response = getCachedResponse(GetSecuritySystemListResponse.class);
            ArrayList<TroubleItem> issueList = response.getTroubleItems();

            if (issueList.size() > 0)
            {
                // With one issue, that issue itself is the header and has no dropdown. With more,
                // a count header is added, for example "3" followed by card_issues_issues, and
                // each issue goes into mRoot below it.
                if (issueList.size() > 1)
                {
                    // Create a dropdown header showing the number of issues
                    addIssue(String.valueOf(issueList.size()) + getString(R.string.card_issues_issues),
                            null,
                            true,
                            true);
                }

                // Create an issue for each trouble item returned
                boolean hasBeeperTrouble = false;

                for (int i = 0; i < issueList.size(); i++)
                {
                    TroubleItem troubleItem = issueList.get(i);
                    // The header flag is true only when there is a single issue. showDropDown only
                    // matters for headers, so for rows it has no effect.
                    addIssue(null, troubleItem, issueList.size() == 1, issueList.size() > 1);

                    // Check which issues should show the Trouble Beeps Settings row at the end of the card.
                    if (troubleItem.isBeeperTroubleCondition() && !hasBeeperTrouble)
                    {
                        // Stays true once any item has a beeper trouble condition.
                        hasBeeperTrouble = true;
                    }
                }

                // The row needs read permission, a beeper trouble, and the flag from the status
                // response. Otherwise it is hidden.
                if (canAddTroubleBeepsRow(hasBeeperTrouble))
                {
                    mTroubleBeepsSettingsRow.setVisibility(View.VISIBLE);
                    mTroubleBeepsSettingsRow.setOnClickListener(new View.OnClickListener()
                    {
                        @Override
                        public void onClick(View v)
                        {
                            handleTroubleBeepsSettingsRowClick();
                        }
                    });
                }
                else
                {
                    mTroubleBeepsSettingsRow.setVisibility(View.GONE);
                }

                // A layout listener so that the initial state of the expandable can be done before it is shown
                mRoot.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener()
                {
                    @Override
                    public void onGlobalLayout()
                    {
                        // Removed first so this runs once per refresh. mRoot is hidden only after
                        // it has been laid out, then reopened if the footer was left open for this
                        // card.
                        mRoot.getViewTreeObserver().removeGlobalOnLayoutListener(this);

                        mRoot.setVisibility(View.GONE);
                        if (getMainActivity().getFooterOpen(CardIssuesFragment.class))
                        {
                            expandIssues();
                        }
                    }
                });
                // Returning here skips the hide below. That hide is reached only with no status
                // response or an empty list.
                toggleCard(true);
                return;
            }


        }
        toggleCard(false);
    }

    /**
     * Both write permissions open the confirm dialog, whose result 1 sends the acknowledge
     * request. View-only access opens the trouble beep setting screen. With neither, the click
     * does nothing.
     */
    private void handleTroubleBeepsSettingsRowClick()
    {
        if (hasWritePermission(Capability.CAN_SILENCE_TROUBLE_BEEPS_NEW) && hasWritePermission(Capability.CAN_ACK_TROUBLE_BEEPS))
        {
            //They can mute and acknowledge trouble beeps from the bottom of this menu
            showFragmentDialog(createAckTroubleBeepsDialog());
        }
        else if (canViewTroubleBeeps(getAlarmApplication().getCustomerPermissionsPreferencesAdapter().getSelectedPermissionsManager()))
        {
            //They can only view trouble beeps from the bottom of this menu
            startNewFragment(DeviceSettingFrameworkBuilder.newIndividualTroubleBeepSettingInstance(getResources()), true);
        }
    }

    /**
     * Checks for read access to silencing trouble beeps and to panel settings, without read access to
     * acknowledging trouble beeps.
     *
     * @param permissionsManager The permissionsManager to check.
     * @return true if this permission set can only view trouble beeps.
     */
    private boolean canViewTroubleBeeps(PermissionsManager permissionsManager)
    {
        // Checked against the selected permissions manager from the application, not against the
        // fragment's own permission helpers.
        return permissionsManager.isGranted(Capability.CAN_SILENCE_TROUBLE_BEEPS_NEW)
                && !permissionsManager.isGranted(Capability.CAN_ACK_TROUBLE_BEEPS)
                && permissionsManager.isGranted(Capability.CAN_MODIFY_PANEL_SETTINGS_USING_APP);
    }

    /**
     * Expands the issues card.
     */
    public void expandIssues()
    {
        // Does nothing until a dropdown header has created the helper, as with a single-issue
        // card. Analytics is logged only when the animation runs.
        if (mAnimationHelper != null)
        {
            mAnimationHelper.performAnimation(0.0f);
            ADCAnalyticsUtilsActions.feature("Home", "Dashboard", "Expand Issues");
        }
    }

    private boolean canAddTroubleBeepsRow(boolean hasBeeperTroubleCondition)
    {
        // Reads mLastResponse. The only caller is inside doRefreshCard's non-null check.
        return hasReadPermission(Capability.CAN_SILENCE_TROUBLE_BEEPS_NEW)
                && hasBeeperTroubleCondition
                && mLastResponse.getShouldShowTroubleBeepsRow();
    }

    /**
     * Adds an issue either header or a main issue.
     *
     * @param text can be null for main issues and populated with the amount of issues we have if it's an header.
     * @param troubleItem can be null for header, and populated for issues
     * @param headerOnly true for issue header, false for issues.
     * @param showDropDown true we need to deal with header dropdown, false otherwise
     */
    private void addIssue(String text, TroubleItem troubleItem, boolean headerOnly, boolean showDropDown)
    {
        // Figure out the layout to use
        int issueRes = R.layout.card_issue_row;

        // Headers use card_issue_item and rows use card_issue_row.
        if (headerOnly)
        {
            issueRes = R.layout.card_issue_item;
        }

        // Not attached on inflate, because the view is added below either to the header layer or
        // to mRoot.
        View v = mInflater.inflate(issueRes, mRoot, false);
        LinearLayout issueAllLayout = (LinearLayout) v.findViewById(R.id.card_issue_item_all);
        TextView issueText = (TextView) v.findViewById(R.id.card_text);
        RtlImageView issueArrow = (RtlImageView) v.findViewById(R.id.card_arrow);

        // A trouble item's description takes priority over the text argument.
        if (troubleItem != null)
        {
            issueText.setText(troubleItem.getTroubleDescription());
            setIssueClickListener(troubleItem, issueAllLayout, issueArrow);
        }
        else if (text != null)
        {
            issueText.setText(text);
        }

        if (headerOnly)
        {
            mMainHeaderLayer.addView(v);
            issueText.setTextColor(getColor(R.color.header_text_color));
            // The header layer is set to wrap its content so it fits the inflated header.
            mMainHeaderLayer.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;

            if (showDropDown)
            {
                setHeaderDropdown(issueArrow, issueAllLayout);
            }
        }
        else
        {
            mRoot.addView(v);
        }
    }

    /**
     * Creates an expandable dropdown animation for the front bar if the card contains multiple issues.
     *
     * @param headerArrow header's arrow icon.
     * @param headerItem header's issue layout
     */
    private void setHeaderDropdown(ImageView headerArrow, LinearLayout headerItem)
    {
        // Set the card arrow to its default color.
        headerArrow.setImageResource(R.drawable.icn_chevron_down);
        BaseBrandingUtils.setImageViewTint(headerArrow, getColor(R.color.card_arrow_color));

        // Create a new slideAnimationHelper to be used.
        mAnimationHelper = new SlideUpDownAnimationHelper(mRoot, headerItem, headerArrow);

        // When the header is clicked on, then expand/collapse.
        headerItem.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                mAnimationHelper.performAnimation();

                if (mAnimationHelper.isExpanded())
                {
                    getMainActivity().setFooterOpen(CardIssuesFragment.class, false);
                }
                else
                {
                    getMainActivity().setFooterOpen(CardIssuesFragment.class, true);
                }
            }
        });
    }

    /**
     * Sets the issue click listener. Depending on the trouble item, a CameraNotRespondingFragment,
     * a TroubleshootWebViewFragment or a GalreNexMapFragment is launched on click; otherwise nothing is set.
     *
     * @param issueItem the trouble item.
     * @param clickableIssueLayout the layout used to set an onclick listener.
     * @param issueArrowIcon the arrow icon. Depending on whether we have a fragment to launch or not,
     *                       we will either show the right arrow or nothing.
     */
    private void setIssueClickListener(final TroubleItem issueItem, LinearLayout clickableIssueLayout, ImageView issueArrowIcon)
    {
        // Checks run in order and the first match wins: camera without Ember site support, then
        // actionable, then AC failure. With no match, the arrow keeps its default image and no
        // listener is set.
        AlarmFragment fragmentToLaunch = null;

        //Camera issues on devices without Ember site support open a separate fragment
        if (!BaseVersionUtils.deviceSupportsEmberSites() && issueItem.getTroubleType() == TroubleTypeEnum.CAMERA_NOT_RESPONDING)
        {
            fragmentToLaunch = new CameraNotRespondingFragment();
        }
        else if (issueItem.isActionable())
        {
            fragmentToLaunch = TroubleshootWebViewFragment.newInstance(issueItem.getDeviceId(),
                issueItem.getTroubleConditionType());
        }
        else if (issueItem.getTroubleConditionType() == TroubleConditionTypeEnum.AC_FAILURE)
        {
            fragmentToLaunch = new GalreNexMapFragment();
        }

        if (fragmentToLaunch != null)
        {
            issueArrowIcon.setImageResource(R.drawable.icn_chevron_right);
            BaseBrandingUtils.setImageViewTint(issueArrowIcon, getColor(R.color.card_arrow_color));

            // The fragment is stored as the tag and read back from the clicked view in the
            // listener.
            clickableIssueLayout.setTag(fragmentToLaunch);

            clickableIssueLayout.setOnClickListener(new View.OnClickListener()
            {
                public void onClick(View view)
                {
                    // The flag is cleared before launching, so a second tap cannot start another
                    // fragment until it is set back.
                    if (getAlarmActivity().getCanClick())
                    {
                        getAlarmActivity().setCanClick(false);
                        startNewFragment((AlarmFragment) view.getTag(), true);
                    }
                }
            });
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
        return R.string.issues_card_title;
    }

    @Override
    protected AlarmFragment getFragmentToLaunch()
    {
        return null;
    }

    @Override
    public int getContainerId()
    {
        return 2113929223;
    }

    @Override
    public int getContainerParentId()
    {
        return 2097152007;
    }

    @Override
    protected boolean usesCardOverlay()
    {
        return false;
    }

    @Override
    protected int getContentLayoutResource()
    {
        return R.layout.card_issues_fragment;
    }

    /**
     * Returns an AlarmDialogFragmentNew Dialog for the user to acknowledge disabling trouble beeps.
     *
     * @return AlarmDialogFragmentNew.
     */
    AlarmDialogFragmentNew createAckTroubleBeepsDialog()
    {
        // Dialog id 0 must match case 0 in onDialogFinished.
        return new AlarmDialogFragmentNew.AlarmDialogFragmentBuilder(this, 0)
                .title(R.string.card_issues_trouble_beeps_row)
                .message(R.string.card_issues_trouble_beeps_dialog_description)
                .positiveButton(R.string.okay)
                .negativeButton(R.string.cancel)
                .build();
    }

    @Override
    public void onDialogFinished(int id, int result, Intent data)
    {
        switch (id)
        {
            case 0:
                switch (result)
                {
                    // Only result 1 sends the acknowledge request. Other results and other dialog
                    // ids do nothing.
                    case 1:
                        queueBaseModelRequest(new AcknowledgeTroubleBeepRequest(getSelectedCustomerId()));
                        break;
                }
        }
    }
}
