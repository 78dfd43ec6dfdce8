/*
 * Lets the user pick which setpoint type (away, home, sleep or custom) applies to one day/box slot
 * of a thermostat schedule, adjust the matching temperatures, and see which sensor that setpoint
 * uses. onCreateView reads the slot and thermostat settings from the arguments or saved state,
 * then either uses the cached schedule and thermostat-list responses or requests them.
 * onResponseReceived waits until both responses are cached before calling refreshUi. Schedule data
 * lives in the ThermostatScheduleManager singleton, so scheduleStore must be set by
 * onSchedulesLoaded before any view binding that reads setpoints. refreshUi rebuilds the day grid
 * and rebinds every view, and applyMode then highlights the active type.
 */
package com.lorvirio.alarmmobile.android.feature.thermostat.ui.fragment;

import utils.StringUtils;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.lorvirio.alarmmobile.android.feature.temperaturesensors.businessobject.RemoteTemperatureSensorItem;
import com.lorvirio.alarmmobile.model.thermostat.businessobject.ThermostatItem;
import com.lorvirio.alarmmobile.model.thermostat.webservice.response.GetThermostatSchedulesResponse;
import com.lorvirio.alarmmobile.model.thermostat.webservice.response.GetThermostatsListResponse;
import com.lorvirio.alarmmobile.model.shared.webservice.response.BaseResponse;
import com.lorvirio.alarmmobile.presentation.fragment.AlarmFragment;

import resources.StringResources;
import resources.DrawableResources;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import com.lorvirio.alarmmobile.android.manager.ThermostatScheduleManager;

import formatting.TemperatureFormatter;

import icons.IconResources;

import permission.RemoteTemperatureSensorsPermissionChecker;

import app.thermostat.request.GetThermostatSchedulesRequest;
import app.thermostat.request.GetThermostatsListRequest;

import databinding.FragmentSetpointTypesBinding;
import databinding.SetpointDayRowBinding;

public class SetpointTypesFragment extends AlarmFragment {

    /**
     * Bundle keys for the arguments and the saved state. onCreateView reads the argument and
     * saved-state values through string literals equal to these constants, so changing a
     * constant's value also means changing those literals.
     */
    private static final String MODE_EXTRA = "MODE_EXTRA";
    private static final String EXTRA_DAY = "EXTRA_DAY";
    private static final String EXTRA_BOX = "EXTRA_BOX";
    private static final String THERMOSTAT_TEMERATURE_MODE = "THERMOSTAT_TEMERATURE_MODE";
    private static final String SELECTED_THERMOSTAT_ID = "SELECTED_THERMOSTAT_ID";
    private static final String THERMOSTAT_SETPOINT_STEP = "THERMOSTAT_SETPOINT_STEP";
    private static final String THERMOSTAT_TEMPERATURE_UNIT = "THERMOSTAT_TEMPERATURE_UNIT";

    private FragmentSetpointTypesBinding binding;

    /**
     * -1 means no type chosen yet. 0 is custom, 1 away, 2 home and 3 sleep, matching the mode
     * numbers passed to scheduleStore.getSetpoint and getSensorIds.
     */
    private int setpointMode = -1;
    /**
     * The day and box of the schedule slot being edited. They index dayRows, scheduleSlots and the
     * custom setpoint and sensor lookups.
     */
    private int dayIndex;
    private int boxIndex;
    private int thermostatId;
    /**
     * Limits for the up/down buttons, loaded by loadThermostatSettings from the cool limits when
     * temperatureMode is 2 and from the heat limits otherwise.
     */
    private int maxSetpoint;
    private int minSetpoint;
    // 7 for a per-day schedule, 2 for weekday/weekend
    private int dayCount;
    /**
     * Set to 4 or 2 from the store's periods mode. With 2, buildDayRows hides the box3 and box4
     * icons of each row.
     */
    private int boxCount;
    /**
     * Passed to scheduleStore.loadSchedules when the store has no schedules yet.
     */
    private int temperatureUnit;
    // 1 = heat, otherwise cool
    private int temperatureMode;
    /**
     * Per-day, per-box setpoint type numbers copied from the store, which updateModeIcons compares
     * with the active mode.
     */
    private int[][] scheduleSlots;
    /**
     * Set by onSchedulesLoaded. onStart and onResponseReceived use it to decide whether the UI can
     * be built or the schedules still need to be processed.
     */
    private boolean schedulesLoaded = false;

    /**
     * Shared singleton that holds the setpoints, setpoint types and sensor ids. Every setpoint
     * change in this fragment is written straight into it.
     */
    private ThermostatScheduleManager scheduleStore;
    /**
     * Starts as the argument value and is replaced by the thermostat's own step in
     * loadThermostatSettings when the thermostat is found in the cached list.
     */
    private double setpointStep;

    private LinearLayout awayHeatLayout;
    private LinearLayout awayCoolLayout;
    private LinearLayout awayInactiveLayout;

    private LinearLayout homeHeatLayout;
    private LinearLayout homeCoolLayout;
    private LinearLayout homeInactiveLayout;

    private LinearLayout sleepHeatLayout;
    private LinearLayout sleepCoolLayout;
    private LinearLayout sleepInactiveLayout;

    private LinearLayout customModeLayout;
    private LinearLayout customHeatLayout;
    private LinearLayout customCoolLayout;

    private ImageView heatAwayIcon;
    private ImageView coolAwayIcon;
    private ImageView awayInactiveIcon;

