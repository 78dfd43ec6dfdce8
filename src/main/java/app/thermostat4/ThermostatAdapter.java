/*
 * Drives a thermostat status view from a ThermostatItemEntry: it loads mode-dependent setpoints
 * and limits from the item, lets callers step them and check step limits, renders them per mode,
 * and builds a mode request with its matching desired state. Permissions read once in the
 * constructor gate the step checks. refresh reloads state through onStateChanged before redrawing,
 * so edits made with the increment methods are discarded on each refresh. getStateWrapper returns
 * a null request and state when nothing changed or the mode has no case.
 */
package app.thermostat4;

import app.ambient.data.SystemGroupStore;
import app.request.RequestAndState;
import app.core2.AlarmAppContract;
import app.dashboard.items.ThermostatItemEntry;
import com.lorvirio.alarmmobile.android.feature.thermostat.permission.RtsReadPermissionChecker;
import app.device2.ThermostatStateItem;
import iconmapping.IconKind;
import permissions.SchedulePermissionFilter;
import thermostats.ThermostatsAnyPermissionCheck;
import app.thermostat.request.SetThermostatModeRequest;
import app.thermostat2.ThermostatStatusView;
import app.thermostat3.ThermostatViewHelper;
import app.util4.StringUtils;
import thermostat.TemperatureMode;

public class ThermostatAdapter extends ThermostatPresenter2 {

    private final boolean autoEnabled;
    private final boolean coolEnabled;
    private final boolean heatEnabled;
    private final boolean alternateNameEnabled;

    /**
     * autoLowSetpoint, autoLowMin and autoHighMin are loaded only in auto mode and stay zero in
     * every other mode.
     */
    private double autoLowSetpoint;
    private double setpoint;
    private int autoLowMin;
    private int autoHighMin;
    private int setpointMin;
    private int setpointMax;
    /**
     * Minimum gap kept between setpoint and autoLowSetpoint in auto mode; zero in other modes.
     */
    private double deadband;

    private final AlarmAppContract alarmAppContract;

    public ThermostatAdapter(ThermostatStatusView binderView, ThermostatItemEntry entry,
            AlarmAppContract alarmAppContract,
            SystemGroupStore systemGroupStore) {
        super(binderView, entry, alarmAppContract, systemGroupStore,
                alarmAppContract.getRepository());
        this.alarmAppContract = alarmAppContract;

        // Permission flags are read once here and never re-checked on refresh.
        heatEnabled = systemGroupStore.checkPermission(new ThermostatsAnyPermissionCheck());
        coolEnabled = systemGroupStore.checkPermission(new SchedulePermissionFilter());
        // Auto availability mirrors the cool permission instead of having its own check.
        autoEnabled = coolEnabled;
        // The alternate name is a remote sensor's name, shown only with access to the sensors.
        alternateNameEnabled = systemGroupStore.checkPermission(new RtsReadPermissionChecker());

        // Registration comes last so the view receives an adapter whose final fields are already
        // set.
        binderView.setAdapter(this);
    }

    private void updateModeDisplay() {
        // Mode here comes from item.getCurrentMode(), while onStateChanged and getStateWrapper use
        // getFanMode().
        TemperatureMode mode = TemperatureMode.fromValue(this.item.getCurrentMode());
        String tempDisplay = ThermostatViewHelper.formatTemperatureWithUnit(
                setpoint, this.item.getTemperature(), false,
                alarmAppContract.getContext().getResources());
        // In auto mode this text shows autoLowSetpoint, so auto displays both values; other modes
        // format setpoint twice.
        String tempStyled = ThermostatViewHelper.formatTemperatureWithUnit(
                mode == TemperatureMode.AUTO_MODE ? autoLowSetpoint : setpoint,
                this.item.getTemperature(), false,
                alarmAppContract.getContext().getResources());

        // A busy item shows the unavailable state and returns before hideEmptyState, leaving the
        // empty state as it was.
        if (this.item.isBusy()) {
            ((ThermostatStatusView) view).showUnavailable();
            return;
        }
        ((ThermostatStatusView) view).hideEmptyState();

        switch (mode) {
            case AUTO_MODE:
                ((ThermostatStatusView) view).hideSetpointError();
                ((ThermostatStatusView) view).setSetpointTexts(tempDisplay, tempStyled);
                break;
            case COOL_MODE:
                ((ThermostatStatusView) view).showEmptyState();
                ((ThermostatStatusView) view).setAcSetpointText(tempDisplay);
                break;
            case HEAT_MODE:
                ((ThermostatStatusView) view).hideLoading();
                ((ThermostatStatusView) view).setHeatSetpointText(tempStyled);
                break;
            case AUX_HEAT_MODE:
                ((ThermostatStatusView) view).clearStatusPill();
                ((ThermostatStatusView) view).setHeatSetpointText(tempStyled);
                break;
            // Any mode without a case, such as off, shows the loading state.
            default:
                ((ThermostatStatusView) view).showLoading();
                break;
        }
    }

