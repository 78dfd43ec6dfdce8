/*
 * Turns raw thermostat values into what the screens show. Setpoints and temperatures become
 * rounded text, and integer fan and system mode codes become strings, drawables and colors. It
 * also enables or dims the setpoint arrow buttons against their limits. Every method is static and
 * keeps no state. The resource id methods return ids for callers to resolve, while the text
 * methods resolve them through the Resources passed in, and the mode methods all read the integer
 * list from a ThermostatItem's getZoneIds.
 */
package com.lorvirio.alarmmobile.android.util;

import android.content.res.Resources;
import android.widget.ImageView;

import com.lorvirio.alarmmobile.android.R;
import thermostat.FanMode;
import com.lorvirio.alarmmobile.model.thermostat.businessobject.ThermostatItem;

import java.util.ArrayList;

/**
 * Hold utilities for working with thermostat devices.
 * Thermostat modes: 0 off, 1 heat, 2 cool, 3 auto, 4 emergency heat.
 */
public class ThermostatUtils {

    /**
     * Formats the setpoint through the two-argument overload, then, only when includeDegree is
     * set, passes that text as the format argument of the x_degrees string resource.
     */
    public static String formatSetpointWithStepValue(double setpointAbsolute, double temperatureTickIncrement, boolean includeDegree, Resources resources) {
        String formattedSetpoint = formatSetpointWithStepValue(setpointAbsolute, temperatureTickIncrement);
        if (includeDegree) {
            return resources.getString(R.string.x_degrees, formattedSetpoint);
        } else {
            return formattedSetpoint;
        }
    }

    /**
     * Only an increment of exactly 0.5 keeps a decimal, any other increment rounds to a whole
     * number. For example, 21.3 gives "21.5" at 0.5 (42.6 rounds to 43, halved) and "21"
     * otherwise, and because the halved value is a float, 21.0 at 0.5 prints as "21.0".
     */
    public static String formatSetpointWithStepValue(double setpointAbsolute, double temperatureTickIncrement) {
        if (temperatureTickIncrement == 0.5) {
            // Round to the nearest half degree
            float roundedSetpoint = Math.round(setpointAbsolute * 2) / 2f;
            return String.valueOf(roundedSetpoint);
        } else {
            // Math.round returns a long that is cast to int, and halves round upward, so 71.5
            // gives "72".
            return String.valueOf((int) Math.round((setpointAbsolute)));
        }
    }

    /**
     * Reads the raw x_degrees string and hands it to the overload below as a format pattern,
     * instead of letting Resources fill it in.
     */
    public static String formatTemperature(double temperatureAbsolute, boolean includeDegreeSign, Resources resources) {
        return formatTemperature(temperatureAbsolute, includeDegreeSign, resources.getString(R.string.x_degrees));
    }

    /**
     * Rounds to the nearest whole degree first, so 71.5 shows as "72", and the pattern receives
     * that number as a string argument.
     */
    public static String formatTemperature(double temperatureAbsolute, boolean includeDegreeSign, String formatString) {
        String absoluteString = String.valueOf((int) Math.round(temperatureAbsolute));
        if (includeDegreeSign) {
            return String.format(formatString, absoluteString);
        } else {
            return absoluteString;
        }
    }

    /**
     * Codes 0, 2 and 4 map to the auto labels. Codes 1, 3 and 5 show plain "on" text when the
     * duration is 0 and a duration-formatted string otherwise, 6 is circulate and 7 is humidity.
     * Any other code yields an empty string. For example, mode 3 with duration 30 fills
     * fan_on_high_duration with 30.
     */
    public static String getFanModeText(int fanMode, int fanDuration, Resources resources) {
        switch (fanMode) {
            case 0:
                return resources.getString(R.string.auto);

            case 1:
                if (fanDuration == 0) {
                    return resources.getString(R.string.on);
                } else {
                    return String.format(resources.getString(R.string.fan_on_duration), fanDuration);
                }

            case 2:
                return resources.getString(R.string.auto_high);

            case 3:
                if (fanDuration == 0) {
                    return resources.getString(R.string.on);
                } else {
                    return String.format(resources.getString(R.string.fan_on_high_duration), fanDuration);
                }

            case 4:
                return resources.getString(R.string.auto_medium);

            case 5:
                if (fanDuration == 0) {
                    return resources.getString(R.string.on);
                } else {
                    return String.format(resources.getString(R.string.fan_on_medium_duration), fanDuration);
                }

            case 6:
                return resources.getString(R.string.fan_circulate);

            case 7:
                return resources.getString(R.string.fan_humidity);

            default:
                return "";
        }
    }

