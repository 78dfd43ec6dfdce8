/*
 * Answers feature questions from flag singletons and debug toggles, and also holds general array,
 * list and string helpers unrelated to flags. Some answers are chained: isDvrFeatureEnabled needs
 * isPremiumVideoEnabled, which needs isCloudFeatureEnabled, which needs isBasicFeatureEnabled, so
 * each level is off whenever a level below it is off. Several methods return true unconditionally,
 * some after reading a flag whose result they discard.
 */
package app.util2;

import android.content.res.Resources;
import android.content.res.TypedArray;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;

import app.featureflags.ShowActivityAiSearchFlag;
import app.featureflags.ShowActivityAiSearchV2Flag;
import app.featureflags.ShowActivityFiltersV2Flag;
import app.featureflags.ShowActivityQuickFiltersFlag;
import app.debug.DebugMockFence;
import app.discover.DiscoverFeature;
import app.enablement.AlwaysEnabledPolicy;
import app.features2.TellaLixFeature;
import app.people.menu.PeopleMenuFeature;
import app.flags.CynoRelRvmFlag;
import locale.CountryCodes;
import app.matter.MatterCommissioning;
import app.matter.MatterCommissioningAutoProgress;
import app.flags.EscalatedEventsMockFlag;
import featureflags2.SampleAppLinkButtonFlag;
import app.permission.AlarmModePermissionChecker;
import quickhelp.QuickHelpFlag;
import secureaccess.SecureAccessFlag;
import app.ambient.data.SystemGroupStoreDelegate;
import app.dashboard.toggles.DebugToggles;
import tracing.TracingFlag;
import tracking.AnalyticsFlag;
import tracking.NotificationFlag;
import app.defaults.DefaultTrueFlag;
import app.util4.Logger2;
import app.util4.StringUtils;
import featureflags2.DumpVideoAudioDataFlag;

public class FeatureFlags {

    public static boolean isBasicFeatureEnabled() {
        // The flag is read, but the feature is always on.
        ShowActivityFiltersV2Flag.Companion.getInstance().get();
        return true;
    }

    public static boolean isTrialEnabled() {
        return DefaultTrueFlag.INSTANCE.isEnabled();
    }

    public static boolean isDebugMockFenceEnabled() {
        return DebugMockFence.INSTANCE.isEnabled();
    }

    public static boolean isQuickHelpEnabled() {
        return QuickHelpFlag.INSTANCE.isEnabled();
    }

    public static boolean isDiscoverEnabled() {
        // The flag is read, but the feature is always on.
        DiscoverFeature.INSTANCE.get();
        return true;
    }

    public static boolean isDvrFeatureEnabled() {
        // Because && short-circuits, this is true only when the quick filters, AI search and AI
        // search V2 flags are all enabled, and a false earlier flag stops the later ones from
        // being read.
        return isPremiumVideoEnabled() && ShowActivityAiSearchV2Flag.Companion.getInstance().isEnabled();
    }

    public static boolean isPremiumVideoEnabled() {
        return isCloudFeatureEnabled() && ShowActivityAiSearchFlag.Companion.getInstance().isEnabled();
    }

    public static boolean isVideoAvailable() {
        return SampleAppLinkButtonFlag.INSTANCE.isEnabled();
    }

    public static boolean isCameraFeatureEnabled() {
        return PeopleMenuFeature.INSTANCE.isEnabled();
    }

    public static boolean isCloudFeatureEnabled() {
        // isBasicFeatureEnabled always returns true, so this follows the quick filters flag alone.
        return isBasicFeatureEnabled() && ShowActivityQuickFiltersFlag.Companion.getInstance().isEnabled();
    }

    public static boolean isAnalyticsEnabled() {
        return AnalyticsFlag.INSTANCE.isEnabled();
    }

    public static boolean isNotificationEnabled() {
        return NotificationFlag.INSTANCE.isEnabled();
    }

    public static boolean isCurrentTabPinned() {
        return DebugToggles.getFeatureToggles().isVisible();
    }

    public static boolean isOptionEnabled(int mOption) {
        return DebugToggles.getFeatureToggles().isEnabled(mOption, false);
    }

    public static String getLocaleName(int localeCode) {
        // Passes the id list that getAllowedIds returns for this code to the toggles' getCardIds.
        int[] targetNationId = getAllowedIds(localeCode);
        return DebugToggles.getFeatureToggles().getCardIds(targetNationId);
    }

    public static String getCurrentLocale() {
        return DebugToggles.getFeatureToggles().getCardName();
    }

    public static int[] getAllowedIds(int ignoreVal) {
        // Only the value 18 changes the output. It yields every country code except 18, which is
        // removed from the list that getCodes returns; any other value yields the fixed pair 0 and
        // 17. Integer.valueOf makes remove take the element equal to 18, not the element at index
        // 18.
        ArrayList<Integer> idList = CountryCodes.INSTANCE.getCodes();

        if (ignoreVal == 18) {
            //do not add ignored value to selection build
            idList.remove(Integer.valueOf(18));
            return idList.stream().mapToInt(Integer::intValue).toArray();
        } else {
            return new int[]{
                    0,
                    17
            };
        }
    }