    private ImageView coolHomeIcon;
    private ImageView homeInactiveIcon;
    private ImageView heatHomeIcon;

    private ImageView heatSleepIcon;
    private ImageView sleepInactiveIcon;
    private ImageView coolSleepIcon;

    private ImageView heatCustomIcon;
    private ImageView coolCustomIcon;

    private TextView awayValue;
    private TextView homeValue;
    private TextView sleepValue;
    private TextView customValue;

    private TextView awayLabel;
    private TextView homeLabel;
    private TextView sleepLabel;
    private TextView customLabel;

    private ImageView awayUpButton;
    private ImageView awayDownButton;
    private ImageView homeUpButton;
    private ImageView homeDownButton;

    private ImageView sleepUpButton;
    private ImageView sleepDownButton;

    private ImageView customUpButton;
    private ImageView customDownButton;

    private TextView sensorNameText;
    private TextView additionalSensorsText;
    private ImageView sensorIcon;

    /**
     * One binding per displayed day, in display order. It is rebuilt on each buildDayRows call,
     * and getSetpointIcon indexes it by day.
     */
    private ArrayList<SetpointDayRowBinding> dayRows;

    /**
     * Selecting a type sets setpointMode, which later decides what updateSensorText shows and
     * which mode the sensor screen receives. Heat and cool layouts of a type share one listener.
     */
    private final View.OnClickListener awayClickListener = view -> {
        setpointMode = 1;
        showAwayMode();
        resetHomeMode();
        resetSleepMode();
    };

    private final View.OnClickListener homeClickListener = view -> {
        setpointMode = 2;
        showHomeMode();
        resetAwayMode();
        resetSleepMode();
    };

    private final View.OnClickListener sleepClickListener = view -> {
        setpointMode = 3;
        showSleepMode();
        resetAwayMode();
        resetHomeMode();
    };

    @Override
    public int getTitleResource() {
        return StringResources.menu_thermostats;
    }

    /**
     * All six values go into the arguments so they survive recreation. The initial setpoint type
     * is not passed here and comes from the schedule store unless restored from saved state.
     */
    public static SetpointTypesFragment newInstance(int thermostatId, int temperatureMode, int day, int box, double setpointStep, int unit) {
        SetpointTypesFragment fragment = new SetpointTypesFragment();
        Bundle args = new Bundle();
        args.putInt(EXTRA_DAY, day);
        args.putInt(EXTRA_BOX, box);
        args.putInt(THERMOSTAT_TEMERATURE_MODE, temperatureMode);
        args.putInt(SELECTED_THERMOSTAT_ID, thermostatId);
        args.putDouble(THERMOSTAT_SETPOINT_STEP, setpointStep);
        args.putInt(THERMOSTAT_TEMPERATURE_UNIT, unit);
        fragment.setArguments(args);
        return fragment;
    }


    /**
     * The sensor and remote-sensor rows are hidden only when the thermostat list is cached and at
     * least one condition holds: the thermostat does not support remote sensors, no remote sensors
     * exist, or the permission check fails. Without a cached list both rows stay as laid out.
     */
    private void bindSensorSection() {
        View sensorRow = binding.sensorRow;
        setUpClickableRow(sensorRow);
        View rtsRow = binding.rtsRow;

        // getCachedResponse can return null here, which is why the visibility checks are skipped
        // in that case.
        GetThermostatsListResponse thermostatsResponse = getCachedResponse(GetThermostatsListResponse.class);

        if (thermostatsResponse != null) {
            ThermostatItem currentThermostat = thermostatsResponse.getThermostatMap().get(thermostatId);
            // A missing thermostat entry alone does not hide the rows. Only an explicit lack of
            // support, an empty sensor list or a failed permission check does.
            if ((currentThermostat != null && !currentThermostat.supportsRemoteTemperatureSensors()) || thermostatsResponse.getRemoteTemperatureSensors().size() == 0 || !hasPermission(new RemoteTemperatureSensorsPermissionChecker())) {
                sensorRow.setVisibility(View.GONE);
                rtsRow.setVisibility(View.GONE);
            }
        }

        sensorIcon = binding.sensorIcon;
        sensorNameText = binding.sensorNameText;
        additionalSensorsText = binding.additionalSensorsText;

        sensorIcon.setImageResource(IconResources.thermostat_icon);

        // When the user clicks on the view, this opens the sensor list associated with the setpoint
        sensorRow.setOnClickListener(v -> showFragment(ThermostatRemoteTemperatureSensorsFragment.newInstance(thermostatId, setpointMode, dayIndex, boxIndex), true));
    }

    /**
     * Maps box numbers 0 to 4 to the row's icon views. Any other box gives null, which setIcon
     * ignores. An out-of-range day makes dayRows.get throw instead.
     */
    private ImageView getSetpointIcon(int day, int box) {
        SetpointDayRowBinding row = dayRows.get(day);
        switch (box) {
            case 0: return row.box0Icon;
            case 1: return row.box1Icon;
            case 2: return row.box2Icon;
            case 3: return row.box3Icon;
            case 4: return row.box4Icon;
            default: return null;
        }
    }

    /**
     * Ignores a null icon or context, so callers can pass the result of getSetpointIcon without
     * checking it.
     */
    private void setIcon(ImageView icon, int drawable) {
        if (icon == null) {
            return;
        }

        Context context = icon.getContext();
        if (context == null) {
            return;
        }

        icon.setImageDrawable(ContextCompat.getDrawable(context, drawable));
    }

