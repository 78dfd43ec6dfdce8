/*
 * Displays the customer's irrigation controllers and lets the user act on the one picked in the
 * host spinner. A details response replaces the controllers list and rebuilds the spinner.
 * refreshContent then redraws the selected controller's standby, rain delay and seasonal adjust
 * rows, plus a zones or schedules list held in reusable view holders. Taps open dialogs whose
 * results come back to onActivityResult under request codes 1 to 4, and each result submits a web
 * request. Later responses and completion notices redraw the affected parts. A Handler posts
 * delayed refreshes computed from the controllers, and onStop cancels them along with the watering
 * animators.
 */
package com.lorvirio.alarmmobile.android.fragment;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.ui.controls.IrrigationControllerAdapter;

import analytics.VisitorIdProvider;

import app.animation.resize.ViewFader;

import app.presentation.callbacks.TypeIndexProvider;

import compat.ContextColors;

import app.util4.DateUtils2;
import app.util4.StringUtils;

import app.device2.IdentifiedEntity;

import devicestatus.request.GetLatestDeviceStatusV2Request;

import app.events.model.IconIds;

import app.ambient.data.SystemGroupStoreDelegate;

import app.webservice.request.GetIrrigationDetailsRequest;
import app.webservice.request.SetIrrigationRainDelayRequest;
import app.webservice.request.StartIrrigationScheduleRequest;
import app.webservice.request.StopIrrigationWateringRequest;
import app.webservice.request.TurnOnIrrigationZonesRequest;
import app.webservice.request.TurnOnOffIrrigationControllerRequest;

import app.irrigation.actions.SetRainDelayTask;
import app.irrigation.actions.StartIrrigationScheduleTask;
import app.irrigation.actions.StopIrrigationWateringTask;
import app.irrigation.actions.TurnOnOffIrrigationControllerTask;

import devicestatus.DeviceStatusV2ListRequest;

import app.teldezo.MwsRequest;

import app.permissions.gates.IrrigationGate;

import app.resources2.ColorResources;
import app.resources2.LayoutIds;
import app.resources2.PluralIds;
import app.resources2.StringResources;
import app.resources2.ViewIds;

import app.webservice.coroutine.ResponseBase;

import app.ambient.data2.SessionManager2;

import app.util2.DateTimeUtils;
import app.util2.IrrigationUiUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import com.lorvirio.alarmmobile.android.feature.irrigation.businessobject.IrrigationControllerItem;
import com.lorvirio.alarmmobile.android.fragment.dialog.IrrigationSelectRainDelayDurationDialog;
import com.lorvirio.alarmmobile.android.fragment.dialog.IrrigationStandbyDialog;
import com.lorvirio.alarmmobile.android.fragment.dialog.IrrigationStartScheduleConfirmationDialog;
import com.lorvirio.alarmmobile.android.webservice.response.GetIrrigationDetailsResponse;
import com.lorvirio.alarmmobile.android.webservice.response.IrrigationScheduleItem;
import com.lorvirio.alarmmobile.android.webservice.response.IrrigationZoneItem;
import com.lorvirio.alarmmobile.commonui.view.AlarmSwipeRefreshLayout;
import com.lorvirio.alarmmobile.presentation.fragment.AlarmFragment;
import com.lorvirio.alarmmobile.presentation.fragment.dialog.AlarmDialogFragmentNew;

/**
 * Identifies itself to analytics through getVisitorId. Its other overrides hook into
 * AlarmFragment's refresh, polling, spinner and action-routing contracts.
 */
public class IrrigationFragment extends AlarmFragment implements VisitorIdProvider
{
    /**
     * Hosts the scroll view inflated separately in onCreateView. showEmptyState hides it, and a
     * non-empty details response shows it again.
     */
    private AlarmSwipeRefreshLayout swipeRefreshLayout;
    private ScrollView scrollView;
    private TextView noControllersText;

    private ImageView brandLogo;

    /**
     * The three property rows share one row layout, so their icon, text, progress bar and arrow
     * are found by the same child ids inside each row.
     */
    private RelativeLayout standbyProperty;
    private RelativeLayout rainDelayProperty;
    private RelativeLayout seasonalAdjustProperty;

    private ImageView standbyIcon;
    private ImageView rainDelayIcon;
    private ImageView seasonalIcon;

    private TextView standbyText;
    private TextView rainDelayText;
    private TextView seasonalText;

    private ImageView seasonalArrow;

    private ProgressBar standbyProgressBar;
    private ProgressBar rainDelayProgressBar;

    /**
     * Shown only while the selected controller reports manual override; see updateTabsVisibility.
     */
    private LinearLayout zoneScheduleTabLayout;
    private Button zonesTabButton;
    private Button schedulesTabButton;
    private View zonesTabIndicator;
    private View schedulesTabIndicator;
    private LinearLayout tabContainer;
    /**
     * Only used on the zones tab. updateScheduleList always hides it, and updateZoneList shows it
     * only for a ready controller when the user may control irrigation.
     */
    private TextView waterAllZonesText;
    private TextView noItemsText;

    private TextView stopWateringText;

    /**
     * Final, so the list is refilled in place by applyDetailsResponse rather than replaced. The
     * same instance is handed to each new controller adapter.
     */
    private final ArrayList<IrrigationControllerItem> controllers = new ArrayList<>();
    /**
     * Null until the first details data arrives. refreshContent re-reads it from controllers using
     * the stored type index. showEmptyState swaps in a placeholder item so code that dereferences
     * it still has an object.
     */
    private IrrigationControllerItem selectedController;

    /**
     * Holders are reused across redraws and rebuilt only when the item count changes. Clearing a
     * list forces its tab to rebuild on the next update.
     */
    private ArrayList<ZoneViewHolder> zoneViews;
    private ArrayList<ScheduleViewHolder> scheduleViews;
    /**
     * Collects the progress animators started by ZoneViewHolder.bindZone so they can all be
     * stopped at once.
     */
    private final ArrayList<ObjectAnimator> wateringAnimators = new ArrayList<>();

    /**
     * Spinner position chosen in setupControllerSpinner. It is also returned by getHeaderLayoutId.
     */
    private int selectedIndex;
    /**
     * Labels for the spinner, rebuilt on every details response. It is null before the first one,
     * which is what createItemList returns until then.
     */
    private ArrayList<String> controllerNames;

    /**
     * Created in onCreateView and used only by scheduleRefresh. onStop empties its queue.
     */
    private Handler handler;
    /**
     * 0 means the zones tab and 1 the schedules tab. It is saved in onSaveInstanceState and
     * restored in onCreate.
     */
    private int selectedTab = 0;

    private final boolean enabled = true;

    /**
     * Computed once per instance. It decides which click listeners exist, whether the arrows show
     * and whether rows can be clicked.
     */
    private final boolean canControl;

    public IrrigationFragment()
    {
        super();
        // The permission is checked at construction, so a later change in permission needs a new
        // fragment instance to take effect.
        canControl = checkPermission(new IrrigationGate());
    }

    /**
     * Updates the schedule tab title based on the controller mode.
     * PROGRAM controllers use "Programs", all others use "Schedules".
     */
    private void updateSchedulesTabTitle()
    {
        // Reached only from updateTabsVisibility when the tab strip is shown. The same mode switch
        // picks the empty-list text in updateScheduleList and the confirmation text in
        // ScheduleViewHolder.
        switch (selectedController.getMode())
        {
            case PROGRAM:
                schedulesTabButton.setText(getString(StringResources.irrigation_title_programs));
                break;
            default:
                schedulesTabButton.setText(getString(StringResources.irrigation_title_schedules));
                break;
        }
    }

