/*
 * Shows a reorderable doorbell-camera card that pages sideways through the cameras of a cached
 * GetDoorbellCameraListResponse, kept in step with a spinner of camera descriptions. Swipes in the
 * RecyclerView pager and picks in the spinner both end in mLastPosition and mCameraItem. Those
 * decide which camera the live-video launch, the detail fragment and the recovery button act on.
 * When the response carries recovery info marked for display, a recovery button appears. Its
 * clicks go to DoorbellRecoveryHelper, which calls back through the listener methods here to show
 * dialogs, read Wi-Fi details or open installation; dialog results return in onDialogFinished
 * keyed by ids 301 and 302.
 */
package com.lorvirio.alarmmobile.android.fragment;


import com.lorvirio.alarmmobile.presentation.fragment.AlarmFragment;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.PagerSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SnapHelper;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Spinner;
import android.widget.TextView;

import com.lorvirio.alarmmobile.android.R;
import com.lorvirio.alarmmobile.android.activity.VelnoDexActivity;
import com.lorvirio.alarmmobile.android.adapter.BrandedSpinnerAdapter;
import com.lorvirio.alarmmobile.android.permission.DoorbellPermissionsChecker;
import com.lorvirio.alarmmobile.android.permission.LiveVideoPermissionsChecker;
import com.lorvirio.alarmmobile.android.permission.PermissionsChecker;
import com.lorvirio.alarmmobile.android.presenter.doorbell.DoorbellRecoveryHelper;
import com.lorvirio.alarmmobile.android.util.ADCAnalyticsUtilsActions;
import com.lorvirio.alarmmobile.android.util.AlarmWifiManager;
import app.util2.BundleUtils;
import com.lorvirio.alarmmobile.android.util.Connectivity;
import com.lorvirio.alarmmobile.android.util.DialogFactory;
import com.lorvirio.alarmmobile.android.util.Triplet;
import com.lorvirio.alarmmobile.android.view.DotsPagerIndicatorDecoration;
import com.lorvirio.alarmmobile.model.shared.webservice.response.BaseMwsResponse;
import com.lorvirio.alarmmobile.android.webservice.response.CameraListItem;
import com.lorvirio.alarmmobile.android.webservice.response.DoorbellRecoveryInfo;
import com.lorvirio.alarmmobile.android.webservice.response.GetDoorbellCameraListResponse;
import com.lorvirio.alarmmobile.core.util.BaseLogger;

import java.util.ArrayList;
import java.util.List;

public class CardDoorbellFragment extends AlarmCardFragment implements ReorderableCard, DoorbellPageViewHolder.DoorbellListener, DoorbellRecoveryHelper.DoorbellRecoveryHelperListener
{
    /**
     * Cameras currently shown. updateUi replaces the list from the response, and the pager,
     * spinner labels and position lookups all index into it.
     */
    private ArrayList<CameraListItem> mCameraItems = new ArrayList<>();
    /**
     * Camera the card acts on. It is null when the selected position falls outside mCameraItems.
     */
    private CameraListItem mCameraItem;
    private DotsPagerIndicatorDecoration mDotsPagerIndicator;
    private RecyclerView mRecyclerViewPager;
    private Spinner mDoorbellSpinner;
    private DoorbellViewItemAdapter mSwipeDoorbellPageAdapter;
    private BrandedSpinnerAdapter mDoorbellSpinnerAdapter;
    private View mDoorbellRecoveryButton;
    private GetDoorbellCameraListResponse mLastResponse;

    private DoorbellRecoveryHelper mDoorbellRecoveryHelper;
    private AlarmWifiManager mAlarmWifiManager;

    /**
     * Selected index shared by pager and spinner. As an int field it starts at 0, so the first
     * refresh selects the first camera.
     */
    private int mLastPosition;
    /**
     * Set when a swipe drives the spinner selection, so the spinner listener does not scroll the
     * pager back. Each handled selection clears it.
     */
    private boolean mPageSwiped;

    /**
     * Ignores a repeat of the last position it handled. It scrolls the pager only when the change
     * did not come from a swipe, then records the position and selects the matching camera.
     */
    AdapterView.OnItemSelectedListener spinnerOnItemSelectedListener = new AdapterView.OnItemSelectedListener()
    {
        // Starts at -1 so that the first real selection, position 0 included, is always handled.
        private int lastPos = -1;

        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id)
        {

            if (position == lastPos)
            {
                return;
            }
            if (!mPageSwiped)
            {
                mRecyclerViewPager.scrollToPosition(position);
            }

            lastPos = position;
            mLastPosition = position;
            mPageSwiped = false;
            setCameraItem(findCameraByPosition(position));
        }

