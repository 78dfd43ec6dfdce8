package com.lorvirio.alarmmobile.android.util;

import android.content.res.Configuration;
import android.content.res.Resources;
import android.content.res.TypedArray;

import com.lorvirio.alarmmobile.android.debug.DebugFeatureFlags;
import com.lorvirio.alarmmobile.android.webservice.response.PoweredByFooterState;
import com.lorvirio.alarmmobile.core.util.BaseLogger;
import com.lorvirio.alarmmobile.core.util.BaseStringUtils;
import com.lorvirio.alarmmobile.core.util.BaseUtils;
import com.bumptech.glide.util.Util;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;

/**
 * Non-specific utilities.
 */
public class Utils extends BaseUtils {
    /**
     * Asserts that the current thread is the main thread.
     * Useful for when a method can only be run on the main thread.
     */
    public static void assertMainThread() {
        // Delegates to Glide, which throws when called from any other thread.
        Util.assertMainThread();
    }

    /**
     * Returns true if all booleans in the array are false.
     *
     * @param bools The booleans to check.
     * @return True if all are false.
     */
    public static boolean areAllFalse(boolean[] bools) {
        // An empty array returns true.
        for (boolean b : bools) {
            if (b) {
                return false;
            }
        }

        return true;
    }

    /**
     * Checks whether a value lies within the given inclusive bounds.
     *
     * @param value      The value to check.
     * @param lowerBound The inclusive lower bound.
     * @param upperBound The inclusive upper bound.
     * @return True if the value is between the bounds.
     */
    public static boolean isBetween(int value, int lowerBound, int upperBound) {
        // Both bounds are inclusive. If lowerBound exceeds upperBound, the result is always false.
        return lowerBound <= value && value <= upperBound;
    }

    /**
     * Converts an integer collection to an integer array.
     *
     * @param col The collection to convert.
     * @return The integer array.
     */
    public static int[] collectionToIntArray(Collection<Integer> col) {
        // Null yields an empty array rather than null.
        if (col == null) {
            return new int[0];
        }
        int[] returnArr = new int[col.size()];
        int counter = 0;
        for (Integer integer : col) {
            // A null element throws NullPointerException when unboxed.
            returnArr[counter++] = integer;
        }
        return returnArr;
    }

    /**
     * Converts the integer array list to a double array list.
     *
     * @param intList The integer array list.
     * @return The double array list.
     */
    public static ArrayList<Double> integerArrayListToDoubleArrayList(ArrayList<Integer> intList) {
        ArrayList<Double> returnArray = new ArrayList<>();

        // A null element throws when unboxed, and a null list throws too.
        for (int i : intList) {
            returnArray.add(Double.valueOf(i));
        }

        return returnArray;
    }

    /**
     * Converts a Typed Array to an integer array.
     *
     * @param typedArrayResourceId The typed array resource id.
     * @param resources            The resources to use.
     * @return The integer array.
     */
    public static int[] typedArrayToResourceIdArray(int typedArrayResourceId, Resources resources) {
        final TypedArray typedArray = resources.obtainTypedArray(typedArrayResourceId);
        final int length = typedArray.length();
        final int[] ids = new int[length];

        for (int i = 0; i < length; i++) {
            // Entries that are not resource references yield 0.
            ids[i] = typedArray.getResourceId(i, 0);
        }
        // Recycled only after all ids are read; the TypedArray must not be used after this.
        typedArray.recycle();
        return ids;
    }

    /**
     * Checks to see if an integer is in an integer array.
     *
     * @param i The integer to check.
     * @param a The integer array to iterate.
     * @return True if the array contains the element.
     */
    public static boolean integerExistsInIntArray(int i, int[] a) {
        for (int e : a) {
            if (i == e) {
                return true;
            }
        }
        return false;
    }

