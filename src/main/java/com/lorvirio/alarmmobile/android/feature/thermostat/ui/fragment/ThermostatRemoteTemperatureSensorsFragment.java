/*
 * Shows the selected thermostat as a header row, with one row for each remote temperature sensor,
 * and saves which of them feed the thermostat. Sensors in the thermostat's state id list can be
 * checked; all other sensors are listed separately and cannot be selected. onCreate reads the
 * arguments and, in schedule mode, preloads the selected ids from ThermostatScheduleManager.
 * onStart either uses a cached thermostats list or submits a request whose reply arrives in
 * onEventReceived; both routes call populateThermostat, which builds SensorRowHolder rows that
 * populateSensorRows then adds to the screen. On save, the checked sensor ids, plus the
 * thermostat's own id when the header box is checked, are either sent in a
 * SetThermostatTemperatureSensorsRequest or written to the schedule manager.
 */
package com.lorvirio.alarmmobile.android.feature.thermostat.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorvirio.alarmmobile.model.thermostat.businessobject.RemoteTemperatureSensorItem;
import com.lorvirio.alarmmobile.model.thermostat.businessobject.ThermostatItem;
import com.lorvirio.alarmmobile.model.thermostat.webservice.response.GetThermostatsListResponse;
import com.lorvirio.alarmmobile.presentation.fragment.AlarmFragment;

import app.res.ColorRes;
import app.res.StringRes;

import app.ui.binding2.RemoteTemperatureSensorsBinding;
import app.ui.binding2.ThermostatRemoteTempSensorRowBinding;

import app.thermostat3.ThermostatViewHelper;

import app.thermostat4.HumidityPresenter;

import app.thermostat2.ThermostatHumidityView;

import app.events.model.IconIds;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import thermostats.ThermostatsAnyPermissionCheck;

import app.thermostat.request.GetThermostatsListRequest;
import app.thermostat.request.SetThermostatTemperatureSensorsRequest;

import app.webservice.coroutine.ResponseBase;

import com.lorvirio.alarmmobile.android.manager.ThermostatScheduleManager;

import app.ambient.data2.SessionManager2;

import app.schedule.ThermostatsListRequest;

import app.resources2.StringResources;

import app.teldezo.MwsRequest;

/**
 * Lets the user select remote temperature sensors, and whether to include the thermostat itself.
 * In schedule mode the selection is written to ThermostatScheduleManager; otherwise a request is sent to save
 * it.
 */
public class ThermostatRemoteTemperatureSensorsFragment extends AlarmFragment implements ThermostatHumidityView {
    /**
     * SELECTED_RTS_IDS is used only in the saved-state bundle; the other keys are fragment
     * arguments written by newInstance.
     */
    private static final String SELECTED_THERMOSTAT_ID = "SELECTED_THERMOSTAT_ID";
    private static final String SCHEDULE_MODE = "SCHEDULE_MODE";
    private static final String SETPOINT_MODE = "SETPOINT_MODE";
    private static final String EXTRA_DAY = "EXTRA_DAY";
    private static final String EXTRA_BOX = "EXTRA_BOX";
    private static final String SELECTED_RTS_IDS = "SELECTED_RTS_IDS";

    /**
     * Header-row views bound from headerBinding in onCreateView; progressImage and errorView are
     * the header's humidity glyph and humidity text, driven by the ThermostatHumidityView
     * callbacks below.
     */
    private ImageView progressImage;
    private TextView errorView;

    private TextView thermostatNameView;
    private CheckBox includeThermostatCheckBox;
    private TextView rangeView;
    private ImageView thermostatIconView;

    /**
     * Wraps one inflated sensor row and keeps its own selected flag next to the checkbox;
     * setSelected keeps the two in step. It implements ThermostatHumidityView so a
     * HumidityPresenter can show humidity inside the row.
     */
    private class SensorRowHolder implements ThermostatHumidityView {
        private final LinearLayout container;
        private final ThermostatRemoteTempSensorRowBinding rowBinding;
        private final CheckBox rowCheckBox;
        private final TextView nameView;
        private final ImageView rowProgressImage;
        private final TextView rowErrorView;
        private final TextView detailsView;
        private final ImageView statusIcon;
        RemoteTemperatureSensorItem sensorItem;
        private boolean selected = false;