    public String getTitle() {
        return getFirstTransparencyItem().getShortEventDescriptionText();
    }

    public double getAutoLowSetpoint() {
        return autoLowSetpoint;
    }

    public int getMaxZoneIndex() {
        // Returns -1 when the entry has no sensor ids.
        return ((ThermostatItemEntry) item).getSensorIds().size() - 1;
    }

    public String getFirstZoneName() {
        // If the item's own id is not a sensor id, the first sensor id is looked up, so the list
        // must then be non-empty.
        if (((ThermostatItemEntry) item).getSensorIds().contains(item.getId())) {
            return item.getTitle();
        }
        return findRemoteSensorById(((ThermostatItemEntry) item).getSensorIds().get(0))
                .getName();
    }

    public double getSetpoint() {
        return setpoint;
    }

    public boolean hasZones() {
        return !((ThermostatItemEntry) item).getSensorIds().isEmpty();
    }

    public boolean hasMultipleZones() {
        // Needs both more than one sensor and polling enabled through canHeat.
        return ((ThermostatItemEntry) item).getSensorIds().size() > 1
                && canHeat();
    }

    public boolean hasPendingZones() {
        // A null item yields false instead of throwing.
        return item != null
                && ((ThermostatItemEntry) item).isEmergency()
                && !((ThermostatItemEntry) item).getRuleIds().isEmpty();
    }

    public boolean canHeat() {
        return item.isPollingEnabled();
    }

    public void decrementAuto() {
        // Steps by item.getTemperature() per call, e.g. 68.0 with a step of 0.5 becomes 67.5;
        // nothing here clamps the result, limits exist only in the can* checks.
        autoLowSetpoint -= item.getTemperature();
    }

    public void incrementAuto() {
        autoLowSetpoint += item.getTemperature();
    }

    public void decrementSetpoint() {
        setpoint -= item.getTemperature();
    }

    public void incrementSetpoint() {
        setpoint += item.getTemperature();
    }

    public boolean hasDisplayName() {
        return !StringUtils.isNullOrEmpty(getFirstTransparencyItem().getEventDescriptionText());
    }

    public boolean isAlternateNameEnabled() {
        return alternateNameEnabled;
    }

    public boolean isHeatEnabled() {
        return heatEnabled;
    }

    public boolean canDecrementAuto() {
        // With autoLowMin 60, a value of 60.5 may step down but 60 may not.
        return autoLowSetpoint > autoLowMin && heatEnabled;
    }

    public boolean canDecrementSetpoint() {
        // Example in auto mode: autoLowSetpoint 68, autoHighMin 75, setpoint 72, deadband 3 gives
        // a gap of 4 > 3, so heatEnabled decides; with setpoint 71 the gap of 3 blocks it. Outside
        // auto only the autoHighMin check applies.
        if (!(autoLowSetpoint >= autoHighMin)) {
            if (getFanMode() == TemperatureMode.AUTO_MODE.getValue()) {
                if (!(setpoint - autoLowSetpoint <= deadband)) {
                    return heatEnabled;
                }
            } else {
                return heatEnabled;
            }
        }
        return false;
    }

    public boolean canIncrementSetpoint() {
        // Needs setpoint above setpointMin and, in auto mode, a gap above deadband: setpoint 72,
        // min 60, autoLowSetpoint 68, deadband 3 passes.
        if (!(setpoint <= setpointMin)) {
            if (getFanMode() == TemperatureMode.AUTO_MODE.getValue()) {
                if (!(setpoint - autoLowSetpoint <= deadband)) {
                    return heatEnabled;
                }
            } else {
                return heatEnabled;
            }
        }
        return false;
    }

    public boolean canIncrementSetpointStep() {
        // With setpointMax 80, 79 passes and 80 does not.
        return setpoint < setpointMax && heatEnabled;
    }

    public boolean isAutoEnabled() {
        return autoEnabled;
    }

    public boolean isRunning() {
        // Requires a locked item, a mode other than off, and the cool permission.
        return item.isLocked()
                && getFanMode() != TemperatureMode.OFF_MODE.getValue()
                && coolEnabled;
    }

    public boolean shouldAutoAdjust() {
        // Same rule as canDecrementAuto.
        return canDecrementAuto();
    }

    public boolean isAutoBelowLimit() {
        // Example: autoLowSetpoint 68, autoHighMin 75, setpoint 72, deadband 3 gives 68 < 75 and
        // 68 < 69, so true.
        return autoLowSetpoint < autoHighMin
                && autoLowSetpoint < setpoint - deadband;
    }

