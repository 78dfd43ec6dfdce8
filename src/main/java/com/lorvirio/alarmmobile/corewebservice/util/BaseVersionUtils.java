package com.lorvirio.alarmmobile.corewebservice.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;

import java.util.Arrays;

import com.lorvirio.alarmmobile.core.util.BaseLogger;
import com.lorvirio.alarmmobile.core.util.BaseStringUtils;
import com.lorvirio.alarmmobile.core.util.BuildConfigHelper;

/**
 * Class Description: A Utility file to take care of version checking issues
 */

public class BaseVersionUtils {
    public static String KITKAT_VERSION_4_4 = "4.4";

    public static String getSdk() {
        return Integer.toString(Build.VERSION.SDK_INT);
    }

    public static String getModel() {
        return Build.MODEL;
    }

    public static String getManufacturer() {
        return Build.MANUFACTURER;
    }

    public static String getProduct() {
        return Build.PRODUCT;
    }

    public static String getReleaseVersion() {
        return Build.VERSION.RELEASE;
    }

    /**
     * Builds description of the phone
     */
    @SuppressLint("DefaultLocale")
    public static String getPhoneDescription() {
        // Case-insensitive, so the manufacturer is not repeated when the model already begins with
        // it. Otherwise the result is manufacturer plus a space plus model.
        if(getModel().toLowerCase().startsWith(getManufacturer().toLowerCase())) {
            return BaseStringUtils.capitalize(getModel());
        }
        return BaseStringUtils.capitalize(getManufacturer()) + " " + getModel();
    }

    /**
     * @return true if the device is a kindle
     */
    public static boolean isKindle () {
        // Exact, case-sensitive match on both values; any other Amazon model is not counted.
        return (getManufacturer().equals("Amazon") && (getModel().equals("Kindle Fire")));
    }

    public static boolean deviceSupportsFcm() {
        return !isKindle();
    }

    public static int getMobileDeviceType() {
        return 2;
    }

    public static boolean playServicesUpToDate (Context context) {
        GoogleApiAvailability googleAPI = GoogleApiAvailability.getInstance();
        int result = googleAPI.isGooglePlayServicesAvailable(context);
        // Any result other than 0 counts as not up to date, including a missing service.
        return result == 0;
    }

    /**
     * Returns true when a comparison of two versions determines that the newVersionName is a major
     * update from the oldVersionName, and also when either version is empty or shorter than three
     * characters.  False otherwise
     */
    public static boolean isMajorUpdate(String oldVersionName, String newVersionName) {
        // Equal versions and versions containing letters (betas) never count as a major update
        if (oldVersionName.equals(newVersionName)
                || oldVersionName.matches(".*[a-zA-Z].*") || newVersionName.matches(".*[a-zA-Z].*")) {
            return false;
        }
        // Reached only when the versions differ. An empty or very short version counts as a major
        // update.
        if (BaseStringUtils.isNullOrEmpty(oldVersionName) || BaseStringUtils.isNullOrEmpty(newVersionName)
                || oldVersionName.length() < 3 || newVersionName.length() < 3) {
            return true;
        }

        // Split the old and new versions
        String[] old = oldVersionName.split("\\.");
        String[] nw = newVersionName.split("\\.");

        // Grab the first 2 parts of each
        String[] old2 = Arrays.copyOfRange(old, 0, Math.min(2, old.length));
        String[] nw2 = Arrays.copyOfRange(nw, 0, Math.min(2, nw.length));

        // A result below zero means the new version is a major update
        int compare = versionCompare(old2, nw2);
        // A downgrade gives a positive result, which is false.
        return (compare < 0);
    }

    /**
     * Compares two versions of format x.y.z, where x is major, y is minor, and z is built
     * A returned value of 0 indicates the versions are equal.  A negative number indicates that version1
     * precedes version2.  A positive number indicates version 2 precedes version 1.
     */
    public static int versionCompare(String[] version1, String[] version2) {

        // Check each parameter. As soon as we find a difference, return the result of the comparison
        int index = 0;
        // Parts are matched as strings here but ordered as integers below, so 4.10 follows 4.9. A
        // part that is not a number throws NumberFormatException.
        while (index < version1.length && index < version2.length && version1[index].equals(version2[index])) {
            index++;
        }

        // "Compare" the version
        if (index < version1.length && index < version2.length) {
            int diff = Integer.valueOf(version1[index]).compareTo(Integer.valueOf(version2[index]));
            return Integer.signum(diff);
        } else {
            // When one version is a prefix of the other, the longer one is later: [1,2] against
            // [1,2,0] gives -1.
            return Integer.signum(version1.length - version2.length);
        }
    }