    /**
     * This changes visibility only. selectedTab is left untouched, so the list chosen by
     * refreshContent does not depend on whether the strip is visible.
     */
    private void updateTabsVisibility()
    {
        // Without manual override the whole tab strip is hidden. With it, the strip is shown
        // again.
        if (selectedController.isManualOverride())
        {
            zoneScheduleTabLayout.setVisibility(View.VISIBLE);
            schedulesTabButton.setVisibility(View.VISIBLE);
            updateSchedulesTabTitle();
        }
        else
        {
            zoneScheduleTabLayout.setVisibility(View.GONE);
        }
    }

    private void updateScheduleList()
    {
        // The water-all action applies only to zones, so the schedules list always hides it.
        waterAllZonesText.setVisibility(View.GONE);
        updateStopWateringButton();

        ArrayList<IrrigationScheduleItem> schedules = selectedController.getSchedules();

        // A null list and an empty list are handled alike. Any existing rows are removed and the
        // mode-specific empty message is shown instead.
        if (schedules == null || schedules.isEmpty())
        {
            String emptyText;
            switch (selectedController.getMode())
            {
                case PROGRAM:
                    emptyText = getString(StringResources.irrigation_no_programs);
                    break;
                default:
                    emptyText = getString(StringResources.irrigation_no_schedules);
                    break;
            }
            tabContainer.removeAllViews();
            noItemsText.setText(emptyText);
            noItemsText.setVisibility(View.VISIBLE);
        }
        else
        {
            noItemsText.setVisibility(View.GONE);

            // Rows are rebuilt only when the schedule count differs from the holder count. For
            // example, 2 holders and 3 schedules rebuild all three rows.
            if (schedules.size() != scheduleViews.size())
            {
                tabContainer.removeAllViews();
                scheduleViews.clear();
                
                for (IrrigationScheduleItem schedule : schedules)
                {
                    ScheduleViewHolder viewHolder = new ScheduleViewHolder(schedule);
                    scheduleViews.add(viewHolder);
                    tabContainer.addView(viewHolder.getView());
                }
            }
            else
            {
                // With equal counts, each holder is rebound to the schedule that has the same
                // name; the first match wins if names repeat. A holder whose name matches no
                // schedule keeps its previous data.
                for (ScheduleViewHolder viewHolder : scheduleViews)
                {
                    for (IrrigationScheduleItem schedule : schedules)
                    {
                        if (viewHolder.getScheduleItem().getScheduleName().equals(schedule.getScheduleName()))
                        {
                            viewHolder.bindSchedule(schedule);
                            break;
                        }
                    }
                }
            }
        }
    }

    /**
     * The row is visible only when isPending is true. It turns blue with signed text only when
     * isPaused is true and getPriority is non-zero; otherwise it shows grey with the no-adjust
     * text.
     */
    private void updateSeasonalAdjust()
    {
        if (!selectedController.isPending())
        {
            seasonalAdjustProperty.setVisibility(View.GONE);
        }
        else
        {
            seasonalAdjustProperty.setVisibility(View.VISIBLE);

            int seasonalAdjust = selectedController.getPriority();
            // The value is passed into the format as is. With 10 the positive string is formatted
            // with 10, and with -5 the negative string is formatted with -5, sign included.
            if (selectedController.isPaused() && seasonalAdjust != 0)
            {
                applyIconTint(seasonalIcon, ContextColors.getColor(getContext(), ColorResources.active_blue));
                String seasonalAdjustText = seasonalAdjust > 0 ? 
                        String.format(getActivity().getString(StringResources.irrigation_positive_seasonal_adjust), seasonalAdjust) : 
                        String.format(getActivity().getString(StringResources.irrigation_negative_seasonal_adjust), seasonalAdjust);
                seasonalText.setText(seasonalAdjustText);
            }
            else
            {
                applyIconTint(seasonalIcon, ContextColors.getColor(getContext(), ColorResources.icon_dark_gray));
                seasonalText.setText(StringResources.irrigation_no_seasonal_adjust);
            }
        }
    }

    /**
     * Reached from onItemSelected when the spinner changes.
     */
    private void selectController(int index)
    {
        if (lifecycleCallback != null)
        {
            // The index is stored first because refreshContent re-derives selectedController from
            // it. The assignment on the next line lasts only until that re-read.
            lifecycleCallback.setTypeIndex(IrrigationControllerItem.class, index);
        }
        selectedController = controllers.get(index);
        // Clearing both holder lists makes the next list update rebuild its rows, so holders for
        // the previous controller are never rebound to this one's items.
        zoneViews.clear();
        scheduleViews.clear();
        setProgressVisible(false);
        refreshContent();
    }

    /**
     * Sets up the controller spinner, based on the loaded controller items.
     *
     * @param adapter The adapter to be displayed in the controller spinner.
     */
    private void setupControllerSpinner(ArrayAdapter<IrrigationControllerItem> adapter)
    {
        controllerNames = new ArrayList<>();
        for (IrrigationControllerItem controller : controllers)
        {
            controllerNames.add(controller.getLabel());
        }

        // Without a lifecycle callback the first controller is selected. The stored index is not
        // clamped here, unlike in refreshContent and doRefresh.
        if (lifecycleCallback == null)
        {
            selectedIndex = 0;
        }
        else
        {
            selectedIndex = lifecycleCallback.getTypeIndex(IrrigationControllerItem.class);
        }

        getActivityHost().updateSpinner(adapter, controllerNames, selectedIndex);
        // Registering this fragment as the spinner listener routes selections to onItemSelected
        // and then selectController.
        getActivityHost().setSpinnerListener(this);
    }

    /**
     * Updates standby property display based on current controller status.
     */
    private void updateStandbyProperty()
    {
        if (!selectedController.isTimed())
        {
            standbyProperty.setVisibility(View.GONE);
        }
        else
        {
            standbyProperty.setVisibility(View.VISIBLE);
            int status = selectedController.getStatusCode();
            // While a standby change is in flight, the icon crossfades to the progress bar. A
            // non-zero pending status from the repository replaces the reported one, the same rule
            // resolveControllerStatus applies.
            if (IrrigationUiUtils.isStandbyChanging(selectedController.getId()))
            {
                IrrigationUiUtils.crossfadeViews(standbyIcon, standbyProgressBar);

                int statusOverride = getAppComponent().getRepository().getPendingStatus(selectedController.getId());
                if (statusOverride != 0)
                {
                    status = statusOverride;
                }
            }
            else
            {
                IrrigationUiUtils.crossfadeViews(standbyProgressBar, standbyIcon);
            }
            // 30 and 3 are the two values that the standby dialog result maps to in
            // onActivityResult. Any other status shows the offline icon and text.
            if (status == 30)
            {
                standbyIcon.setImageResource(IconIds.power);
                applyIconTint(standbyIcon, ContextColors.getColor(getContext(), ColorResources.system_online_yellow));
                standbyText.setText(StringResources.irrigation_standby_mode);
            }
            else if (status == 3)
            {
                standbyIcon.setImageResource(IconIds.power);
                applyIconTint(standbyIcon, ContextColors.getColor(getContext(), ColorResources.icon_dark_gray));
                standbyText.setText(StringResources.irrigation_online);
            }
            else
            {
                standbyIcon.setImageResource(IconIds.wifiOff);
                applyIconTint(standbyIcon, ContextColors.getColor(getContext(), ColorResources.icon_dark_gray));
                standbyText.setText(StringResources.irrigation_offline);
            }
        }
    }

