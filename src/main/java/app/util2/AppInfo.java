package app.util2;

import android.content.Context;
import android.view.autofill.AutofillManager;

import net.java.truelicense.obfuscate.ObfuscatedString;
import app.core2.AlarmAppContract;
import app.core2.SettingsStore;
import app.events.model.PlatformType;
import res.TypeCodes;
import app.res.BoolRes;
import app.util4.DeviceInfo;

public class AppInfo extends DeviceInfo {

    public static String getVersionName() {
        return "5.10.4";
    }

    /**
     * The TV test runs first, so a TV whose resources also mark it as a tablet still reports
     * FIRE_TV. A device that is neither returns null, which callers must handle.
     */
    public static PlatformType getDeviceType2(Context context) {
        if (isAndroidTv(context)) {
            return PlatformType.FIRE_TV;
        } else if (context.getResources().getBoolean(BoolRes.isTablet)) {
            return PlatformType.ANDROID_TABLET;
        } else
            return null;
    }

    /**
     * Decoded into a new string on every call; nothing is cached.
     */
    public static String getPlanTypes(){
        return new ObfuscatedString(TypeCodes.planTypes).toString();
    }

    public static String getBillingTypes(){
        return new ObfuscatedString(TypeCodes.billingTypes).toString();
    }

    public static boolean isAutofillEnabled(Context context) {
        return context.getSystemService(AutofillManager.class).isEnabled();
    }

    public static String getAccountKeyFromSession(AlarmAppContract mainContract) {
        return getAccountKey(mainContract.getRouter());
    }

    /**
     * Get the installation uid that identifies this device
     * @param session
     * @return the installation uid
     */
    public static String getAccountKey(SettingsStore session) {
        return session.getLabel();
    }

    /**
     * Joins the label and the value with a colon, so label abc and unit 7 give abc:7.
     */
    private static String buildScopedKey(SettingsStore settings, String value) {
        return settings.getLabel() + ":" + value;
    }

    public static String getAccountScopedKey(AlarmAppContract mainContract) {
        return buildScopedKey(mainContract.getRouter(), mainContract.getRouter().getUnit());
    }

    public static String getScopedKey(SettingsStore settings) {
        return buildScopedKey(settings, settings.getUnit());
    }

    public static boolean isDebugMode() {
        return DeviceInfo.isAtLeastAndroid10();
    }
}
