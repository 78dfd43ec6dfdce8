package com.lorvirio.alarmmobile.android.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.ScrollView;
import android.widget.TextView;

import app.permissions.gates.IrrigationGate;

import com.lorvirio.alarmmobile.android.feature.irrigation.businessobject.IrrigationControllerItem;
import com.lorvirio.alarmmobile.android.fragment.dialog.IrrigationSelectZonesDialog;
import com.lorvirio.alarmmobile.android.view.ColoredNumberPicker;
import com.lorvirio.alarmmobile.android.webservice.response.IrrigationZoneItem;
import com.lorvirio.alarmmobile.presentation.fragment.AlarmFragment;

import app.irrigation.actions.TurnOnIrrigationZonesTask;

import app.resources2.ColorResources;
import app.resources2.LayoutIds;
import app.resources2.PluralIds;
import app.resources2.StringResources;
import app.resources2.ViewIds;

import app.webservice.request.TurnOnIrrigationZonesRequest;

import app.util2.IrrigationUiUtils;

import compat.ContextColors;

import app.util4.StringUtils;

import app.ambient.data2.SessionManager2;

import java.util.ArrayList;
import java.util.HashSet;

/**
 * Displays the run zones options page and gives the user the ability to run selected zones on the controller.
 */
public class IrrigationRunZonesFragment extends AlarmFragment {

    private static final String EXTRA_IRRIGATION_CONTROLLER = "EXTRA_IRRIGATION_CONTROLLER";
    private static final String ZONE_ITEMS = "ZONE_ITEMS";
    private static final String SELECTED_ZONES = "SELECTED_ZONES";
    private static final String EXTRA_ALLOW_SELECTION_CHANGE = "EXTRA_ALLOW_SELECTION_CHANGE";
    private static final String CONTROLLER_ID = "CONTROLLER_ID";
    private static final String CONTROLLER_NAME = "CONTROLLER_NAME";
    private static final String EXTRA_NUMBER_PICKER_HOURS = "EXTRA_NUMBER_PICKER_HOURS";
    private static final String EXTRA_NUMBER_PICKER_MINUTES = "EXTRA_NUMBER_PICKER_MINUTES";

    private static final int REQUEST_CODE_RUN_ZONES = 1;
    private static final int RESULT_CODE_RUN_ZONES = 1;

    private static final int SECONDS_PER_MINUTE = 60;
    /**
     * Minutes per hour equals seconds per minute, so this gives 60 * 60 = 3600.
     */
    private static final int SECONDS_PER_HOUR = SECONDS_PER_MINUTE * SECONDS_PER_MINUTE;

    private IrrigationControllerItem controllerItem;
    private boolean allowSelectionChange;

    private ColoredNumberPicker hoursPicker;
    private ColoredNumberPicker minutesPicker;
    private TextView hoursLabel;
    private TextView totalTimeText;

    private LinearLayout selectZonesContainer;
    private LinearLayout totalTimeContainer;
    private TextView selectedZonesText;
    private TextView runZonesButton;

    private int controllerId;
    private String controllerName;
    private ArrayList<Integer> selectedZones;
    private int savedHours;
    private int savedMinutes;
    private int maxHours;
    private int maxMinutes;
    private int maxRunSeconds;

    /**
     * Pseudo constructor. Generates new instance of this fragment.
     */
    public static IrrigationRunZonesFragment newInstance(IrrigationControllerItem item, ArrayList<Integer> selectedZonesItems, boolean allowChange) {
        IrrigationRunZonesFragment frag = new IrrigationRunZonesFragment();
        Bundle args = new Bundle();
        // The id and label are stored apart from the parcelable item, and those copies are the
        // ones used for the request and the dialog title.
        args.putInt(CONTROLLER_ID, item.getId());
        args.putString(CONTROLLER_NAME, item.getLabel());
        args.putParcelable(EXTRA_IRRIGATION_CONTROLLER, item);
        args.putIntegerArrayList(ZONE_ITEMS, selectedZonesItems);
        args.putBoolean(EXTRA_ALLOW_SELECTION_CHANGE, allowChange);
        frag.setArguments(args);
        return frag;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // This is the request code handed to the zones dialog below, and it marks results that
        // come from that dialog.
        if (requestCode == REQUEST_CODE_RUN_ZONES) {
            if (resultCode == RESULT_CODE_RUN_ZONES) {
                @SuppressWarnings("unchecked")
                HashSet<Integer> newSelectedZones = (HashSet<Integer>) data.getBundleExtra("extra_args").getSerializable("selected_multi_choice_items");
                // The list is refilled in place from the dialog's set. The picker ranges are
                // recomputed for the new zones, and the text and button state are refreshed.
                selectedZones.clear();
                for (int integer : newSelectedZones) {
                    selectedZones.add(integer);
                }
                computeMaxRunSeconds();
                maxHours = maxRunSeconds / SECONDS_PER_HOUR;
                maxMinutes = (maxRunSeconds % SECONDS_PER_HOUR) / SECONDS_PER_MINUTE;
                updatePickerRanges();
                hoursLabel.setText(getResources().getQuantityString(PluralIds.irrigation_hours, hoursPicker.getValue()));
                updateSelectedZonesText();
                updateTotalTimeText();
                updateRunButtonState();
            }
        }
    }