    /**
     * The checks are ordered, so the first match wins. For example, a controller that is active
     * but stopping skips the second branch and, with no zone or schedule starting, reaches the
     * disabled stopping state. Being suspended hides the button whatever else is true.
     */
    private void updateStopWateringButton()
    {
        if (isSuspended())
        {
            IrrigationUiUtils.hideWithFade(stopWateringText);
        }
        else if (selectedController.isActive() && !IrrigationUiUtils.isStopping(selectedController.getId()))
        {
            if (selectedController.isWatering())
            {
                IrrigationUiUtils.showWithFade(stopWateringText);
                stopWateringText.setEnabled(true);
                stopWateringText.setText(StringResources.irrigation_stop_watering);
            }
            else
            {
                IrrigationUiUtils.hideWithFade(stopWateringText);
            }
        }
        else if (IrrigationUiUtils.isAnyZoneStarting(selectedController.getId()) || IrrigationUiUtils.isAnyScheduleStarting(selectedController.getId()))
        {
            IrrigationUiUtils.showWithFade(stopWateringText);
            stopWateringText.setText(StringResources.irrigation_starting);
            stopWateringText.setEnabled(false);
        }
        else if (IrrigationUiUtils.isStopping(selectedController.getId()))
        {
            IrrigationUiUtils.showWithFade(stopWateringText);
            stopWateringText.setText(StringResources.irrigation_stopping);
            stopWateringText.setEnabled(false);
        }
        else
        {
            IrrigationUiUtils.hideWithFade(stopWateringText);
        }
    }

    private void refreshContent()
    {
        // controllers must be non-empty here, since the index is clamped with size - 1. A stored
        // index of 5 with 3 controllers selects index 2, and with no callback index 0 is used.
        selectedController = controllers.get(lifecycleCallback != null ? 
                Math.min(lifecycleCallback.getTypeIndex(IrrigationControllerItem.class), controllers.size() - 1) : 0);

        updateBrandLogo();
        updateTabsVisibility();
        updateStandbyProperty();
        updateRainDelay();
        updateSeasonalAdjust();

        // Only the list for the current tab is rebuilt. The other tab's holders stay as they were.
        if (selectedTab == 0)
        {
            showZonesList();
        }
        else
        {
            showSchedulesList();
        }

        // A suspended controller dims its rows and tab container to 40 percent alpha and disables
        // them. setEnabled on a ViewGroup does not change its children's own enabled state.
        if (isSuspended())
        {
            disableViews(standbyProperty, rainDelayProperty, seasonalAdjustProperty, tabContainer);
        }
        else
        {
            enableViews(standbyProperty, rainDelayProperty, seasonalAdjustProperty, tabContainer);
        }

        // Goes through the override below, so the refresh indicator stays up while an update is
        // pending.
        finishRefresh();
    }

    private void updateZoneList()
    {
        // Both the permission and isReady are needed for the button to appear.
        // shouldShowWaterAllButton then only chooses between the dimmed and the active look.
        if (canControl && selectedController.isReady())
        {
            waterAllZonesText.setVisibility(View.VISIBLE);
            if (shouldShowWaterAllButton())
            {
                enableViews(waterAllZonesText);
            }
            else
            {
                disableViews(waterAllZonesText);
            }
        }
        else
        {
            waterAllZonesText.setVisibility(View.GONE);
        }
        noItemsText.setVisibility(View.GONE);
        updateStopWateringButton();
        // Animators are cancelled before binding because bindZone starts a new one for every zone
        // that has a start time. Otherwise the old animators would keep running and the list would
        // keep growing.
        cancelWateringAnimators();

        ArrayList<IrrigationZoneItem> zones = selectedController.getZones();

        // With no zones the water-all button is hidden again, even if the check above showed it.
        if (zones == null || zones.isEmpty())
        {
            tabContainer.removeAllViews();
            noItemsText.setText(StringResources.irrigation_no_zones);
            noItemsText.setVisibility(View.VISIBLE);
            waterAllZonesText.setVisibility(View.GONE);
        }
        else
        {
            noItemsText.setVisibility(View.GONE);

            if (zones.size() != zoneViews.size())
            {
                tabContainer.removeAllViews();
                zoneViews.clear();
                // Drops the ring registrations made by pushPage for the old holders before new
                // holders register their own.
                clearRingMappings();

                for (IrrigationZoneItem zone : zones)
                {
                    ZoneViewHolder viewHolder = new ZoneViewHolder(zone);
                    zoneViews.add(viewHolder);
                    tabContainer.addView(viewHolder.getView());
                }
            }
            else
            {
                // With equal counts, holders are matched to zones by numeric zone id. A holder
                // with no matching id keeps its previous zone.
                for (ZoneViewHolder viewHolder : zoneViews)
                {
                    for (IrrigationZoneItem zone : zones)
                    {
                        if (viewHolder.getZoneItem().getZoneId() == zone.getZoneId())
                        {
                            viewHolder.bindZone(zone, selectedController.isActive());
                            break;
                        }
                    }
                }
            }
        }
    }

    private void cancelWateringAnimators()
    {
        for (ObjectAnimator animator : wateringAnimators)
        {
            // Cancelling a started ValueAnimator also delivers onAnimationEnd, so the
            // finished-watering text from bindZone's listener is set. In updateZoneList the rebind
            // that follows overwrites it.
            animator.cancel();
        }
        wateringAnimators.clear();
    }

    /**
     * Pairs 40 percent alpha with disabled, and enableViews restores full alpha and enabled. An
     * empty argument list does nothing.
     */
    private void disableViews(View... views)
    {
        for (View view : views)
        {
            view.setAlpha(0.40f);
            view.setEnabled(false);
        }
    }

    private void enableViews(View... views)
    {
        for (View view : views)
        {
            view.setAlpha(1.0f);
            view.setEnabled(true);
        }
    }

    /**
     * Returns the controller status, preferring a pending standby change if one is in progress.
     */
    private int resolveControllerStatus()
    {
        int status = selectedController.getStatusCode();
        if (IrrigationUiUtils.isStandbyChanging(selectedController.getId()))
        {
            int statusOverride = getAppComponent().getRepository().getPendingStatus(selectedController.getId());
            // A pending status of 0 counts as no override. It is used both to pick the standby
            // dialog's initial state and to skip a standby request that would change nothing.
            if (statusOverride != 0)
            {
                return statusOverride;
            }
        }
        return status;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        // The nested negations are a dispatch on requestCode: 1 is stop watering, 2 standby, 3
        // rain delay and 4 start schedule. These match the codes passed when those dialogs are
        // created in this class. Each branch acts only when resultCode is 1 and reads its values
        // from the extra_args bundle.
        if (requestCode != 1)
        {
            if (requestCode != 2)
            {
                if (requestCode != 3)
                {
                    if (requestCode == 4 && resultCode == 1)
                    {
                        Bundle args = data.getBundleExtra("extra_args");
                        int controllerId = args.getInt("CONTROLLER_ID");
                        String scheduleName = args.getString("SCHEDULE_ID");
                        // A null or empty schedule name sends nothing.
                        if (!StringUtils.isNullOrEmpty(scheduleName))
                        {
                            StartIrrigationScheduleRequest request = new StartIrrigationScheduleRequest(getCustomerId(), controllerId, scheduleName);
                            request.setListener(new StartIrrigationScheduleTask(request, getAppComponent(), controllerId, scheduleName, "Feature Screen"));
                            new SessionManager2().submitRequest(request);
                            setBlockingOverlay(false);
                        }
                    }
                }
                else if (resultCode == 1)
                {
                    Bundle args = data.getBundleExtra("extra_args");
                    int controllerId = args.getInt("CONTROLLER_ID");
                    int days = args.getInt("selected_single_choice_item");
                    // A day count becomes seconds, so 2 days gives 172800. The -1 check below
                    // means no request is sent, even though the multiplication has already run.
                    int seconds = days * 86400;
                    if (days != -1)
                    {
                        SetIrrigationRainDelayRequest request = new SetIrrigationRainDelayRequest(getCustomerId(), controllerId, seconds);
                        request.setListener(new SetRainDelayTask(request, getAppComponent(), controllerId, seconds, "Feature Screen"));
                        new SessionManager2().submitRequest(request);
                        setBlockingOverlay(false);
                    }
                }
            }
            else if (resultCode == 1)
            {
                Bundle args = data.getBundleExtra("extra_args");
                int controllerId = args.getInt("CONTROLLER_ID");
                // The dialog's boolean is turned into a status value: true gives 30 and false
                // gives 3. A request goes out only when this differs from the resolved status, so
                // choosing standby while already at 30 does nothing.
                int mode = args.getBoolean("STANDBY_MODE") ? 30 : 3;
                if (mode != resolveControllerStatus())
                {
                    TurnOnOffIrrigationControllerRequest request = new TurnOnOffIrrigationControllerRequest(getCustomerId(), controllerId, mode);
                    request.setListener(new TurnOnOffIrrigationControllerTask(request, getAppComponent(), controllerId, mode, "Feature Screen"));
                    new SessionManager2().submitRequest(request);
                    setBlockingOverlay(false);
                }
            }
        }
        else if (resultCode == 1)
        {
            // Unlike the other three branches, this one does not call setBlockingOverlay after
            // submitting.
            Bundle args = data.getBundleExtra("extra_args");
            int controllerId = args.getInt("CONTROLLER_ID");
            StopIrrigationWateringRequest request = new StopIrrigationWateringRequest(getCustomerId(), controllerId);
            request.setListener(new StopIrrigationWateringTask(request, getAppComponent(), controllerId, "Feature Screen"));
            new SessionManager2().submitRequest(request);
        }
    }

