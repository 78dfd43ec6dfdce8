/*
 * Stateless static helpers for the arming screen. They test arming states across items and decide
 * whether a pressed arming button is allowed in the current panel state. They also convert arming
 * option codes to and from sets, check option sets against invalid combinations, wrap entries for
 * display and log arming actions to analytics. Each method works only on its arguments.
 */
package security.display;

import com.lorvirio.alarmmobile.android.feature.security.businessobject.InvalidArmingOption;
import com.lorvirio.alarmmobile.android.feature.security.webservice.response.ArmingStateItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import app.analytics5.PendoAnalytics;
import app.dashboard.items.ActionSetSummary;
import app.model4.ProvisioningEntry;
import app.util2.AnalyticsEvents;
import app.util3.CollectionKt;
import app.util4.StringUtils;
import arming.ArmingState;
import security.arming2.ArmingOption;

public class ArmingHelper {

    public static boolean allItemsEqual(List<ArmingState> itemStatuses, ArmingState status) {
        // Loop through all items to see if their states are equal
        boolean areStatesEqual = true;
        // An empty list yields true; states are compared by identity.
        for (int i = 0; i < itemStatuses.size(); i++) {
            if (itemStatuses.get(i) != status) {
                areStatesEqual = false;
                break;
            }
        }
        return areStatesEqual;
    }

    public static Set<ArmingOption> parseBypassOptions(String optionsString) {
        final Set<ArmingOption> results = new HashSet<>();
        if (!StringUtils.isNullOrEmpty(optionsString)) {
            // Codes are separated by ';', so "1;3" gives the options for codes 1 and 3, and
            // repeats collapse in the set; a non-numeric part, including the empty one in "1;;3",
            // makes parseInt throw NumberFormatException.
            final String[] optionsIndices = optionsString.split(";");
            for (String indexString : optionsIndices) {
                final ArmingOption option = ArmingOption.fromCode(Integer.parseInt(indexString));
                results.add(option);
            }
        }
        return results;
    }

    /**
     * Only DISARM, ARM_STAY, ARM_AWAY and ARM_NIGHT presses can be allowed, and any other pressed
     * state returns false. Example: pressing ARM_AWAY while the panel is ARM_STAY returns false,
     * and so does pressing DISARM with code 5 while the panel is ARM_STAY.
     */
    public static boolean isArmingAllowed(final int code, final ArmingState panelState, final ArmingState pressedState) {
        if (pressedState == ArmingState.DISARM) {
            if (code == 5) {
                // With code 5, disarming is only allowed from arm away
                return panelState == ArmingState.ARM_AWAY;
            }

            // If panel is disarmed state, don't let a disarm attempt happen
            return panelState != ArmingState.DISARM;
        } else if (pressedState == ArmingState.ARM_STAY || pressedState == ArmingState.ARM_AWAY || pressedState == ArmingState.ARM_NIGHT) {
            // Don't allow user to attempt to arm unless system is disarmed.
            return panelState == ArmingState.DISARM;
        }
        return false;
    }

    public static ArrayList<ActionSetSummary> wrapItems(List<ProvisioningEntry> entries) {
        final ArrayList<ActionSetSummary> wrappedEntries = new ArrayList<>();
        // Null or empty input gives an empty list, never null.
        if (!CollectionKt.isNullOrEmpty(entries)) {
            for (final ProvisioningEntry entry : entries) {
                wrappedEntries.add(new ActionSetSummary(entry));
            }
        }
        return wrappedEntries;
    }

    public static boolean hasArmedItem(ArrayList<ArmingStateItem> items) {
        // True when any item is armed stay, away or night
        for (ArmingStateItem item : items) {
            if (item.getStatus() == ArmingState.ARM_STAY
                    || item.getStatus() == ArmingState.ARM_AWAY
                    || item.getStatus() == ArmingState.ARM_NIGHT) {
                return true;
            }
        }

        return false;
    }

    public static ArmingState resolveNightArming(ArmingState armState, Set<ArmingOption> selectedOptions) {
        // Example: ARM_STAY with NIGHT_ARMING selected becomes ARM_NIGHT, while DISARM is returned
        // unchanged whatever the options.
        if (selectedOptions.contains(ArmingOption.NIGHT_ARMING) && armState != ArmingState.DISARM) {
            return ArmingState.ARM_NIGHT;
        } else {
            return armState;
        }
    }

    public static boolean isNotInvalid(final Set<InvalidArmingOption> invalidOptionSets, final Set<ArmingOption> checkedOptions) {
        for (InvalidArmingOption invalidSet : invalidOptionSets) {
            // Set.equals needs the whole set to match: {A, B} matches an invalid set {A, B} but
            // not {A}, so a superset of an invalid combination passes.
            if (checkedOptions.equals(invalidSet.getInvalidOption())) {
                return false;
            }
        }

        return true;
    }

    public static boolean isValidWith(final Set<InvalidArmingOption> invalidSets, final Set<ArmingOption> options, final ArmingOption newOption) {
        // Works on a copy so the trial add does not change the caller's options; adding an option
        // already present leaves the set as it is.
        final Set<ArmingOption> newOptionSet = new HashSet<>();
        newOptionSet.addAll(options);
        newOptionSet.add(newOption);

        return isNotInvalid(invalidSets, newOptionSet);
    }

    public static void logArmingEvent(ArmingState armingAction, Set<ArmingOption> armingOptions, String siteName) {
        if (armingAction == ArmingState.DISARM) {
            PendoAnalytics.trackLocationEvent("Arming", siteName, "Disarm");
        } else {
            final HashMap<String, String> attributes = new HashMap<>();
            attributes.put("Silent Arming", AnalyticsEvents.booleanText(armingOptions.contains(ArmingOption.SILENT_ARMING)));
            attributes.put("No Entry Delay", AnalyticsEvents.booleanText(armingOptions.contains(ArmingOption.NO_ENTRY_DELAY)));
            attributes.put("Night Arming", AnalyticsEvents.booleanText(armingOptions.contains(ArmingOption.NIGHT_ARMING)));
            attributes.put("Force Bypass", AnalyticsEvents.booleanText(armingOptions.contains(ArmingOption.BYPASS)));
            attributes.put("Force Arm", AnalyticsEvents.booleanText(armingOptions.contains(ArmingOption.FORCE_ARM)));

            // Any non-disarm action other than ARM_AWAY, ARM_NIGHT included, is logged as "Arm
            // Stay".
            final String armingType = (armingAction == ArmingState.ARM_AWAY) ? "Arm Away" : "Arm Stay";
            PendoAnalytics.trackLocationEventWithParameters("Arming", siteName, armingType, attributes);
        }
    }

    public static int[] toIntArray(Set<ArmingOption> options) {
        // Codes follow the set's iteration order, which a HashSet does not fix.
        final int[] codes = new int[options.size()];
        int index = 0;
        for (ArmingOption option : options) {
            codes[index++] = option.getCode();
        }
        return codes;
    }

}