    public static boolean isLoyaltyEnabled() {
        // The flag is read, but the feature is always on.
        TellaLixFeature.INSTANCE.get();
        return true;
    }

    public static String getContrastModeCode(boolean isDarkMode){
        // High contrast is fixed at 0, so the code is the dark mode digit followed by 0: true
        // gives 10 and false gives 00.
        String highContrast = "0";
        String darkMode = (isDarkMode ? "1" : "0");

        String contrastDarkModeCode = darkMode + highContrast;
        Logger2.logInfo("HighContrast is:  " + highContrast);
        Logger2.logInfo("DarkMode is:  " + isDarkMode);
        return contrastDarkModeCode;
    }

    public static boolean isAutoArmEnabled() {
        return EscalatedEventsMockFlag.INSTANCE.isEnabled();
    }

    public static boolean isAlwaysTrue() {
        return true;
    }

    public static boolean isSupported() {
        return true;
    }

    public static boolean isAlwaysAvailable() {
        return true;
    }


    public static boolean isBiometricEnabled() {
        return DumpVideoAudioDataFlag.INSTANCE.isEnabled();
    }

    public static boolean isTracingEnabled() {
        // The flag is read, but the feature is always on.
        TracingFlag.INSTANCE.get();
        return true;
    }

    public static boolean isAllowedAlways() {
        return true;
    }

    public static boolean isDefaultEnabled() {
        return true;
    }

    public static boolean isSecureAccessEnabled() {
        // True only when the flag is on and the permission check fails; with the flag off, no
        // checker is built.
        boolean servicePermissionRequired = SecureAccessFlag.INSTANCE.isEnabled();

        if (servicePermissionRequired) {
            return !new SystemGroupStoreDelegate().checkPermission(new AlarmModePermissionChecker());
        } else {
            return false;
        }
    }

    public static boolean isMobileViewEnabled() {
        return MatterCommissioningAutoProgress.INSTANCE.isEnabled();
    }

    public static boolean isMobileViewAlternateEnabled() {
        return MatterCommissioning.INSTANCE.isEnabled();
    }

    public static boolean isReducedMotion() {
        return AlwaysEnabledPolicy.INSTANCE.isEnabled();
    }

    public static boolean isWifiFeatureEnabled(){
        return  CynoRelRvmFlag.INSTANCE.isEnabled();
    }

    public static ArrayList<Double> toDoubleList(ArrayList<Integer> a) {
        // Keeps the input order; a null element throws when it is unboxed.
        ArrayList<Double> out = new ArrayList<>();
        for(Integer each : a) {
            out.add(each.doubleValue());
        }
        return out;
    }

    public static LinkedHashMap<Integer, String> parseIntMap(String value) {
        // Parses semicolon-separated key,value pairs in order, so 1,a;2,b maps 1 to a and 2 to b.
        // Pairs without a comma are skipped and parts after the second are ignored. A repeated key
        // keeps its first position but takes its last value, and a non-numeric key throws
        // NumberFormatException. Null or empty input gives an empty map.
        LinkedHashMap<Integer, String> lookupMap = new LinkedHashMap<>();
        if (!StringUtils.isNullOrEmpty(value)) {
            String[] valueToSplit = value.split(";");

            if (valueToSplit.length > 0) {
                for (String regionVal : valueToSplit) {
                    String[] valueParts = regionVal.split(",");
                    if (valueParts.length > 1) {
                        lookupMap.put(Integer.parseInt(valueParts[0]), valueParts[1]);
                    }
                }
            }
        }
        return lookupMap;
    }

    public static int[] getResourceIds(int resourceId, Resources res){
        // Reads each entry of a typed array resource as a resource id, with 0 where an entry is
        // not a reference, and recycles the array before returning as TypedArray requires.
        TypedArray ta = res.obtainTypedArray(resourceId);
        int n = ta.length();
        int[] ids = new int[n];
        for (int i = 0; i < n; ++i) {
            ids[i] = ta.getResourceId(i, 0);
        }
        ta.recycle();

        return ids;
    }

    public static boolean allFalse(boolean[] items){
        // An empty array counts as all false.
        for(boolean each : items){
            if(each){
                return false;
            }
        }
        return true;
    }

    public static boolean containsValue(int input, int[] target){
        // Linear scan; an empty target gives false.
        for(int each : target){
            if(input == each) {
                return true;
            }
        }
        return false;
    }

    public static boolean isInRange(int input, int minIncl, int maxIncl){
        // Both bounds are inclusive, so 3 is in 1..3; if minIncl exceeds maxIncl, nothing is in
        // range.
        return minIncl <= input && input <= maxIncl;
    }

    public static int[] toIntArray(Collection<Integer> collection){
        // Null gives an empty array. Elements follow the collection's iteration order, and a null
        // element throws when it is unboxed.
        if(collection == null ){
            return new int[0];
        }
        int[] coll = new int[collection.size()];
        int i = 0;
        for(Integer each : collection){
            coll[i] = each;
            i++;
        }
        return coll;
    }
}
