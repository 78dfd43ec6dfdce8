/*
 * Drives a thermostat schedule editor whose edits live in a shared store rather than in the
 * fragment. In onStart, an unloaded store triggers doRefresh, and the Get response fills the store
 * through init; a loaded store is drawn at once by updateScheduleView. Child views send local
 * broadcasts that either write into the store or open the setpoint editor. Save sends the store's
 * sendable list; on success it drops the cached Get response, clears the store and calls
 * clearFilters, and on error it restores the save button. The schedule scroll position is kept
 * before child screens open and survives recreation.
 */
package com.lorvirio.alarmmobile.android.feature.thermostat.ui.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import app.analytics5.PendoAnalytics;
import app.ambient.data2.SessionManager2;
import app.teldezo.MwsRequest;
import app.resources2.StringResources;
import com.lorvirio.alarmmobile.android.manager.ThermostatScheduleManager;
import permissions.SchedulePermissionFilter;
import app.thermostat.request.GetThermostatSchedulesRequest;
import app.thermostat.request.SetThermostatSchedulesRequest;
import app.ui.binding2.EditScheduleBinding;
import app.webservice.coroutine.ResponseBase;

import com.lorvirio.alarmmobile.android.activity.ScheduleTutorialActivity;
import com.lorvirio.alarmmobile.android.view.HorizontalBarContainer;
import com.lorvirio.alarmmobile.model.thermostat.webservice.response.GetThermostatSchedulesResponse;
import com.lorvirio.alarmmobile.model.thermostat.webservice.response.SetThermostatSchedulesResponse;
import com.lorvirio.alarmmobile.presentation.fragment.AlarmFragment;

import thermostat.TemperatureMode;


/**
 * Edits the schedule of one thermostat for one temperature mode. Edits pile up in the shared
 * ThermostatScheduleManager singleton, and the child screens report back through local broadcasts.
 */
public class ThermostatEditSchedulesNewFragment extends AlarmFragment
{
    private String selectedThermostatName;
    private int selectedThermostatId;
    /**
     * Compared with the COOL_MODE and HEAT_MODE values; when a bundle exists but lacks the key it
     * defaults to 1.
     */
    private int temperatureMode;
    private int temperatureUnits;
    private double setpointStep;
    private boolean supportsCustomSetpoint;
    /**
     * Captured from the schedule view before a child screen opens and reapplied last in
     * updateScheduleView; also saved under "SCROLL_POSITION".
     */
    private int scrollPosition = 0;
    /**
     * Computed once in onCreate from SchedulePermissionFilter and handed to the schedule view on
     * every redraw.
     */
    private boolean readOnly;

    private EditScheduleBinding binding;
    /**
     * Fetched in onCreateView, so the receivers and onStart depend on that having run first.
     */
    private ThermostatScheduleManager scheduleStore;

    /**
     * Handles "LAUNCH_MODE_FRAGMENT"; the value read from "EXTRA_DAY" becomes openSetpointEditor's
     * day argument, and missing extras default to 0.
     */
    private final BroadcastReceiver launchModeFragmentReceiver = new BroadcastReceiver()
    {
        @Override
        public void onReceive(Context context, Intent intent)
        {
            PendoAnalytics.trackLocationEvent("Thermostats", "Schedule Screen", "Edit Setpoint Temp");
            int mode = intent.getIntExtra("EXTRA_DAY", 0);
            int box = intent.getIntExtra("EXTRA_BOX", 0);

            openSetpointEditor(mode, box);
        }
    };

    /**
     * updateScheduleView leaves the schedule view INVISIBLE, and only this "TEMP_BARS_SCROLLED"
     * broadcast shows it again; without it the schedule stays hidden.
     */
    private final BroadcastReceiver tempBarsScrolledReceiver = new BroadcastReceiver()
    {
        @Override
        public void onReceive(Context context, Intent intent)
        {
            binding.scheduleView.setVisibility(View.VISIBLE);
        }
    };

