/*
 * Static helpers for a thermostat screen: they map fan and system mode codes to string, icon and
 * color resources, format temperatures, build the active-event confirmation dialog, decide when
 * that dialog should be shown, check sensor flags and supported modes, and enable or dim the four
 * setpoint buttons. No state is kept; each call works only on its arguments, with mode codes
 * decoded through FanSpeed.fromValue or TemperatureMode.fromValue. The two dialog factories pack
 * different Bundle extras and then share one builder, so the dialogs differ only in the extras key
 * present.
 */
package app.thermostat3;

import android.content.res.Resources;
import android.os.Bundle;
import android.widget.ImageView;

import com.lorvirio.alarmmobile.model.thermostat.businessobject.RemoteTemperatureSensorItem;
import com.lorvirio.alarmmobile.model.thermostat.businessobject.ThermostatEventTransparencyCommand;
import com.lorvirio.alarmmobile.model.thermostat.businessobject.ThermostatEventTransparencyItem;
import com.lorvirio.alarmmobile.model.thermostat.businessobject.ThermostatItem;
import com.lorvirio.alarmmobile.presentation.fragment.dialog.AlarmDialogFragmentNew;

import app.device2.ThermostatState;
import app.device2.ThermostatStateItem;
import app.dialog.DialogListener;
import app.events.model.IconIds;
import app.res.ColorRes;
import app.res.StringRes;
import app.resources2.ColorResources;
import app.resources2.PluralIds;
import app.resources2.StringResources;
import app.util3.CollectionKt;

import thermostat.FanMode;
import thermostat.FanSpeed;
import thermostat.TemperatureMode;

import java.util.ArrayList;

public class ThermostatViewHelper {
    
    /**
     * Passes the arguments straight to the ThermostatStateItem constructor in the same order.
     */
    public static ThermostatStateItem newSetpointState(double acSetBack, double heaterSetBack, int state, int mode, int fanMode,
                                                        boolean optOutCommand) {
        return new ThermostatStateItem(acSetBack, heaterSetBack, state, mode, fanMode, optOutCommand);
    }

    /**
     * Shared by both event dialogs: title and buttons are fixed resources, the message is the
     * event's opt-out confirmation text, the caller's extras become the fragment arguments, and
     * the dialog can be cancelled.
     */
    private static AlarmDialogFragmentNew buildActiveEventDialog(DialogListener dialogListener, int dialogId,
                                                                 ThermostatEventTransparencyItem thermostatEvent, Bundle extras) {
        return new AlarmDialogFragmentNew.AlarmDialogFragmentBuilder(dialogListener, dialogId)
                .setTitleResourceId(StringResources.thermostat_active_event)
                .setMessageString(thermostatEvent.getOptOutConfirmationText())
                .setPositiveButtonResourceId(StringResources.thermostat_confirm)
                .setNegativeButtonResourceId(StringRes.generic_dialog_cancel)
                .setArguments(extras)
                .setCancelable(true)
                .build();
    }

    public static AlarmDialogFragmentNew newEventDialog(DialogListener dialogListener, int dialogId,
                                                        ThermostatEventTransparencyItem thermostatEvent, int selectedMode) {
        Bundle extras = new Bundle();
        // The event and the chosen mode travel with the dialog as its arguments under these keys.
        extras.putParcelable("EXTRA_EVENT_TRANSPARENCY_ITEM", thermostatEvent);
        extras.putInt("EXTRA_SELECTED_MODE", selectedMode);
        return buildActiveEventDialog(dialogListener, dialogId, thermostatEvent, extras);
    }

    public static AlarmDialogFragmentNew newTransparencyDialog(DialogListener dialogListener, int dialogId,
                                                               ThermostatEventTransparencyCommand thermostatEventTransparency) {
        Bundle extras = new Bundle();
        // Only the command is stored; its own event item supplies the message text.
        extras.putParcelable("EXTRA_EVENT_TRANSPARENCY_COMMAND", thermostatEventTransparency);
        return buildActiveEventDialog(dialogListener, dialogId,
                thermostatEventTransparency.getThermostatEventTransparencyItem(), extras);
    }

