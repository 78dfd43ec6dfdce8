/*
 * Shows one thermostat schedule slot, given by day and box, as a week or weekday/weekend grid of
 * mode dots beside the away, home, sleep and custom setpoints, and lets the user pick a mode and
 * step its setpoint within the thermostat's limits. Arguments from newInstance, or saved state,
 * say which thermostat, slot, heat or cool schedule, unit and step to use. Schedule and
 * thermostat-list responses come from the cache or from requests, and reach doHandleUpdate; they
 * fill the shared ThermostatScheduleManager singleton and the action bar name. The layout is built
 * only once both responses are cached, and it is rebuilt on each later start. Setpoint edits are
 * written straight into the manager, so other screens using the singleton see them.
 */
package com.lorvirio.alarmmobile.android.feature.thermostat.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.lorvirio.alarmmobile.android.R;
import com.lorvirio.alarmmobile.model.thermostat.businessobject.RemoteTemperatureSensorItem;
import com.lorvirio.alarmmobile.model.thermostat.businessobject.ThermostatItem;
import com.lorvirio.alarmmobile.android.manager.ThermostatScheduleManager;
import com.lorvirio.alarmmobile.android.feature.thermostat.permission.RtsReadPermissionChecker;
import com.lorvirio.alarmmobile.android.util.ThermostatUtils;
import app.thermostat.request.GetThermostatSchedulesRequest;
import app.thermostat.request.GetThermostatsListRequest;
import com.lorvirio.alarmmobile.model.thermostat.webservice.response.GetThermostatSchedulesResponse;
import com.lorvirio.alarmmobile.model.thermostat.webservice.response.GetThermostatsListResponse;
import com.lorvirio.alarmmobile.presentation.fragment.AlarmFragment;
import com.lorvirio.alarmmobile.model.shared.webservice.response.BaseMwsResponse;
import com.lorvirio.alarmmobile.core.util.BaseStringUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Screen for choosing the mode of one schedule slot and changing the mode setpoints, backed by the
 * ThermostatScheduleManager singleton.
 */
public class TemperatureModesFragment extends AlarmFragment {

    private static final String SELECTED_THERMOSTAT_ID = "SELECTED_THERMOSTAT_ID";
    private static final String THERMOSTAT_TEMERATURE_MODE = "THERMOSTAT_TEMERATURE_MODE";
    private static final String THERMOSTAT_TEMPERATURE_UNIT = "THERMOSTAT_TEMPERATURE_UNIT";
    private static final String THERMOSTAT_SETPOINT_STEP = "THERMOSTAT_SETPOINT_STEP";
    private static final String EXTRA_DAY = "EXTRA_DAY";
    private static final String EXTRA_BOX = "EXTRA_BOX";
    /**
     * Saved-state key for the chosen mode only; newInstance never puts it in the arguments, so a
     * fresh fragment starts with no mode and takes it from the schedule.
     */
    private static final String MODE_EXTRA = "MODE_EXTRA";

    private LinearLayout mAwayImageLayout;
    private TextView mAwayTitle;
    private ImageView mAwayHeatImage;
    private ImageView mAwayCoolImage;
    private ImageView mAwayDisabledImage;
    private ImageView mAwayUpGlyph;
    private ImageView mAwayDownGlyph;
    private LinearLayout mAwaySetpointLayout;
    private LinearLayout mAwayTitleLayout;
    private TextView mAwaySetpoint;

    private LinearLayout mHomeImageLayout;
    private TextView mHomeTitle;
    private ImageView mHomeHeatImage;
    private ImageView mHomeCoolImage;
    private ImageView mHomeDisabledImage;
    private ImageView mHomeUpGlyph;
    private ImageView mHomeDownGlyph;
    private LinearLayout mHomeSetpointLayout;
    private LinearLayout mHomeTitleLayout;
    private TextView mHomeSetpoint;

    private LinearLayout mSleepImageLayout;
    private TextView mSleepTitle;
    private ImageView mSleepHeatImage;
    private ImageView mSleepCoolImage;
    private ImageView mSleepDisabledImage;
    private ImageView mSleepUpGlyph;
    private ImageView mSleepDownGlyph;
    private LinearLayout mSleepSetpointLayout;
    private LinearLayout mSleepTitleLayout;
    private TextView mSleepSetpoint;

    private LinearLayout mCustomImageLayout;
    private TextView mCustomTitle;
    private ImageView mCustomHeatImage;
    private ImageView mCustomCoolImage;
    private ImageView mCustomUpGlyph;
    private ImageView mCustomDownGlyph;
    private LinearLayout mCustomSetpointLayout;
    private LinearLayout mCustomTitleLayout;
    private TextView mCustomSetpoint;

    private ImageView mSensorGlyph;
    private TextView mTempSensorText;
    private TextView mMultiSensorText;

    /**
     * Chosen mode: 0 custom, 1 away, 2 home, 3 sleep; -1 means not yet known and is replaced by
     * the slot's mode from the manager.
     */
    private int mCurrentMode = -1;
    /**
     * Per-day rows of mode numbers from the manager, read by updateCalendarForMode as [day][box],
     * where each day is one inflated day layout.
     */
    private int[][] mModesList;
    private int mSelectedThermostatId;
    /**
     * Schedule kind from the arguments; 1 picks heat images and drawables, 2 picks the cool
     * setpoint limits, and any other value shows cool images with heat limits.
     */
    private int mScheduleMode;
    /**
     * Day column and box row of the slot being edited; together they address the custom setpoint,
     * the custom sensor list and the highlighted calendar dot.
     */
    private int mDay;
    private int mBox;
    private int mTempUnit;
    private View view;