        public SensorRowHolder(RemoteTemperatureSensorItem sensor, LinearLayout container) {
            this.sensorItem = sensor;
            this.container = container;

            // The row is inflated without attaching to the container; building a holder does not
            // put the row on screen, populateSensorRows adds it later.
            LayoutInflater inflater = LayoutInflater.from(getActivityHost());
            rowBinding = ThermostatRemoteTempSensorRowBinding.inflate(inflater, container, false);

            rowCheckBox = rowBinding.tempSensorCheckBox;
            nameView = rowBinding.name;
            rowProgressImage = rowBinding.humidityGlyph;
            rowErrorView = rowBinding.humidity;
            detailsView = rowBinding.temp;
            statusIcon = rowBinding.statusGlyph;

            // Without the permission, tapping the row body does nothing, so the selection cannot
            // be changed that way.
            if (isItemEnabled(new ThermostatsAnyPermissionCheck())) {
                rowBinding.getRoot().setOnClickListener(this::onRowClicked);
            }

            // The status icon stays tappable without the permission, so its explanation messages
            // remain available.
            statusIcon.setOnClickListener(this::onStatusIconClicked);

            // bindSensor calls updateStatusIcon, which may read selectedThermostat, so holders
            // must be built only after selectedThermostat is set, as populateThermostat does.
            bindSensor(this.sensorItem);
        }

        /**
         * The help icon wins whenever the sensor is in malfunction. The orange warning shows only
         * when the sensor is paired to this thermostat, the thermostat's priority counts as an
         * alert and the row is selected. For example, a paired, selected row with priority 2 gets
         * the warning; the same row unselected gets the plain icon at half alpha.
         */
        private void updateStatusIcon() {
            if (this.sensorItem.getPairedDeviceId() == selectedThermostatId) {
                if (this.sensorItem.isInMalfunction()) {
                    statusIcon.setImageResource(IconIds.help);
                    applyIconTint(statusIcon, getThemeColor(ColorRes.black_80));
                } else if (isAlertState(selectedThermostat.getPriority()) && this.selected) {
                    statusIcon.setImageResource(IconIds.warningAlias);
                    applyIconTint(statusIcon, getThemeColor(ColorRes.alert_orange));
                } else {
                    statusIcon.setImageResource(IconIds.remoteTemperature);
                    applyIconTint(statusIcon, getThemeColor(ColorRes.black_80));
                }
            } else {
                if (this.sensorItem.isInMalfunction()) {
                    statusIcon.setImageResource(IconIds.help);
                    applyIconTint(statusIcon, getThemeColor(ColorRes.black_80));
                } else {
                    statusIcon.setImageResource(IconIds.remoteTemperature);
                    applyIconTint(statusIcon, getThemeColor(ColorRes.black_80));
                }
            }
            // Unselected rows are dimmed to half alpha, matching the header icon in
            // onThermostatRowClicked.
            statusIcon.setAlpha(selected ? 1.0f : 0.5f);
        }

        // Priorities 0 and 1 do not count as an alert
        private boolean isAlertState(int priority) {
            return priority != 1 && priority != 0;
        }

        /**
         * Rows in the other-sensors section are disabled by setSelectable(false), so taps there
         * are ignored. setSelected then refreshes the icon and the averaging hints.
         */
        private void onRowClicked(View view) {
            if (rowCheckBox.isEnabled()) {
                rowCheckBox.toggle();
                setSelected(rowCheckBox.isChecked());
            }
        }

        /**
         * The message is chosen from the drawable currently on the icon, compared by constant
         * state with the theme's help and warning drawables, so it follows what updateStatusIcon
         * last set. For the warning, priority 3 shows the differential text and 2 the timeout
         * text; any other priority shows nothing. If either theme drawable is null, no message is
         * shown.
         */
        private void onStatusIconClicked(View view) {
            if (getDrawableForTheme(IconIds.help) != null && getDrawableForTheme(IconIds.warningAlias) != null) {
                if (statusIcon.getDrawable().getConstantState().equals(getDrawableForTheme(IconIds.help).getConstantState())) {
                    showResource(StringResources.temp_sensor_device_malfunction);
                    return;
                }

                if (statusIcon.getDrawable().getConstantState().equals(getDrawableForTheme(IconIds.warningAlias).getConstantState())) {
                    if (selectedThermostat.getPriority() == 3) {
                        showResource(StringResources.temp_sensor_differntial);
                    } else if (selectedThermostat.getPriority() == 2) {
                        showResource(StringResources.temp_sensor_timeout);
                    }

                }
            }
        }