    /**
     * Indexes 0 to 6 map to the seven day string resources. Any other index returns an empty
     * string, which getDayLabel turns into an empty label.
     */
    private String getDayName(int index) {
        switch (index) {
            case 0: return requireContext().getResources().getString(StringResources.su);
            case 1: return requireContext().getResources().getString(StringResources.m);
            case 2: return requireContext().getResources().getString(StringResources.tu);
            case 3: return requireContext().getResources().getString(StringResources.w);
            case 4: return requireContext().getResources().getString(StringResources.th);
            case 5: return requireContext().getResources().getString(StringResources.f);
            case 6: return requireContext().getResources().getString(StringResources.sa);
            default: return "";
        }
    }

    /**
     * With a two-day schedule, row 0 is labelled weekday and any other row weekend. With seven
     * days, Hebrew shows the full day string and other languages only its first character.
     */
    private String getDayLabel(int index, boolean isHebrew) {
        if (dayCount != 7) {
            if (index == 0) {
                return requireContext().getResources().getString(StringResources.weekday);
            } else {
                return requireContext().getResources().getString(StringResources.weekend);
            }
        } else {
            String name = getDayName(index);
            if (StringUtils.isNullOrEmpty(name)) {
                return "";
            } else if (isHebrew) {
                return name;
            } else {
                return String.valueOf(name.charAt(0));
            }
        }
    }


    /**
     * The store is filled only if it has no schedules yet, so edits already made in the singleton
     * are not overwritten by a later or cached response.
     */
    private void onSchedulesLoaded(GetThermostatSchedulesResponse response) {
        scheduleStore = ThermostatScheduleManager.getInstance();
        // A store that already holds schedules keeps them, and the response passed in is then used
        // only for the flags below.
        if (scheduleStore.getSchedules() == null) {
            scheduleStore.loadSchedules(response, temperatureUnit);
        }

        // Flag read by onStart() -- once true, refreshUi() will be called
        // when the fragment returns to the foreground.
        schedulesLoaded = true;
        // Example: a days mode of 1 with a periods mode of 1 gives 7 rows of 4 boxes. Any other
        // values give 2 rows (weekday and weekend) of 2 boxes.
        dayCount = scheduleStore.getDaysMode() == 1 ? 7 : 2;
        boxCount = scheduleStore.getPeriodsMode() == 1 ? 4 : 2;
        // A mode restored in onCreate wins over the store's type for this slot.
        if (setpointMode == -1) {
            setpointMode = scheduleStore.getSetpointType(dayIndex, boxIndex);
        }
        // Must run after dayCount and boxCount are set, because the icon updates walk this array
        // while indexing the rows built from those counts.
        scheduleSlots = scheduleStore.getSetpointTypes();
    }

    /**
     * Looks the thermostat up by id in the cached list and stops at the first match. If the list
     * is not cached or has no match, the step and limits keep their previous values, which are 0
     * for the limits on first use.
     */
    private void loadThermostatSettings() {
        GetThermostatsListResponse allThermostats = getCachedResponse(GetThermostatsListResponse.class);
        if (allThermostats == null) {
            return;
        }
        for (ThermostatItem thermostat : allThermostats.getThermostats()) {
            if (thermostat.getId() == thermostatId) {
                setpointStep = thermostat.getSetpointStep();
                // Only mode 2 selects the cool limits, and every other value selects the heat
                // limits.
                if (temperatureMode == 2) {
                    maxSetpoint = thermostat.getMaxCoolSetpoint();
                    minSetpoint = thermostat.getMinCoolSetpoint();
                } else {
                    maxSetpoint = thermostat.getMaxHeatSetpoint();
                    minSetpoint = thermostat.getMinHeatSetpoint();
                }
                break;
            }
        }
    }

    /**
     * Sets the toolbar title to the thermostat's description when the thermostat is in the list,
     * and otherwise leaves the title unchanged.
     */
    private void onThermostatsLoaded(GetThermostatsListResponse allThermostats) {
        ThermostatItem thermostat = allThermostats.getThermostatMap().get(thermostatId);
        if (thermostat != null) {
            setToolbarTitle(thermostat.getDescription());
        }
    }

    /**
     * Caches views from the current binding. These fields must be reassigned after each new
     * binding, which refreshUi does on every call.
     */
    private void bindTopViews() {
        awayHeatLayout = binding.awayHeatLayout;
        heatAwayIcon = binding.heatAwayIcon;
        awayInactiveIcon = binding.awayInactiveIcon;
        coolAwayIcon = binding.coolAwayIcon;
        homeHeatLayout = binding.homeHeatLayout;
        heatHomeIcon = binding.heatHomeIcon;
        homeInactiveIcon = binding.homeInactiveIcon;
        coolHomeIcon = binding.coolHomeIcon;
        sleepHeatLayout = binding.sleepHeatLayout;
        heatSleepIcon = binding.heatSleepIcon;
        sleepInactiveIcon = binding.sleepInactiveIcon;
        coolSleepIcon = binding.coolSleepIcon;
        customModeLayout = binding.customModeLayout;
        heatCustomIcon = binding.heatCustomIcon;
        coolCustomIcon = binding.coolCustomIcon;
    }

    private void bindBottomViews() {
        awayInactiveLayout = binding.awayInactiveLayout;
        homeInactiveLayout = binding.homeInactiveLayout;
        sleepInactiveLayout = binding.sleepInactiveLayout;
        customHeatLayout = binding.customHeatLayout;
        awayLabel = binding.awayLabel;
        homeLabel = binding.homeLabel;
        sleepLabel = binding.sleepLabel;
        customLabel = binding.customLabel;
    }