    public static boolean deviceDoesNotSupportsEmberSites() {
        return android.os.Build.VERSION.SDK_INT < 21;
    }

    public static boolean deviceSupportsDonateClips() {
        return isVersionAtLeastKitKat();
    }

    public static boolean deviceRequiresExplicitTls12Enablement() {
        // True for API 18 through 21 inclusive.
        return (android.os.Build.VERSION.SDK_INT >= 18 &&
                android.os.Build.VERSION.SDK_INT < 22);
    }

    public static boolean deviceUsesNoCertTrustManager(BuildConfigHelper mBuildConfigHelper) {
        // Always false outside debug builds. The test server counts only when the temp test server
        // is not selected.
        return mBuildConfigHelper.isDebug() && (mBuildConfigHelper.debugUsesDevServer()
                || mBuildConfigHelper.debugUsesLocalServer()
                || (mBuildConfigHelper.debugUsesTestServer() && !mBuildConfigHelper.debugUsesTempTestServer()));
    }

    public static boolean isAtLeastMarshmallow() {
        return android.os.Build.VERSION.SDK_INT >= 23;
    }

    public static boolean isVersionAtLeastLollipop() {
        return android.os.Build.VERSION.SDK_INT >= 21;
    }

    public static boolean isVersionGreaterThanLollipop() {
        // Excludes API 21 itself, unlike isVersionAtLeastLollipop.
        return android.os.Build.VERSION.SDK_INT > 21;
    }

    public static boolean isVersionAtLeastKitKat() {
        return android.os.Build.VERSION.SDK_INT >= 19;
    }

    public static boolean isVersionAtLeastOreo() {
        return android.os.Build.VERSION.SDK_INT >= 26;
    }

    public static boolean isPieAndAbove() {
        // Same as API 28 and above.
        return android.os.Build.VERSION.SDK_INT > 27;
    }

    public static boolean isPlayServicesResultValid(int connectionResults) {
        boolean valid = false;

        //Got valid result
        if (connectionResults == ConnectionResult.SUCCESS) {
            valid = true;
        }
        //Play services missing, disabled, invalid, outdated or the API unavailable on the device
        else if (connectionResults == ConnectionResult.API_UNAVAILABLE
                || connectionResults == ConnectionResult.SERVICE_DISABLED
                || connectionResults == ConnectionResult.SERVICE_INVALID
                || connectionResults == ConnectionResult.SERVICE_MISSING
                || connectionResults == ConnectionResult.SERVICE_VERSION_UPDATE_REQUIRED) {
            BaseLogger.e("Failed because play services not installed / outdated on device. Connection Result: " + connectionResults);
        }
        //Any other failure result
        else {
            BaseLogger.e("Failed to set correctly. Connection Result: " + connectionResults);
        }

        return valid;
    }

    public static boolean deviceSupportsEmberSites() {
        return !deviceDoesNotSupportsEmberSites();
    }

    public static boolean isVersionAtLeastNougat() {
        return android.os.Build.VERSION.SDK_INT >= 24;
    }

    public static boolean isVersionAtLeastNougatMr1() {
        return android.os.Build.VERSION.SDK_INT >= 25;
    }

    public static boolean isVersionAtLeastPie() {
        return android.os.Build.VERSION.SDK_INT >= 28;
    }

    public static boolean isVersionAtLeast10() {
        return android.os.Build.VERSION.SDK_INT >= 29;
    }

    public static boolean isVersionAtLeast11() {
        return android.os.Build.VERSION.SDK_INT >= 30;
    }

    public static boolean isVersionAtLeast12() {
        return android.os.Build.VERSION.SDK_INT >= 31;
    }

    public static boolean isVersionAtLeast13() {
        return android.os.Build.VERSION.SDK_INT >= 33;
    }

    public static boolean isFireTv(Context context) {
        return context.getPackageManager().hasSystemFeature("amazon.hardware.fire_tv");
    }

    public static boolean isTvDevice(Context context) {
        return context.getPackageManager().hasSystemFeature(android.content.pm.PackageManager.FEATURE_LEANBACK)
                || isFireTv(context);
    }
}