        /**
         * The row's humidity text view is hidden here and made visible again by setHumidityText.
         */
        @Override
        public void clearHumidity() {
            rowErrorView.setVisibility(View.GONE);
        }

        @Override
        public void setHumidityText(String humidity) {
            rowErrorView.setVisibility(View.VISIBLE);
            rowErrorView.setText(humidity);
        }

        /**
         * showHumidityOff and hideHumidity toggle the row's humidity glyph.
         */
        @Override
        public void showHumidityOff() {
            rowProgressImage.setVisibility(View.VISIBLE);
        }

        public RemoteTemperatureSensorItem getSensorItem() {
            return this.sensorItem;
        }

        public View getRowView() {
            return rowBinding.getRoot();
        }

        public boolean isSelected() {
            return this.selected;
        }

        /**
         * Builds the details line as the localized degrees string, using the formatted temperature
         * or a double dash when the sensor is not usable. For a paired sensor in the other-sensors
         * section, a comma and the paired thermostat's label are appended. Rebinding updates the
         * text, the status icon and the humidity display.
         */
        public void bindSensor(RemoteTemperatureSensorItem sensor) {
            this.sensorItem = sensor;
            nameView.setText(sensor.getName());

            StringBuilder detailText = new StringBuilder();
            String temp = String.format(getString(StringResources.x_degrees),
                    ThermostatViewHelper.isSensorUsable(sensor) ? ThermostatViewHelper.formatTemperature(sensor.getCurrentTempConverted(), sensor.getStepValue()) : getString(StringResources.double_dash));
            detailText.append(temp);

            // The container reference tells which section this row belongs to; rows in the
            // selectable section never get the paired thermostat's label.
            if (container == otherSensorsContainer && sensor.isPaired()) {
                detailText.append(", ").append(thermostatsListResponse.getThermostatsById().get(sensor.getPairedDeviceId()).getLabel());
            }

            detailsView.setText(detailText.toString());
            updateStatusIcon();
            // A new presenter is made on every bind; it calls back this row's humidity methods,
            // not the fragment's.
            new HumidityPresenter(this, rowBinding.getRoot().getContext()).showHumidity(sensor.getSupportsHumidityDisplay(), sensor.getHumidity());
        }

        @Override
        public void hideHumidity() {
            rowProgressImage.setVisibility(View.GONE);
        }

        /**
         * Keeps the flag, the checkbox, the icon and the averaging hints consistent.
         * updateMultiSelectHints reads the fragment's row lists, so those lists must already
         * exist, which onCreateView ensures.
         */
        public void setSelected(boolean selected) {
            this.selected = selected;
            rowCheckBox.setChecked(selected);
            updateStatusIcon();
            updateMultiSelectHints();
        }

        /**
         * INVISIBLE rather than GONE keeps the row layout aligned with the rows that can be
         * selected.
         */
        public void setSelectable(boolean selectable) {
            rowCheckBox.setVisibility(selectable ? View.VISIBLE : View.INVISIBLE);
            rowCheckBox.setEnabled(selectable);
        }
    }

    /**
     * Both bindings are created in onCreateView and set to null in K().
     */
    private RemoteTemperatureSensorsBinding contentBinding;
    private ThermostatRemoteTempSensorRowBinding headerBinding;

    private LinearLayout scheduledSensorsContainer;
    private LinearLayout otherSensorsContainer;
    private TextView scheduledSensorsLabel;
    private TextView otherSensorsLabel;
    private View otherSensorsDivider;

    private TextView multiSelectHint;
    private TextView multiSelectFooter;

    /**
     * Latest thermostats list, either from the cache in onStart or from onEventReceived;
     * bindSensor uses it to look up paired thermostat labels.
     */
    private GetThermostatsListResponse thermostatsListResponse;
    /**
     * Rows for sensors in the thermostat's state id list, which can be selected, and for all other
     * sensors, which cannot; created in onCreateView and cleared on each populate.
     */
    private ArrayList<SensorRowHolder> scheduledSensorRows;
    private ArrayList<SensorRowHolder> otherSensorRows;