    /**
     * Besides caching views, this writes the current setpoints from scheduleStore into the value
     * texts, so scheduleStore must already be set.
     */
    private void bindSetpointViews() {
        awayCoolLayout = binding.awayCoolLayout;
        homeCoolLayout = binding.homeCoolLayout;
        sleepCoolLayout = binding.sleepCoolLayout;
        customCoolLayout = binding.customCoolLayout;
        awayUpButton = binding.awayUpButton;
        awayDownButton = binding.awayDownButton;
        homeUpButton = binding.homeUpButton;
        homeDownButton = binding.homeDownButton;
        sleepUpButton = binding.sleepUpButton;
        sleepDownButton = binding.sleepDownButton;
        customUpButton = binding.customUpButton;
        customDownButton = binding.customDownButton;
        awayValue = binding.awayValue;
        homeValue = binding.homeValue;
        sleepValue = binding.sleepValue;
        customValue = binding.customValue;

        // Modes 1, 2 and 3 use the shared per-type setpoints, while the custom value belongs only
        // to the edited day and box.
        awayValue.setText(TemperatureFormatter.format(scheduleStore.getSetpoint(1), setpointStep, true, getResources()));
        homeValue.setText(TemperatureFormatter.format(scheduleStore.getSetpoint(2), setpointStep, true, getResources()));
        sleepValue.setText(TemperatureFormatter.format(scheduleStore.getSetpoint(3), setpointStep, true, getResources()));
        customValue.setText(TemperatureFormatter.format(scheduleStore.getCustomSetpoint(dayIndex, boxIndex), setpointStep, true, getResources()));

        setUpIconButton(awayUpButton);
        setUpIconButton(awayDownButton);
        setUpIconButton(homeUpButton);
        setUpIconButton(homeDownButton);
        setUpIconButton(sleepUpButton);
        setUpIconButton(sleepDownButton);
        setUpIconButton(customUpButton);
        setUpIconButton(customDownButton);
    }

    /**
     * Mode numbers passed here match setpointMode: 1 away, 2 home, 3 sleep, and 0 for the custom
     * setpoint of the current slot. Each button updates its own value text.
     */
    private void setClickListeners() {
        awayCoolLayout.setOnClickListener(awayClickListener);
        homeCoolLayout.setOnClickListener(homeClickListener);
        sleepCoolLayout.setOnClickListener(sleepClickListener);

        awayHeatLayout.setOnClickListener(awayClickListener);
        homeHeatLayout.setOnClickListener(homeClickListener);
        sleepHeatLayout.setOnClickListener(sleepClickListener);

        // Each text view passed in is the one the matching setpoint is written back into after the
        // change.
        awayUpButton.setOnClickListener(view -> increaseSetpoint(1, awayValue));
        homeUpButton.setOnClickListener(view -> increaseSetpoint(2, homeValue));
        sleepUpButton.setOnClickListener(view -> increaseSetpoint(3, sleepValue));
        customUpButton.setOnClickListener(view -> increaseSetpoint(0, customValue));

        awayDownButton.setOnClickListener(view -> decreaseSetpoint(1, awayValue));
        homeDownButton.setOnClickListener(view -> decreaseSetpoint(2, homeValue));
        sleepDownButton.setOnClickListener(view -> decreaseSetpoint(3, sleepValue));
        customDownButton.setOnClickListener(view -> decreaseSetpoint(0, customValue));
    }

    /**
     * Inflates one row per day. dayCount and boxCount must already come from onSchedulesLoaded, or
     * no rows are built because dayCount is still 0.
     */
    private void buildDayRows() {
        dayRows = new ArrayList<>();
        ViewGroup container = binding.dayRowsContainer;
        // refreshUi runs on every onStart and on each qualifying response, so old rows are removed
        // first to keep the grid from being added twice.
        container.removeAllViews();
        // Java's Locale reports Hebrew with the legacy code "iw", which is why that code is
        // compared here.
        boolean isHebrew = Locale.getDefault().getLanguage().equals("iw");

        for (int day = 0; day < dayCount; day++) {
            SetpointDayRowBinding rowBinding = SetpointDayRowBinding.inflate(getLayoutInflater(), container, false);
            rowBinding.dayLabel.setText(getDayLabel(day, isHebrew));
            // A two-period schedule uses only box icons 0 to 2 of each row.
            if (boxCount == 2) {
                rowBinding.box3Icon.setVisibility(View.GONE);
                rowBinding.box4Icon.setVisibility(View.GONE);
            }
            dayRows.add(rowBinding);
            container.addView(rowBinding.getRoot());
        }
    }


    /**
     * Routes each response to its handler and then builds the UI only once both responses are in
     * the cache. This covers the case where one arrived earlier and the other was requested.
     */
    @Override
    public <T extends BaseResponse> void onResponseReceived(T response, Bundle savedInstanceState) {
        if (response instanceof GetThermostatSchedulesResponse) {
            onSchedulesLoaded((GetThermostatSchedulesResponse) response);
        } else if (response instanceof GetThermostatsListResponse) {
            onThermostatsLoaded((GetThermostatsListResponse) response);
        }

        // The response just received is expected in the cache here as well, because the checks
        // below depend on it.
        GetThermostatSchedulesResponse schedules = getCachedResponse(GetThermostatSchedulesResponse.class);
        GetThermostatsListResponse thermostats = getCachedResponse(GetThermostatsListResponse.class);

        if (schedules == null || thermostats == null) {
            return;
        }

        // Covers a schedule response that was cached but not yet processed, so that scheduleStore
        // and the counts are set before refreshUi reads them.
        if (!schedulesLoaded) {
            onSchedulesLoaded(schedules);
        }

        refreshUi();
    }