    private final BroadcastReceiver endTimeReceiver = new BroadcastReceiver()
    {
        @Override
        public void onReceive(Context context, Intent intent)
        {
            PendoAnalytics.trackLocationEvent("Thermostats", "Schedule Screen", "Edit RTS Schedule");
            int day = intent.getIntExtra(HorizontalBarContainer.HOUR_ACTION_EXTRA_DAY, 0);
            int endTime = intent.getIntExtra(HorizontalBarContainer.HOUR_ACTION_EXTRA_BOX, 0);
            int totalTimeSelected = intent.getIntExtra(HorizontalBarContainer.HOUR_ACTION_EXTRA_INCREMENTS, 0);

            // Set the new values
            if(day != -1)
            {
                scheduleStore.updateEndTime(day, endTime, totalTimeSelected);
            }
        }
    };

    /**
     * Handles "CHANGE_MODE" by storing the mode for one day and box; every missing extra defaults
     * to 0.
     */
    private final BroadcastReceiver changeModeReceiver = new BroadcastReceiver()
    {
        @Override
        public void onReceive(Context context, Intent intent)
        {
            PendoAnalytics.trackLocationEvent("Thermostats", "Schedule Screen", "Edit Setpoint Mode");
            int mode = intent.getIntExtra("EXTRA_MODE", 0);
            int day = intent.getIntExtra("EXTRA_DAY", 0);
            int box = intent.getIntExtra("EXTRA_BOX", 0);

            scheduleStore.setMode(day, box, mode);
        }
    };

    /**
     * Resets buttons and panels, then pushes display settings and the store's schedule into the
     * view; setCold is true only when the mode equals COOL_MODE's value.
     */
    private void updateScheduleView()
    {
        configureViews();

        binding.scheduleView.setVisibility(View.INVISIBLE);
        binding.scheduleView.setReadOnly(readOnly);
        binding.scheduleView.setCold(temperatureMode == TemperatureMode.COOL_MODE.getValue());
        binding.scheduleView.setSupportsCustomSetpoint(supportsCustomSetpoint);
        binding.scheduleView.setNumberOfSetpoints(scheduleStore.getNumberOfSetpoints());
        binding.scheduleView.setSetpointStep(setpointStep);
        binding.scheduleView.setScheduleType(scheduleStore.getScheduleType());
        binding.scheduleView.setResponse(scheduleStore.getScheduleAsListOfList());
        // Scroll is applied after the schedule data has been set.
        binding.scheduleView.setScroll(scrollPosition);
    }

    /**
     * The store must be initialised with the response and units before drawing, because
     * updateScheduleView reads everything from the store.
     */
    private void handleGetResponse(GetThermostatSchedulesResponse response)
    {
        scheduleStore.init(response, temperatureUnits);
        updateScheduleView();
    }

    /**
     * On success the save button stays disabled and in its progress state; only the error branch
     * restores it.
     */
    private void handleSetResponse(SetThermostatSchedulesResponse response)
    {
        // save was successful, clear the cached schedule
        if (!response.getHasError())
        {
            // clear cached response
            removeComponent(GetThermostatSchedulesResponse.class);

            // clear setpoint store
            ThermostatScheduleManager.clear();

            clearFilters();
        }
        // display error
        else
        {
            resetSaveButton();
            showErrorText(response.getErrorMessage());
        }
    }

    /**
     * Undoes the three changes onSaveClicked made: progress hidden, text shown, button enabled.
     */
    private void resetSaveButton()
    {
        binding.editSchedulesSaveButtonProgress.setVisibility(View.GONE);
        binding.editSchedulesSaveButtonText.setVisibility(View.VISIBLE);
        binding.editSchedulesSaveButton.setEnabled(true);
    }

    private void setCancelClickListener()
    {
        binding.editSchedulesCancelButton.setOnClickListener(this::onCancelClicked);
    }

    /**
     * In onStart this is followed by updateScheduleView, whose configureViews hides the loading
     * panel again and sets the same listeners once more.
     */
    private void showEditableButtons()
    {
        binding.loadingPanel.setVisibility(View.VISIBLE);

        setSettingsClickListener();
        setSaveClickListener();
    }

    private void setSaveClickListener()
    {
        binding.editSchedulesSaveButton.setOnClickListener(this::onSaveClicked);
    }

    private void setSettingsClickListener()
    {
        // accessibility
        {
            // Any mode other than HEAT_MODE's value gets the cooling description.
            binding.editSchedulesSettingsButton.setContentDescription(

                    getString(
                            (temperatureMode == TemperatureMode.HEAT_MODE.getValue()) ? StringResources.accessibility_heating_schedule_settings
                                    : StringResources.accessibility_cooling_schedule_settings));
        }

        binding.editSchedulesSettingsButton.setOnClickListener(this::onSettingsClicked);
    }