    @Override
    public void onFragmentCreated(Bundle args)
    {
        String requestClass = args.getString("PROPERTY_REQUEST_CLASS");
        // Acts only on completion notices for the selected controller, and it dereferences
        // selectedController. A stop-watering completion redraws whichever list tab is showing.
        if (requestClass != null && args.getInt("COMPLETED_ID") == selectedController.getId())
        {
            if (requestClass.equals(TurnOnOffIrrigationControllerRequest.class.getCanonicalName()))
            {
                updateStandbyProperty();
            }
            else if (requestClass.equals(SetIrrigationRainDelayRequest.class.getCanonicalName()))
            {
                updateRainDelay();
            }
            else if ((requestClass.equals(StopIrrigationWateringRequest.class.getCanonicalName()) || requestClass.equals(TurnOnIrrigationZonesRequest.class.getCanonicalName())) && selectedTab == 0)
            {
                updateZoneList();
            }
            else if ((requestClass.equals(StopIrrigationWateringRequest.class.getCanonicalName()) || (requestClass.equals(StartIrrigationScheduleRequest.class.getCanonicalName()))) && selectedTab == 1)
            {
                updateScheduleList();
            }
            // After the targeted redraw, the data is reloaded for any completion notice that
            // matched.
            loadData();
        }
    }

    public boolean isRequestPending()
    {
        if (selectedController == null)
        {
            return false;
        }
        // True while any standby, rain-delay, stop or zone-start request is in flight for the
        // selected controller. It is used to skip automatic refreshes in scheduleRefresh and
        // onStart.
        return IrrigationUiUtils.isStandbyChanging(selectedController.getId()) ||
               IrrigationUiUtils.isRainDelayChanging(selectedController.getId()) ||
               IrrigationUiUtils.isStopping(selectedController.getId()) ||
               IrrigationUiUtils.isAnyZoneStarting(selectedController.getId());
    }

    @Override
    public <T extends ResponseBase> void onEventReceived(T event, Bundle args)
    {
        if (event instanceof GetIrrigationDetailsResponse)
        {
            // The controllers and spinner are replaced before the empty check, so an empty
            // response also clears the spinner's list.
            applyDetailsResponse((GetIrrigationDetailsResponse)event);

            ArrayList<Integer> completedIds = args.getIntegerArrayList("COMPLETED_IDS");
            if (controllers.size() == 0)
            {
                showEmptyState();
                return;
            }
            // Only the selected controller is redrawn, and only when it was the one refreshed.
            // doRefresh puts exactly that id in COMPLETED_IDS. The first response, or one sent
            // with no ids, draws unconditionally because nothing real is selected yet.
            swipeRefreshLayout.setVisibility(View.VISIBLE);
            noControllersText.setVisibility(View.GONE);
            if (selectedController == null || completedIds == null || completedIds.contains(selectedController.getId()))
            {
                refreshContent();
            }
            // Each details response schedules the next delayed refresh, so polling continues for
            // as long as computeWaitTime returns a positive delay.
            updateDrawerState();
            scheduleRefresh();
        }
    }

    private void scheduleRefresh()
    {
        if (!controllers.isEmpty())
        {
            Date now = DateUtils2.now();
            // The wait is derived from the current time in milliseconds and every controller. A
            // zero or negative result posts nothing and so ends the polling loop.
            long delay = IrrigationUiUtils.computeWaitTime(now.getTime(), controllers);
            // Earlier posted refreshes are not removed here; only onStop clears the handler queue.
            if (delay > 0)
            {
                handler.postDelayed(new Runnable()
                {
                    @Override
                    public void run()
                    {
                        // The check runs when the delay expires, not when the refresh is posted,
                        // so a request started in the meantime suppresses this refresh.
                        if (!isRequestPending())
                        {
                            doRefresh();
                        }
                    }
                }, delay);
            }
        }
    }

    /**
     * The button is active only when the controller is idle, nothing is starting and it is not
     * suspended.
     */
    private boolean shouldShowWaterAllButton()
    {
        return !selectedController.isActive() && !IrrigationUiUtils.isAnyZoneStarting(selectedController.getId()) && !isSuspended() && !IrrigationUiUtils.isAnyScheduleStarting(selectedController.getId());
    }

    /**
     * Any action response redraws the whole selection, which assumes controllers is already
     * non-empty.
     */
    @Override
    public <T extends ResponseBase> void onResponseReceived(T response, Bundle extras)
    {
        refreshContent();
    }

    @Override
    public <T extends ResponseBase> void onRawResponse(T response, Bundle extras)
    {
        refreshContent();
    }

    private void showEmptyState()
    {
        // The placeholder keeps later dereferences of selectedController working, for example in
        // isRequestPending, getPollingIds and finishRefresh.
        selectedController = new IrrigationControllerItem(0, 0);
        swipeRefreshLayout.setVisibility(View.GONE);
        noControllersText.setVisibility(View.VISIBLE);
    }

    private void showSchedulesList()
    {
        updateScheduleList();
        // INVISIBLE keeps the hidden indicator's space, so the tab strip does not shift when tabs
        // change.
        zonesTabIndicator.setVisibility(View.INVISIBLE);
        schedulesTabIndicator.setVisibility(View.VISIBLE);
    }

    private void showZonesList()
    {
        updateZoneList();
        zonesTabIndicator.setVisibility(View.VISIBLE);
        schedulesTabIndicator.setVisibility(View.INVISIBLE);
    }

    /**
     * Only one controller type shows a logo; every other type hides it.
     */
    private void updateBrandLogo()
    {
        switch (selectedController.getControllerType())
        {
            case RAINBIRD:
                brandLogo.setVisibility(View.VISIBLE);
                brandLogo.setImageResource(IconIds.logoRainbird);
                break;
                
            default:
                brandLogo.setVisibility(View.GONE);
                break;
        }
    }

    private void applyDetailsResponse(GetIrrigationDetailsResponse response)
    {
        // Clearing and refilling the list keeps the same instance that the adapter and
        // refreshContent read.
        controllers.clear();
        controllers.addAll(response.getIrrigationControllerItems());

        // A new adapter is built on every response, tinted with the branding toolbar text color,
        // and then handed to the spinner.
        ArrayAdapter<IrrigationControllerItem> adapter = new IrrigationControllerAdapter(getContext(), LayoutIds.irrigation_controller_list_item, controllers, true, getAlarmApplication().getBrandingManager().getToolbarTextColor());
        setupControllerSpinner(adapter);
    }