        @Override
        public void onNothingSelected(AdapterView<?> adapterView)
        {
            // Do nothing
        }
    };

    @Override
    public void onCreate(@Nullable final Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Both are created before the view exists. The recovery click handler and the Wi-Fi
        // callbacks below use them.
        this.mDoorbellRecoveryHelper = new DoorbellRecoveryHelper();
        mAlarmWifiManager = new AlarmWifiManager(getContext());
    }

    @Override
    protected void init(final View rootView)
    {
        initRecyclerViewPager(rootView);
        // The dots decoration is only built here. addDotsIndicator attaches it once data arrives.
        initDotsIndicator();
        initDoorbellSpinner(rootView);
        initCameraRecoveryWarning(rootView);
    }

    /**
     * Always returns true, so every refresh redraws the card from whatever response is cached,
     * including none.
     */
    @Override
    protected boolean shouldRefreshCard()
    {
        mLastResponse = getCachedResponse(GetDoorbellCameraListResponse.class);
        return true;
    }

    @Override
    protected void doRefreshCard()
    {
        // The card is shown only for a response with at least one camera. A null response or an
        // empty list hides it.
        if (mLastResponse != null && mLastResponse.getDoorbellCameraList().size() > 0)
        {
            toggleCard(true);
            updateUi();
        }
        else
        {
            toggleCard(false);
        }
    }

    private void updateUi()
    {
        // mCameraItems is swapped before updateCameraItemList, so the position lookup there
        // already sees the new list.
        mCameraItems = mLastResponse.getDoorbellCameraList();
        if (mCameraItems.size() == 0)
        {
            toggleCard(false);
        }
        else
        {
            updateCameraItemList(mCameraItems, mLastResponse.getDoorbellRecoveryInfo());
        }
    }


    @Override
    public boolean hasStreamingPermission()
    {
        return hasSufficientPermissions(new LiveVideoPermissionsChecker());
    }

    @Override
    public Class getCardDataClass()
    {
        return GetDoorbellCameraListResponse.class;
    }

    /**
     * True only for a doorbell response with at least one camera; null fails the instanceof test
     * and gives false.
     */
    @Override
    public <T extends BaseMwsResponse> boolean cardHasData(T response)
    {
        return response != null
                && response instanceof GetDoorbellCameraListResponse
                && ((GetDoorbellCameraListResponse) response).getDoorbellCameraList().size() > 0;
    }

    /**
     * Opens the doorbell tabs for the selected camera's device id, or the default tabs when no
     * camera is selected.
     */
    @Override
    protected AlarmFragment getFragmentToLaunch()
    {
        if(mCameraItem != null)
        {
            return DoorbellTabsFragment.newInstance(this.mCameraItem.getDeviceId());
        }
        else
        {
            return DoorbellTabsFragment.newInstance();
        }
    }


    @Nullable
    @Override
    public PermissionsChecker getPermissionsChecker()
    {
        return new DoorbellPermissionsChecker();
    }

    /**
     * Does nothing without a selected camera. Otherwise it starts live video for that device id
     * when the live-video permission check passes, and shows an insufficient-permissions dialog
     * when it does not.
     */
    @Override
    public void startVelnoDexActivity()
    {
        if (mCameraItem == null)
        {
            return;
        }
        if (hasStreamingPermission())
        {
            startActivity(VelnoDexActivity.getVelnoDexIntent(getAlarmActivity(), this.mCameraItem.getDeviceId(), "Dashboard"));
        }
        else
        {
            showGenericFragmentDialog(R.string.streaming_insufficient_permissions);
        }
    }

    @Override
    public int getCardTypeEnum()
    {
        return 18;
    }

    private void initRecyclerViewPager(final View rootView)
    {
        mRecyclerViewPager = (RecyclerView) rootView.findViewById(R.id.recycler_view_pager);
        // A horizontal linear layout with a PagerSnapHelper makes the list settle on one full page
        // per camera, which the fully-visible position checks below depend on.
        mRecyclerViewPager.setHasFixedSize(true);
        mRecyclerViewPager.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        final SnapHelper snapHelper = new PagerSnapHelper();
        snapHelper.attachToRecyclerView(mRecyclerViewPager);
        mSwipeDoorbellPageAdapter = new DoorbellViewItemAdapter(this, R.layout.doorbell_item);
        mRecyclerViewPager.setAdapter(mSwipeDoorbellPageAdapter);

        RecyclerView.OnScrollListener onCurrentViewIndexListener = new RecyclerView.OnScrollListener()
        {
            @Override
            public void onScrollStateChanged(final RecyclerView recyclerView, final int newState)
            {
                super.onScrollStateChanged(recyclerView, newState);
                scrollStateChanged(newState);

            }

            @Override
            public void onScrolled(final RecyclerView recyclerView, final int dx, final int dy)
            {
                super.onScrolled(recyclerView, dx, dy);
            }
        };
        mRecyclerViewPager.addOnScrollListener(onCurrentViewIndexListener);
    }

    /**
     * Acts only when the scroll settles with more than one camera on a page different from
     * mLastPosition. It records the new page, logs the swipe and selects the same index in the
     * spinner. Example: a swipe from page 0 to page 1 sets mPageSwiped and mLastPosition to 1, and
     * the spinner listener then picks camera 1 without scrolling the pager again.
     */
    protected void scrollStateChanged(final int newState)
    {
        if (mCameraItems.size() > 1
                && newState == RecyclerView.SCROLL_STATE_IDLE
                && isNewPosition(mLastPosition))
        {
            mPageSwiped = true;
            final LinearLayoutManager mLayoutManager = (LinearLayoutManager) mRecyclerViewPager.getLayoutManager();
            mLastPosition = mLayoutManager.findFirstCompletelyVisibleItemPosition();
            ADCAnalyticsUtilsActions.trackSwipeVideoDoorbell("Dashboard");
            selectCamera(mLastPosition);
        }
    }

    /**
     * True only when both positions are known and differ. findFirstCompletelyVisibleItemPosition
     * returns -1 when no page is fully visible.
     */
    private boolean isNewPosition(final int lastPosition)
    {
        final LinearLayoutManager mLayoutManager = (LinearLayoutManager) mRecyclerViewPager.getLayoutManager();
        final int currentVisibleItem = mLayoutManager.findFirstCompletelyVisibleItemPosition();
        return (lastPosition != -1) && (currentVisibleItem != -1) && (lastPosition != currentVisibleItem);
    }

    protected void selectCamera(final int position)
    {
        mDoorbellSpinner.setSelection(position);
    }

    /**
     * Picks the camera at mLastPosition and sets the spinner to it before the spinner entries are
     * refreshed. It then attaches the dots, loads the pager adapter, rebuilds the spinner labels
     * and shows or hides the recovery button.
     */
    private void updateCameraItemList(List<CameraListItem> cameraListItems, DoorbellRecoveryInfo recoveryInfo)
    {
        setCameraItem(findCameraByPosition(mLastPosition));
        selectCamera(this.mLastPosition);
        addDotsIndicator();
        mSwipeDoorbellPageAdapter.setAdapterItems(cameraListItems);
        mSwipeDoorbellPageAdapter.notifyDataSetChanged();
        setCameraItemsSelector(cameraListItems);
        // The button shows only when recovery info exists and says to show it. A null recoveryInfo
        // hides it.
        boolean showCameraRecovery = (recoveryInfo != null && recoveryInfo.showRecoveryInfo());
        showCameraRecoveryButton(showCameraRecovery, recoveryInfo);
    }

    private void initCameraRecoveryWarning(View rootView)
    {
        mDoorbellRecoveryButton = rootView.findViewById(R.id.camera_recovery_button);
        mDoorbellRecoveryButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(final View view)
            {
                // Hands the current response and selected camera to the helper, which chooses the
                // follow-up dialog or screen through the callbacks below.
                mDoorbellRecoveryHelper.cameraRecoveryWarningClicked(CardDoorbellFragment.this, mLastResponse, mCameraItem);
            }
        });
    }

    /**
     * The summary text is set only if the button's layout contains the text view, so a layout
     * without it still shows the button.
     */
    private void showCameraRecoveryButton(boolean showCameraRecovery, DoorbellRecoveryInfo recoveryInfo)
    {
        if (showCameraRecovery)
        {
            mDoorbellRecoveryButton.setVisibility(View.VISIBLE);
            TextView recoveryText = (TextView) mDoorbellRecoveryButton.findViewById(R.id.camera_recovery_text);
            if (recoveryText != null)
            {
                recoveryText.setText(recoveryInfo.getMessageSummary());
            }
        }
        else
        {
            mDoorbellRecoveryButton.setVisibility(View.GONE);
        }
    }

    @Override
    public void showCameraRecoveryDialog(DoorbellRecoveryInfo doorbellRecoveryInfo)
    {
        // The recovery info travels in the dialog bundle under this key so that onDialogFinished
        // can read it back. 301 is the id matched there.
        Bundle doorbellRecoveryInfoBundle = BundleUtils.newBundle("DOORBELL_RECOVERY_INFO", doorbellRecoveryInfo);
        AlarmDialogFragment dialogFragment = DialogFactory.buildInitialCameraRecoveryDialog(this,
                301,
                doorbellRecoveryInfo.getMessageHeader(),
                doorbellRecoveryInfo.getInitialMessage(),
                doorbellRecoveryInfoBundle);
        showFragmentDialog(dialogFragment);
    }

    /**
     * Acts only on result code 1 with an extra_args bundle. Dialog 301 continues to the helper's
     * recovery-OK step and 302 to its Wi-Fi-confirm step; any other id or code, or a missing
     * bundle, is ignored.
     */
    @Override
    public void onDialogFinished(int dialogId, int resultCode, Intent data)
    {
        switch (dialogId)
        {
            case 301:
                if (resultCode == 1)
                {
                    Bundle bundle = data.getBundleExtra("extra_args");
                    if (bundle != null)
                    {
                        DoorbellRecoveryInfo doorbellRecoveryInfo = bundle.getParcelable("DOORBELL_RECOVERY_INFO");
                        mDoorbellRecoveryHelper.recoveryDialogOkClicked(this, doorbellRecoveryInfo);
                    }
                }
                break;
            case 302:
                if (resultCode == 1)
                {
                    Bundle bundle = data.getBundleExtra("extra_args");
                    if (bundle != null)
                    {
                        DoorbellRecoveryInfo doorbellRecoveryInfo = bundle.getParcelable("DOORBELL_RECOVERY_INFO");
                        mDoorbellRecoveryHelper.confirmWifiDialogOkClicked(this, doorbellRecoveryInfo);
                    }
                }
                break;
        }
    }

    @Override
    public void showDoorbellInstallationView(DoorbellRecoveryInfo recoveryInfo)
    {
        startNewFragment(CoapInstallFragment.newInstance(recoveryInfo), true);
    }

    @Override
    public boolean isConnectedToWifi()
    {
        return Connectivity.isConnectedWifi(getContext());
    }

    @Override
    public void showConfirmWifiNetworkDialog(DoorbellRecoveryInfo doorbellRecoveryInfo)
    {
        // Uses the same bundle key as the recovery dialog, so the 302 branch of onDialogFinished
        // reads it the same way. The expected SSID comes from the recovery info.
        Bundle doorbellRecoveryInfoBundle = BundleUtils.newBundle("DOORBELL_RECOVERY_INFO", doorbellRecoveryInfo);
        AlarmDialogFragment dialogFragment = DialogFactory.buildConfirmWifiNetworkDialog(this,
                302,
                getContext(),
                doorbellRecoveryInfo.getSsid(),
                doorbellRecoveryInfoBundle);
        showFragmentDialog(dialogFragment);
    }

    @Override
    public void showNotConnectedToWifiDialog(DoorbellRecoveryInfo doorbellRecoveryInfo)
    {
        // Built with id -1, which onDialogFinished does not match, so its result is ignored.
        AlarmDialogFragment dialogFragment = DialogFactory.buildNotOnWifiDialog(this,
                -1,
                doorbellRecoveryInfo.getConnectToSameWifiNetworkHeader(),
                doorbellRecoveryInfo.getConnectToSameWifiNetworkSummary());
        showFragmentDialog(dialogFragment);
    }

    @Override
    public String getSsid()
    {
        return mAlarmWifiManager.getConnectedSsid();
    }

    @Override
    public Triplet<String, String, String> getWifiNetworkInfo()
    {
        return mAlarmWifiManager.getWifiNetworkInfo();
    }

    @Override
    public void showFailedToRetrieveNetworkInfoDialog(DoorbellRecoveryInfo doorbellRecoveryInfo)
    {
        // Also uses id -1, so closing this dialog leads to no further step.
        AlarmDialogFragment dialogFragment = DialogFactory.buildFailedToRetrieveNetworkInfoDialog(this,
                -1,
                doorbellRecoveryInfo.getRetrievingNetworkInfoErrorHeader(),
                doorbellRecoveryInfo.getRetrievingNetworkInfoErrorSummary());
        showFragmentDialog(dialogFragment);
    }

    private void setCameraItemsSelector(final List<CameraListItem> cameraItems)
    {
        // Disabled for exactly one camera, since there is nothing to switch to. An empty list
        // leaves the spinner enabled, but doRefreshCard never reaches here without cameras.
        mDoorbellSpinner.setEnabled(cameraItems.size() != 1);
        mDoorbellSpinnerAdapter.clear();
        mDoorbellSpinnerAdapter.addAll(getCameraDescriptionList());
        mDoorbellSpinnerAdapter.notifyDataSetChanged();
    }

    private void addDotsIndicator()
    {
        // Removing before adding keeps the decoration from being attached twice across refreshes.
        mRecyclerViewPager.removeItemDecoration(mDotsPagerIndicator);
        mRecyclerViewPager.addItemDecoration(mDotsPagerIndicator);
    }

    private void initDotsIndicator()
    {
        mDotsPagerIndicator = new DotsPagerIndicatorDecoration(
                getColorActiveCircleIndicator(),
                getColorInactiveCircleIndicator(),
                true,
                getActivity());
    }

    private int getColorActiveCircleIndicator()
    {
        return getColor(R.color.video_page_indicator_active);
    }

    private int getColorInactiveCircleIndicator()
    {
        return getColor(R.color.video_page_indicator_inactive);
    }

    protected void initDoorbellSpinner(final View rootView)
    {
        mDoorbellSpinner = (Spinner) rootView.findViewById(R.id.video_camera_spinner);
        // The adapter starts empty. setCameraItemsSelector fills it on each refresh.
        mDoorbellSpinnerAdapter = new BrandedSpinnerAdapter(getApplicationInstance(), mDoorbellSpinner, R.layout.camera_spinner_item, R.layout.camera_spinner_item, new ArrayList<String>());
        mDoorbellSpinner.setAdapter(mDoorbellSpinnerAdapter);
        mDoorbellSpinner.setOnItemSelectedListener(spinnerOnItemSelectedListener);
        setCameraSpinnerBackground();
    }

    protected void setCameraSpinnerBackground()
    {
        mDoorbellSpinner.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.video_camera_spinner_background));
    }

    @Nullable
    private CameraListItem findCameraByPosition(final int lastPosition)
    {
        // Returns null and logs a warning for any index outside the list, such as -1 or an old
        // position after the list shrinks.
        if (lastPosition >= 0 && lastPosition < mCameraItems.size())
        {
            return mCameraItems.get(lastPosition);
        }
        else
        {
            BaseLogger.w("Doorbell camera at position: " + lastPosition + " is null " + "\n Doorbell camera list size: " + mCameraItems.size());
        }
        return null;
    }

    public void setCameraItem(final CameraListItem cameraItem)
    {
        this.mCameraItem = cameraItem;
    }

    /**
     * Labels are built in the same order as mCameraItems, so spinner positions match pager
     * positions.
     */
    private List<String> getCameraDescriptionList()
    {
        List<String> list = new ArrayList<>();
        for (CameraListItem cameraListItem : mCameraItems)
        {
            list.add(cameraListItem.getCameraDescription());
        }
        return list;
    }

    @Override
    public int getCardTitleResource()
    {
        return R.string.doorbell;
    }


    @Override
    public int getContainerId()
    {
        return 2113929238;
    }

    @Override
    public int getContainerParentId()
    {
        return 2097152022;
    }

    @LayoutRes
    @Override
    protected int getContentLayoutResource()
    {
        return R.layout.doorbell_card_layout;
    }

    @Override
    protected boolean trackFlurrySession()
    {
        return true;
    }

    @Override
    protected boolean usesCardOverlay()
    {
        return false;
    }
}