    /**
     * Matches the request type against the canonical class names of the two requests this fragment
     * sends in onCreateView.
     */
    @Override
    public boolean handlesRequest(String requestType) {
        return requestType.equals(GetThermostatSchedulesRequest.class.getCanonicalName()) || requestType.equals(GetThermostatsListRequest.class.getCanonicalName());
    }

    @Override
    public boolean onBackPressed() {
        return super.onBackPressed();
    }

    /**
     * Only the chosen setpoint type is restored here. The other values are read in onCreateView.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // MODE_EXTRA is saved only when a type was chosen, so a missing key falls back to -1 and
        // the store's type is used again.
        if (savedInstanceState != null) {
            setpointMode = savedInstanceState.getInt(MODE_EXTRA, -1);
        }
    }

    /**
     * Values come from the arguments when present and otherwise from the state written by
     * onSaveInstanceState. Each response is then used from the cache or requested.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        binding = FragmentSetpointTypesBinding.inflate(getLayoutInflater(), container, false);

        // Arguments set by newInstance take priority over the saved state.
        if (getArguments() != null) {
            temperatureUnit = getArguments().getInt(THERMOSTAT_TEMPERATURE_UNIT);
            dayIndex = getArguments().getInt("EXTRA_DAY");
            boxIndex = getArguments().getInt("EXTRA_BOX");
            thermostatId = getArguments().getInt("SELECTED_THERMOSTAT_ID");
            temperatureMode = getArguments().getInt("THERMOSTAT_TEMERATURE_MODE");
            setpointStep = getArguments().getDouble("THERMOSTAT_SETPOINT_STEP");
        } else {
            temperatureUnit = savedInstanceState.getInt(THERMOSTAT_TEMPERATURE_UNIT);
            dayIndex = savedInstanceState.getInt("EXTRA_DAY");
            boxIndex = savedInstanceState.getInt("EXTRA_BOX");
            thermostatId = savedInstanceState.getInt("SELECTED_THERMOSTAT_ID");
            temperatureMode = savedInstanceState.getInt("THERMOSTAT_TEMERATURE_MODE");
            setpointStep = savedInstanceState.getDouble("THERMOSTAT_SETPOINT_STEP");
        }

        // With cached schedules, schedulesLoaded becomes true here and onStart builds the UI.
        // Otherwise the request's result arrives through onResponseReceived.
        GetThermostatSchedulesResponse allSchedules = getCachedResponse(GetThermostatSchedulesResponse.class);
        if (allSchedules != null) {
            onSchedulesLoaded(allSchedules);
        } else {
            sendRequest(new GetThermostatSchedulesRequest(getSelectedCustomerId(), thermostatId, temperatureMode));
        }

        // The list request is sent with two false flags, and its result feeds the title, the
        // limits and the sensor names.
        GetThermostatsListResponse allThermostats = getCachedResponse(GetThermostatsListResponse.class);
        if (allThermostats != null) {
            onThermostatsLoaded(allThermostats);
        } else {
            sendRequest(new GetThermostatsListRequest(getSelectedCustomerId(), false, false));
        }

        return binding.getRoot();
    }

    /**
     * Writes the same keys that onCreateView and onCreate read back, so the fragment can be
     * rebuilt without its arguments.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Skipping -1 keeps the restored value at its default, so onSchedulesLoaded asks the store
        // again.
        if (setpointMode != -1) {
            outState.putInt(MODE_EXTRA, setpointMode);
        }
        outState.putInt(THERMOSTAT_TEMPERATURE_UNIT, temperatureUnit);
        outState.putInt(EXTRA_DAY, dayIndex);
        outState.putInt(EXTRA_BOX, boxIndex);
        outState.putInt(SELECTED_THERMOSTAT_ID, thermostatId);
        outState.putInt(THERMOSTAT_TEMERATURE_MODE, temperatureMode);
        outState.putDouble(THERMOSTAT_SETPOINT_STEP, setpointStep);
        super.onSaveInstanceState(outState);
    }

    /**
     * Only the binding is released. The view fields keep their old references until refreshUi
     * rebinds them from a new binding.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }

    /**
     * Rebuilds the screen each time the fragment comes back to the foreground, such as after the
     * sensor list, so changes made in the shared store are shown.
     */
    @Override
    public void onStart() {
        super.onStart();
        if (schedulesLoaded) {
            refreshUi();
        }
    }

    /**
     * The order matters: limits are loaded before button states are computed, rows exist before
     * icons are set, and every view field is bound before applyMode shows and hides them.
     */
    private void refreshUi() {
        loadThermostatSettings();
        buildDayRows();
        bindTopViews();
        bindSetpointViews();
        setClickListeners();
        bindBottomViews();
        bindSensorSection();
        applyMode();
    }

    /**
     * With setpointMode -1 or an unknown value, no type is highlighted, but the button states are
     * still updated from the current setpoints and limits.
     */
    private void applyMode() {
        switch (setpointMode) {
            case 0:
                showCustomMode();
                break;
            case 1:
                showAwayMode();
                break;
            case 2:
                showHomeMode();
                break;
            case 3:
                showSleepMode();
                break;
        }
        // All four groups are refreshed, not only the active one, so that buttons hidden now have
        // the right state when their type is selected.
        updateAwayButtons();
        updateHomeButtons();
        updateSleepButtons();
        updateCustomButtons();
    }