    private void updateRainDelay()
    {
        // The rain delay row is visible only when isRunning is true.
        if (!selectedController.isRunning())
        {
            rainDelayProperty.setVisibility(View.GONE);
        }
        else
        {
            rainDelayProperty.setVisibility(View.VISIBLE);
            java.util.Date rainDelayEnd = selectedController.getLastUpdated();
            String rainDelayText;

            // The base text comes from getLastUpdated, and only when the controller is online and
            // that date is present. Otherwise the row shows grey with the no-rain-delay text.
            if (selectedController.isOnline() && rainDelayEnd != null)
            {
                rainDelayText = IrrigationUiUtils.formatRainDelayUntil(getContext(), rainDelayEnd, selectedController.isConnected());
                applyIconTint(rainDelayIcon, ContextColors.getColor(getContext(), ColorResources.active_blue));
            }
            else
            {
                applyIconTint(rainDelayIcon, ContextColors.getColor(getContext(), ColorResources.icon_dark_gray));
                rainDelayText = getString(StringResources.irrigation_no_rain_delay);
            }

            // A pending change overrides the base text. 259200 seconds gives 3 days from now, 0
            // gives the no-rain-delay text, and a negative value leaves the base text as it was.
            if (IrrigationUiUtils.isRainDelayChanging(selectedController.getId()))
            {
                IrrigationUiUtils.crossfadeViews(rainDelayIcon, rainDelayProgressBar);
                int rainDelay = getAppComponent().getRepository().getPendingRainDelay(selectedController.getId());
                if (rainDelay > 0)
                {
                    rainDelayEnd = DateUtils2.daysFromNow(rainDelay / 86400);
                    rainDelayText = IrrigationUiUtils.formatRainDelayUntil(getContext(), rainDelayEnd, selectedController.isConnected());
                }
                else if (rainDelay == 0)
                {
                    rainDelayText = getString(StringResources.irrigation_no_rain_delay);
                }
            }
            else
            {
                IrrigationUiUtils.crossfadeViews(rainDelayProgressBar, rainDelayIcon);
            }

            // The local string shadows the TextView field of the same name, so the field has to be
            // reached through this.
            this.rainDelayText.setText(rainDelayText);
        }
    }

    /**
     * Integer division truncates, so 100000 seconds gives 1 day.
     */
    private int secondsToDays(int seconds)
    {
        return seconds / 86400;
    }

    /**
     * Request code 3 routes the dialog's result to the rain-delay branch of onActivityResult.
     */
    private AlarmDialogFragmentNew createRainDelayDialogFor(int maxDays, int selectedDays)
    {
        return IrrigationSelectRainDelayDurationDialog.newInstance(getListenerTag(), 3, selectedController.getId(), maxDays, selectedDays, selectedController.isConnected());
    }

    /**
     * Request code 2 routes the dialog's result to the standby branch of onActivityResult.
     */
    private AlarmDialogFragmentNew createStandbyDialogFor(boolean inStandby)
    {
        return IrrigationStandbyDialog.newInstance(getListenerTag(), 2, selectedController.getId(), inStandby);
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        
        // Restores the tab so refreshContent shows the same list after recreation.
        if (savedInstanceState != null)
        {
            selectedTab = savedInstanceState.getInt("SELECTED_TAB", 0);
        }
    }

    @Override
    protected boolean isAutoLoadEnabled()
    {
        return true;
    }

    /**
     * The swipe layout and the scrollable content are inflated separately, and the content is
     * added as the swipe layout's child. Most views are then looked up inside that content.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        super.onCreateView(inflater, container, savedInstanceState);

        // Fresh holder lists are made for each view creation, so holders from an earlier view are
        // never reused.
        zoneViews = new ArrayList<ZoneViewHolder>();
        scheduleViews = new ArrayList<ScheduleViewHolder>();

        View view = inflater.inflate(LayoutIds.irrigation_fragment, container, false);

        swipeRefreshLayout = (AlarmSwipeRefreshLayout) view.findViewById(ViewIds.irrigation_swipe_refresh_layout);

        scrollView = (ScrollView) inflater.inflate(LayoutIds.irrigation_fragment_scrollable_content, swipeRefreshLayout, false);
        swipeRefreshLayout.addView(scrollView);

        noControllersText = (TextView) view.findViewById(ViewIds.no_irrigation_controllers_text);
        brandLogo = (ImageView) this.scrollView.findViewById(ViewIds.irrigation_brand_logo);
        standbyProperty = (RelativeLayout) this.scrollView.findViewById(ViewIds.standby_property);
        rainDelayProperty = (RelativeLayout) this.scrollView.findViewById(ViewIds.rain_delay_property);
        seasonalAdjustProperty = (RelativeLayout) this.scrollView.findViewById(ViewIds.seasonal_adjust_property);

        // Each row holds the same child ids, so the lookups are scoped to that row to get its own
        // icon, text and bar.
        standbyIcon = (ImageView) standbyProperty.findViewById(ViewIds.controller_property_icon);
        rainDelayIcon = (ImageView) rainDelayProperty.findViewById(ViewIds.controller_property_icon);
        seasonalIcon = (ImageView) seasonalAdjustProperty.findViewById(ViewIds.controller_property_icon);

        standbyText = (TextView) standbyProperty.findViewById(ViewIds.controller_property_text);
        rainDelayText = (TextView) rainDelayProperty.findViewById(ViewIds.controller_property_text);
        seasonalText = (TextView) seasonalAdjustProperty.findViewById(ViewIds.controller_property_text);
        seasonalArrow = (ImageView) seasonalAdjustProperty.findViewById(ViewIds.controller_property_arrow_right);

        standbyProgressBar = (ProgressBar) standbyProperty.findViewById(ViewIds.controller_property_progress_bar);
        rainDelayProgressBar = (ProgressBar) rainDelayProperty.findViewById(ViewIds.controller_property_progress_bar);

        zoneScheduleTabLayout = (LinearLayout) this.scrollView.findViewById(ViewIds.zone_schedule_tab_layout);
        zonesTabButton = (Button) this.scrollView.findViewById(ViewIds.zones_tab_button);
        schedulesTabButton = (Button) this.scrollView.findViewById(ViewIds.schedules_tab_button);
        tabContainer = (LinearLayout) this.scrollView.findViewById(ViewIds.tab_container);
        zonesTabIndicator = this.scrollView.findViewById(ViewIds.zones_tab_indicator);
        schedulesTabIndicator = this.scrollView.findViewById(ViewIds.schedules_tab_indicator);
        waterAllZonesText = (TextView) this.scrollView.findViewById(ViewIds.irrigation_water_all_zones_text);
        noItemsText = (TextView) this.scrollView.findViewById(ViewIds.irrigation_no_items_text);
        stopWateringText = (TextView) view.findViewById(ViewIds.stop_watering_text);

        standbyIcon.setImageResource(IconIds.power);
        rainDelayIcon.setImageResource(IconIds.rainDelay);
        seasonalIcon.setImageResource(IconIds.seasonalAdjust);
        seasonalArrow.setVisibility(View.GONE);

        // Click listeners exist only for users allowed to control irrigation. Without that
        // permission the standby and rain-delay arrows are hidden instead.
        if (canControl)
        {
            // The dialog starts in standby when the resolved status is 30, which includes a
            // pending change.
            standbyProperty.setOnClickListener(v -> showDialog(createStandbyDialogFor(resolveControllerStatus() == 30)));

            rainDelayProperty.setOnClickListener(v ->
            {
                // Both values are read as seconds and turned into whole days. A getFlowRate of
                // 172800 preselects 2 days, and maxDays comes from getZoneCount through
                // secondsToDays.
                int selectedDays = selectedController.getFlowRate() / 86400;
                int maxDays = secondsToDays(selectedController.getZoneCount());
                showDialog(createRainDelayDialogFor(maxDays, selectedDays));
            });

            // Collects every zone id of the selected controller and opens
            // IrrigationRunZonesFragment with them. Assumes getZones is non-null, since the button
            // is hidden when there are no zones.
            waterAllZonesText.setOnClickListener(v ->
            {
                ArrayList<Integer> allZoneIds = new ArrayList<Integer>();
                for (IrrigationZoneItem zone : selectedController.getZones())
                {
                    allZoneIds.add(zone.getZoneId());
                }
                openFragment(IrrigationRunZonesFragment.newInstance(selectedController, allZoneIds, true), true);
            });

            // Request code 1 routes the confirmation to the stop-watering branch of
            // onActivityResult.
            stopWateringText.setOnClickListener(v -> showDialog(IrrigationUiUtils.createStopWateringDialog(getListenerTag(), 1, selectedController.getId())));
        }
        else
        {
            ImageView arrow = (ImageView) standbyProperty.findViewById(ViewIds.controller_property_arrow_right);
            arrow.setVisibility(View.GONE);

            ImageView arrow2 = (ImageView) rainDelayProperty.findViewById(ViewIds.controller_property_arrow_right);
            arrow2.setVisibility(View.GONE);
        }

        // Each tab button clears the other tab's holders. When the user returns to that tab, the
        // count check differs and its rows are rebuilt into the shared tabContainer.
        zonesTabButton.setOnClickListener(v ->
        {
            scheduleViews.clear();
            setProgressVisible(false);
            selectedTab = 0;
            showZonesList();
        });

        schedulesTabButton.setOnClickListener(v ->
        {
            zoneViews.clear();
            setProgressVisible(false);
            selectedTab = 1;
            showSchedulesList();
        });

        // A Handler built with no arguments binds to the calling thread's Looper, which for
        // onCreateView is the main thread, so posted refreshes run on the UI thread.
        handler = new Handler();

        return view;
    }

    @Override
    public int getTitleId()
    {
        return StringResources.menu_irrigation;
    }

    /**
     * Supplies the spinner labels; this is null before the first details data.
     */
    @Override
    public List<String> createItemList()
    {
        return controllerNames;
    }

