/*
 * Runs a dashboard card for irrigation controllers. It reads the cached irrigation details, picks
 * which layout to show (a provisioning poll indicator, a connect button, or controller details),
 * and for the chosen controller draws one zone's watering state and one controller property line.
 * shouldRefreshCard stores the latest details and access-token flag in fields and reports whether
 * either changed. doRefreshCard then reads only those fields, so it draws nothing until
 * shouldRefreshCard has stored a response. updateCardContent is the shared redraw path, reached
 * from doRefreshCard, spinner selection and polling callbacks; it sets mCurrentStatus, which the
 * one click listener reads to choose between a stop-watering dialog, the run-zones screen or the
 * card's default fragment.
 */
package com.lorvirio.alarmmobile.android.fragment;


import com.lorvirio.alarmmobile.presentation.fragment.AlarmFragment;
import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.lorvirio.alarmmobile.android.R;
import com.lorvirio.alarmmobile.android.activity.MainActivity;
import com.lorvirio.alarmmobile.android.adapter.IrrigationControllerListAdapter;
import com.lorvirio.alarmmobile.android.businessobject.WebViewItemEnum;
import com.lorvirio.alarmmobile.android.permission.IrrigationRunZonesPermissionsChecker;
import com.lorvirio.alarmmobile.android.util.IrrigationUtils;
import com.lorvirio.alarmmobile.android.util.ProgressPulseAnimation;
import com.lorvirio.alarmmobile.android.util.StringUtils;
import com.lorvirio.alarmmobile.android.webservice.listener.AlarmApplication;
import com.lorvirio.alarmmobile.android.webservice.listener.InitializeAllIrrigationControllersRequestListener;
import app.webservice.request.GetIrrigationDetailsRequest;
import app.webservice.request.InitializeAllIrrigationControllersRequest;
import com.lorvirio.alarmmobile.model.shared.webservice.response.BaseMwsResponse;
import com.lorvirio.alarmmobile.android.webservice.response.GetDashboardResponse;
import com.lorvirio.alarmmobile.android.webservice.response.GetIrrigationDetailsResponse;
import com.lorvirio.alarmmobile.android.feature.irrigation.businessobject.IrrigationControllerItem;
import com.lorvirio.alarmmobile.android.webservice.response.IrrigationZoneItem;
import com.lorvirio.alarmmobile.core.util.BaseDateUtils;
import com.lorvirio.alarmmobile.core.util.BaseLogger;
import com.lorvirio.alarmmobile.core.util.BaseStringUtils;

import java.util.ArrayList;
import java.util.Date;

/**
 * Card view bound to an IrrigationDashboardCard. Every view field is looked up in init, and the
 * other methods assume init has already run.
 */
public class CardIrrigationLayout extends AlarmCardLayout<IrrigationDashboardCard> {
    /**
     * Values for mCurrentStatus. The click listener switches on them, and STARTING, STOPPING and
     * FINISHED all reach its default branch, which opens the card's own fragment.
     */
    private final static int STATUS_IDLE = 0;
    private final static int STATUS_STARTING = 1;
    private final static int STATUS_WATERING = 2;
    private final static int STATUS_STOPPING = 3;
    private final static int STATUS_FINISHED = 4;

    /**
     * Compared against the controller status from the response. The offline value hides the zone
     * and property rows, and the standby value replaces the property row with a standby notice.
     */
    private final static int IRRIGATION_STATUS_OFFLINE = 13;
    private final static int IRRIGATION_STATUS_STANDBY_MODE = 30;

    private LinearLayout mIrrigationDetailsLayout;
    private LinearLayout mZoneInfoContainer;
    private TextView mZoneDetails1;
    private TextView mZoneDetails2;
    private TextView mZoneDetails3;
    private LinearLayout mControllerPropertyInfo;
    private TextView mControllerPropertyText;
    private ProgressBar mControllerPropertyProgressBar;
    private ImageView mControllerPropertyIcon;
    private RelativeLayout mProgressWheelLayout;
    private RelativeLayout mStartWateringRingLayout;
    private LinearLayout mControllerOfflineContainer;
    private ProgressBar mProgressRing;
    /**
     * One of the STATUS_ values. It is written while the card is drawn or when the watering wheel
     * animation ends, and it is read only by the click listener.
     */
    private int mCurrentStatus;