    /**
     * A step of exactly 0.5 rounds to the nearest half and prints as a float, so 21.3 gives
     * round(42.6) = 43, 43 / 2 = "21.5", and 21.0 prints "21.0". Any other step rounds to a whole
     * number, so 21.5 prints "22"; the comparison is exact, so a step of 0.25 takes the
     * whole-number path.
     */
    public static String formatTemperature(double temp, double minimumTemperatureInSteps) {
        if (minimumTemperatureInSteps == 0.5) {
            return String.valueOf(Math.round(temp * 2) / 2f);
        }
        return String.valueOf((int) Math.round(temp));
    }

    public static String formatTemperatureWithUnit(double temp, double minimumTemperatureInSteps, boolean showUnit, Resources res) {
        String formattedTemp = formatTemperature(temp, minimumTemperatureInSteps);
        // With showUnit true the formatted text fills the x_degrees string resource's placeholder.
        return showUnit ? res.getString(StringResources.x_degrees, formattedTemp) : formattedTemp;
    }

    public static String formatDegrees(double value, boolean showDegree, Resources res) {
        // The raw x_degrees pattern is fetched without arguments and filled by
        // formatDegreesWithPattern.
        String xDegrees = res.getString(StringResources.x_degrees);
        return formatDegreesWithPattern(value, showDegree, xDegrees);
    }

    public static String formatDegreesWithPattern(double value, boolean showDegree, String pattern) {
        // Always rounds to a whole number, unlike formatTemperature; the value is passed as a
        // string, so the pattern's placeholder must accept one.
        String valueString = String.valueOf((int) Math.round(value));
        return showDegree ? String.format(pattern, valueString) : valueString;
    }

    /**
     * One description per fan mode, in input order, each using that mode's own duration.
     */
    public static ArrayList<String> describeFanModes(ArrayList<FanMode> supportedValues, Resources res) {
        ArrayList<String> descriptions = new ArrayList<>();
        for (FanMode miniMode : supportedValues) {
            descriptions.add(fanModeDescription(miniMode.getMode(), miniMode.getDuration(), res));
        }
        return descriptions;
    }

    /**
     * All ON speeds share one label and all AUTO speeds another; any other constant, such as
     * HUMIDITY, also gets the auto label.
     */
    public static int fanModeLabel(int mode) {
        switch (FanSpeed.fromValue(mode)) {
            case ON_LOW:
            case ON_MEDIUM:
            case ON_HIGH:
                return StringResources.on;
            case CIRCULATE:
                return StringResources.fan_circulate;
            case AUTO_LOW:
            case AUTO_MEDIUM:
            case AUTO_HIGH:
            default:
                return StringResources.auto;
        }
    }

    /**
     * Unlisted values such as HUMIDITY show the fan-off icon, like the AUTO speeds.
     */
    public static int fanModeIcon(int mode) {
        switch (FanSpeed.fromValue(mode)) {
            case ON_LOW:
            case ON_MEDIUM:
            case ON_HIGH:
                return IconIds.fanOn;
            case CIRCULATE:
                return IconIds.fanCirculate;
            case AUTO_LOW:
            case AUTO_MEDIUM:
            case AUTO_HIGH:
            default:
                return IconIds.fanOff;
        }
    }

    /**
     * Unlike fanModeLabel, each AUTO and ON speed gets its own text. For ON speeds a duration of 0
     * gives the plain on text; otherwise a plural string uses duration both as the quantity and as
     * the format argument, so duration 2 picks the form for 2 and inserts 2. Unlisted modes give
     * an empty string.
     */
    public static String fanModeDescription(int fanMode, int duration, Resources res) {
        switch (FanSpeed.fromValue(fanMode)) {
            case AUTO_LOW:
                return res.getString(StringResources.auto);
            case AUTO_MEDIUM:
                return res.getString(StringResources.auto_medium);
            case AUTO_HIGH:
                return res.getString(StringResources.auto_high);
            case ON_LOW:
                return duration == 0
                        ? res.getString(StringResources.on)
                        : res.getQuantityString(PluralIds.thermostat_fan_on_duration_hours, duration, duration);
            case ON_MEDIUM:
                return duration == 0
                        ? res.getString(StringResources.on)
                        : res.getQuantityString(PluralIds.thermostat_fan_on_medium_duration_hours, duration, duration);
            case ON_HIGH:
                return  duration == 0
                        ? res.getString(StringResources.on)
                        : res.getQuantityString(PluralIds.thermostat_fan_on_high_duration_hours, duration, duration);
            case CIRCULATE:
                return res.getString(StringResources.fan_circulate);
            case HUMIDITY:
                return res.getString(StringResources.fan_humidity);
            default:
                return "";
        }
    }