    @Override
    public void refresh() {
        // onStateChanged runs before updateModeDisplay so the view renders freshly loaded values,
        // not stale edits.
        super.refresh();
        onStateChanged();
        updateModeDisplay();
    }

    public boolean isAboveLimit() {
        // Example: setpoint 72, setpointMin 60, autoLowSetpoint 68, deadband 3 gives 72 > 75
        // false, so the result is false.
        return setpoint > setpointMin
                && setpoint > autoLowSetpoint + deadband;
    }

    public boolean needsSetpointAdjust() {
        // Same rule as canIncrementSetpointStep.
        return canIncrementSetpointStep();
    }

    public int getCoolingTemperature() {
        return ThermostatViewHelper.fanModeIcon(getCachedMaxSetPoint());
    }

    public int getHeatingTemperature() {
        return IconKind.fromNotificationIcon(getFirstTransparencyItem().getIcon());
    }

    @Override
    public RequestAndState<SetThermostatModeRequest, ThermostatStateItem>
            getStateWrapper() {

        // Both stay null for modes without a case and for unchanged values, so callers receive a
        // RequestAndState with null parts.
        ThermostatStateItem desiredState = null;
        SetThermostatModeRequest request = null;
        TemperatureMode mode = TemperatureMode.fromValue(getFanMode());

        switch (mode) {
            case AUX_HEAT_MODE:
            case HEAT_MODE:
                // Heat and aux heat share this branch; when setpoint equals getSetPointStep()
                // nothing is sent.
                if (setpoint != getSetPointStep()) {
                    desiredState = buildDesiredState(getTemperature(), setpoint);
                    request = new SetThermostatModeRequest(
                            alarmAppContract.getCustomerId(),
                            item.getId(),
                            getFanMode(),
                            getCachedMinSetPoint(),
                            setpoint,
                            true);
                } else {
                    // refresh reruns onStateChanged, so this getter also resets local fields and
                    // redraws the view.
                    refresh();
                }
                break;
            case COOL_MODE:
                // Cool sends only when setpoint differs from getTemperature().
                if (setpoint != getTemperature()) {
                    desiredState = buildDesiredState(setpoint, getSetPointStep());
                    request = new SetThermostatModeRequest(
                            alarmAppContract.getCustomerId(),
                            item.getId(),
                            getFanMode(),
                            getCachedMinSetPoint(),
                            setpoint,
                            true);
                } else {
                    refresh();
                }
                break;
            case AUTO_MODE:
                // Auto sends when either value changed, and its request carries both setpoint and
                // autoLowSetpoint.
                if (autoLowSetpoint != getSetPointStep() || setpoint != getTemperature()) {
                    desiredState = buildDesiredState(setpoint, autoLowSetpoint);
                    request = new SetThermostatModeRequest(
                            alarmAppContract.getCustomerId(),
                            item.getId(),
                            getFanMode(),
                            getCachedMinSetPoint(),
                            setpoint,
                            autoLowSetpoint,
                            true);
                } else {
                    refresh();
                }
                break;
        }

        return new RequestAndState<>(request, desiredState);
    }

    @Override
    protected void onStateChanged() {
        // All fields are zeroed first so a previous mode's values never carry over; modes without
        // a case keep all zeros.
        autoHighMin = 0;
        autoLowMin = 0;
        setpointMax = 0;
        setpointMin = 0;
        autoLowSetpoint = 0.0;
        setpoint = 0.0;
        deadband = 0.0;

        // Both flags are cleared on every state change; only auto mode sets the boundary back to
        // true.
        setSetpointBoundary(false);
        setCommandSent(false);

        TemperatureMode mode = TemperatureMode.fromValue(getFanMode());

        switch (mode) {
            case AUX_HEAT_MODE:
            case HEAT_MODE:
                setpoint = item.getHeatSetpointValue();
                setpointMin = item.getFanTimeout();
                setpointMax = item.getScheduleHold();
                return;
            case COOL_MODE:
                setpoint = item.getCoolSetpoint();
                setpointMin = item.getFanMode();
                setpointMax = item.getScheduleMode();
                return;
            case AUTO_MODE:
                // Auto reuses the heat getters for the low side and the cool getters for the high
                // side, and reads deadband from getHeatSetpoint.
                autoLowSetpoint = item.getHeatSetpointValue();
                autoLowMin = item.getFanTimeout();
                autoHighMin = item.getScheduleHold();
                setpoint = item.getCoolSetpoint();
                setpointMin = item.getFanMode();
                setpointMax = item.getScheduleMode();
                deadband = item.getHeatSetpoint();
                setSetpointBoundary(true);
                return;
        }
    }
}