    /**
     * Discards pending edits by clearing the shared store; nothing is sent.
     */
    private void onCancelClicked(View view)
    {
        PendoAnalytics.trackLocationEvent("Thermostats", "Schedule Screen", "Cancel");
        // clear setpoint store
        ThermostatScheduleManager.clear();

        clearFilters();
    }

    /**
     * Disabling the clicked button blocks a second submission until handleSetResponse re-enables
     * it on error.
     */
    private void onSaveClicked(View view)
    {
        PendoAnalytics.trackLocationEvent("Thermostats", "Schedule Screen", "Done");
        SetThermostatSchedulesRequest request = new SetThermostatSchedulesRequest(getCustomerId(), selectedThermostatId, temperatureMode, scheduleStore.getSendableList());
        request.setListener(new MwsRequest<>(request, getAppComponent()));
        new SessionManager2().submitRequest(request);
        binding.editSchedulesSaveButtonText.setVisibility(View.GONE);
        binding.editSchedulesSaveButtonProgress.setVisibility(View.VISIBLE);
        view.setEnabled(false);
    }

    private void onSettingsClicked(View view)
    {
        PendoAnalytics.trackLocationEvent("Thermostats", "Schedule Screen", "Open Settings");
        // Kept so the schedule returns to the same place when onStart redraws after the settings
        // screen closes.
        scrollPosition = binding.scheduleView.getScrollPosition();
        openFragment(ThermostatEditScheduleSettingsFragment.newInstance(selectedThermostatId), true);
    }

    /**
     * Packs the arguments under the keys onCreateView reads back, and clears the shared store
     * before the fragment exists so edits left from an earlier screen are not shown.
     */
    public static ThermostatEditSchedulesNewFragment newInstance
        (
            String selectedThermostatName,
            int selectedThermostatId,
            int temperatureMode,
            int temperatureUnits,
            double setpointStep,
            boolean supportsCustomSetpoint
        )
    {
        ThermostatEditSchedulesNewFragment fragment = new ThermostatEditSchedulesNewFragment();
        Bundle args = new Bundle();

        args.putString("SELECTED_THERMOSTAT_NAME", selectedThermostatName);
        args.putInt("SELECTED_THERMOSTAT_ID", selectedThermostatId);
        args.putInt("THERMOSTAT_TEMPERATURE_MODE", temperatureMode);
        args.putInt("THERMOSTAT_TEMPERATURE_UNITS", temperatureUnits);
        args.putDouble("THERMOSTAT_SETPOINT_STEP", setpointStep);
        args.putBoolean("SUPPORTS_CUSTOM_SETPOINT_IN_SCHEDULES", supportsCustomSetpoint);

        fragment.setArguments(args);

        // Clear any previous setpoint store
        ThermostatScheduleManager.clear();

        return fragment;
    }

    @Override
    public int getTitleResId()
    {
        return StringResources.menu_thermostats;
    }

    /**
     * Called from onCreate, so the four receivers stay registered until onDestroy, beyond the
     * view's lifetime.
     */
    private void registerReceivers()
    {
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(endTimeReceiver, new IntentFilter("END_TIME"));
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(changeModeReceiver, new IntentFilter("CHANGE_MODE"));
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(launchModeFragmentReceiver, new IntentFilter("LAUNCH_MODE_FRAGMENT"));
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(tempBarsScrolledReceiver, new IntentFilter("TEMP_BARS_SCROLLED"));
    }

    private void unregisterReceivers()
    {
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(endTimeReceiver);
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(changeModeReceiver);
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(launchModeFragmentReceiver);
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(tempBarsScrolledReceiver);
    }