    /**
     * Ids to preselect. In schedule mode they come from the manager or the saved state; otherwise
     * they are reloaded from the thermostat's event ids on each populate. The thermostat's own id
     * in this list means the header box is checked.
     */
    private List<Integer> selectedSensorIds;
    private int selectedThermostatId;
    private ThermostatItem selectedThermostat;

    /**
     * setpointMode 0 selects the custom list addressed by extraDay and extraBox; 1 to 3 select a
     * standard list keyed by the mode itself; other values read and write nothing.
     */
    private int setpointMode;
    private boolean scheduleMode;

    private int extraDay;

    private int extraBox;

    /**
     * Fires on every change of the header box, including the programmatic setChecked in
     * populateThermostat, so the hint count stays current.
     */
    private void onSelectAllChanged(CompoundButton buttonView, boolean isChecked) {
        updateMultiSelectHints();
    }

    /**
     * The icon alpha is reapplied from the checked state even when the box is disabled and not
     * toggled.
     */
    private void onThermostatRowClicked(View view) {
        if (includeThermostatCheckBox.isEnabled()) {
            includeThermostatCheckBox.toggle();
        }

        if (includeThermostatCheckBox.isChecked()) {
            thermostatIconView.setAlpha(1.0f);
        } else {
            thermostatIconView.setAlpha(0.5f);
        }
    }