    @Override
    public boolean isBackArrowShown() {
        return true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final Bundle args = getArguments();

        controllerItem = (IrrigationControllerItem) args.getParcelable(EXTRA_IRRIGATION_CONTROLLER);
        selectedZones = args.getIntegerArrayList(ZONE_ITEMS);
        allowSelectionChange = args.getBoolean(EXTRA_ALLOW_SELECTION_CHANGE);
        controllerId = args.getInt(CONTROLLER_ID);
        controllerName = args.getString(CONTROLLER_NAME);

        if (savedInstanceState != null) {
            // Restored state replaces the zones from the arguments, so a selection made in the
            // dialog survives recreation.
            selectedZones = savedInstanceState.getIntegerArrayList(SELECTED_ZONES);
            savedHours = savedInstanceState.getInt(EXTRA_NUMBER_PICKER_HOURS);
            savedMinutes = savedInstanceState.getInt(EXTRA_NUMBER_PICKER_MINUTES);
        } else if (selectedZones.size() == 1){
            // Set time based on the saved duration for the zone
            final int durationSeconds = getZoneItem(selectedZones.get(0)).getPriority();
            // The stored duration is cut to whole minutes before splitting, e.g. 5430 s gives 90
            // minutes, which is 1 hour and 30 minutes.
            final int dur = durationSeconds / SECONDS_PER_MINUTE;
            savedHours = getHoursPart(dur);
            savedMinutes = getMinutesPart(dur);
        }
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        final View baseView = (ScrollView) inflater.inflate(LayoutIds.irrigation_run_zones_fragment, container, false);

        selectZonesContainer = (LinearLayout) baseView.findViewById(ViewIds.select_zones_container);
        totalTimeContainer = (LinearLayout) baseView.findViewById(ViewIds.total_time_text_container);
        hoursPicker = (ColoredNumberPicker) baseView.findViewById(ViewIds.zone_time_picker_hours);
        minutesPicker = (ColoredNumberPicker) baseView.findViewById(ViewIds.zone_time_picker_minutes);
        hoursLabel = (TextView) baseView.findViewById(ViewIds.label_hours);
        totalTimeText = (TextView) baseView.findViewById(ViewIds.hours_minutes_text);

        runZonesButton = (TextView) baseView.findViewById(ViewIds.run_zones_btn);

        // set page title (use zone name if single zone)
        if (selectedZones.size() == 1 && !allowSelectionChange) {
            getActivityHost().setActionBarText(getZoneItem(selectedZones.get(0)).getZoneName());
        } else {
            getActivityHost().setActionBarText(getString(StringResources.irrigation_start_watering));
        }

        if (allowSelectionChange) {
            selectZonesContainer.setVisibility(View.VISIBLE);
            totalTimeContainer.setVisibility(View.VISIBLE);

            final LinearLayout selectedZonesTextContainer = (LinearLayout) baseView.findViewById(ViewIds.selected_zones_text_container);
            selectedZonesText = (TextView) baseView.findViewById(ViewIds.selected_zones);
            updateSelectedZonesText();
            selectedZonesTextContainer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // add previously selected zones as a hash set
                    HashSet<Integer> selectedZonesSet = new HashSet<>();

                    for (int id : selectedZones) {
                        selectedZonesSet.add(id);
                    }

                    showDialogFragment(IrrigationSelectZonesDialog.newInstance(getActivityHost(), getListenerTag(), REQUEST_CODE_RUN_ZONES, controllerName, controllerItem.isReady(), controllerItem.getZones(), selectedZonesSet));
                }
            });
        }

        hoursPicker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                // Minutes may reach 59 only while hours are below the maximum. At the maximum they
                // are capped to the leftover minutes, so the range follows each hours change.
                updatePickerRanges();
                hoursLabel.setText(getResources().getQuantityString(PluralIds.irrigation_hours, hoursPicker.getValue()));
                updateRunButtonState();
                // The total time text is refreshed only when the selection can change, because
                // only then is its container made visible.
                if (allowSelectionChange) {
                    updateTotalTimeText();
                }
            }
        });

        minutesPicker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                updateRunButtonState();
                if (allowSelectionChange) {
                    updateTotalTimeText();
                }
            }
        });

        hoursPicker.setMinValue(0);
        minutesPicker.setMinValue(0);

        // Without the permission the button gets no click listener, so tapping it does nothing.
        if (checkPermission(new IrrigationGate())) {
            runZonesButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Run each selected zone for the selected amount of time.
                    final ArrayList<Integer> zoneList = new ArrayList<>();
                    final ArrayList<Integer> timeList = new ArrayList<>();

                    final int pickerSeconds = computePickerSeconds();

                    // we want the zones ordered, so loop through the list of all zones instead of the ArrayList
                    for (IrrigationZoneItem item : controllerItem.getZones()) {
                        int id = item.getZoneId();
                        if (selectedZones.contains(id)) {
                            zoneList.add(id);
                        }
                    }

                    // fill timeList with the run times for the corresponding zone
                    for (int i = 0; i < zoneList.size(); i++) {
                        timeList.add(pickerSeconds);
                    }

                    // A zero duration sends nothing, even if the button was somehow clicked.
                    if (pickerSeconds > 0) {
                        // send the request to turn on the selected zones
                        final TurnOnIrrigationZonesRequest request = new TurnOnIrrigationZonesRequest(getCustomerId(), controllerId, zoneList, timeList);
                        request.setListener(new TurnOnIrrigationZonesTask(request, getAppComponent(), controllerId, zoneList, timeList, "Feature Screen"));
                        new SessionManager2().submitRequest(request);

                        // Filters are cleared once the request is queued, without waiting for its
                        // result.
                        clearFilters();
                    }
                }
            });
        }

        // set number picker ranges
        computeMaxRunSeconds();
        // The longest allowed run splits into whole hours and leftover minutes, e.g. 5400 s gives
        // 1 hour and 30 minutes. Leftover seconds below a minute are dropped.
        final int hrs = maxRunSeconds / SECONDS_PER_HOUR;
        final int mins = (maxRunSeconds % SECONDS_PER_HOUR) / SECONDS_PER_MINUTE;
        maxHours = hrs;
        maxMinutes = mins;
        // Ranges are set before the saved values so that the saved hours and minutes can fall
        // inside them.
        updatePickerRanges();
        hoursPicker.setValue(savedHours);
        updatePickerRanges();
        minutesPicker.setValue(savedMinutes);
        hoursLabel.setText(getResources().getQuantityString(PluralIds.irrigation_hours, hoursPicker.getValue()));

        updateTotalTimeText();

        return baseView;
    }

    @Override
    public void onSaveInstanceState(final Bundle outState) {
        super.onSaveInstanceState(outState);

        outState.putIntegerArrayList(SELECTED_ZONES, selectedZones);
        outState.putInt(EXTRA_NUMBER_PICKER_HOURS, hoursPicker.getValue());
        outState.putInt(EXTRA_NUMBER_PICKER_MINUTES, minutesPicker.getValue());
    }

    @Override
    public void onResume() {
        super.onResume();

        updateRunButtonState();
    }

    /**
     * Figures out the number of seconds that are currently set on the hours and minutes pickers.
     *
     * @return the number of seconds that are currently set on the hours and minutes pickers
     */
    private int computePickerSeconds() {
        // For example, 1 hour and 30 minutes gives 90 * 60 = 5400 seconds.
        return toTotalMinutes(hoursPicker.getValue(), minutesPicker.getValue()) * SECONDS_PER_MINUTE;
    }

    /**
     * Gets the total number of minutes from the hours and minutes. Does not check for negative values but those should never happen.
     * @param hours the number of hours to convert to total minutes.
     * @param minutes the number of minutes.
     *
     * @return the total number of minutes from the hours and minutes.
     */
    private int toTotalMinutes(int hours, int minutes) {
        // 60 minutes per hour, e.g. 2 hours and 15 minutes give 135.
        return hours * 60 + minutes;
    }

    private IrrigationZoneItem getZoneItem(int zoneId) {
        return IrrigationUiUtils.findZone(controllerItem, zoneId);
    }

    private int getHoursPart(int minutes) {
        return minutes / 60;
    }

    private int getMinutesPart(int minutes) {
        return minutes % 60;
    }

    /**
     * Figures out the shortest of selected zones' durations and sets maxRunSeconds.
     */
    private void computeMaxRunSeconds() {
        // With no selected zones, maxRunSeconds keeps its previous value, which is 0 on first use,
        // so both pickers are limited to 0.
        if (!selectedZones.isEmpty()) {
            // set initial shortest duration and find the shortest
            // duration out of the selected zones
            maxRunSeconds = getZoneItem(selectedZones.get(0)).getDurationMinutes();
            // The maximum is the smallest per-zone maximum, so the chosen time is allowed for
            // every selected zone.
            for (int id : selectedZones) {
                IrrigationZoneItem zone = getZoneItem(id);
                if (zone.getDurationMinutes() < maxRunSeconds) {
                    maxRunSeconds = zone.getDurationMinutes();
                }
            }
        }
    }

    private void updatePickerRanges() {
        hoursPicker.setMaxValue(maxHours);
        if (hoursPicker.getValue() < hoursPicker.getMaxValue()) {
            // hours are below the max, so any minute value is allowed
            minutesPicker.setMaxValue(59);
        } else {
            // hours are at the max, so the minutes are limited to the remaining time
            minutesPicker.setMaxValue(maxMinutes);
        }
    }

    /**
     * Updates the enable state of the "run zones" button, and the colour.
     */
    private void updateRunButtonState() {
        // The button is enabled only for a positive time and at least one zone. Otherwise it is
        // disabled and shown in the disabled colour.
        if (toTotalMinutes(hoursPicker.getValue(), minutesPicker.getValue()) > 0 && selectedZones.size() > 0) {
            runZonesButton.setEnabled(true);
            runZonesButton.setBackgroundColor(ContextColors.getColor(getContext(), ColorResources.button_dark));
        } else {
            runZonesButton.setEnabled(false);
            runZonesButton.setBackgroundColor(ContextColors.getColor(getContext(), ColorResources.button_dark_disabled));
        }
    }

    /**
     * Updates the text for the selected zones. If all the zones have been selected we use a "All Zones" text, for a single zone its name,
     * otherwise just show the number of zones selected.
     */
    private void updateSelectedZonesText() {
        // "All zones" is decided by count alone. A single zone shows its name only when the
        // controller has more than one zone.
        if (selectedZones.size() == controllerItem.getZones().size()) {
            selectedZonesText.setText(StringResources.irrigation_all_zones);
        } else if (selectedZones.size() == 1) {
            final IrrigationZoneItem zone = getZoneItem(selectedZones.get(0));
            selectedZonesText.setText(StringUtils.capitalize(zone.getZoneName()));
        } else {
            final String zonesSelected = String.format(getString(StringResources.irrigation_zones), selectedZones.size());
            selectedZonesText.setText(zonesSelected);
        }
    }

    /**
     * Updates the text view for total time.
     */
    private void updateTotalTimeText() {
        // The total is the per-zone time multiplied by the number of zones, e.g. 3 zones at 40
        // minutes give 120 minutes, shown as 2 hours 0 minutes. The plural form follows the hours.
        final int totalTime = selectedZones.size() * toTotalMinutes(hoursPicker.getValue(), minutesPicker.getValue());
        final int hours = getHoursPart(totalTime);
        final int minutes = getMinutesPart(totalTime);
        totalTimeText.setText(getResources().getQuantityString(PluralIds.irrigation_hours_minutes, hours, hours, minutes));
    }
}