    /**
     * Each arrow button is disabled and drawn at half opacity when its move is not allowed, and
     * re-enabled at full opacity otherwise, so this can be called after every setpoint change.
     * Reaching a limit, not only passing it, disables the arrow, with the int limits compared
     * against the double setpoints.
     */
    public static void updateArrows(ImageView lowerDecrementButton,
                                    ImageView lowerIncrementButton,
                                    ImageView upperDecrementButton,
                                    ImageView upperIncrementButton,
                                    double lowerSetpoint,
                                    double upperSetpoint,
                                    int lowerSetpointMinimum,
                                    int lowerSetpointMaximum,
                                    int upperSetpointMinimum,
                                    int upperSetpointMaximum,
                                    int thermostatMode) {

        if (lowerSetpoint <= lowerSetpointMinimum) { // Lower Setpoint down
            lowerDecrementButton.setEnabled(false);
            lowerDecrementButton.setAlpha(.5f);
        } else {
            lowerDecrementButton.setEnabled(true);
            lowerDecrementButton.setAlpha(1f);
        }

        // In mode 3 the setpoints may not move toward each other once they are 3 or fewer degrees
        // apart. For example, lower 70 and upper 73 disable both this arrow and the upper-down
        // arrow, while the outward arrows follow only their limits. && binds tighter than ||, so
        // the gap test applies only in mode 3.
        if (lowerSetpoint >= lowerSetpointMaximum || thermostatMode == 3 && upperSetpoint - lowerSetpoint <= 3) { // Lower Setpoint up
            lowerIncrementButton.setEnabled(false);
            lowerIncrementButton.setAlpha(.5f);
        } else {
            lowerIncrementButton.setEnabled(true);
            lowerIncrementButton.setAlpha(1f);
        }

        if (upperSetpoint <= upperSetpointMinimum || thermostatMode == 3 && upperSetpoint - lowerSetpoint <= 3) { // Upper Setpoint down
            upperDecrementButton.setEnabled(false);
            upperDecrementButton.setAlpha(.5f);
        } else {
            upperDecrementButton.setEnabled(true);
            upperDecrementButton.setAlpha(1f);
        }

        if (upperSetpoint >= upperSetpointMaximum) { // Upper Setpoint up
            upperIncrementButton.setEnabled(false);
            upperIncrementButton.setAlpha(.5f);
        } else {
            upperIncrementButton.setEnabled(true);
            upperIncrementButton.setAlpha(1f);
        }
    }

    /**
     * Produces one entry per FanMode in input order. Unknown codes add an empty string, so
     * positions still line up with the input list.
     */
    public static ArrayList<String> getFanModeAsDisplayString(ArrayList<FanMode> fanModes, Resources res) {
        ArrayList<String> strings = new ArrayList<String>();

        for (FanMode mode : fanModes) {
            strings.add(getFanModeText(mode.getMode(), mode.getDuration(), res));
        }
        return strings;
    }

    /**
     * Keeps only the codes 0 to 4, in their original order and with duplicates kept, and each
     * Integer is unboxed for the comparisons.
     */
    public static ArrayList<Integer> getModeList(ThermostatItem thermostatItem) {
        ArrayList<Integer> thermostatModes = thermostatItem.getZoneIds();
        ArrayList<Integer> modeList = new ArrayList<Integer>();
        for (int i = 0; i < thermostatModes.size(); i++) {
            if (thermostatModes.get(i) == 0 ||
                    thermostatModes.get(i) == 1 ||
                    thermostatModes.get(i) == 2 ||
                    thermostatModes.get(i) == 3 ||
                    thermostatModes.get(i) == 4) {
                modeList.add(thermostatModes.get(i));
            }
        }
        return modeList;
    }