    /**
     * Instances built here always run in schedule mode, so edits go to ThermostatScheduleManager; the
     * direct-save path needs an argument bundle without SCHEDULE_MODE or with it set to false.
     */
    public static ThermostatRemoteTemperatureSensorsFragment newInstance(int selectedThermostat, int setpointMode, int extraDay, int extraBox) {
        ThermostatRemoteTemperatureSensorsFragment fragment = new ThermostatRemoteTemperatureSensorsFragment();
        Bundle args = new Bundle();
        args.putInt(SELECTED_THERMOSTAT_ID, selectedThermostat);
        args.putInt(SETPOINT_MODE, setpointMode);
        args.putInt(EXTRA_DAY, extraDay);
        args.putInt(EXTRA_BOX, extraBox);
        args.putBoolean(SCHEDULE_MODE, true);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Counts the selected sensor rows plus the header box and shows the averaging hint and footer
     * when the count is above one. For example, one sensor plus the thermostat gives 2, so they
     * are shown; the thermostat alone gives 1, so they are hidden. In schedule mode both are
     * always hidden.
     */
    private void updateMultiSelectHints() {
        if (scheduleMode) {
            multiSelectHint.setVisibility(View.GONE);
            multiSelectFooter.setVisibility(View.GONE);
        } else {
            int selectedCount = 0;
            for (SensorRowHolder holder : scheduledSensorRows) {
                if (holder.isSelected()) {
                    selectedCount++;
                }
            }

            if (includeThermostatCheckBox.isChecked()) {
                selectedCount++;
            }

            int visibility = selectedCount > 1 ? View.VISIBLE : View.GONE;
            multiSelectHint.setVisibility(visibility);
            multiSelectFooter.setVisibility(visibility);
        }

    }

    /**
     * Reads only the selectable section, since other rows are never selected. Returns a new list,
     * to which callers append the thermostat id.
     */
    private ArrayList<Integer> collectSelectedSensorIds() {
        ArrayList<Integer> selectedIds = new ArrayList<>();
        for (SensorRowHolder holder : scheduledSensorRows) {
            if (holder.isSelected()) {
                selectedIds.add(holder.getSensorItem().getId());
            }
        }

        return selectedIds;
    }

    /**
     * The response is stored before populateThermostat runs, because populateThermostat and
     * bindSensor read it.
     */
    private void applyThermostatResponse(GetThermostatsListResponse response) {
        this.thermostatsListResponse = response;
        this.selectedThermostat = response.getThermostatsById().get(this.selectedThermostatId);
        populateThermostat();
        updateMultiSelectHints();
    }

    /**
     * Fills the header, sets its checkbox from the selected ids, then rebuilds both sections of
     * sensor rows.
     */
    private void populateThermostat() {
        thermostatNameView.setText(selectedThermostat.getLabel());
        rangeView.setText(ThermostatViewHelper.formatTemperatureWithUnit(selectedThermostat.getMinTemperature(), selectedThermostat.getHumidity(), true, getResources()));

        // Outside schedule mode, the thermostat's event ids replace any restored list on each
        // populate.
        if (!scheduleMode) {
            selectedSensorIds = selectedThermostat.getEventIds();
        }
        // Checks the header when nothing is selected or when the thermostat's id is in the list,
        // and never unchecks it. With ids [] it becomes checked; with ids holding only a sensor
        // id, a box checked earlier stays checked.
        if (selectedSensorIds.size() < 1 || selectedSensorIds.contains(selectedThermostat.getId())) {
            if (!includeThermostatCheckBox.isChecked()) {
                includeThermostatCheckBox.setChecked(true);
            }
        }
        // The header's humidity area is driven by the thermostat's connection flag and signal
        // value.
        new HumidityPresenter(this, contentBinding.getRoot().getContext()).showHumidity(selectedThermostat.isConnected(), selectedThermostat.getSignal());

        if (thermostatsListResponse != null) {
            List<RemoteTemperatureSensorItem> sensors = thermostatsListResponse.getRemoteTemperatureSensorsList();
            // With an empty sensor list, the existing rows are neither cleared nor rebuilt; only
            // the selectable section is hidden.
            if (sensors.size() > 0) {
                scheduledSensorRows.clear();
                otherSensorRows.clear();

                for (RemoteTemperatureSensorItem sensor : sensors) {
                    // Membership in the thermostat's state id list decides which section a sensor
                    // goes to.
                    if (selectedThermostat.getStateIdList().contains(sensor.getId())) {
                        SensorRowHolder holder = new SensorRowHolder(sensor, scheduledSensorsContainer);
                        if (selectedSensorIds.contains(sensor.getId())) {
                            // setSelected runs before the holder is in scheduledSensorRows, so its
                            // hint update misses this row; the callers of populateThermostat
                            // refresh the hints afterwards.
                            holder.setSelected(true);
                        }

                        scheduledSensorRows.add(holder);
                    } else {
                        SensorRowHolder holder = new SensorRowHolder(sensor, otherSensorsContainer);
                        holder.setSelectable(false);
                        otherSensorRows.add(holder);
                    }
                }

                scheduledSensorsLabel.setVisibility(View.VISIBLE);
                scheduledSensorsContainer.setVisibility(View.VISIBLE);

                populateSensorRows();
            } else {
                scheduledSensorsLabel.setVisibility(View.GONE);
                scheduledSensorsContainer.setVisibility(View.GONE);
            }

        }
    }

    /**
     * Skipped when the fragment is not attached, because a reply can arrive after detach. Both
     * containers are emptied first, so the header view, freed by removeAllViews, can be added
     * again without a parent conflict.
     */
    private void populateSensorRows() {
        if (!isAdded()) {
            return;
        }

        scheduledSensorsContainer.removeAllViews();
        // Order in the selectable section: header row, divider, then each sensor row followed by
        // its own divider.
        scheduledSensorsContainer.addView(headerBinding.getRoot());
        scheduledSensorsContainer.addView(createDivider());

        for (SensorRowHolder holder : scheduledSensorRows) {
            scheduledSensorsContainer.addView(holder.getRowView());
            scheduledSensorsContainer.addView(createDivider());
        }

        // The other-sensors heading and divider are shown only when that section has rows.
        otherSensorsContainer.removeAllViews();
        if (otherSensorRows.size() > 0) {
            for (SensorRowHolder holder : otherSensorRows) {
                otherSensorsContainer.addView(holder.getRowView());
                otherSensorsContainer.addView(createDivider());
            }
            otherSensorsDivider.setVisibility(View.VISIBLE);
            otherSensorsLabel.setVisibility(View.VISIBLE);
        } else {
            otherSensorsDivider.setVisibility(View.GONE);
            otherSensorsLabel.setVisibility(View.GONE);
        }
    }

    private void onNavigationClicked(View view) {
        closeScreen();
    }

    private void onSaveMenuClicked(View view) {
        saveAndClose();
    }

    /**
     * The selection is submitted before closing, while the views and checkboxes are still
     * readable.
     */
    private void saveAndClose() {
        submitSelection();
        closeScreen();
    }

    @Override
    public void clearHumidity() {
        errorView.setVisibility(View.GONE);
    }

    /**
     * Only thermostat list replies are applied; handlesRequest limits which request results are
     * routed here.
     */
    @Override
    public <T extends ResponseBase> void onEventReceived(T response, Bundle bundle) {
        if (response instanceof GetThermostatsListResponse) {
            applyThermostatResponse((GetThermostatsListResponse)response);
        }
    }

    @Override
    public void setHumidityText(String text) {
        errorView.setVisibility(View.VISIBLE);
        errorView.setText(text);
    }

    /**
     * Drops both binding references after super.K() runs.
     */
    @Override
    public void K() {
        super.K();
        contentBinding = null;
        headerBinding = null;
    }

    @Override
    public void showHumidityOff() {
        // show humidity glyph
        progressImage.setVisibility(View.VISIBLE);

    }

    /**
     * Outside schedule mode, selectedSensorIds stays null until populateThermostat fills it. In
     * schedule mode, an unloaded schedule yields an empty list, which later checks the header box.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();

        if (args != null) {
            selectedThermostatId = args.getInt(SELECTED_THERMOSTAT_ID);
            scheduleMode = args.getBoolean(SCHEDULE_MODE);

            if (scheduleMode) {
                setpointMode = args.getInt(SETPOINT_MODE);

                extraDay = args.getInt(EXTRA_DAY);
                extraBox = args.getInt(EXTRA_BOX);

                if (ThermostatScheduleManager.getInstance().isScheduleLoaded()) {
                    if (setpointMode == 0) {
                        selectedSensorIds = ThermostatScheduleManager.getInstance().getCustomRtsList(extraDay, extraBox);
                    } else if (setpointMode == 1 || setpointMode == 2 || setpointMode == 3) {
                        selectedSensorIds = ThermostatScheduleManager.getInstance().getStandardRtsList(setpointMode);
                    }
                } else {
                    selectedSensorIds = new ArrayList<>();
                }
            }
        }
        // Saved state is read last, so it overrides the list taken from the arguments or the
        // manager.
        if (savedInstanceState != null) {
            selectedSensorIds = (List<Integer>) savedInstanceState.getSerializable(SELECTED_RTS_IDS);
        }
    }

    /**
     * The header row is inflated with the selectable container as parent but not attached;
     * populateSensorRows adds it. The row lists are created here, so any populate must come after
     * this method.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        contentBinding = RemoteTemperatureSensorsBinding.inflate(inflater, container, false);

        scheduledSensorsContainer = contentBinding.selectRemoteTempSensorsList;
        otherSensorsContainer = contentBinding.occupiedRemoteTempSensorsList;

        headerBinding = ThermostatRemoteTempSensorRowBinding.inflate(inflater, scheduledSensorsContainer, false);
        thermostatNameView = headerBinding.name;
        includeThermostatCheckBox = headerBinding.tempSensorCheckBox;
        rangeView = headerBinding.temp;
        progressImage = headerBinding.humidityGlyph;
        errorView = headerBinding.humidity;
        thermostatIconView = headerBinding.statusGlyph;

        scheduledSensorsLabel = contentBinding.selectRemoteTempSensorsHeading;
        otherSensorsLabel = contentBinding.occupiedRemoteTempSensorsHeading;
        otherSensorsDivider = contentBinding.occupiedHeadingDivider;

        multiSelectHint = contentBinding.averagingEnabledHeader;
        multiSelectFooter = contentBinding.averagingEnabledDescription;

        // Registered before any programmatic setChecked, so the averaging hints react to those
        // changes too.
        includeThermostatCheckBox.setOnCheckedChangeListener(this::onSelectAllChanged);

        if (isItemEnabled(new ThermostatsAnyPermissionCheck())) {
            headerBinding.getRoot().setOnClickListener(this::onThermostatRowClicked);
        }

        scheduledSensorRows = new ArrayList<>();
        otherSensorRows = new ArrayList<>();

        return contentBinding.getRoot();
    }

    @Override
    public int getTitleResId() {
        return StringResources.menu_thermostats;
    }

    @Override
    public int getTitleId() {
        return StringResources.temp_sensors;
    }

    /**
     * Stores selectedSensorIds, cast to Serializable, so onCreate can restore it after recreation.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        if (selectedSensorIds != null) {
            outState.putSerializable(SELECTED_RTS_IDS, (Serializable) selectedSensorIds);
        }
    }

    /**
     * On a cache hit, the screen is filled at once and the toolbar is set. Otherwise a list
     * request is submitted, and its reply comes back through onEventReceived; with a customer id
     * of -1, nothing is requested and the screen stays empty.
     */
    @Override
    public void onStart() {
        super.onStart();
        thermostatsListResponse = getCachedResponse(GetThermostatsListResponse.class);

        if (thermostatsListResponse == null) {
            int customerId = getCustomerId();
            if (customerId != -1) {
                GetThermostatsListRequest request = new GetThermostatsListRequest(customerId, false, false);
                ThermostatsListRequest requestFacilitator = new ThermostatsListRequest(request, getAppComponent(), "Feature Screen", true);
                request.setListener(requestFacilitator);
                new SessionManager2().submitRequest(request);
            }
        } else {
            selectedThermostat = thermostatsListResponse.getThermostatsById().get(selectedThermostatId);
            populateThermostat();
            updateMultiSelectHints();
            updateNavigationIcon(true);
            setToolbarTitle(getTitleString2());
        }
    }

    /**
     * Matches the canonical class name of GetThermostatsListRequest, so only that request's
     * results are routed to this fragment.
     */
    @Override
    public boolean handlesRequest(String value) {
        return GetThermostatsListRequest.class.getCanonicalName().equals(value);
    }

    @Override
    public void hideHumidity() {
        // hide humidity glyph
        progressImage.setVisibility(View.GONE);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * Navigation closes without saving; the save item gets its click handler and alpha only when
     * the permission check passes.
     */
    @Override
    public void inflateMenu(Menu menu, MenuInflater menuInflater) {
        super.inflateMenu(menu, menuInflater);
        MenuItem saveMenuItem = addSimpleTextItem(menu, getString(StringResources.save));

        getActionBarItem().setOnClickListener(this::onNavigationClicked);

        if (isItemEnabled(new ThermostatsAnyPermissionCheck())) {
            saveMenuItem.getActionView().setOnClickListener(this::onSaveMenuClicked);
            setMenuItemAlpha(saveMenuItem, true);
        }
    }

    @Override
    public boolean isBackArrowShown() {
        return super.isBackArrowShown();
    }

    /**
     * Both paths build the id list the same way: selected sensor rows, then the thermostat id if
     * the header box is checked. The direct path needs the permission and sends the request; the
     * schedule path needs a loaded schedule.
     */
    private void submitSelection() {
        if (!scheduleMode) {
            if (isItemEnabled(new ThermostatsAnyPermissionCheck())) {
                List<Integer> ids = collectSelectedSensorIds();
                if (includeThermostatCheckBox.isChecked()) {
                    ids.add(selectedThermostat.getId());
                }

                SetThermostatTemperatureSensorsRequest request = new SetThermostatTemperatureSensorsRequest(getCustomerId(),
                        selectedThermostat.getId(), ids, 0);
                request.setListener(new MwsRequest<>(request, getAppComponent()));

                SessionManager2 sessionManager = new SessionManager2();
                sessionManager.submitRequest(request);

                // Store the selected ids locally as a ';'-separated list
                StringBuilder triggerBuilder = new StringBuilder();
                // Joins the ids with ';' and no trailing separator: [12, 15, 7] gives "12;15;7", a
                // single id gives just that id, and an empty list gives an empty string.
                for (int i = 0; i < ids.size(); i++) {
                    triggerBuilder.append(ids.get(i));
                    if (i < ids.size() - 1) {
                        triggerBuilder.append(";");
                    }
                }

                selectedThermostat.setTriggerIds(triggerBuilder.toString());
            }
        } else {
            // Without a loaded schedule, an error is shown and nothing is written; closeScreen
            // still runs in saveAndClose.
            if (!ThermostatScheduleManager.getInstance().isScheduleLoaded()) {
                showMessage(StringRes.generic_unexpected_error);
                return;
            }

            ArrayList<Integer> ids = collectSelectedSensorIds();
            if (includeThermostatCheckBox.isChecked()) {
                ids.add(selectedThermostat.getId());
            }

            // Writes to the same list onCreate read from: the custom setpoint slot for mode 0, or
            // the standard list for modes 1 to 3.
            if (setpointMode == 0) {
                ThermostatScheduleManager.getInstance().setRtsForCustomSetpoint(extraDay, extraBox, ids);
            } else if (setpointMode == 1 || setpointMode == 2 || setpointMode == 3) {
                ThermostatScheduleManager.getInstance().setStandardRtsList(setpointMode, ids);
            }
        }
    }
}
