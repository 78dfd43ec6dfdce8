/*
 * Static wrappers over the FirebaseCrashlytics singleton: custom keys describing the device and
 * build, a device UID key, the user id, log lines and non-fatal exceptions. Each call fetches the
 * instance again.
 */
package logging2;

import android.app.Application;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import app.util4.DeviceInfo;

public class CrashReporter {

    public static void setCustomKeys(Application application) {
        // Device keys come from DeviceInfo, the build keys are fixed strings; calling again
        // overwrites the same keys.
        FirebaseCrashlytics crashlyticsInstance = FirebaseCrashlytics.getInstance();
        crashlyticsInstance.setCustomKey("Manufacturer", DeviceInfo.getManufacturer());
        crashlyticsInstance.setCustomKey("Model", DeviceInfo.getModel());
        crashlyticsInstance.setCustomKey("Product", DeviceInfo.getProduct());
        crashlyticsInstance.setCustomKey("Android Version", DeviceInfo.getReleaseVersion());
        crashlyticsInstance.setCustomKey("Mobile Device Type", DeviceInfo.getDeviceType(application.getApplicationContext()));
        crashlyticsInstance.setCustomKey("Git Sha", "d96ec75b");
        crashlyticsInstance.setCustomKey("Branded Apps Git Sha", "7a0c83d");
        crashlyticsInstance.setCustomKey("Build #", "37");
    }

    public static void setDeviceUid(String key) {
        FirebaseCrashlytics crashlyticsInstance = FirebaseCrashlytics.getInstance();
        // Stored as a custom key named Device UID, separate from the user id set by setUserId2.
        crashlyticsInstance.setCustomKey("Device UID", key);
    }

    public static void logMessage(String message) {
        FirebaseCrashlytics.getInstance().log(message);
    }

    public static void recordException2(Throwable throwable) {
        // Recorded as a non-fatal report; the throwable is not rethrown.
        FirebaseCrashlytics.getInstance().recordException(throwable);
    }

    public static void setBooleanKey(String key, boolean value) {
        FirebaseCrashlytics.getInstance().setCustomKey(key, value);
    }

    public static void setIntKey(String key, int value) {
        FirebaseCrashlytics.getInstance().setCustomKey(key, value);
    }

    public static void setUserId2(String userId) {
        FirebaseCrashlytics.getInstance().setUserId(userId);
    }
}