    /**
     * Returns the home group to its unselected look: small text, hidden arrows kept in the layout,
     * and the inactive icon shown. The away and sleep resets below do the same for their groups.
     */
    private void resetHomeMode() {
        coolHomeIcon.setVisibility(View.GONE);
        heatHomeIcon.setVisibility(View.GONE);
        homeUpButton.setVisibility(View.INVISIBLE);
        homeDownButton.setVisibility(View.INVISIBLE);
        homeInactiveIcon.setVisibility(View.VISIBLE);
        homeValue.setTextSize(24f);
        homeLabel.setTextSize(14f);
    }

    private void resetAwayMode() {
        heatAwayIcon.setVisibility(View.GONE);
        coolAwayIcon.setVisibility(View.GONE);
        awayUpButton.setVisibility(View.INVISIBLE);
        awayDownButton.setVisibility(View.INVISIBLE);
        awayInactiveIcon.setVisibility(View.VISIBLE);
        awayValue.setTextSize(24f);
        awayLabel.setTextSize(14f);
    }

    private void resetSleepMode() {
        coolSleepIcon.setVisibility(View.GONE);
        heatSleepIcon.setVisibility(View.GONE);
        sleepUpButton.setVisibility(View.INVISIBLE);
        sleepDownButton.setVisibility(View.INVISIBLE);
        sleepInactiveIcon.setVisibility(View.VISIBLE);
        sleepValue.setTextSize(24f);
        sleepLabel.setTextSize(14f);
    }

    /**
     * Custom mode hides every preset layout and shows only the custom group, enlarged. Unlike the
     * other modes, it marks only the edited slot and its neighbour in the grid.
     */
    private void showCustomMode() {
        if (temperatureMode == 1) {
            heatCustomIcon.setVisibility(View.VISIBLE);
        } else {
            coolCustomIcon.setVisibility(View.VISIBLE);
        }
        awayHeatLayout.setVisibility(View.GONE);
        awayCoolLayout.setVisibility(View.GONE);
        homeHeatLayout.setVisibility(View.GONE);
        customModeLayout.setVisibility(View.VISIBLE);
        sleepHeatLayout.setVisibility(View.GONE);
        homeCoolLayout.setVisibility(View.GONE);
        sleepCoolLayout.setVisibility(View.GONE);
        awayInactiveLayout.setVisibility(View.GONE);
        homeInactiveLayout.setVisibility(View.GONE);
        sleepInactiveLayout.setVisibility(View.GONE);
        customHeatLayout.setVisibility(View.VISIBLE);
        customCoolLayout.setVisibility(View.VISIBLE);
        customUpButton.setVisibility(View.VISIBLE);
        customDownButton.setVisibility(View.VISIBLE);
        customValue.setTextSize(41f);
        customLabel.setTextSize(18f);
        updateCustomIcon();
        updateSensorText();
    }

    /**
     * Shows the away group enlarged with its arrows and colors every grid box of this type. The
     * home and sleep modes below work the same way for their groups.
     */
    private void showAwayMode() {
        if (temperatureMode == 1) {
            heatAwayIcon.setVisibility(View.VISIBLE);
        } else {
            coolAwayIcon.setVisibility(View.VISIBLE);
        }
        awayInactiveIcon.setVisibility(View.GONE);
        awayUpButton.setVisibility(View.VISIBLE);
        awayDownButton.setVisibility(View.VISIBLE);
        awayValue.setTextSize(41f);
        awayLabel.setTextSize(18f);
        updateModeIcons(1);
        resetSleepMode();
        resetHomeMode();
        updateSensorText();
    }

    private void showHomeMode() {
        if (temperatureMode == 1) {
            heatHomeIcon.setVisibility(View.VISIBLE);
        } else {
            coolHomeIcon.setVisibility(View.VISIBLE);
        }
        homeInactiveIcon.setVisibility(View.GONE);
        homeUpButton.setVisibility(View.VISIBLE);
        homeDownButton.setVisibility(View.VISIBLE);
        homeValue.setTextSize(41f);
        homeLabel.setTextSize(18f);
        updateModeIcons(2);
        resetAwayMode();
        resetSleepMode();
        updateSensorText();
    }

    private void showSleepMode() {
        if (temperatureMode == 1) {
            heatSleepIcon.setVisibility(View.VISIBLE);
        } else {
            coolSleepIcon.setVisibility(View.VISIBLE);
        }
        sleepInactiveIcon.setVisibility(View.GONE);
        sleepUpButton.setVisibility(View.VISIBLE);
        sleepDownButton.setVisibility(View.VISIBLE);
        sleepValue.setTextSize(41f);
        sleepLabel.setTextSize(18f);
        updateModeIcons(3);
        resetAwayMode();
        resetHomeMode();
        updateSensorText();
    }

    /**
     * Picks the colored circle for a type by heat or cool. A mode outside 1 to 3 leaves the icon
     * unchanged.
     */
    private void setModeIcon(ImageView icon, int mode) {
        if (temperatureMode == 1) {
            switch (mode) {
                case 1:
                    setIcon(icon, DrawableResources.circle_drawable_away_heat);
                    break;
                case 2:
                    setIcon(icon, DrawableResources.circle_drawable_home_heat);
                    break;
                case 3:
                    setIcon(icon, DrawableResources.circle_drawable_sleep_heat);
                    break;
            }
        } else {
            switch (mode) {
                case 1:
                    setIcon(icon, DrawableResources.circle_drawable_away_cool);
                    break;
                case 2:
                    setIcon(icon, DrawableResources.circle_drawable_home_cool);
                    break;
                case 3:
                    setIcon(icon, DrawableResources.circle_drawable_sleep_cool);
                    break;
            }
        }
    }