    private Spinner mSpinner;
    /**
     * Controllers of the current response. init creates an empty list for the adapter, then
     * doRefreshCard replaces the field with the response's list, which updateCardContent indexes
     * with mSelectedControllerIndex.
     */
    private ArrayList<IrrigationControllerItem> mIrrigationControllerItems;
    private IrrigationControllerListAdapter mIrrigationControllerListAdapter;
    /**
     * Copied from the dashboard response in shouldRefreshCard. It decides whether the connect
     * button queues an initialize request or opens the provisioning web page.
     */
    private boolean mHasIrrigationAccessToken;
    @SuppressWarnings("FieldCanBeLocal")
    private LinearLayout mProvisioningPollingContainer;
    @SuppressWarnings("FieldCanBeLocal")
    private LinearLayout mProvisioningButton;
    /**
     * Progress-wheel animator of the zone being watered. It is cancelled at the start of each
     * updateCardContent and on detach, so only the latest wheel keeps running.
     */
    private ObjectAnimator mAnimator;

    /**
     * Position into mIrrigationControllerItems. It is restored from deviceSelector, forced to 0
     * when there is one controller, and updated by the spinner.
     */
    private int mSelectedControllerIndex;
    private IrrigationControllerItem mControllerItem;
    /**
     * Last details response seen by shouldRefreshCard. doRefreshCard draws from this field rather
     * than from the cache.
     */
    private GetIrrigationDetailsResponse mLastResponse;

    @Override
    protected int getContentLayoutResource() {
        return R.layout.card_irrigation_fragment;
    }

    public CardIrrigationLayout(MainActivity activity, AlarmApplication application, IrrigationDashboardCard card) {
        super(activity, application, card);
    }

    @Override
    protected boolean supportsPolling() {
        return true;
    }

    @Override
    protected boolean usesCardOverlay() {
        return false;
    }

    /**
     * Looks up every view and builds the spinner adapter over an empty list, using the branding
     * toolbar text color. Click listeners are attached last, once the views they use are assigned.
     */
    @Override
    protected void init(View view) {
        mIrrigationDetailsLayout = view.findViewById(R.id.irrigation_details_layout);
        mProvisioningPollingContainer = view.findViewById(R.id.irrigation_provisioning_polling_layout);
        mProvisioningButton = view.findViewById(R.id.irrigation_connect_account_button);
        mControllerOfflineContainer = view.findViewById(R.id.card_irrigation_offline_layout);
        mZoneInfoContainer = view.findViewById(R.id.card_irrigation_zone_details_layout);
        mZoneDetails1 = view.findViewById(R.id.card_irrigation_zone_details_text_1);
        mZoneDetails2 = view.findViewById(R.id.card_irrigation_zone_details_text_2);
        mZoneDetails3 = view.findViewById(R.id.card_irrigation_zone_details_text_3);
        mControllerPropertyInfo = view.findViewById(R.id.card_irrigation_controller_property_info);
        mControllerPropertyText = view.findViewById(R.id.card_irrigation_controller_property_info_text);
        mControllerPropertyIcon = view.findViewById(R.id.card_irrigation_controller_property_icon);
        mControllerPropertyProgressBar = view.findViewById(R.id.card_irrigation_controller_property_progress_bar);
        mProgressWheelLayout = view.findViewById(R.id.card_irrigation_watering_progress_wheel);
        mStartWateringRingLayout = view.findViewById(R.id.card_irrigation_start_watering_ring);
        mProgressRing = view.findViewById(R.id.irrigation_progress_bar);
        mSpinner = view.findViewById(R.id.dynamic_spinner);
        mIrrigationControllerItems = new ArrayList<>();
        mIrrigationControllerListAdapter = new IrrigationControllerListAdapter(getContext(), R.layout.irrigation_controller_list_item, mIrrigationControllerItems, mAlarmApplication.getBrandingManager().getToolbarTextColor());
        // Starting from null means the next shouldRefreshCard that finds cached details stores
        // them and reports a refresh.
        mLastResponse = null;
        setClickListeners();
    }