    /**
     * A null item supports no mode. Otherwise it returns true at the first entry equal to mode,
     * with each Integer unboxed for the comparison.
     */
    public static boolean thermostatSupportsMode(final ThermostatItem thermostatItem, final int mode) {
        if (thermostatItem == null) {
            return false;
        }
        ArrayList<Integer> thermostatModes = thermostatItem.getZoneIds();
        for (int i = 0; i < thermostatModes.size(); i++) {
            if (thermostatModes.get(i) == mode) {
                return true;
            }
        }
        return false;
    }

    /**
     * Skips codes outside 0 to 4, so the result can be shorter than the item's list and its
     * positions need not match that list's indices.
     */
    public static ArrayList<String> getModeDisplayList(final ThermostatItem thermostatItem, final Resources resources) {
        ArrayList<Integer> thermostatModes = thermostatItem.getZoneIds();
        ArrayList<String> stringModes = new ArrayList<String>();

        for (int i = 0; i < thermostatModes.size(); i++) {

            switch (thermostatModes.get(i)) {
                case 0:
                    stringModes.add(resources.getString(R.string.off));
                    break;
                case 1:
                    stringModes.add(resources.getString(R.string.heat));
                    break;
                case 2:
                    stringModes.add(resources.getString(R.string.cool));
                    break;
                case 3:
                    stringModes.add(resources.getString(R.string.auto));
                    break;
                case 4:
                    stringModes.add(resources.getString(R.string.heat_emer));
                    break;
                default:
                    break;
            }
        }
        return stringModes;
    }

    /**
     * Collapses each fan level to its basic label. Codes 0, 2 and 4 share the auto label and 1, 3
     * and 5 share the on label. Code 7 and unknown codes fall back to auto, so unlike
     * getFanModeText, humidity has no label of its own here.
     */
    public static int getFanModeBasicStringResource(final int fanMode) {
        switch (fanMode) {
            case 0:
            case 2:
            case 4:
                return R.string.auto;
            case 1:
            case 3:
            case 5:
                return R.string.on;
            case 6:
                return R.string.fan_circulate;
            default:
                return R.string.auto;
        }
    }

    /**
     * Uses the same grouping as getFanModeBasicStringResource, and code 7 and unknown codes get
     * the fan-off icon.
     */
    public static int getFanModeGlyph(final int fanMode) {
        switch (fanMode) {
            case 0:
            case 2:
            case 4:
                return R.drawable.icn_fan_off;
            case 1:
            case 3:
            case 5:
                return R.drawable.icn_fan_on;
            case 6:
                return R.drawable.icn_fan_circulate;
            default:
                return R.drawable.icn_fan_off;
        }
    }

    /**
     * Modes 1 and 4 share the heat color and mode 3 is transparent, while unknown modes get the
     * same gray as mode 0.
     */
    public static int getGlyphColorForMode(final int mode) {
        switch (mode) {
            case 0:
                return R.color.button_gray;
            case 1:
                return R.color.thermostat_heat;
            case 2:
                return R.color.thermostat_cool;
            case 4:
                return R.color.thermostat_heat;
            case 3:
                return R.color.transparent;
            default:
                return R.color.button_gray;
        }
    }

    /**
     * Unknown modes get the color_picker_pointer_gone drawable instead of a mode icon.
     */
    public static int getGlyphResourceForMode(final int mode) {
        switch (mode) {
            case 0:
                return R.drawable.icn_power;
            case 1:
                return R.drawable.icn_heat;
            case 2:
                return R.drawable.icn_cool;
            case 4:
                return R.drawable.icn_heat_emergency;
            case 3:
                return R.drawable.icn_auto_c;
            default:
                return R.drawable.color_picker_pointer_gone;
        }
    }

    /**
     * Unknown modes map to the empty_string resource instead of a mode name.
     */
    public static int getStringResourceForMode(final int mode) {
        switch (mode) {
            case 0:
                return R.string.off;
            case 1:
                return R.string.heat;
            case 2:
                return R.string.cool;
            case 4:
                return R.string.heat_emer;
            case 3:
                return R.string.auto;
            default:
                return R.string.empty_string;
        }
    }
}