    /**
     * Colors each grid box whose stored type equals activeMode and shows the disabled circle for
     * every other box it visits.
     */
    private void updateModeIcons(int activeMode) {
        int dayIdx = 0;
        while (dayIdx < scheduleSlots.length) {
            // The scan starts each day's row at index 1 and runs to the row's last index.
            int boxIdx = 1;
            while (boxIdx < scheduleSlots[dayIdx].length) {
                if (scheduleSlots[dayIdx][boxIdx] == activeMode) {
                    setModeIcon(getSetpointIcon(dayIdx, boxIdx), activeMode);
                } else {
                    setIcon(getSetpointIcon(dayIdx, boxIdx), DrawableResources.circle_drawable_disabled);
                }
                boxIdx++;
            }
            dayIdx++;
        }
    }

    /**
     * Colors the edited slot with the custom circle, then also the adjacent box that is linked to
     * it: the previous day's last box when editing box 0, or the next day's box 0 when editing the
     * last box.
     */
    private void updateCustomIcon() {
        setIcon(getSetpointIcon(dayIndex, boxIndex), temperatureMode == 1 ? DrawableResources.circle_drawable_custom_heat : DrawableResources.circle_drawable_custom_cool);

        int day = dayIndex;
        int box = boxIndex;
        // Seven-day example: dayIndex 0 becomes 7 and then 6, so the last day's box at index
        // boxCount is colored. With two days, the same row is used.
        if (box == 0) {
            // Update the overridden setpoint background for previous box.
            if (dayCount == 7) {
                day = day == 0 ? dayCount : day;
                day -= 1;
            }
            setIcon(getSetpointIcon(day, boxCount), temperatureMode == 1 ? DrawableResources.circle_drawable_custom_heat : DrawableResources.circle_drawable_custom_cool);
        } else if ((box == 4 && boxCount == 4) || (box == 2 && boxCount == 2)) {
            // Update the overridden setpoint background for the next day's first box.
            if (dayCount == 7) {
                // Seven-day example: dayIndex 6 becomes -1 and then 0, wrapping to the first day's
                // box 0. With two days, the same row is used.
                day = day == dayCount - 1 ? -1 : day;
                day += 1;
            }
            setIcon(getSetpointIcon(day, 0), temperatureMode == 1 ? DrawableResources.circle_drawable_custom_heat : DrawableResources.circle_drawable_custom_cool);
        }
    }

    /**
     * Shows the sensor chosen for the active type, falling back to the thermostat itself. Nothing
     * changes if the thermostat list is not cached.
     */
    private void updateSensorText() {
        GetThermostatsListResponse thermostatsResponse = getCachedResponse(GetThermostatsListResponse.class);

        if (thermostatsResponse == null) {
            return;
        }

        // Preset types share one sensor list per type, while custom uses the list of the edited
        // slot. Any other mode is treated as having no sensors.
        List<Integer> selectedSensorIds;
        switch (setpointMode) {
            case 1:
            case 2:
            case 3:
                selectedSensorIds = scheduleStore.getSensorIds(setpointMode);
                break;
            case 0:
                selectedSensorIds = scheduleStore.getCustomSensorIds(dayIndex, boxIndex);
                break;
            default:
                selectedSensorIds = new ArrayList<>();
        }

        // A list that contains the thermostat's id shows the thermostat, even when the id is not
        // the first entry.
        if (selectedSensorIds.size() > 0) { //the mode has an assigned sensor

            if (selectedSensorIds.contains(thermostatId)) { //the sensor is the thermostat
                ThermostatItem currentThermostat = thermostatsResponse.getThermostatMap().get(thermostatId);
                if (currentThermostat != null) {
                    sensorNameText.setText(currentThermostat.getDescription());
                    sensorIcon.setImageResource(IconResources.thermostat_icon);
                }
            } else { //the sensor is a remote temperature sensor
                // Only the first id is named. An id missing from the remote-sensor map leaves the
                // previous name and icon in place.
                RemoteTemperatureSensorItem rtsItem = thermostatsResponse.getRemoteTemperatureSensorMap().get(selectedSensorIds.get(0));
                if (rtsItem != null) {
                    sensorNameText.setText(rtsItem.getName());
                    sensorIcon.setImageResource(IconResources.remote_temperature_sensor_icon);
                }
            }

            // Example: three ids show one name plus an additional count of 2.
            if (selectedSensorIds.size() > 1) {
                additionalSensorsText.setVisibility(View.VISIBLE);
                additionalSensorsText.setText(getString(StringResources.additional_rts_count, selectedSensorIds.size() - 1));
            } else {
                additionalSensorsText.setVisibility(View.GONE);
            }
        } else { //the thermostat is the sensor
            ThermostatItem thermostat = thermostatsResponse.getThermostatMap().get(thermostatId);
            if (thermostat != null) {
                sensorNameText.setText(thermostat.getDescription());
                additionalSensorsText.setVisibility(View.GONE);
                sensorIcon.setImageResource(IconResources.thermostat_icon);
            }
        }
    }