    /**
     * One listener serves the zone text, the start ring and the progress wheel, so a tap on any of
     * them acts the same way.
     */
    private void setClickListeners() {
        View.OnClickListener onClick = view -> {
            // Taps are ignored until the first updateCardContent has picked a controller.
            if (mControllerItem == null) {
                return;
            }

            AlarmFragment fragmentToLaunch = mDashboardCard.getFragmentToLaunch();
            // A controller with no zones has nothing to start, so the card's default fragment
            // opens instead.
            if (mControllerItem.getZones().size() == 0) {
                startNewFragment(fragmentToLaunch, true);
                return;
            }

            // Cases fall through. WATERING without permission drops into the IDLE case, whose
            // permission check also fails, and then into default; IDLE without permission does the
            // same. For example, a user lacking run-zone permission who taps while watering lands
            // on the default fragment.
            switch (mCurrentStatus) {
                case STATUS_WATERING:
                    if (hasSufficientPermissions(new IrrigationRunZonesPermissionsChecker())) {
                        showFragmentDialog(IrrigationUtils.createStopWateringConfirmationDialog(getListenerTag(), 10014, mControllerItem.getId()));
                        return;
                    }
                    // Allows the user to see the fragment for permissions.
                case STATUS_IDLE:
                    // With permission, an idle tap opens the run-zones screen preloaded with zone
                    // ids and then breaks out before default.
                    if (hasSufficientPermissions(new IrrigationRunZonesPermissionsChecker())) {
                        ArrayList<Integer> typeList = new ArrayList<>();
                        // Uses the zone that getZoneToShow refers to when the controller has a
                        // match; otherwise it chooses the zones itself below.
                        IrrigationZoneItem zoneFromController = getZoneFromCurrentController(mControllerItem.getZoneToShow());
                        if (zoneFromController == null) {
                            // With no matching zone, controllers that can start several zones get
                            // every zone id and others get only the first. The first zone exists
                            // because the zero-zone case returned earlier.
                            if (mControllerItem.isSupportsStartMultipleZones()) {
                                for (IrrigationZoneItem zoneItem : mControllerItem.getZones()) {
                                    typeList.add(zoneItem.getZoneId());
                                }
                            } else {
                                typeList.add(mControllerItem.getZones().get(0).getZoneId());
                            }
                        } else {
                            typeList.add(getZoneFromCurrentController(mControllerItem.getZoneToShow()).getZoneId());
                        }
                        // The list holds one id, or every id when multiple zones are supported. It
                        // is handed to the run-zones screen together with the controller.
                        startNewFragment(IrrigationRunZonesFragment.newInstance(mControllerItem, typeList, true), true);
                        break;
                    }
                // Reached for STARTING, STOPPING and FINISHED, and by fallthrough when run-zone
                // permission is missing.
                default:
                    startNewFragment(fragmentToLaunch, true);
                    break;
            }
        };
        mZoneInfoContainer.setOnClickListener(onClick);
        mStartWateringRingLayout.setOnClickListener(onClick);
        mProgressWheelLayout.setOnClickListener(onClick);
    }

    /**
     * Besides answering, this method updates mHasIrrigationAccessToken and mLastResponse, which
     * doRefreshCard reads. It returns false and changes nothing while no details response is
     * cached, even if the access-token flag has changed.
     */
    @Override
    protected boolean shouldRefreshCard() {
        boolean shouldRefresh = false;
        GetDashboardResponse dashboard = getCachedResponse(GetDashboardResponse.class);
        GetIrrigationDetailsResponse details = getCachedResponse(GetIrrigationDetailsResponse.class);
        if (details == null) {
            return shouldRefresh;
        }

        if (dashboard != null && mHasIrrigationAccessToken != dashboard.isHasIrrigationAccessToken()) {
            mHasIrrigationAccessToken = dashboard.isHasIrrigationAccessToken();
            shouldRefresh = true;
        }

        // Responses are compared with equals. A response equal to the stored one causes no refresh
        // unless the token flag changed.
        if (mLastResponse == null) {
            mLastResponse = details;
            shouldRefresh = true;
        } else if (!mLastResponse.equals(details)) {
            mLastResponse = details;
            shouldRefresh = true;
        }

        return shouldRefresh;
    }