    /**
     * Constructs a LinkedHashMap from a string.
     * Each entry in the id list is separated by a ;.
     * Each entry is a key value pair separated by a ,.
     *
     * @param idIdList The id list.
     * @return The hash map.
     */
    public static LinkedHashMap<Integer, String> getHashMapFromString(String idIdList) {
        LinkedHashMap<Integer, String> hashMapList = new LinkedHashMap<>();
        if (!BaseStringUtils.isNullOrEmpty(idIdList)) {
            String[] globalIdIdArr = idIdList.split(";");
            if (globalIdIdArr.length > 0) {
                for (String idId : globalIdIdArr) {
                    // For example, "1,a;2,b" gives {1=a, 2=b} in that order. Entries without a
                    // comma are skipped and extra fields are ignored.
                    String[] splitIds = idId.split(",");
                    if (splitIds.length > 1) {
                        // A non-numeric key throws NumberFormatException. A repeated key keeps its
                        // first position but takes the later value.
                        hashMapList.put(Integer.parseInt(splitIds[0]), splitIds[1]);
                    }
                }
            }
        }

        return hashMapList;
    }

    /**
     * Checks if the app is using a dark theme.
     *
     * @param resources App resources.
     * @return True if app is using a dark theme, false if not.
     */
    public static boolean isDarkThemeActive(Resources resources) {
        boolean isDarkThemeActive = false;
        // isDarkThemeEnabled returns false, so this method currently always returns false,
        // whatever the night-mode setting.
        if (isDarkThemeEnabled()
                && ((resources.getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK)
                == Configuration.UI_MODE_NIGHT_YES)
        ) {
            isDarkThemeActive = true;
        }
        return isDarkThemeActive;
    }

    /**
     * Gets new UI Preferences, dark mode & high contrast as string.
     *
     * @param isDarkModeEnabled True if dark mode is enabled, false if not.
     * @return "DarkMode""HighContrast" eg. "10" or "00"
     */
    public static String getUIPreferencesQueryParam(boolean isDarkModeEnabled) {
        // High contrast is currently disabled and always sent as 0
        String highContrast = "0";
        // The dark mode digit comes first, then high contrast: true gives "10" and false gives
        // "00".
        String enabled = isDarkModeEnabled ? "1" : "0";
        enabled += highContrast;

        BaseLogger.i("HighContrast is:  " + highContrast);
        BaseLogger.i("DarkMode is:  " + isDarkModeEnabled);

        return enabled;
    }

    /**
     * Check the feature flags at runtime to see if UI support elements for doorbells should be shown.
     *
     * @return True if supported.
     */
    public static boolean shouldSupportDoorbellsInVideoCard() {
        return DebugFeatureFlags.getShouldSupportDoorbellsInVideoCard();
    }

    /**
     * Check the feature flags to determine if smart arming is enabled.
     *
     * @return True if smart arming UI should be used.
     */
    public static boolean isRaldeToUIEnabled() {
        return DebugFeatureFlags.getUseRaldeTo();
    }

    /**
     * Real time updates are always enabled; the feature flag is read but not used.
     *
     * @return Always true.
     */
    public static boolean isRealTimeUpdatesEnabled() {
        // The flag is read but its value is ignored.
        DebugFeatureFlags.getUseRealTimeUpdates();
        return true;
    }

    /**
     * Check the feature flags to determine if the login with SSO option should be visible.
     *
     * @return True if login with SSO option should be shown.
     */
    public static boolean shouldShowLoginWithSsoOption() {
        return DebugFeatureFlags.getShowLoginWithSsoOption();
    }

    /**
     * Check the feature flags to determine if an alarm mode card will be shown.
     *
     * @return showAlarmModeCard.
     */
    public static boolean isAlarmModeEnabled() {
        return DebugFeatureFlags.getUseAlarmMode();
    }

    /**
     * Concurrent requests are always enabled.
     *
     * @return Always true.
     */
    public static boolean isConcurrentRequestsEnabled() {
        return true;
    }

    /**
     * The bottom navigation is always active.
     *
     * @return Always true.
     */
    public static boolean isBottomNavActive() {
        return true;
    }

    /**
     * The new event history UI is always enabled.
     *
     * @return Always true.
     */
    public static boolean isNewEventHistoryUIEnabled() {
        return true;
    }

    /**
     * Checks the footer state to see if the powered by footer should be shown.
     *
     * @return True if powered by footer should be shown.
     */
    public static boolean shouldShowPoweredByFooter(PoweredByFooterState flag) {
        // A null flag throws NullPointerException. Any state other than HIDE shows the footer.
        switch (flag) {
            case HIDE:
                return false;
            default:
                return true;
        }
    }

    /**
     * Dark theme is currently always disabled.
     *
     * @return Always false.
     */
    public static boolean isDarkThemeEnabled() {
        return false;
    }
}