    /**
     * Adds one step but never goes past the maximum. Example: step 0.5, max 90 and value 89.8 give
     * min(90.3, 90) = 90, after which the up button is disabled.
     */
    private void increaseSetpoint(int mode, TextView modeTextView) {
        double increment = setpointStep;
        switch (mode) {
            case 0:
                // A value already at or above the maximum is not changed, but its text is still
                // redrawn.
                if (scheduleStore.getCustomSetpoint(dayIndex, boxIndex) < maxSetpoint) {
                    scheduleStore.setCustomSetpoint(dayIndex, boxIndex, Math.min(scheduleStore.getCustomSetpoint(dayIndex, boxIndex) + increment, maxSetpoint));
                }
                modeTextView.setText(TemperatureFormatter.format(scheduleStore.getCustomSetpoint(dayIndex, boxIndex), setpointStep, true, getResources()));
                break;
            case 1:
            case 2:
            case 3:
                if (scheduleStore.getSetpoint(mode) < maxSetpoint) {
                    scheduleStore.setSetpoint(mode, Math.min(scheduleStore.getSetpoint(mode) + increment, maxSetpoint));
                }
                modeTextView.setText(TemperatureFormatter.format(scheduleStore.getSetpoint(mode), setpointStep, true, getResources()));
                break;
        }
        updateButtonStates(mode);
    }

    /**
     * Subtracts one step only while the value is above minSetpoint, then redraws the text and the
     * button states.
     */
    private void decreaseSetpoint(int mode, TextView modeTextView) {
        double increment = setpointStep;
        switch (mode) {
            case 0:
                if (scheduleStore.getCustomSetpoint(dayIndex, boxIndex) > minSetpoint) {
                    scheduleStore.setCustomSetpoint(dayIndex, boxIndex, scheduleStore.getCustomSetpoint(dayIndex, boxIndex) - increment);
                }
                modeTextView.setText(TemperatureFormatter.format(scheduleStore.getCustomSetpoint(dayIndex, boxIndex), setpointStep, true, getResources()));
                break;
            case 1:
            case 2:
            case 3:
                if (scheduleStore.getSetpoint(mode) > minSetpoint) {
                    scheduleStore.setSetpoint(mode, scheduleStore.getSetpoint(mode) - increment);
                }
                modeTextView.setText(TemperatureFormatter.format(scheduleStore.getSetpoint(mode), setpointStep, true, getResources()));
                break;
        }
        updateButtonStates(mode);
    }

    /**
     * Refreshes only the button pair of the given mode. Unknown modes do nothing.
     */
    public void updateButtonStates(int mode) {
        switch (mode) {
            case 0:
                updateCustomButtons();
                return;
            case 1:
                updateAwayButtons();
                return;
            case 2:
                updateHomeButtons();
                return;
            case 3:
                updateSleepButtons();
                return;
            default:
                return;
        }
    }

    /**
     * The up button dims to half opacity and is disabled only while the value equals maxSetpoint
     * exactly. The down button behaves the same way against minSetpoint. The home and sleep
     * methods below follow the same pattern.
     */
    private void updateAwayButtons() {
        if (scheduleStore.getSetpoint(1) == maxSetpoint) {
            awayUpButton.setAlpha(0.5f);
            awayUpButton.setEnabled(false);
        } else {
            awayUpButton.setAlpha(1f);
            awayUpButton.setEnabled(true);
        }
        if (scheduleStore.getSetpoint(1) == minSetpoint) {
            awayDownButton.setAlpha(0.5f);
            awayDownButton.setEnabled(false);
            return;
        }
        awayDownButton.setAlpha(1f);
        awayDownButton.setEnabled(true);
    }

    private void updateHomeButtons() {
        if (scheduleStore.getSetpoint(2) == maxSetpoint) {
            homeUpButton.setAlpha(0.5f);
            homeUpButton.setEnabled(false);
        } else {
            homeUpButton.setAlpha(1f);
            homeUpButton.setEnabled(true);
        }
        if (scheduleStore.getSetpoint(2) == minSetpoint) {
            homeDownButton.setAlpha(0.5f);
            homeDownButton.setEnabled(false);
            return;
        }
        homeDownButton.setAlpha(1f);
        homeDownButton.setEnabled(true);
    }

    private void updateSleepButtons() {
        if (scheduleStore.getSetpoint(3) == maxSetpoint) {
            sleepUpButton.setAlpha(0.5f);
            sleepUpButton.setEnabled(false);
        } else {
            sleepUpButton.setAlpha(1f);
            sleepUpButton.setEnabled(true);
        }
        if (scheduleStore.getSetpoint(3) == minSetpoint) {
            sleepDownButton.setAlpha(0.5f);
            sleepDownButton.setEnabled(false);
            return;
        }
        sleepDownButton.setAlpha(1f);
        sleepDownButton.setEnabled(true);
    }

    /**
     * Same rule as the preset buttons, applied to the custom setpoint of the edited day and box.
     */
    private void updateCustomButtons() {
        if (scheduleStore.getCustomSetpoint(dayIndex, boxIndex) == maxSetpoint) {
            customUpButton.setAlpha(0.5f);
            customUpButton.setEnabled(false);
        } else {
            customUpButton.setAlpha(1f);
            customUpButton.setEnabled(true);
        }
        if (scheduleStore.getCustomSetpoint(dayIndex, boxIndex) == minSetpoint) {
            customDownButton.setAlpha(0.5f);
            customDownButton.setEnabled(false);
            return;
        }
        customDownButton.setAlpha(1f);
        customDownButton.setEnabled(true);
    }
}