    @Override
    public SwipeRefreshLayout getRefreshLayout()
    {
        return swipeRefreshLayout;
    }

    /**
     * Returns the spinner's selected index, not a layout resource.
     */
    @Override
    public int getHeaderLayoutId()
    {
        return selectedIndex;
    }

    @Override
    public void doRefresh()
    {
        int customerId = getCustomerId();
        // A customer id of -1 sends no request.
        if (customerId != -1)
        {
            ArrayList<Integer> completedIds = new ArrayList<>();
            Bundle extras = new Bundle();
            // With controllers loaded, the clamped selected controller's id goes into
            // COMPLETED_IDS. With none loaded, the key is absent and the response draws
            // unconditionally.
            if (controllers.size() > 0)
            {
                completedIds.add(controllers.get(lifecycleCallback != null ? Math.min(lifecycleCallback.getTypeIndex(IrrigationControllerItem.class), controllers.size() - 1) : 0).getId());
                extras.putIntegerArrayList("COMPLETED_IDS", completedIds);
            }
            // The extras ride on the MwsRequest listener and return as the args of
            // onEventReceived.
            GetIrrigationDetailsRequest getIrrigationDetailsRequest = new GetIrrigationDetailsRequest(customerId);
            getIrrigationDetailsRequest.setListener(new MwsRequest<>(getIrrigationDetailsRequest, getAppComponent(), extras));
            new SessionManager2().submitRequest(getIrrigationDetailsRequest);
        }
    }

    /**
     * The flags are ignored; every selection goes through selectController.
     */
    @Override
    public void onItemSelected(int position, boolean shortClick, boolean delayed)
    {
        selectController(position);
    }

    /**
     * Only the tab is saved. The controller choice is kept through the lifecycle callback's type
     * index.
     */
    @Override
    public void onSaveInstanceState(Bundle outState)
    {
        super.onSaveInstanceState(outState);
        outState.putInt("SELECTED_TAB", selectedTab);
    }

    @Override
    public Set<Integer> getPollingIds()
    {
        Set<Integer> ids = new HashSet<>();
        if (selectedController != null)
        {
            // On the zones tab, the ids are the pending zone ids for the selected controller. On
            // the schedules tab, the id is the list index of the pending schedule name. For
            // example, a pending second schedule gives index 1, if indexOfSchedule counts from
            // zero.
            switch (selectedTab)
            {
                case 0:
                {
                    // The map is read twice, first to skip a null entry, because addAll on a null
                    // collection would throw.
                    if (getAppComponent().getRepository().getPendingZoneIds().get(selectedController.getId()) != null)
                    {
                        ids.addAll(getAppComponent().getRepository().getPendingZoneIds().get(selectedController.getId()));
                    }
                    break;
                }
                case 1:
                {
                    String scheduleName = getAppComponent().getRepository().getPendingScheduleNames().get(selectedController.getId());
                    if (scheduleName != null)
                    {
                        ids.add(IrrigationUiUtils.indexOfSchedule(selectedController, scheduleName));
                    }
                    break;
                }
            }
        }
        return ids;
    }

    /**
     * Transitions are on only when there is at most one controller.
     */
    @Override
    public boolean isTransitionEnabled()
    {
        return !isMultiSelectEnabled();
    }

    @Override
    public boolean isSwipeRefreshEnabled()
    {
        return true;
    }

    @Override
    public void onStart()
    {
        // Draws from a cached response first, so the screen has content before any network
        // refresh.
        GetIrrigationDetailsResponse response = resolveResponse(GetIrrigationDetailsResponse.class, new GetIrrigationDetailsRequest(getCustomerId()));
        if (response != null)
        {
            // A cached response with no controllers shows the empty state instead of calling
            // refreshContent, which needs at least one.
            if (!response.getIrrigationControllerItems().isEmpty())
            {
                applyDetailsResponse(response);
                refreshContent();
            }
            else
            {
                showEmptyState();
            }
            updateDrawerState();
        }
        else
        {
            // With nothing cached, any open dialogs are dismissed.
            dismissDialogs();
        }
        super.onStart();
        // Refreshes only when nothing is in flight for the selected controller and the base class
        // reports the cached response as due.
        if (!isRequestPending() && shouldRefreshCachedResponse(GetIrrigationDetailsResponse.class))
        {
            doRefresh();
        }
    }