    /**
     * Rechecks the schedule permission on every redraw, hiding the edit button layout when it is
     * denied.
     */
    private void configureViews()
    {
        setSettingsClickListener();
        setSaveClickListener();
        setCancelClickListener();

        binding.loadingPanel.setVisibility(View.GONE);
        binding.scheduleContainer.setVisibility(View.VISIBLE);

        // hide the edit controls when schedules may not be changed
        if (!isItemEnabled(new SchedulePermissionFilter()))
        {
            binding.editScheduleEditableButtonsLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        readOnly = !isItemEnabled(new SchedulePermissionFilter());

        registerReceivers();
        // Only a recreated fragment restores scroll; a first creation keeps 0.
        if (savedInstanceState != null)
        {
            scrollPosition = savedInstanceState.getInt("SCROLL_POSITION");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState)
    {
        outState.putInt("SCROLL_POSITION", scrollPosition);
        super.onSaveInstanceState(outState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        super.onCreateView(inflater, container, savedInstanceState);
        // Inflated per view creation and set to null in onViewDestroyed.
        binding = EditScheduleBinding.inflate(inflater, container, false);
        scheduleStore = ThermostatScheduleManager.getInstance();

        // Get arguments
        Bundle b = getArguments();
        // With no arguments the fields keep Java defaults (mode 0, step 0.0, name null), not the
        // getter defaults below.
        if (b != null)
        {
            selectedThermostatName = b.getString("SELECTED_THERMOSTAT_NAME");
            selectedThermostatId = b.getInt("SELECTED_THERMOSTAT_ID");
            temperatureMode = b.getInt("THERMOSTAT_TEMPERATURE_MODE", 1);
            temperatureUnits = b.getInt("THERMOSTAT_TEMPERATURE_UNITS", 0);
            setpointStep = b.getDouble("THERMOSTAT_SETPOINT_STEP", 1.0);
            supportsCustomSetpoint = b.getBoolean("SUPPORTS_CUSTOM_SETPOINT_IN_SCHEDULES", false);
        }

        setToolbarTitle(selectedThermostatName);

        return binding.getRoot();
    }

    @Override
    public boolean isBackArrowShown()
    {
        return super.isBackArrowShown();
    }

    @Override
    public void onDestroy()
    {
        // unregister receivers
        unregisterReceivers();

        super.onDestroy();
    }

    @Override
    public void onViewDestroyed()
    {
        super.onViewDestroyed();
        // Refreshes the hour view while the binding still exists, just before it is released.
        binding.scheduleView.refreshHourView();
        binding = null;
    }

    /**
     * Checks both response types independently and dispatches each to its handler.
     */
    @Override
    public <T extends ResponseBase> void onEventReceived(T response, Bundle data)
    {
        if (response instanceof SetThermostatSchedulesResponse)
        {
            handleSetResponse((SetThermostatSchedulesResponse) response);
        }

        if (response instanceof GetThermostatSchedulesResponse)
        {
            handleGetResponse((GetThermostatSchedulesResponse) response);
        }
    }

    @Override
    public void doRefresh()
    {
        int customerId = getCustomerId();
        // A customer id of -1 sends no request, so the store stays unloaded and the schedule is
        // not drawn.
        if (customerId != -1)
        {
            GetThermostatSchedulesRequest request = new GetThermostatSchedulesRequest(customerId, selectedThermostatId, temperatureMode);
            request.setListener(new MwsRequest<>(request, getAppComponent()));
            new SessionManager2().submitRequest(request);
        }
    }

    @Override
    public void onStart()
    {
        super.onStart();

        // Launches the tutorial activity whenever the router's visible flag is false.
        if(!getAppComponent().getRouter().isVisibleFlag())
        {
            Intent i = new Intent(getActivity(), ScheduleTutorialActivity.class);
            startActivity(i);
        }

        // A request is sent whenever the store is not yet loaded. Otherwise the screen is drawn
        // from what the store holds now.
        if (!scheduleStore.isScheduleLoaded())
        {
            doRefresh();
        }
        else
        {
            showEditableButtons();
            updateScheduleView();
        }
    }
    @Override
    public boolean handlesAction(String requestClassName)
    {
        // Matches only the canonical names of the two schedule request classes; any other name
        // returns false.
        return requestClassName.equals(SetThermostatSchedulesRequest.class.getCanonicalName()) || requestClassName.equals(GetThermostatSchedulesRequest.class.getCanonicalName());
    }

    /**
     * Stores the current scroll, then opens the setpoint editor for the given day and box with
     * this thermostat's id, mode, step and units.
     */
    public void openSetpointEditor(int day, int box)
    {
        scrollPosition = binding.scheduleView.getScrollPosition();
        openFragment(ThermostatSchedulesSetpointEditFragmentV1.newInstance(selectedThermostatId, temperatureMode, day, box, setpointStep, temperatureUnits), true);
    }
}