    /**
     * Heat and aux heat share the heat color, auto uses a transparent color, and off or any other
     * mode the gray button color.
     */
    public static int systemModeColor(int mode) {
        switch (TemperatureMode.fromValue(mode)) {
            case HEAT_MODE:
            case AUX_HEAT_MODE:
                return ColorResources.thermostat_heat;
            case COOL_MODE:
                return ColorResources.thermostat_cool;
            case AUTO_MODE:
                return ColorResources.transparent;
            case OFF_MODE:
            default:
                return ColorRes.button_gray;
        }
    }

    /**
     * Each listed mode has its own icon; off and unlisted values share the power icon.
     */
    public static int systemModeIcon(int mode) {
        switch (TemperatureMode.fromValue(mode)) {
            case HEAT_MODE:
                return IconIds.heat;
            case COOL_MODE:
                return IconIds.cool;
            case AUTO_MODE:
                return IconIds.autoC;
            case AUX_HEAT_MODE:
                return IconIds.heatEmergency;
            case OFF_MODE:
            default:
                return IconIds.power;
        }
    }

    /**
     * Walks getZoneIds in order and adds one label for each value matching one of the five listed
     * modes; other values add nothing, so the result lines up index by index with
     * supportedSystemModes for the same item.
     */
    public static ArrayList<String> systemModeLabels(ThermostatItem thermostatItem, Resources res) {
        ArrayList<Integer> supportedValues = thermostatItem.getZoneIds();
        ArrayList<String> values = new ArrayList<>();
        for (int i = 0; i < supportedValues.size(); i++) {
            switch (TemperatureMode.fromValue(supportedValues.get(i))) {
                case OFF_MODE:
                    values.add(res.getString(StringResources.off));
                    break;
                case HEAT_MODE:
                    values.add(res.getString(StringResources.heat));
                    break;
                case COOL_MODE:
                    values.add(res.getString(StringResources.cool));
                    break;
                case AUTO_MODE:
                    values.add(res.getString(StringResources.auto));
                    break;
                case AUX_HEAT_MODE:
                    values.add(res.getString(StringResources.heat_emer));
                    break;
            }
        }
        return values;
    }

    /**
     * Keeps the same five modes as systemModeLabels, in the same order, returning the raw codes.
     */
    public static ArrayList<Integer> supportedSystemModes(ThermostatItem thermostatItem) {
        ArrayList<Integer> supportedValues = thermostatItem.getZoneIds();
        ArrayList<Integer> values = new ArrayList<>();
        for (int i = 0; i < supportedValues.size(); i++) {
            switch (TemperatureMode.fromValue(supportedValues.get(i))) {
                case OFF_MODE:
                case HEAT_MODE:
                case COOL_MODE:
                case AUTO_MODE:
                case AUX_HEAT_MODE:
                    values.add(supportedValues.get(i));
                    break;
            }
        }
        return values;
    }

    /**
     * Off and unlisted values share the off label.
     */
    public static int systemModeLabel(int mode) {
        switch (TemperatureMode.fromValue(mode)) {
            case HEAT_MODE:
                return StringResources.heat;
            case COOL_MODE:
                return StringResources.cool;
            case AUTO_MODE:
                return StringResources.auto;
            case AUX_HEAT_MODE:
                return StringResources.heat_emer;
            case OFF_MODE:
            default:
                return StringResources.off;
        }
    }

    public static boolean isHoldActive(ThermostatState currentState, boolean hasHoldFromDevice) {
        // A null state counts only the device flag.
        return hasHoldFromDevice || (currentState != null && currentState.isOptOutCommand());
    }

    /**
     * Never shows when there are no active events or a hold is active, and only the first event is
     * consulted. With the upper limit reached, an increase press returns the event's up-action
     * flag, and otherwise the down-action flag unless the lower limit is also reached. With only
     * the lower limit reached the down-action flag decides. Example: both limits reached and no
     * increase press returns false; neither reached always returns false.
     */
    public static boolean shouldShowEventDialog(ThermostatState currentState, boolean hasHoldFromDevice,
                                                ArrayList<ThermostatEventTransparencyItem> activeEvents,
                                                boolean increasePressed, boolean upperTempLimitReached, boolean lowerTempLimitReached) {
        if (CollectionKt.isNullOrEmpty(activeEvents) || isHoldActive(currentState, hasHoldFromDevice)) {
            return false;
        }
        ThermostatEventTransparencyItem activeEvent = activeEvents.get(0);
        if (upperTempLimitReached) {
            if (increasePressed) {
                return activeEvent.getConfirmationSetpointUpAction();
            }
            if (!lowerTempLimitReached) {
                return activeEvent.getConfirmationSetpointDownAction();
            }
        }
        if (lowerTempLimitReached && !upperTempLimitReached) {
            return activeEvent.getConfirmationSetpointDownAction();
        }
        return false;
    }