    /**
     * Inflated day layouts in display order, so index i is the day passed as x to
     * getCircleForPosition.
     */
    private ArrayList<LinearLayout> mCalendarList;
    /**
     * 7 for a weekly schedule, 2 for a weekday/weekend schedule; set by updateFromScheduleManager.
     */
    private int mNumberOfDays;
    /**
     * Dots shown per day, 4 or 2; with 2, rows 3 and 4 of each day are hidden.
     */
    private int mNumberOfSetpoints;
    /**
     * Setpoint limits from the selected thermostat, cool limits when mScheduleMode is 2 and heat
     * limits otherwise; they stay 0 until initMinMaxTemp finds the thermostat.
     */
    private int mMaxTemp;
    private int mMinTemp;
    /**
     * Amount added or removed per arrow tap; it starts from the arguments and is replaced by the
     * thermostat's own step in initMinMaxTemp.
     */
    private double mSetpointStep;

    /**
     * Set once a schedule response has been applied, so onStart knows the manager holds data and
     * the layout can be built.
     */
    private boolean mIsThermostatScheduleManagerInitialized = false;
    private ThermostatScheduleManager manager;

    /**
     * Packs all slot and thermostat parameters into the arguments bundle so they survive
     * recreation; the keys must match those read in onCreateView.
     */
    public static TemperatureModesFragment newInstance(final int thermostatId,
                                                       final int mode,
                                                       final int day,
                                                       final int box,
                                                       final double stepValue,
                                                       final int temperatureUnitType) {
        final TemperatureModesFragment fragment = new TemperatureModesFragment();

        final Bundle bundle = new Bundle();
        bundle.putInt(EXTRA_DAY, day);
        bundle.putInt(EXTRA_BOX, box);
        bundle.putInt(THERMOSTAT_TEMERATURE_MODE, mode);
        bundle.putInt(SELECTED_THERMOSTAT_ID, thermostatId);
        bundle.putDouble(THERMOSTAT_SETPOINT_STEP, stepValue);
        bundle.putInt(THERMOSTAT_TEMPERATURE_UNIT, temperatureUnitType);
        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    public boolean isUpdateRelevant(final String updateType) {
        // Accepts updates whose type is the canonical name of either request class; other updates
        // are not passed to doHandleUpdate.
        return updateType.equals(GetThermostatSchedulesRequest.class.getCanonicalName())
                || updateType.equals(GetThermostatsListRequest.class.getCanonicalName());
    }

    @Override
    public <T extends BaseMwsResponse> void doHandleUpdate(final T response, final Bundle localyticsDimensions) {
        // Applies each response as it arrives, but builds the layout only when both the schedule
        // and the thermostat list are cached, because initLayout reads limits and sensors from the
        // list and setpoints from the manager.
        if (response instanceof GetThermostatSchedulesResponse) {
            updateFromScheduleManager((GetThermostatSchedulesResponse) response);
        } else if (response instanceof GetThermostatsListResponse) {
            updateThermostatName((GetThermostatsListResponse) response);
        }
        if (getCachedResponse(GetThermostatSchedulesResponse.class) != null && getCachedResponse(GetThermostatsListResponse.class) != null){
            initLayout();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Rebuilds the whole layout on each start after schedule data has been applied, so values
        // changed while another fragment was on top, such as the sensor list, are shown again.
        if (mIsThermostatScheduleManagerInitialized) {
            initLayout();
        }
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restores the chosen mode so a recreated screen keeps the user's choice instead of the
        // slot's stored mode; absent means -1.
        if (savedInstanceState != null) {
            mCurrentMode = savedInstanceState.getInt(MODE_EXTRA, -1);
        }
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        view = inflater.inflate(R.layout.schedule_modes_layout, container, false);

        // Arguments normally exist since newInstance always sets them; the else branch reads the
        // same keys from saved state, which onSaveInstanceState writes under identical names.
        final Bundle args = getArguments();
        if (args != null) {
            mTempUnit = args.getInt(THERMOSTAT_TEMPERATURE_UNIT);
            mDay = args.getInt(EXTRA_DAY);
            mBox = args.getInt(EXTRA_BOX);
            mSelectedThermostatId = args.getInt(SELECTED_THERMOSTAT_ID);
            mScheduleMode = args.getInt(THERMOSTAT_TEMERATURE_MODE);
            mSetpointStep = args.getDouble(THERMOSTAT_SETPOINT_STEP);
        } else {
            mTempUnit = savedInstanceState.getInt(THERMOSTAT_TEMPERATURE_UNIT);
            mDay = savedInstanceState.getInt(EXTRA_DAY);
            mBox = savedInstanceState.getInt(EXTRA_BOX);
            mSelectedThermostatId = savedInstanceState.getInt(SELECTED_THERMOSTAT_ID);
            mScheduleMode = savedInstanceState.getInt(THERMOSTAT_TEMERATURE_MODE);
            mSetpointStep = savedInstanceState.getDouble(THERMOSTAT_SETPOINT_STEP);
        }
        // Uses cached data when present and otherwise asks for it; the reply comes back through
        // doHandleUpdate, which then builds the layout.
        final GetThermostatSchedulesResponse data = getCachedResponse(GetThermostatSchedulesResponse.class);
        if (data != null) {
            updateFromScheduleManager(data);
        } else {
            sendRequest(new GetThermostatSchedulesRequest(getSelectedCustomerId(), mSelectedThermostatId, mScheduleMode));
        }
        final GetThermostatsListResponse thermostatsData = getCachedResponse(GetThermostatsListResponse.class);
        if (thermostatsData != null) {
            updateThermostatName(thermostatsData);
        } else {
            // The two false flags are passed unchanged to the list request.
            sendRequest(new GetThermostatsListRequest(getSelectedCustomerId(), false, false));
        }
        return view;
    }

    private void updateFromScheduleManager(final GetThermostatSchedulesResponse data){

        // The manager is a shared singleton, so init runs only while it holds no schedule; a
        // schedule already loaded, with any unsaved edits, is kept rather than overwritten by this
        // response.
        manager = ThermostatScheduleManager.getInstance();

        if (manager.getScheduleAsListOfList() == null) {
            manager.init(data, mTempUnit);
        }

        mIsThermostatScheduleManagerInitialized = true;

        // Maps the manager's codes to grid sizes: schedule type 1 gives 7 day columns, anything
        // else 2; setpoint code 1 gives 4 dots per day, anything else 2.
        mNumberOfDays = manager.getScheduleType() == 1 ? 7 : 2;
        mNumberOfSetpoints = manager.getNumberOfSetpoints() == 1 ? 4 : 2;

        // A mode already chosen or restored wins over the mode stored at this slot.
        if (mCurrentMode == -1) {
            mCurrentMode = manager.getModeAtPosition(mDay, mBox);
        }

        mModesList = manager.getCalendarDotsArray();
    }

    private void updateThermostatName(final GetThermostatsListResponse data) {
        // Looks the thermostat up by id; an unknown id leaves the action bar text unchanged.
        final ThermostatItem item = data.getThermostatsById().get(mSelectedThermostatId);
        if (item != null) {
            setActionBarText(item.getName());
        }
    }

    @Override
    public void onSaveInstanceState(final Bundle outState) {

        // Skipped while the mode is unknown, so onCreate's default of -1 applies on restore.
        if (mCurrentMode != -1) {
            outState.putInt(MODE_EXTRA, mCurrentMode);
        }

        outState.putInt(THERMOSTAT_TEMPERATURE_UNIT, mTempUnit);
        outState.putInt(EXTRA_DAY, mDay);
        outState.putInt(EXTRA_BOX, mBox);
        outState.putInt(SELECTED_THERMOSTAT_ID, mSelectedThermostatId);
        outState.putInt(THERMOSTAT_TEMERATURE_MODE, mScheduleMode);
        outState.putDouble(THERMOSTAT_SETPOINT_STEP, mSetpointStep);

        super.onSaveInstanceState(outState);
    }

    /**
     * The order matters: limits must be set before arrows are checked; the calendar, image,
     * setpoint, title and sensor views must all be found before setCurrentMode, because enabling a
     * mode resizes titles, repaints dots and fills the sensor row; listeners are attached only
     * after the views they use exist.
     */
    private void initLayout() {

        initMinMaxTemp();
        initCalendarBars();
        initModeImageLayout();
        initTemperatureLayout();
        initOnClickListeners();
        initModeTextLayout();
        initTempSensorSelector();
        setCurrentMode();
    }

    @Override
    public boolean showBackArrow() {
        return super.showBackArrow();
    }

    @Override
    public int getMenuTitleResource() {
        return R.string.menu_thermostats;
    }

    private void setCurrentMode() {
        // Mode -1 or any unknown value enables nothing, but all four arrow pairs are still
        // refreshed against the limits.
        switch (mCurrentMode) {
            case 0:
                setCustomModeEnabled();
                break;
            case 1:
                setAwayModeEnabled();
                break;
            case 2:
                setHomeModeEnabled();
                break;
            case 3:
                setSleepModeEnabled();
                break;
            default:
        }

        updateAwayArrows();
        updateHomeArrows();
        updateSleepArrows();
        updateCustomArrows();
    }

    private void initMinMaxTemp() {
        final GetThermostatsListResponse thermostatsData = getCachedResponse(GetThermostatsListResponse.class);
        if (thermostatsData != null) {
            // Takes step and limits from the first thermostat with the selected id; with no match
            // or no cached list the previous values stay.
            for (ThermostatItem item : thermostatsData.getThermostatsList()) {
                if (item.getId() == mSelectedThermostatId) {
                    mSetpointStep = item.getSetpointStep();
                    if (mScheduleMode == 2) {
                        mMaxTemp = item.getMaxCoolSetpoint();
                        mMinTemp = item.getMinCoolSetpoint();
                    } else {
                        mMaxTemp = item.getMaxHeatSetpoint();
                        mMinTemp = item.getMinHeatSetpoint();
                    }
                    break;
                }
            }
        }
    }

    private void initCalendarBars() {
        mCalendarList = new ArrayList<>();

        final LinearLayout mCalendarLayout = view.findViewById(R.id.calendar_layout);
        final LayoutInflater inflater = (LayoutInflater) getAlarmActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // Clears earlier day layouts because initLayout runs again on every start, which would
        // otherwise append a second set of days.
        mCalendarLayout.removeAllViews();

        // Hebrew shows the full day label instead of its first letter
        final boolean isHeb = Locale.getDefault().getLanguage().equals("iw");

        for (int i = 0; i < mNumberOfDays; i++) {

            // Inflated with the parent but not attached, then added by hand after its rows are set
            // up.
            final LinearLayout layout = (LinearLayout) inflater.inflate(R.layout.day_layout, mCalendarLayout, false);

            final TextView textView = layout.findViewById(R.id.day_label);
            textView.setText(getTitleForPosition(i, isHeb));

            // In the 2-setpoint layout only rows 0 to 2 stay visible, matching the last box index
            // 2 used in updateCalendarForCustom.
            if (mNumberOfSetpoints == 2) {
                layout.findViewById(R.id.day_row_3).setVisibility(View.GONE);
                layout.findViewById(R.id.day_row_4).setVisibility(View.GONE);
            }

            mCalendarList.add(layout);
            mCalendarLayout.addView(layout);
        }
    }

    private void initModeImageLayout() {
        LinearLayout mModeLayout = view.findViewById(R.id.modes_image_layout);
        mAwayImageLayout = mModeLayout.findViewById(R.id.away_images_layout);
        mAwayHeatImage = mModeLayout.findViewById(R.id.away_enabled_heat_image);
        mAwayDisabledImage = mModeLayout.findViewById(R.id.away_disabled_image);
        mAwayCoolImage = mModeLayout.findViewById(R.id.away_enabled_cool_image);

        mHomeImageLayout = mModeLayout.findViewById(R.id.home_images_layout);
        mHomeHeatImage = mModeLayout.findViewById(R.id.home_enabled_heat_image);
        mHomeDisabledImage = mModeLayout.findViewById(R.id.home_disabled_image);
        mHomeCoolImage = mModeLayout.findViewById(R.id.home_enabled_cool_image);

        mSleepImageLayout = mModeLayout.findViewById(R.id.sleep_images_layout);
        mSleepHeatImage = mModeLayout.findViewById(R.id.sleep_enabled_heat_image);
        mSleepDisabledImage = mModeLayout.findViewById(R.id.sleep_disabled_image);
        mSleepCoolImage = mModeLayout.findViewById(R.id.sleep_enabled_cool_image);

        mCustomImageLayout = mModeLayout.findViewById(R.id.custom_images_layout);
        mCustomHeatImage = mModeLayout.findViewById(R.id.custom_enabled_heat_image);
        mCustomCoolImage = mModeLayout.findViewById(R.id.custom_enabled_cool_image);
    }

    private void initModeTextLayout() {
        LinearLayout mModeLayout = view.findViewById(R.id.modes_text_layout);
        mAwayTitleLayout = mModeLayout.findViewById(R.id.away_title_layout);
        mHomeTitleLayout = mModeLayout.findViewById(R.id.home_title_layout);
        mSleepTitleLayout = mModeLayout.findViewById(R.id.sleep_title_layout);
        mCustomTitleLayout = mModeLayout.findViewById(R.id.custom_title_layout);

        mAwayTitle = mModeLayout.findViewById(R.id.away_title);
        mHomeTitle = mModeLayout.findViewById(R.id.home_title);
        mSleepTitle = mModeLayout.findViewById(R.id.sleep_title);
        mCustomTitle = mModeLayout.findViewById(R.id.custom_title);
    }

    private void initTempSensorSelector() {
        final LinearLayout tempSensorsLayout = view.findViewById(R.id.schedule_temp_sensors_layout);
        // The row's click target is dimmed through the base class helper; it stays visible if no
        // thermostat list is cached.
        setButtonDim(tempSensorsLayout);
        final View tempSensorDivider = view.findViewById(R.id.schedule_sensors_divider);

        final GetThermostatsListResponse thermostatsListResponse = getCachedResponse(GetThermostatsListResponse.class);
        if (thermostatsListResponse != null) {
            final ThermostatItem item = thermostatsListResponse.getThermostatsById().get(mSelectedThermostatId);
            // Since && binds tighter than ||, the row is hidden when the thermostat does not support
            // pairing, when there are no remote sensors, or when read permission is missing. An
            // unknown thermostat id hides it only through the last two tests.
            if (item != null && !item.supportsRemoteSensors() || thermostatsListResponse.getRemoteTemperatureSensorsList().size() == 0 ||
                    !checkPermission(new RtsReadPermissionChecker())) {
                tempSensorsLayout.setVisibility(View.GONE);
                tempSensorDivider.setVisibility(View.GONE);
            }
        }

        mSensorGlyph = tempSensorsLayout.findViewById(R.id.temp_sensors_glyph);
        mTempSensorText = tempSensorsLayout.findViewById(R.id.primary_device_text);
        mMultiSensorText = tempSensorsLayout.findViewById(R.id.multi_sensors_text);

        mSensorGlyph.setImageResource(R.drawable.icn_thermostat);

        // Opens the sensor picker for the current mode and slot; onStart later rebuilds the layout
        // so the chosen sensors are shown.
        tempSensorsLayout.setOnClickListener(v -> startNewFragment(
                ThermostatRemoteTemperatureSensorsFragment.newInstance(mSelectedThermostatId, mCurrentMode, mDay, mBox), true));
    }

    /**
     * Fills the sensor row from the sensor ids the manager holds for the current mode: the custom
     * list of this slot for mode 0, the standard list of the mode for 1 to 3. Another mode leaves
     * the list empty and shows the thermostat itself.
     */
    private void updateRemoteTemperatureSensorsText() {
        GetThermostatsListResponse thermostatsListResponse = getCachedResponse(GetThermostatsListResponse.class);
        if (thermostatsListResponse == null){
            return;
        }

        List<Integer> sensorIdList = new ArrayList<>();

        switch (mCurrentMode) {
            case 0:
                sensorIdList = manager.getCustomRtsList(mDay, mBox);
                break;
            case 1:
            case 2:
            case 3:
                sensorIdList = manager.getStandardRtsList(mCurrentMode);
                break;
        }

        if (sensorIdList.size() > 0) {
            // If the thermostat's own id is in the list it is named and shown with the thermostat
            // icon, even when it is not first; otherwise the first id is looked up as a remote
            // sensor.
            if (sensorIdList.contains(mSelectedThermostatId)) {
                final ThermostatItem item = thermostatsListResponse.getThermostatsById().get(mSelectedThermostatId);
                if (item != null) {
                    mTempSensorText.setText(item.getName());
                    mSensorGlyph.setImageResource(R.drawable.icn_thermostat);
                }
            } else {
                int firstRtsId = sensorIdList.get(0);

                RemoteTemperatureSensorItem rtsItem = thermostatsListResponse.getRemoteTemperatureSensorsById().get(firstRtsId);
                if (rtsItem != null){
                    mTempSensorText.setText(rtsItem.getName());
                    mSensorGlyph.setImageResource(R.drawable.icn_remote_temperature);
                }
            }
            // Counts the sensors beyond the named one; a list of 3 ids shows an additional count
            // of 2.
            if (sensorIdList.size() > 1) {
                mMultiSensorText.setVisibility(View.VISIBLE);
                mMultiSensorText.setText(getString(R.string.additional_rts_count, sensorIdList.size() - 1));
            } else {
                mMultiSensorText.setVisibility(View.GONE);
            }
        } else {
            ThermostatItem item = thermostatsListResponse.getThermostatsById().get(mSelectedThermostatId);
            if (item != null) {
                mTempSensorText.setText(item.getName());
                mMultiSensorText.setVisibility(View.GONE);
                mSensorGlyph.setImageResource(R.drawable.icn_thermostat);
            }
        }
    }

    /**
     * Positions 0 to 6 select seven day strings in grid order starting with R.string.su; any other
     * position gives an empty string.
     */
    private String getTitleStringForPosition(int position) {
        switch (position) {
            case 0:
                return getAlarmActivity().getResources().getString(R.string.su);
            case 1:
                return getAlarmActivity().getResources().getString(R.string.m);
            case 2:
                return getAlarmActivity().getResources().getString(R.string.tu);
            case 3:
                return getAlarmActivity().getResources().getString(R.string.w);
            case 4:
                return getAlarmActivity().getResources().getString(R.string.th);
            case 5:
                return getAlarmActivity().getResources().getString(R.string.f);
            case 6:
                return getAlarmActivity().getResources().getString(R.string.sa);
            default:
                return "";
        }
    }

    /**
     * A 7-day grid gets one day string per column, cut to its first character except in Hebrew; a
     * 2-day grid labels column 0 with R.string.weekday and every other column with
     * R.string.weekend.
     */
    private String getTitleForPosition(int position, boolean isHeb) {
        if (mNumberOfDays == 7) {
            String title = getTitleStringForPosition(position);
            if (!BaseStringUtils.isNullOrEmpty(title)) {
                if (!isHeb) {
                    title = String.valueOf(title.charAt(0));
                }
            } else {
                title = "";
            }

            return title;
        } else {
            if (position == 0) {
                return getAlarmActivity().getResources().getString(R.string.weekday);
            } else {
                return getAlarmActivity().getResources().getString(R.string.weekend);
            }
        }
    }

    private void initTemperatureLayout() {

        LinearLayout mTemperatureLayout = view.findViewById(R.id.temperature_layout);

        mAwaySetpointLayout = mTemperatureLayout.findViewById(R.id.away_setpoint_layout);
        mHomeSetpointLayout = mTemperatureLayout.findViewById(R.id.home_setpoint_layout);
        mSleepSetpointLayout = mTemperatureLayout.findViewById(R.id.sleep_setpoint_layout);
        mCustomSetpointLayout = mTemperatureLayout.findViewById(R.id.custom_setpoint_layout);

        mAwayUpGlyph = mTemperatureLayout.findViewById(R.id.away_arrow_up_glyph);
        mAwayDownGlyph = mTemperatureLayout.findViewById(R.id.away_arrow_down_glyph);
        mHomeUpGlyph = mTemperatureLayout.findViewById(R.id.home_arrow_up_glyph);
        mHomeDownGlyph = mTemperatureLayout.findViewById(R.id.home_arrow_down_glyph);
        mSleepUpGlyph = mTemperatureLayout.findViewById(R.id.sleep_arrow_up_glyph);
        mSleepDownGlyph = mTemperatureLayout.findViewById(R.id.sleep_arrow_down_glyph);
        mCustomUpGlyph = mTemperatureLayout.findViewById(R.id.custom_arrow_up_glyph);
        mCustomDownGlyph = mTemperatureLayout.findViewById(R.id.custom_arrow_down_glyph);

        mAwaySetpoint = mTemperatureLayout.findViewById(R.id.away_setpoint);
        mHomeSetpoint = mTemperatureLayout.findViewById(R.id.home_setpoint);
        mSleepSetpoint = mTemperatureLayout.findViewById(R.id.sleep_setpoint);
        mCustomSetpoint = mTemperatureLayout.findViewById(R.id.custom_setpoint);

        // Modes 1, 2 and 3 read the standard setpoint of that mode, while custom reads the
        // setpoint stored at this slot's day and box.
        mAwaySetpoint.setText(ThermostatUtils.formatSetpointWithStepValue(manager.getStandardSetpoint(1), mSetpointStep, true, getResources()));
        mHomeSetpoint.setText(ThermostatUtils.formatSetpointWithStepValue(manager.getStandardSetpoint(2), mSetpointStep, true, getResources()));
        mSleepSetpoint.setText(ThermostatUtils.formatSetpointWithStepValue(manager.getStandardSetpoint(3), mSetpointStep, true, getResources()));
        mCustomSetpoint.setText(ThermostatUtils.formatSetpointWithStepValue(manager.getSetpointAtPosition(mDay, mBox), mSetpointStep, true, getResources()));

        setButtonFade(mAwayUpGlyph);
        setButtonFade(mAwayDownGlyph);
        setButtonFade(mHomeUpGlyph);
        setButtonFade(mHomeDownGlyph);
        setButtonFade(mSleepUpGlyph);
        setButtonFade(mSleepDownGlyph);
        setButtonFade(mCustomUpGlyph);
        setButtonFade(mCustomDownGlyph);
    }

    private void initOnClickListeners() {

        // Tapping a mode's setpoint or image selects it; custom has no select listener, since
        // custom is only shown when the screen opens on it.
        mAwaySetpointLayout.setOnClickListener(mAwayOnClickListener);
        mHomeSetpointLayout.setOnClickListener(mHomeOnClickListener);
        mSleepSetpointLayout.setOnClickListener(mSleepOnClickListener);

        mAwayImageLayout.setOnClickListener(mAwayOnClickListener);
        mHomeImageLayout.setOnClickListener(mHomeOnClickListener);
        mSleepImageLayout.setOnClickListener(mSleepOnClickListener);

        // The mode number passed tells addValue and subtractValue which manager setpoint to change
        // and which arrows to refresh afterwards.
        mAwayUpGlyph.setOnClickListener(view -> addValue(1, mAwaySetpoint));
        mHomeUpGlyph.setOnClickListener(view -> addValue(2, mHomeSetpoint));
        mSleepUpGlyph.setOnClickListener(view -> addValue(3, mSleepSetpoint));
        mCustomUpGlyph.setOnClickListener(view -> addValue(0, mCustomSetpoint));

        mAwayDownGlyph.setOnClickListener(view -> subtractValue(1, mAwaySetpoint));
        mHomeDownGlyph.setOnClickListener(view -> subtractValue(2, mHomeSetpoint));
        mSleepDownGlyph.setOnClickListener(view -> subtractValue(3, mSleepSetpoint));
        mCustomDownGlyph.setOnClickListener(view -> subtractValue(0, mCustomSetpoint));
    }

    /**
     * Records the mode first so saved state and the sensor picker use it, then switches the
     * highlighted column; setAwayModeEnabled already disables the other two modes.
     */
    private final View.OnClickListener mAwayOnClickListener = view -> {
        mCurrentMode = 1;
        setAwayModeEnabled();
        setHomeModeDisabled();
        setSleepModeDisabled();
    };

    private final View.OnClickListener mHomeOnClickListener = view -> {
        mCurrentMode = 2;
        setHomeModeEnabled();
        setAwayModeDisabled();
        setSleepModeDisabled();
    };

    private final View.OnClickListener mSleepOnClickListener = view -> {
        mCurrentMode = 3;
        setSleepModeEnabled();
        setAwayModeDisabled();
        setHomeModeDisabled();
    };

    /**
     * Lowers the mode's setpoint by one step only while it is above the minimum, then shows the
     * stored value and updates the arrows. With minimum 60 and step 1, 61 becomes 60 and the down
     * arrow is then disabled.
     */
    private void subtractValue(int mode, TextView textView){
        double setpoint = mSetpointStep;
        switch (mode){
            case 1:
            case 2:
            case 3:
                // Modes 1 to 3 share the standard setpoint store; mode 0 edits the custom setpoint
                // of this slot.
                if (manager.getStandardSetpoint(mode) > mMinTemp) {
                    manager.setStandardSetpoint(mode, manager.getStandardSetpoint(mode) - setpoint);
                }
                textView.setText(ThermostatUtils.formatSetpointWithStepValue(manager.getStandardSetpoint(mode), mSetpointStep, true, getResources()));
                break;
            case 0:
                if (manager.getSetpointAtPosition(mDay, mBox) > mMinTemp) {
                    manager.setCustomSetpoint(mDay, mBox, manager.getSetpointAtPosition(mDay, mBox) - setpoint);
                }
                textView.setText(ThermostatUtils.formatSetpointWithStepValue(manager.getSetpointAtPosition(mDay, mBox), mSetpointStep, true, getResources()));
                break;
        }
        updateArrows(mode);
    }

    /**
     * Raises the mode's setpoint by one step only while it is below the maximum. With maximum 90
     * and step 0.5, 89.5 becomes 90.0, which equals the limit, so the up arrow is disabled.
     */
    private void addValue(int mode, TextView textView) {
        double setpoint = mSetpointStep;
        switch (mode){
            case 1:
            case 2:
            case 3:
                if (manager.getStandardSetpoint(mode) < mMaxTemp) {
                    manager.setStandardSetpoint(mode, manager.getStandardSetpoint(mode) + setpoint);
                }
                textView.setText(ThermostatUtils.formatSetpointWithStepValue(manager.getStandardSetpoint(mode), mSetpointStep, true, getResources()));
                break;
            case 0:
                if (manager.getSetpointAtPosition(mDay, mBox) < mMaxTemp) {
                    manager.setCustomSetpoint(mDay, mBox, manager.getSetpointAtPosition(mDay, mBox) + setpoint);
                }
                textView.setText(ThermostatUtils.formatSetpointWithStepValue(manager.getSetpointAtPosition(mDay, mBox), mSetpointStep, true, getResources()));
                break;
        }
        updateArrows(mode);
    }

    private void updateAwayArrows() {
        // The arrows turn off only when the setpoint exactly equals a limit; a disabled arrow is
        // drawn at half opacity and ignores taps.
        if (manager.getStandardSetpoint(1) == mMaxTemp) {
            mAwayUpGlyph.setAlpha(0.50f);
            mAwayUpGlyph.setEnabled(false);
        } else {
            mAwayUpGlyph.setAlpha(1);
            mAwayUpGlyph.setEnabled(true);
        }

        if (manager.getStandardSetpoint(1) == mMinTemp) {
            mAwayDownGlyph.setAlpha(0.50f);
            mAwayDownGlyph.setEnabled(false);
        } else {
            mAwayDownGlyph.setAlpha(1);
            mAwayDownGlyph.setEnabled(true);
        }
    }

    private void updateHomeArrows() {
        if (manager.getStandardSetpoint(2) == mMaxTemp) {
            mHomeUpGlyph.setAlpha(0.50f);
            mHomeUpGlyph.setEnabled(false);
        } else {
            mHomeUpGlyph.setAlpha(1);
            mHomeUpGlyph.setEnabled(true);
        }

        if (manager.getStandardSetpoint(2) == mMinTemp) {
            mHomeDownGlyph.setAlpha(0.50f);
            mHomeDownGlyph.setEnabled(false);
        } else {
            mHomeDownGlyph.setAlpha(1);
            mHomeDownGlyph.setEnabled(true);
        }
    }

    private void updateSleepArrows() {
        if (manager.getStandardSetpoint(3) == mMaxTemp) {
            mSleepUpGlyph.setAlpha(0.50f);
            mSleepUpGlyph.setEnabled(false);
        } else {
            mSleepUpGlyph.setAlpha(1);
            mSleepUpGlyph.setEnabled(true);
        }

        if ((manager.getStandardSetpoint(3)) == mMinTemp) {
            mSleepDownGlyph.setAlpha(0.50f);
            mSleepDownGlyph.setEnabled(false);
        } else {
            mSleepDownGlyph.setAlpha(1);
            mSleepDownGlyph.setEnabled(true);
        }
    }

    private void updateCustomArrows() {
        if (manager.getSetpointAtPosition(mDay, mBox) == mMaxTemp) {
            mCustomUpGlyph.setAlpha(0.50f);
            mCustomUpGlyph.setEnabled(false);
        } else {
            mCustomUpGlyph.setAlpha(1);
            mCustomUpGlyph.setEnabled(true);
        }

        if ((manager.getSetpointAtPosition(mDay, mBox)) == mMinTemp) {
            mCustomDownGlyph.setAlpha(0.50f);
            mCustomDownGlyph.setEnabled(false);
        } else {
            mCustomDownGlyph.setAlpha(1);
            mCustomDownGlyph.setEnabled(true);
        }
    }

    /**
     * Routes a mode number to its arrow refresh; numbers outside 0 to 3 do nothing.
     */
    public void updateArrows(int mode) {
        switch (mode) {
            case 1:
                updateAwayArrows();
                break;
            case 2:
                updateHomeArrows();
                break;
            case 3:
                updateSleepArrows();
                break;
            case 0:
                updateCustomArrows();
                break;
            default:
        }
    }

    /**
     * Shows the heat image for schedule kind 1 and the cool image otherwise, enlarges the setpoint
     * and title, colours the calendar dots that use away, dims the other two standard modes and
     * refreshes the sensor row.
     */
    private void setAwayModeEnabled() {
        if (mScheduleMode == 1) {
            mAwayHeatImage.setVisibility(View.VISIBLE);
        } else {
            mAwayCoolImage.setVisibility(View.VISIBLE);
        }
        mAwayDisabledImage.setVisibility(View.GONE);
        mAwayUpGlyph.setVisibility(View.VISIBLE);
        mAwayDownGlyph.setVisibility(View.VISIBLE);
        mAwaySetpoint.setTextSize(41);
        mAwayTitle.setTextSize(18);
        updateCalendarForMode(1);
        setSleepModeDisabled();
        setHomeModeDisabled();
        updateRemoteTemperatureSensorsText();
    }

    /**
     * A disabled mode keeps its setpoint text, now smaller, while its arrows become invisible but
     * still take up space, so the columns do not shift.
     */
    private void setAwayModeDisabled() {
        mAwayHeatImage.setVisibility(View.GONE);
        mAwayCoolImage.setVisibility(View.GONE);
        mAwayDisabledImage.setVisibility(View.VISIBLE);
        mAwayUpGlyph.setVisibility(View.INVISIBLE);
        mAwayDownGlyph.setVisibility(View.INVISIBLE);
        mAwayTitle.setTextSize(14);
        mAwaySetpoint.setTextSize(24);
    }

    private void setHomeModeEnabled() {
        if (mScheduleMode == 1) {
            mHomeHeatImage.setVisibility(View.VISIBLE);
        } else {
            mHomeCoolImage.setVisibility(View.VISIBLE);
        }
        mHomeDisabledImage.setVisibility(View.GONE);
        mHomeUpGlyph.setVisibility(View.VISIBLE);
        mHomeDownGlyph.setVisibility(View.VISIBLE);
        mHomeSetpoint.setTextSize(41);
        mHomeTitle.setTextSize(18);
        updateCalendarForMode(2);
        setAwayModeDisabled();
        setSleepModeDisabled();
        updateRemoteTemperatureSensorsText();
    }

    private void setHomeModeDisabled() {
        mHomeHeatImage.setVisibility(View.GONE);
        mHomeCoolImage.setVisibility(View.GONE);
        mHomeDisabledImage.setVisibility(View.VISIBLE);
        mHomeUpGlyph.setVisibility(View.INVISIBLE);
        mHomeDownGlyph.setVisibility(View.INVISIBLE);
        mHomeTitle.setTextSize(14);
        mHomeSetpoint.setTextSize(24);
    }

    private void setSleepModeEnabled() {
        if (mScheduleMode == 1) {
            mSleepHeatImage.setVisibility(View.VISIBLE);
        } else {
            mSleepCoolImage.setVisibility(View.VISIBLE);
        }
        mSleepDisabledImage.setVisibility(View.GONE);
        mSleepUpGlyph.setVisibility(View.VISIBLE);
        mSleepDownGlyph.setVisibility(View.VISIBLE);
        mSleepSetpoint.setTextSize(41);
        mSleepTitle.setTextSize(18);
        updateCalendarForMode(3);
        setAwayModeDisabled();
        setHomeModeDisabled();
        updateRemoteTemperatureSensorsText();
    }

    private void setSleepModeDisabled() {
        mSleepHeatImage.setVisibility(View.GONE);
        mSleepCoolImage.setVisibility(View.GONE);
        mSleepDisabledImage.setVisibility(View.VISIBLE);
        mSleepUpGlyph.setVisibility(View.INVISIBLE);
        mSleepDownGlyph.setVisibility(View.INVISIBLE);
        mSleepTitle.setTextSize(14);
        mSleepSetpoint.setTextSize(24);
    }

    /**
     * Custom mode hides the three standard columns entirely and shows only the custom one; the
     * calendar marks just this slot and its linked neighbour rather than every dot of a mode.
     */
    private void setCustomModeEnabled() {
        if (mScheduleMode == 1) {
            mCustomHeatImage.setVisibility(View.VISIBLE);
        } else {
            mCustomCoolImage.setVisibility(View.VISIBLE);
        }
        mAwayImageLayout.setVisibility(View.GONE);
        mHomeImageLayout.setVisibility(View.GONE);
        mSleepImageLayout.setVisibility(View.GONE);
        mCustomImageLayout.setVisibility(View.VISIBLE);

        mAwaySetpointLayout.setVisibility(View.GONE);
        mHomeSetpointLayout.setVisibility(View.GONE);
        mSleepSetpointLayout.setVisibility(View.GONE);

        mAwayTitleLayout.setVisibility(View.GONE);
        mHomeTitleLayout.setVisibility(View.GONE);
        mSleepTitleLayout.setVisibility(View.GONE);
        mCustomTitleLayout.setVisibility(View.VISIBLE);
        mCustomSetpointLayout.setVisibility(View.VISIBLE);
        mCustomUpGlyph.setVisibility(View.VISIBLE);
        mCustomDownGlyph.setVisibility(View.VISIBLE);
        mCustomSetpoint.setTextSize(41);
        mCustomTitle.setTextSize(18);
        updateCalendarForCustom();
        updateRemoteTemperatureSensorsText();
    }

    /**
     * Paints every dot from box 1 on: the mode's drawable where the stored mode matches and the
     * disabled drawable elsewhere. Box 0 is left as it was, and rows past 4 come back null from
     * getCircleForPosition and are skipped.
     */
    private void updateCalendarForMode(int mode) {
        for (int x = 0; x < mModesList.length; x++) {
            for (int y = 1; y < mModesList[x].length; y++) {
                if (mModesList[x][y] == mode) {
                    setDrawableForMode(getCircleForPosition(x, y), mode);
                } else {
                    setImageDrawable(getCircleForPosition(x, y), R.drawable.circle_drawable_disabled);
                }
            }
        }
    }

    /**
     * Guards against null views, so rows with no matching view are skipped quietly.
     */
    private void setImageDrawable(ImageView imageView, int resId){
        if (imageView == null){
            return;
        }
        Context context = imageView.getContext();
        if (context == null){
            return;
        }
        imageView.setImageDrawable(ContextCompat.getDrawable(context, resId));
    }

    private void updateCalendarForCustom() {
        // Marks the slot being edited with the custom heat or cool drawable.
        setImageDrawable(getCircleForPosition(mDay, mBox),
                mScheduleMode == 1 ? R.drawable.circle_drawable_custom_heat : R.drawable.circle_drawable_custom_cool);

        // The first and last boxes of a day are linked to the neighbouring day, wrapping around the week
        if (mBox == 0) {
            // The neighbour is the last dot of the previous day. In a 7-day grid, day 0 box 0 with
            // 4 setpoints also marks day 6 box 4. In a 2-day grid the same column is used, so day
            // 1 box 0 marks day 1 box 2.
            int x = mNumberOfDays == 7 ? mDay == 0 ? mNumberOfDays - 1 : mDay - 1 : mDay;
            setImageDrawable(getCircleForPosition(x, mNumberOfSetpoints),
                    mScheduleMode == 1 ? R.drawable.circle_drawable_custom_heat : R.drawable.circle_drawable_custom_cool);
        } else if ((mBox == 4 && mNumberOfSetpoints == 4) || (mBox == 2 && mNumberOfSetpoints == 2)) {
            // The neighbour is box 0 of the next day. In a 7-day grid, day 6 box 4 marks day 0 box
            // 0; in a 2-day grid the same column is kept.
            int x = mNumberOfDays == 7 ? mDay == mNumberOfDays - 1 ? 0 : mDay + 1 : mDay;
            setImageDrawable(getCircleForPosition(x, 0),
                    mScheduleMode == 1 ? R.drawable.circle_drawable_custom_heat : R.drawable.circle_drawable_custom_cool);
        }
    }

    /**
     * Finds the dot of day column x and box row y. Rows 0 to 4 map to the five row views of the
     * day layout, any other row returns null, and x must be below mCalendarList's size.
     */
    private ImageView getCircleForPosition(int x, int y) {
        LinearLayout layout = mCalendarList.get(x);
        switch (y) {
            case 0:
                return layout.findViewById(R.id.day_row_0);
            case 1:
                return layout.findViewById(R.id.day_row_1);
            case 2:
                return layout.findViewById(R.id.day_row_2);
            case 3:
                return layout.findViewById(R.id.day_row_3);
            case 4:
                return layout.findViewById(R.id.day_row_4);
            default:
                return null;
        }
    }

    /**
     * Chooses the heat set of drawables for schedule kind 1 and the cool set otherwise; modes
     * outside 1 to 3 leave the image unchanged.
     */
    private void setDrawableForMode(ImageView imageView, int mode) {
        if (mScheduleMode == 1) {
            switch (mode) {
                case 1:
                    setImageDrawable(imageView, R.drawable.circle_drawable_away_heat);
                    break;
                case 2:
                    setImageDrawable(imageView, R.drawable.circle_drawable_home_heat);
                    break;
                case 3:
                    setImageDrawable(imageView, R.drawable.circle_drawable_sleep_heat);
                    break;
            }
        } else {
            switch (mode) {
                case 1:
                    setImageDrawable(imageView, R.drawable.circle_drawable_away_cool);
                    break;
                case 2:
                    setImageDrawable(imageView, R.drawable.circle_drawable_home_cool);
                    break;
                case 3:
                    setImageDrawable(imageView, R.drawable.circle_drawable_sleep_cool);
                    break;
            }
        }
    }
}