    /**
     * Chooses between the provisioning views and the details layout, then draws the selected
     * controller. It returns without drawing until shouldRefreshCard has stored a response.
     */
    @Override
    protected void doRefreshCard() {
        if (mLastResponse == null) {
            return;
        }

        mIrrigationControllerItems = mLastResponse.getIrrigationControllerList();

        // A null list and an empty list are treated alike: there are no controllers to show.
        if (mIrrigationControllerItems == null || mIrrigationControllerItems.isEmpty()) {
            // While the polling manager reports controllers being initialized, only the polling
            // indicator is shown; otherwise the connect button is shown.
            if (isPollingForInitializingControllers()) {
                mIrrigationDetailsLayout.setVisibility(View.GONE);
                mProvisioningButton.setVisibility(View.GONE);
                mProvisioningPollingContainer.setVisibility(View.VISIBLE);
            } else {
                mProvisioningPollingContainer.setVisibility(View.GONE);
                mIrrigationDetailsLayout.setVisibility(View.GONE);
                mProvisioningButton.setVisibility(View.VISIBLE);
                // With a token, the button queues an initialize-all request for the selected
                // customer, with its listener tagged Dashboard. Without one, the user is sent to
                // the provisioning web page. The listener is reassigned on every refresh, so it
                // follows the latest token flag.
                if (mHasIrrigationAccessToken) {
                    mProvisioningButton.setOnClickListener(view -> {
                        InitializeAllIrrigationControllersRequest request = new InitializeAllIrrigationControllersRequest(getSelectedCustomerId(), true);
                        request.setListener(new InitializeAllIrrigationControllersRequestListener(request, mAlarmApplication, "Dashboard"));
                        queueRequest(request);
                    });
                } else {
                    mProvisioningButton.setOnClickListener(view -> startNewFragment(WebViewBasicFragment.newInstance(WebViewItemEnum.IRRIGATION_PROVISIONING, R.string.menu_irrigation, true, mDashboardCard.getTag()), true));
                }
            }
        } else {
            mProvisioningPollingContainer.setVisibility(View.GONE);
            mProvisioningButton.setVisibility(View.GONE);
            mIrrigationDetailsLayout.setVisibility(View.VISIBLE);
            // The saved selection is read first so a multi-controller card keeps the user's choice
            // across refreshes.
            mSelectedControllerIndex = deviceSelector.getSelectedIndex(IrrigationControllerItem.class);
            if (mIrrigationControllerItems.size() == 1) {
                mSpinner.setVisibility(View.GONE);
                // With one controller the spinner is hidden and index 0 is used.
                mSelectedControllerIndex = 0;
                // The adapter is emptied because the spinner is hidden and unused with one
                // controller.
                mIrrigationControllerListAdapter.clear();
                updateCardContent();
            } else {
                mSpinner.setVisibility(View.VISIBLE);
                // The adapter, initial selection and listener are installed only the first time;
                // later refreshes just refill the adapter below.
                if (mSpinner.getAdapter() == null) {
                    mSpinner.setAdapter(mIrrigationControllerListAdapter);
                    mSpinner.setSelection(mSelectedControllerIndex);
                    mSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                        @Override
                        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                            // The selection is saved to deviceSelector so doRefreshCard restores
                            // it on the next refresh, and the card is then redrawn for that
                            // controller.
                            mSelectedControllerIndex = position;
                            deviceSelector.setSelectedIndex(IrrigationControllerItem.class, position);
                            updateCardContent();
                        }

                        @Override
                        public void onNothingSelected(AdapterView<?> parent) {
                            // not implemented
                        }
                    });
                }
                // Refilled from the response's controllers on every refresh so the spinner lists
                // the current set.
                mIrrigationControllerListAdapter.clear();
                mIrrigationControllerListAdapter.addAll(mIrrigationControllerItems);
                mIrrigationControllerListAdapter.notifyDataSetChanged();
                updateCardContent();
            }
        }
    }

    /**
     * Redraws the controller at mSelectedControllerIndex, which must be a valid position in
     * mIrrigationControllerItems. Zone state is chosen in priority order: starting-zone polling,
     * then stop polling, then the zone's reported watering state. The controller property row
     * follows, and an offline controller overrides both.
     */
    private void updateCardContent() {
        if (mAnimator != null) {
            mAnimator.cancel();
        }

        // Resets to the online layout first; updateToOfflineState hides these views again at the
        // end when needed.
        mControllerOfflineContainer.setVisibility(View.GONE);
        mZoneInfoContainer.setVisibility(View.VISIBLE);
        mControllerPropertyInfo.setVisibility(View.VISIBLE);

        mControllerItem = mIrrigationControllerItems.get(mSelectedControllerIndex);
        int zoneIndex = mControllerItem.getZoneToShow();

        if (IrrigationUtils.isPollingForTurnOnZones(mControllerItem.getId())) {
            mCurrentStatus = STATUS_STARTING;
            // The first entry of the zones being polled for this controller decides which zone is
            // shown as starting. For example, with polled zones [4, 7] the card looks up and names
            // zone 4.
            int desiredZoneValue = (Integer) IrrigationUtils.zonesPollingForController(mControllerItem.getId()).get(0);
            IrrigationZoneItem zone = getZoneFromCurrentController(desiredZoneValue);
            if (zone != null) {
                updateZoneInfoWhilePolling(zone.getZoneName(), true);
            } else {
                updateZoneInfoWhenNoZoneToShow();
                BaseLogger.w("Zone(" + desiredZoneValue + ") expected to start is not found in the controller: " + mControllerItem.getId());
            }
        } else if (IrrigationUtils.isPollingForStopWatering(mControllerItem.getId())) {
            mCurrentStatus = STATUS_STOPPING;
            IrrigationZoneItem zone = getZoneFromCurrentController(zoneIndex);
            if (zone != null) {
                updateZoneInfoWhilePolling(zone.getZoneName(), false);
            } else {
                updateZoneInfoWhenNoZoneToShow();
                BaseLogger.w("Zone(" + zoneIndex + ") expected to stop is not found in the controller: " + mControllerItem.getId());
            }
        } else {
            // With no poll running, the status comes from the zone's own watering flag in
            // updateZoneInfoWhenNotPolling.
            IrrigationZoneItem zone = getZoneFromCurrentController(zoneIndex);
            if (zone != null) {
                updateZoneInfoWhenNotPolling(zone);
            } else {
                updateZoneInfoWhenNoZoneToShow();
                BaseLogger.d("Invalid zone to show with id: " + zoneIndex);
            }
        }
        // The property row is drawn after the zone row, and the offline check runs last. An
        // offline controller therefore hides both rows and shows only the offline container.
        updateControllerProperty();
        if (isControllerOffline()) {
            updateToOfflineState();
        }
    }

    /**
     * Used whenever the expected zone is missing. Only the middle line is shown, prompting the
     * user to start watering, and the start ring is visible.
     */
    private void updateZoneInfoWhenNoZoneToShow() {
        mProgressWheelLayout.setVisibility(View.GONE);
        mStartWateringRingLayout.setVisibility(View.VISIBLE);
        mZoneDetails1.setVisibility(View.GONE);
        mZoneDetails2.setVisibility(View.VISIBLE);
        mZoneDetails3.setVisibility(View.GONE);
        mZoneDetails2.setText(getString(R.string.irrigation_press_to_start));
    }

    /**
     * Looks the zone up through IrrigationUtils with the given value. Callers pass getZoneToShow
     * or a polled zone value, and a null result means no match.
     */
    private IrrigationZoneItem getZoneFromCurrentController(int index) {
        return IrrigationUtils.getZoneFromController(mControllerItem, index);
    }

    /**
     * Sets mCurrentStatus to WATERING or IDLE from the zone's flag and fills the three text lines
     * to match.
     */
    private void updateZoneInfoWhenNotPolling(IrrigationZoneItem zone) {
        mZoneDetails1.setVisibility(View.VISIBLE);
        mZoneDetails2.setVisibility(View.VISIBLE);
        mZoneDetails3.setVisibility(View.VISIBLE);
        mProgressWheelLayout.setEnabled(true);

        // Stops any pulse registered under this controller id, the key updateZoneInfoWhilePolling
        // uses, because no poll is active on this path.
        stopAnimation(mControllerItem.getId());
        if (zone.isCurrentlyWatering()) {
            mCurrentStatus = STATUS_WATERING;
            mStartWateringRingLayout.setVisibility(View.GONE);
            IrrigationUtils.fadeInToVisibleAnimation(mProgressWheelLayout);
            mProgressRing.setVisibility(View.VISIBLE);

            Date wateringStartedDate = zone.getWaterBeginTimeUtcParsed();
            if (wateringStartedDate != null) {
                // The animator is built by IrrigationUtils from the parsed start time and the
                // zone's last watering duration. When it ends, the card switches to the finished
                // state for this zone.
                mAnimator = IrrigationUtils.buildProgressWheelAnimator(mProgressRing, wateringStartedDate, zone.getLastWateringDuration());
                mAnimator.addListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animation) {
                        // not implemented
                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        // Sets STATUS_FINISHED, so a later tap goes to the default fragment.
                        updateToFinishedWateringState(zone.getZoneName());
                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {
                        // not implemented
                    }

                    @Override
                    public void onAnimationRepeat(Animator animation) {
                        // not implemented
                    }
                });
                mAnimator.start();
                // The third line shows the start time formatted as hours. Without a parsed start
                // time the ring is shown, but no animator starts and no start text is written.
                mZoneDetails3.setText(String.format(getString(R.string.irrigation_started_at),
                        StringUtils.getHoursTimeFormatted(mMainActivity, wateringStartedDate.getTime())));
            }

            mZoneDetails1.setText(getString(R.string.irrigation_watering_now));
            mZoneDetails2.setText(zone.getZoneName());

        } else {
            // In the idle state the start ring replaces the wheel. The lines read "last watered",
            // the capitalized zone name, and the end time when one is parsed.
            mCurrentStatus = STATUS_IDLE;
            mProgressWheelLayout.setVisibility(View.GONE);
            mStartWateringRingLayout.setVisibility(View.VISIBLE);
            mZoneDetails1.setText(getString(R.string.irrigation_last_watered));
            mZoneDetails2.setText(BaseStringUtils.capitalize(zone.getZoneName()));

            Date wateringFinishedDate = zone.getWaterEndTimeUtcParsed();
            if (wateringFinishedDate != null) {
                mZoneDetails3.setText(IrrigationUtils.getLastWateredText(mMainActivity, wateringFinishedDate, false));
            }

        }
    }

    /**
     * Draws the starting or stopping state with a pulse on the zone container. zoneName goes on
     * the first line, the action on the second, and the third line is hidden.
     */
    private void updateZoneInfoWhilePolling(String zoneName, boolean isStarting) {
        mZoneDetails1.setVisibility(View.VISIBLE);
        mZoneDetails2.setVisibility(View.VISIBLE);
        mZoneDetails3.setVisibility(View.GONE);
        // Starting shows the wheel without its ring; stopping returns to the start ring.
        if (isStarting) {
            IrrigationUtils.fadeInToVisibleAnimation(mProgressWheelLayout);
            mStartWateringRingLayout.setVisibility(View.GONE);
            mProgressRing.setVisibility(View.GONE);
            mZoneDetails2.setText(R.string.irrigation_starting);
        } else {
            mProgressWheelLayout.setVisibility(View.GONE);
            mStartWateringRingLayout.setVisibility(View.VISIBLE);
            mZoneDetails2.setText(R.string.irrigation_stopping);
        }
        mZoneDetails1.setText(zoneName);

        // The pulse is registered under the controller id so updateZoneInfoWhenNotPolling can stop
        // it once polling ends.
        ProgressPulseAnimation animation = new ProgressPulseAnimation(new View[]{mZoneInfoContainer});
        registerAnimation(mControllerItem.getId(), animation);
        animation.start();
    }

    /**
     * Fills the single property line with at most one item. It shows a standby notice when the
     * status equals the standby value; otherwise a rain delay if one applies; otherwise a nonzero
     * seasonal adjustment; otherwise the line is hidden.
     */
    private void updateControllerProperty() {
        int controllerStatus = mControllerItem.getControllerStatus();
        // While a standby change is polled, the state the user asked for replaces the reported
        // status, so the card shows the pending result.
        if (IrrigationUtils.isPollingForStandby(mControllerItem.getId())) {
            controllerStatus = getUberPollingManager().getDesiredIrrigationControllerState(mControllerItem.getId());
        }
        boolean displayInfo = false;
        if (controllerStatus != IRRIGATION_STATUS_STANDBY_MODE) {
            if (mControllerItem.isSupportsRainDelay()) {
                Date rainDelayExpireDate = mControllerItem.getRainDelayEndTimeUtcParsed();
                // Polling with a positive desired duration shows a pending expiry next to the
                // progress bar. An active delay with a known end date shows the rain icon, except
                // while a poll has desired duration 0; then neither branch applies and the
                // seasonal check runs.
                if (IrrigationUtils.isPollingForRainDelay(mControllerItem.getId())
                        && getUberPollingManager().getDesiredIrrigationRainDelayDuration(mControllerItem.getId()) > 0) {
                    // While polling, show the expiry day derived from the desired rain delay duration.
                    int desiredDay = getUberPollingManager().getDesiredIrrigationRainDelayDuration(mControllerItem.getId()) / 86400;
                    // Integer division by 86400 truncates, so a desired duration of 172800 gives 2
                    // and 200000 also gives 2. That day count is passed to
                    // BaseDateUtils.getFutureDate for the date shown.
                    updateControllerPropertyInfoWhenPolling(IrrigationUtils.getRainDelayExpiryText(getContext(), BaseDateUtils.getFutureDate(desiredDay), mControllerItem.isShowRainDelayDaysOnly()));
                    displayInfo = true;
                } else if (mControllerItem.isRainDelayEnabled() && rainDelayExpireDate != null
                        && (!IrrigationUtils.isPollingForRainDelay(mControllerItem.getId()) || getUberPollingManager().getDesiredIrrigationRainDelayDuration(mControllerItem.getId()) != 0)) {
                    updateControllerPropertyInfo(R.drawable.icn_rain_delay, R.color.active_blue, IrrigationUtils.getRainDelayExpiryText(getContext(), rainDelayExpireDate, mControllerItem.isShowRainDelayDaysOnly()));
                    displayInfo = true;
                }
            }

            // Seasonal adjustment is shown only when no rain delay line was set and the percentage
            // is nonzero.
            if (!displayInfo && mControllerItem.isSupportsSeasonalAdjustment()) {
                if (mControllerItem.isSeasonalAdjustmentEnabled() && mControllerItem.getSeasonalAdjustmentPercentage() != 0) {
                    // The sign picks the string: 15 uses the positive format and -10 the negative
                    // one. The value passed to the format keeps its sign.
                    String seasonalAdjustmentText = mControllerItem.getSeasonalAdjustmentPercentage() > 0
                            ? String.format(getString(R.string.irrigation_positive_seasonal_adjust), mControllerItem.getSeasonalAdjustmentPercentage())
                            : String.format(getString(R.string.irrigation_negative_seasonal_adjust), mControllerItem.getSeasonalAdjustmentPercentage());
                    updateControllerPropertyInfo(R.drawable.icn_seasonal_adjust, R.color.active_blue, seasonalAdjustmentText);
                    displayInfo = true;
                }
            }

            // Nothing applied, so the row is hidden; updateCardContent had made it visible
            // earlier.
            if (!displayInfo) {
                mControllerPropertyInfo.setVisibility(View.GONE);
            }
        } else {
            // In standby, a progress bar shows while the standby change is still being polled;
            // otherwise the power icon is shown in yellow.
            if (IrrigationUtils.isPollingForStandby(mControllerItem.getId())) {
                updateControllerPropertyInfoWhenPolling(getString(R.string.irrigation_standby_mode));
            } else {
                updateControllerPropertyInfo(R.drawable.icn_power, R.color.system_online_yellow, getString(R.string.irrigation_standby_mode));
            }
        }
    }

    /**
     * Uses the reported status only, not any desired state from polling.
     */
    private boolean isControllerOffline() {
        return mControllerItem.getControllerStatus() == IRRIGATION_STATUS_OFFLINE;
    }

    /**
     * Static form of the property line: the icon is shown and tinted with the resolved color, and
     * the progress bar is hidden.
     */
    private void updateControllerPropertyInfo(int drawableRes, int color, String text) {
        mControllerPropertyInfo.setVisibility(View.VISIBLE);
        mControllerPropertyIcon.setVisibility(View.VISIBLE);
        mControllerPropertyProgressBar.setVisibility(View.GONE);

        mControllerPropertyIcon.setImageResource(drawableRes);
        setGlyphTintColor(mControllerPropertyIcon, ContextCompat.getColor(getContext(), color));
        mControllerPropertyText.setText(text);
    }

    /**
     * Pending form of the property line: the icon is swapped for the progress bar, and the text
     * names the target state.
     */
    private void updateControllerPropertyInfoWhenPolling(String text) {
        mControllerPropertyInfo.setVisibility(View.VISIBLE);
        mControllerPropertyIcon.setVisibility(View.GONE);
        mControllerPropertyProgressBar.setVisibility(View.VISIBLE);
        mControllerPropertyText.setText(text);
    }

    /**
     * Called when the wheel animator ends. It leaves the wheel and ring visibility as they are and
     * hides the start time line.
     */
    private void updateToFinishedWateringState(String zoneName) {
        mCurrentStatus = STATUS_FINISHED;
        mZoneDetails1.setVisibility(View.VISIBLE);
        mZoneDetails2.setVisibility(View.VISIBLE);
        mZoneDetails3.setVisibility(View.GONE);
        mZoneDetails1.setText(R.string.irrigation_finished_watering);
        mZoneDetails2.setText(zoneName);
    }

    /**
     * Replaces the zone and property rows with the offline container, whose tap opens the card's
     * default fragment.
     */
    private void updateToOfflineState() {
        mZoneInfoContainer.setVisibility(View.GONE);
        mControllerPropertyInfo.setVisibility(View.GONE);
        mControllerOfflineContainer.setVisibility(View.VISIBLE);
        mControllerOfflineContainer.setOnClickListener(view -> startNewFragment(mDashboardCard.getFragmentToLaunch(), true));
    }

    /**
     * Refreshes the whole card when the initialize-all request starts polling, since that poll
     * concerns the controller list. For other requests it only redraws when the completed id
     * matches the controller on display.
     */
    @Override
    public void doHandlePollingStarted(Bundle completedPollData) {
        String requestClassName = completedPollData.getString("PROPERTY_REQUEST_CLASS");
        int completedId = completedPollData.getInt("COMPLETED_ID");
        if (requestClassName != null && InitializeAllIrrigationControllersRequest.class.getCanonicalName().equals(requestClassName)) {
            doRefreshCard();
        } else if (completedId == mControllerItem.getId()) {
            updateCardContent();
        }
    }

    /**
     * Read by doRefreshCard to choose between the polling indicator and the connect button.
     */
    public boolean isPollingForInitializingControllers() {
        return getUberPollingManager().getIsInitializingIrrigationControllers();
    }

    /**
     * Only irrigation details requests count as updates for this card.
     */
    @Override
    public boolean isUpdateRelevant(String requestClassName) {
        return GetIrrigationDetailsRequest.class.getCanonicalName().equals(requestClassName);
    }

    @Override
    public <T extends BaseMwsResponse> void doHandleUpdate(T response, Bundle simpleStoredVars) {
        if (response instanceof GetIrrigationDetailsResponse) {
            // Called for its side effect of storing the new cached details in mLastResponse, which
            // doRefreshCard then draws. Its return value is ignored, so the card redraws even when
            // nothing changed.
            shouldRefreshCard();
            doRefreshCard();
        }
    }

    /**
     * On timeout the card is redrawn from mLastResponse without reading the cache again.
     */
    @Override
    public <T extends BaseMwsResponse> void doUberPollingTimedOut(T response, Bundle requestData) {
        if (response instanceof GetIrrigationDetailsResponse) {
            doRefreshCard();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Cancelling stops the wheel when the card leaves the window, and the null lets the next
        // updateCardContent skip its cancel.
        if (mAnimator != null) {
            mAnimator.cancel();
            mAnimator = null;
        }
    }
}