    @Override
    public void onStop()
    {
        super.onStop();
        cancelWateringAnimators();
        // A null token removes every queued callback, which stops the polling loop until a new
        // response schedules another refresh.
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * More than one controller enables multi-select, which in turn disables transitions.
     */
    @Override
    public boolean isMultiSelectEnabled()
    {
        return controllers.size() > 1;
    }

    /**
     * Routes only details and device-status request results to this fragment.
     */
    @Override
    public boolean handlesAction(String requestClassName)
    {
        if (GetIrrigationDetailsRequest.class.getCanonicalName().equals(requestClassName) || GetLatestDeviceStatusV2Request.class.getCanonicalName().equals(requestClassName))
        {
            return true;
        }
        return false;
    }

    @Override
    public void onFragmentStarted()
    {
        super.onFragmentStarted();
        int customerId = getCustomerId();
        GetIrrigationDetailsResponse response = getCachedResponse(GetIrrigationDetailsResponse.class);
        if (customerId != -1 && response != null)
        {
            // Collects the ids of every cached controller into an untyped list for the status
            // request. Nothing is sent without a customer id or a cached response.
            ArrayList controllerIds = (ArrayList) response.getIrrigationControllerItems().stream().map(IdentifiedEntity::getId).collect(Collectors.toList());
            GetLatestDeviceStatusV2Request request = new GetLatestDeviceStatusV2Request(customerId, 70, controllerIds);
            request.setListener(new DeviceStatusV2ListRequest(request, getAppComponent(), new SystemGroupStoreDelegate(), "Feature Screen"));
            new SessionManager2().submitRequest(request);
        }
    }

    @Override
    public void finishRefresh()
    {
        // The refresh indicator stays up while an update is pending for the selected controller,
        // which must be non-null.
        if (!IrrigationUiUtils.isUpdatePending(selectedController.getId()))
        {
            super.finishRefresh();
        }
    }

    /**
     * Reads the reported status only; a pending standby override does not count here.
     */
    private boolean isSuspended()
    {
        return selectedController.getStatusCode() == 13;
    }

    @Override
    public String getVisitorId()
    {
        return "irrigation";
    }

    /**
     * One row per schedule, inflated with tabContainer as its parent but not attached; the caller
     * adds it. Its fader is registered with pushPage under the schedule's list index and started
     * at once if that schedule is starting.
     */
    private class ScheduleViewHolder
    {
        private final View itemView;
        private final TextView titleText;
        private final TextView subtitleText;
        private final FrameLayout iconContainer;
        private final ImageView infoIcon;
        private final ProgressBar progressBar;
        private final ViewFader ring;

        /**
         * Replaced on each bindSchedule, so the click handler always confirms the latest schedule
         * data.
         */
        private IrrigationScheduleItem scheduleItem;

        public ScheduleViewHolder(IrrigationScheduleItem schedule)
        {
            this.scheduleItem = schedule;

            LayoutInflater inflater = LayoutInflater.from(getContext());
            itemView = inflater.inflate(LayoutIds.irrigation_list_item, tabContainer, false);

            titleText = (TextView) itemView.findViewById(ViewIds.title_text);
            subtitleText = (TextView) itemView.findViewById(ViewIds.subtitle_text_1);
            iconContainer = (FrameLayout) itemView.findViewById(ViewIds.schedules_icon_container);
            infoIcon = (ImageView) itemView.findViewById(ViewIds.schedules_info_icon);
            progressBar = (ProgressBar) itemView.findViewById(ViewIds.schedules_progress_bar);

            iconContainer.setVisibility(View.VISIBLE);

            // The listener is always set. Whether a tap reaches it depends on the enabled state
            // that bindSchedule gives the row.
            itemView.setOnClickListener(view ->
            {
                String warningText;
                switch (selectedController.getMode())
                {
                    case PROGRAM:
                        warningText = getOuterFragment().getString(StringResources.irrigation_start_program_confirmation, scheduleItem.getScheduleTime());
                        break;
                    default:
                        warningText = getOuterFragment().getString(StringResources.irrigation_start_schedule_confirmation, scheduleItem.getScheduleTime());
                        break;
                }
                // Request code 4 routes the confirmation to the start-schedule branch of
                // onActivityResult.
                showDialog(IrrigationStartScheduleConfirmationDialog.newInstance(getListenerTag(), 4, selectedController.getId(), scheduleItem.getScheduleName(), warningText));
            });

            int itemId = IrrigationUiUtils.indexOfSchedule(selectedController, scheduleItem.getScheduleName());
            ring = new ViewFader(new View[]{itemView});
            pushPage(itemId, ring);
            if (IrrigationUiUtils.isScheduleStarting(selectedController.getId(), scheduleItem.getScheduleName()))
            {
                ring.startAnimations();
            }

            bindSchedule(schedule);
        }

        /**
         * The look and the clickability are set separately. setItemState(true, false) gives full
         * alpha but a disabled row, so the tap does not run onClick.
         */
        private void setItemState(boolean isEnabled, boolean isClickable)
        {
            if (isEnabled)
            {
                enableViews(itemView);
            }
            else
            {
                disableViews(itemView);
            }
            itemView.setEnabled(isClickable);
        }

        private void setSubtitle(int statusStringId)
        {
            subtitleText.setText(statusStringId);
            subtitleText.setVisibility(View.VISIBLE);
        }

        public View getView()
        {
            return itemView;
        }

        public IrrigationScheduleItem getScheduleItem()
        {
            return scheduleItem;
        }

        public void bindSchedule(IrrigationScheduleItem schedule)
        {
            this.scheduleItem = schedule;

            titleText.setText(schedule.getScheduleTime());

            // The page is reset only when this schedule is not starting, so a starting schedule
            // keeps its animation.
            if (!IrrigationUiUtils.isScheduleStarting(selectedController.getId(), scheduleItem.getScheduleName()))
            {
                setPage(IrrigationUiUtils.indexOfSchedule(selectedController, scheduleItem.getScheduleName()));
            }

            if (canControl)
            {
                infoIcon.setVisibility(View.VISIBLE);
            }
            else
            {
                infoIcon.setVisibility(View.GONE);
            }

            // A running schedule looks enabled but cannot be clicked. It shows stopping while a
            // stop is pending, and otherwise a spinner with the info icon hidden.
            if (schedule.isRunning())
            {
                setItemState(true, false);
                if (IrrigationUiUtils.isStopping(selectedController.getId()))
                {
                    progressBar.setVisibility(View.GONE);
                    setSubtitle(StringResources.irrigation_stopping);
                }
                else
                {
                    progressBar.setVisibility(View.VISIBLE);
                    infoIcon.setVisibility(View.INVISIBLE);
                    setSubtitle(StringResources.irrigation_running);
                }
            }
            else
            {
                progressBar.setVisibility(View.GONE);
                // An enabled schedule that is not running is in one of three states: starting,
                // available, or blocked because some other action is in progress.
                if (scheduleItem.isEnabled())
                {
                    if (IrrigationUiUtils.isScheduleStarting(selectedController.getId(), scheduleItem.getScheduleName()))
                    {
                        setItemState(true, false);
                        // A starting schedule selects its own page by list index.
                        selectTab(IrrigationUiUtils.indexOfSchedule(selectedController, scheduleItem.getScheduleName()));
                        setSubtitle(StringResources.irrigation_starting);
                    }
                    else if (!IrrigationUiUtils.isAnyScheduleStarting(selectedController.getId()) && !IrrigationUiUtils.isAnyZoneStarting(selectedController.getId()) && !IrrigationUiUtils.isStopping(selectedController.getId()) && !selectedController.isActive())
                    {
                        // The row is clickable only for users allowed to control irrigation, and
                        // only while the controller is not suspended.
                        setItemState(true, canControl && !isSuspended());
                        subtitleText.setVisibility(View.GONE);
                    }
                    else
                    {
                        setItemState(false, false);
                        subtitleText.setVisibility(View.GONE);
                    }
                }
                else
                {
                    // A disabled schedule is always dimmed and cannot be clicked.
                    setItemState(false, false);
                    subtitleText.setVisibility(View.GONE);
                }
            }
        }

        final IrrigationFragment getOuterFragment()
        {
            return IrrigationFragment.this;
        }
    }

    /**
     * One row per zone. It has a watering ring, whose tap opens the stop dialog with code 1, and a
     * start ring. Its fader is registered under the zone id and started at once if that zone is
     * starting.
     */
    public class ZoneViewHolder
    {
        private final View itemView;
        private final FrameLayout progressWheelContainer;
        private final RelativeLayout wateringProgressRing;
        private final RelativeLayout startWateringRing;
        private final TextView titleText;
        private final TextView subtitleText1;
        private final TextView subtitleText2;
        private final ProgressBar progressBar;
        private final ViewFader ring;
        private IrrigationZoneItem zone;
        /**
         * Fades the subtitles and the wheel while an update is pending. At most one exists at a
         * time.
         */
        private ViewFader currentAnimation;

        public ZoneViewHolder(IrrigationZoneItem zone)
        {
            this.zone = zone;

            LayoutInflater inflater = LayoutInflater.from(getContext());
            itemView = inflater.inflate(LayoutIds.irrigation_list_item, tabContainer, false);

            progressWheelContainer = (FrameLayout) itemView.findViewById(ViewIds.progress_wheel_container);
            wateringProgressRing = (RelativeLayout) itemView.findViewById(ViewIds.card_irrigation_watering_progress_wheel_small);
            startWateringRing = (RelativeLayout) itemView.findViewById(ViewIds.card_irrigation_start_watering_ring_small);

            titleText = (TextView) itemView.findViewById(ViewIds.title_text);
            subtitleText1 = (TextView) itemView.findViewById(ViewIds.subtitle_text_1);
            subtitleText2 = (TextView) itemView.findViewById(ViewIds.subtitle_text_2);
            progressBar = (ProgressBar) itemView.findViewById(ViewIds.irrigation_progress_bar_small);

            progressWheelContainer.setVisibility(View.VISIBLE);
            subtitleText1.setVisibility(View.VISIBLE);

            if (canControl)
            {
                wateringProgressRing.setOnClickListener(view -> showDialog(IrrigationUiUtils.createStopWateringDialog(getListenerTag(), 1, selectedController.getId())));
            }

            ring = new ViewFader(new View[]{itemView});
            pushPage(zone.getZoneId(), ring);
            if (IrrigationUiUtils.isZoneStarting(selectedController.getId(), this.zone.getZoneId()))
            {
                ring.startAnimations();
            }

            bindZone(zone, selectedController.isActive());
        }

        private void startRingAnimation()
        {
            View[] views = {subtitleText1, subtitleText2, progressWheelContainer};
            // Stopping the previous fader first ensures that repeated binds never leave two
            // running.
            stopRingAnimation();
            currentAnimation = new ViewFader(views);
            currentAnimation.startAnimations();
        }

        private void stopRingAnimation()
        {
            if (currentAnimation != null)
            {
                currentAnimation.stopAnimations(true);
                currentAnimation = null;
            }
        }

        public View getView()
        {
            return itemView;
        }

        public IrrigationZoneItem getZoneItem()
        {
            return zone;
        }

        /**
         * The zone is replaced first so that the click lambda below reads the new item.
         */
        public void bindZone(IrrigationZoneItem zone, Boolean hasActiveZones)
        {
            this.zone = zone;

            if (!IrrigationUiUtils.isZoneStarting(selectedController.getId(), this.zone.getZoneId()))
            {
                setPage(zone.getZoneId());
            }

            titleText.setText(this.zone.getZoneName());

            // The ring animation follows the pending-update flag on every bind, so it starts and
            // stops as that flag changes.
            if (IrrigationUiUtils.isUpdatePending(selectedController.getId()))
            {
                startRingAnimation();
            }
            else
            {
                stopRingAnimation();
            }

            // The enabled branch draws the watering state. The other branch draws the idle state
            // with its start controls.
            if (this.zone.isEnabled())
            {
                enableViews(itemView);

                // Integer seconds become whole minutes, so 900 gives 15 and 59 gives 0. The same
                // number selects the plural form and fills it.
                int wateringTime = this.zone.getPriority() / 60;

                subtitleText2.setVisibility(View.VISIBLE);
                subtitleText2.setText(getResources().getQuantityString(PluralIds.irrigation_watering_for_minutes, wateringTime, wateringTime));

                IrrigationUiUtils.showWithFade(wateringProgressRing);

                // While suspended, the watering ring is shown but its stop tap is disabled.
                if (isSuspended())
                {
                    wateringProgressRing.setEnabled(false);
                }
                else
                {
                    wateringProgressRing.setEnabled(true);
                }

                java.util.Date wateringStartedAt = this.zone.getStartTime();
                
                // Without a start time, the subtitles keep their previous text and no animator is
                // started.
                if (wateringStartedAt != null)
                {
                    subtitleText1.setText(String.format(IrrigationFragment.this.getString(StringResources.irrigation_started_at), DateTimeUtils.formatClockTime(IrrigationFragment.this.getContext(), wateringStartedAt.getTime())));
                    // Every watering zone's animator is kept in wateringAnimators so all of them are
                    // cancelled together.
                    final ObjectAnimator wateringAnimator = IrrigationUiUtils.animateProgress(progressBar, wateringStartedAt, this.zone.getPriority());
                    wateringAnimators.add(wateringAnimator);
                    wateringAnimator.addListener(new Animator.AnimatorListener() 
                    {
                        @Override
                        public void onAnimationStart(Animator animation) 
                        {
                        }

                        // When the progress animation ends, the row switches to the finished text
                        // and hides the duration line.
                        @Override
                        public void onAnimationEnd(Animator animation) 
                        {
                            subtitleText1.setText(StringResources.irrigation_finished_watering);
                            subtitleText2.setVisibility(View.GONE);
                        }

                        @Override
                        public void onAnimationCancel(Animator animation) 
                        {
                        }

                        @Override
                        public void onAnimationRepeat(Animator animation) 
                        {
                        }
                    });
                    wateringAnimator.start();
                }
            }
            else
            {
                // A null end time and the EPOCH_DATE sentinel both show the start-watering prompt.
                // Any other end time is formatted against the current time.
                java.util.Date wateringEndTime = this.zone.getEndTime();

                if (wateringEndTime != null)
                {
                    if (wateringEndTime.equals(IrrigationUiUtils.EPOCH_DATE))
                    {
                        subtitleText1.setText(IrrigationFragment.this.getString(StringResources.irrigation_start_watering));
                    }
                    else
                    {
                        java.util.Date lastRunTime = new java.util.Date();
                        subtitleText1.setText(IrrigationUiUtils.formatWateringStatus(IrrigationFragment.this.getContext(), wateringEndTime, lastRunTime, true));
                    }
                }
                else
                {
                    subtitleText1.setText(IrrigationFragment.this.getString(StringResources.irrigation_start_watering));
                }

                subtitleText2.setVisibility(View.GONE);
                // The start ring is shown only to users allowed to control irrigation.
                startWateringRing.setVisibility(canControl ? View.VISIBLE : View.GONE);

                // True while a start request for this zone is in flight. In that case the watering
                // ring shows but cannot be tapped.
                boolean isWatering = IrrigationUiUtils.isZoneStarting(selectedController.getId(), this.zone.getZoneId());
                if (isWatering)
                {
                    IrrigationUiUtils.showWithFade(wateringProgressRing);
                    wateringProgressRing.setEnabled(false);
                }
                else
                {
                    IrrigationUiUtils.hideWithFade(wateringProgressRing);
                    startWateringRing.setEnabled(true);
                }

                // The row is dimmed when another watering has the controller active, when
                // isRunning is false, or when any schedule is starting.
                if ((selectedController.isActive() && !isWatering) || !zone.isRunning() || IrrigationUiUtils.isAnyScheduleStarting(selectedController.getId()))
                {
                    disableViews(itemView);
                    startWateringRing.setEnabled(false);
                }
                else
                {
                    enableViews(itemView);
                    if (canControl && !isSuspended())
                    {
                        if (!IrrigationUiUtils.isAnyZoneStarting(selectedController.getId()))
                        {
                            // The tap opens IrrigationRunZonesFragment for this zone only. It is
                            // attached only when the user may control irrigation, the controller
                            // is not suspended and no zone is starting.
                            itemView.setOnClickListener(v ->
                            {
                                ArrayList<Integer> zoneIds = new ArrayList<Integer>();
                                zoneIds.add(this.zone.getZoneId());
                                openFragment(IrrigationRunZonesFragment.newInstance(selectedController, zoneIds, false), true);
                            });
                            // Returning here skips the disable below, so the start ring stays
                            // enabled only on this path.
                            return;
                        }
                    }
                    startWateringRing.setEnabled(false);
                }
            }
        }
    }
}