    public static boolean isSensorUsable(RemoteTemperatureSensorItem sensor) {
        // The local is true only when the converted temperature is exactly -1 and the sensor
        // reports no real value; the sensor passes when that combination is absent and it is not
        // in malfunction, so -1 with a real value still passes.
        boolean hasRealValue = sensor.getCurrentTempConverted() == -1 && !sensor.getHasRealValue();
        return !hasRealValue && !sensor.isInMalfunction();
    }

    public static boolean isSensorEnabledAndReady(RemoteTemperatureSensorItem sensor) {
        // All three must hold: temperature outside threshold, a real value, and no malfunction.
        return sensor.isTemperatureOutsideOfThreshold() && sensor.getHasRealValue() && !sensor.isInMalfunction();
    }

    public static boolean supportsMode(ThermostatItem thermostatItem, int mode) {
        ArrayList<Integer> supportedValues = thermostatItem.getZoneIds();
        for (int i = 0; i < supportedValues.size(); i++) {
            // Each Integer is unboxed against the int mode, so values compare by number rather
            // than by reference.
            if (supportedValues.get(i) == mode) {
                return true;
            }
        }
        return false;
    }

    /**
     * Each of the four buttons is either enabled at full opacity or disabled at half opacity; the
     * four checks are independent and each is decided on every call.
     */
    public static void updateSetpointButtons(ImageView decreaseHeatImage, ImageView increaseHeatImage,
                                             ImageView decreaseCoolImage, ImageView increaseCoolImage,
                                             double mHeatSetpoint, double mCoolSetpoint, int mHeatLowerLimit,
                                             int mHeatUpperLimit, int mCoolUpperLimit, int mCoolLowerLimit,
                                             int mSystemMode, double mMaximumSetpointDifference) {
        // Heat can go down until it reaches its lower limit.
        if (mHeatSetpoint <= mHeatLowerLimit) {
            decreaseHeatImage.setEnabled(false);
            decreaseHeatImage.setAlpha(0.5f);
        } else {
            decreaseHeatImage.setEnabled(true);
            decreaseHeatImage.setAlpha(1f);
        }
        // In auto mode heat also stops rising once the cool-minus-heat gap is at or below the
        // maximum difference, e.g. heat 70, cool 73 and difference 3 disables it.
        if (mHeatSetpoint >= mHeatUpperLimit ||
                (mSystemMode == TemperatureMode.AUTO_MODE.getValue() && mCoolSetpoint - mHeatSetpoint <= mMaximumSetpointDifference)) {
            increaseHeatImage.setEnabled(false);
            increaseHeatImage.setAlpha(0.5f);
        } else {
            increaseHeatImage.setEnabled(true);
            increaseHeatImage.setAlpha(1f);
        }
        // Uses mCoolUpperLimit as the floor here, plus the same auto-mode gap rule as
        // increase-heat, so both buttons that narrow the gap turn off together.
        if (mCoolSetpoint <= mCoolUpperLimit ||
                (mSystemMode == TemperatureMode.AUTO_MODE.getValue() && mCoolSetpoint - mHeatSetpoint <= mMaximumSetpointDifference)) {
            decreaseCoolImage.setEnabled(false);
            decreaseCoolImage.setAlpha(0.5f);
        } else {
            decreaseCoolImage.setEnabled(true);
            decreaseCoolImage.setAlpha(1f);
        }
        // Increase-cool turns off once cool reaches mCoolLowerLimit or higher.
        if (mCoolSetpoint >= mCoolLowerLimit) {
            increaseCoolImage.setEnabled(false);
            increaseCoolImage.setAlpha(0.5f);
        } else {
            increaseCoolImage.setEnabled(true);
            increaseCoolImage.setAlpha(1f);
        }
    }
}
