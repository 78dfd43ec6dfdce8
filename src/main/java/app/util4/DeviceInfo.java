package app.util4;

import android.annotation.SuppressLint;
import android.app.UiModeManager;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;

import java.util.Arrays;

@SuppressWarnings({
        "unused",
        "WeakerAccess",
})

public class DeviceInfo {

    /**
     * Returns true if google play services is available.
     */
    @SuppressWarnings("WeakerAccess")
    public static boolean isPlayServicesAvailable(Context context) {
        return com.google.android.gms.common.GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context) == 0;
    }

    /**
     * Compares two version strings split into their ordinals.
     *
     * @return -1 if v1 is older than v2, 0 if there are no differences between them, and 1 if
     * v1 is newer.
     */
    public static int compareVersions(String[] v1, String[] v2) {
        int i = 0;
        // Set index to first non-equal ordinal or length of shortest version string.
        while (i < v1.length && i < v2.length && v1[i].equals(v2[i])) {
            i++;
        }

        // Compare first non-equal ordinal number.
        if (i < v1.length && i < v2.length) {
            return Integer.signum((Integer.valueOf(v1[i]).compareTo((Integer.valueOf(v2[i])))));
        } else {
            return Integer.signum(v1.length - v2.length);
        }
    }

    /**
     * Indicates whether this is not a kindle fire device
     *
     * @see #isKindleFire()
     */
    @SuppressWarnings({"WeakerAccess", "BooleanMethodIsAlwaysInverted"})
    public static boolean isNotKindleFire() {
        return !isKindleFire();
    }

    /**
     * Indicates whether this is a debug build, and we should do things like:
     *
     * * Accept invalid certificates
     */
    public static boolean isDebugOverrideActive(DebugConfig config) {
        return config.isDebug() && (
                config.isInternal()
                || config.isBeta()
                || config.isProxied()
                || (config.isStaging() && !config.isProduction()));
    }

    /**
     * @return the manufacturer of this device
     */
    public static String getManufacturer() {
        return Build.MANUFACTURER;
    }

    /**
     * @return 7 for a Fire TV device, 2 for any other device.
     */
    public static int getDeviceType(Context context) {
        if (DeviceInfo.isFireTv(context)) {
            return 7;
        }
        return 2;
    }

    /**
     * @return the model of this device
     */
    public static String getModel() {
        return Build.MODEL;
    }

    /**
     * @return the capitalized model, prefixed by the manufacturer unless the model already starts
     * with it
     */
    @SuppressLint("DefaultLocale")
    public static String getDeviceName() {
        String deviceModel = getModel();
        String deviceManufacturer = getManufacturer();

        String output;

        if (deviceModel.toLowerCase().startsWith(deviceManufacturer.toLowerCase())) {
            output = StringUtils.capitalize(deviceModel);
        } else {
            output = StringUtils.capitalize(deviceManufacturer) + " " + deviceModel;
        }

        return output;
    }

    /**
     * @return the google play services code for this device
     */
    public static int getPlayServicesCode(Context context) {
        return com.google.android.gms.common.GoogleApiAvailability.getInstance().getApkVersion(context);
    }

    /**
     * @return the device's hardware product version
     */
    public static String getProduct() {
        return Build.PRODUCT;
    }

    /**
     * @return the Android OS version of this device, e.g. "5.0.2"
     */
    public static String getOsVersion() {
        return Build.VERSION.RELEASE;
    }

    /**
     * @return get the Android OS version of this device
     */
    public static String getReleaseVersion() {
        return getOsVersion();
    }

    /**
     * @return Returns the SDK int, cast to string
     */
    public static String getSdkVersion() {
        return Integer.toString(Build.VERSION.SDK_INT);
    }

    /**
     * @param context Application context (the same context should be provided each run).
     *
     * @return true if this device is a fire tv device of any generation.
     */
    public static boolean isFireTv(Context context) {
        return context.getPackageManager().hasSystemFeature("amazon.hardware.fire_tv");
    }

    /**
     * A kindle fire is made by "Amazon" and has a model that starts with "KF" or equals
     * "Kindle Fire".
     *
     * @return true if this device is a kindle fire.
     */
    public static boolean isKindleFire() {
        String model = getModel();
        String manufacturer = getManufacturer();
        return manufacturer.equals("Amazon")
                && (model.startsWith("KF") || model.equals("Kindle Fire"));
    }

    /**
     * will return false if the version strings are the same or contain letters, but will return
     * true if either version is empty or shorter than three characters
     *
     * @param installedVersion the version we have installed
     *
     * @param availableVisionChecked the version the server has
     *
     * @return true if the online version is newer than the version we have installed
     */
    public static boolean isVersionOlder(
            String installedVersion,
            String availableVisionChecked) {
        // It is a bad situation if this value is a string with any characters
        if (installedVersion.equals(availableVisionChecked)
                || installedVersion.matches(".*[a-zA-Z].*")
                || availableVisionChecked.matches(".*[a-zA-Z].*")) {
            return false;
        }

        // If one is empty but not the other
        if (StringUtils.isNullOrEmpty(installedVersion)
                || StringUtils.isNullOrEmpty(availableVisionChecked)) {
            return true;
        }

        // Just an extra check to make sure the versions we're checking are real
        if (installedVersion.length() < 3
                || availableVisionChecked.length() < 3) {
            return true;
        }

        String[] version1Split = installedVersion.split("\\.");
        String[] version2Split = availableVisionChecked.split("\\.");

        int comparison = DeviceInfo.compareVersions(
                Arrays.copyOfRange(version1Split, 0, Math.min(2, version1Split.length)),
                Arrays.copyOfRange(version2Split, 0, Math.min(2, version2Split.length)));

        return comparison < 0;
    }

    /**
     * @param connectionResult the play services connection result code.
     * @return true only if the connectionResult is success; failures are logged, with a separate
     * message for missing, outdated, disabled or invalid play services.
     */
    public static boolean isConnectionResultOk(int connectionResult) {
        switch (connectionResult) {
            // SERVICE_INVALID, SERVICE_MISSING, SERVICE_VERSION_UPDATE_REQUIRED,
            // SERVICE_DISABLED and API_UNAVAILABLE.
            case 9:
            case 1:
            case 2:
            case 3:
            case 16:
                Logger2.logDebug("Failed because play services not installed / outdated "
                        + "on device. Connection Result: " + connectionResult);
                return false;
            // SUCCESS
            case 0:
                return true;
            default:
                Logger2.logDebug("Failed to set correctly. Connection Result: " + connectionResult);
                return false;
        }
    }

    /**
     * @param context Application context (the same context should be provided each run).
     *
     * @return true if the context was in television mode.
     */
    @SuppressWarnings("RedundantIfStatement")
    public static boolean isAndroidTv(Context context) {
        UiModeManager manager = (UiModeManager) context.getSystemService(Context.UI_MODE_SERVICE);

        if (manager.getCurrentModeType() == Configuration.UI_MODE_TYPE_TELEVISION) {
            return true;
        }
        else {
            return false;
        }
    }

    /**
     * Indicates whether the SDK version is exactly the given one.
     */
    private static boolean isSdkVersionExactly(int sdk) {
        return Build.VERSION.SDK_INT == sdk;
    }

    public static boolean isAndroid10() {
        return isSdkVersionExactly(Build.VERSION_CODES.Q);
    }

    /**
     * Indicates whether the SDK version is the given one or higher.
     */
    private static boolean isSdkAtLeast(int sdk) {
        return Build.VERSION.SDK_INT >= sdk;
    }

    public static boolean isAtLeastAndroid10() {
        return isSdkAtLeast(Build.VERSION_CODES.Q);
    }

    public static boolean isAtLeastAndroid11() {
        return isSdkAtLeast(Build.VERSION_CODES.R);
    }

    public static boolean isAtLeastAndroid12() {
        return isSdkAtLeast(Build.VERSION_CODES.S);
    }

    public static boolean isAtLeastAndroid13() {
        return isSdkAtLeast(Build.VERSION_CODES.TIRAMISU);
    }

    public static boolean isAtLeastAndroid14() {
        return isSdkAtLeast(Build.VERSION_CODES.UPSIDE_DOWN_CAKE);
    }

    public static boolean isAtLeastAndroid15() {
        return isSdkAtLeast(Build.VERSION_CODES.VANILLA_ICE_CREAM);
    }

    @SuppressLint("ObsoleteSdkInt")
    public static boolean isAtLeastAndroid8() {
        return isSdkAtLeast(Build.VERSION_CODES.O);
    }
}
