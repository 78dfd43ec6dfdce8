/*
 * Persists dealer branding in a private SharedPreferences file: colors for normal, dark and
 * high-contrast variants as ints, messages and the dealer name as strings, a footer visibility
 * state as an int, and four logo images as hex text. Color, message and name calls go to the store
 * on every call, while each logo getter reads and decodes its key once and then serves a cached
 * array. Logo setters and clear methods update the store and the cache together and mark the logo
 * as loaded, so a getter after them never touches the store. The cache belongs to one instance, so
 * once a logo is loaded, writes made through another instance are not seen here.
 */
package app.session;

import android.content.Context;

import app.model.visibility.VisibilityState;
import app.prefs3.SharedPreferencesStore;
import app.util4.StringUtils;

/**
 * Most methods are synchronized on the instance, which keeps each cached logo field and its loaded
 * flag consistent when several threads call getters, setters and clear methods at once.
 */
public class BrandingPreferences extends SharedPreferencesStore implements BrandingSettings {

    /**
     * Names the preferences file opened by the constructor; the other constants are keys inside
     * that file, and each string is what is written to storage, so changing one leaves values
     * already saved under the old key unreachable.
     */
    private static final String BRANDING_PREFERENCE_KEY = "BRANDING_PREFERENCE_KEY";

    private static final String BRANDING_DEALER_NAME_KEY = "BRANDING_DEALER_NAME_KEY";

    private static final String BRANDING_ACTION_COLOR_KEY = "BRANDING_ACTION_COLOR_KEY";
    private static final String BRANDING_PRIMARY_COLOR_KEY = "BRANDING_PRIMARY_COLOR_KEY";
    private static final String BRANDING_DEALER_ID_KEY = "BRANDING_DEALER_ID_KEY";
    private static final String BRANDING_HASH_CODE_KEY = "BRANDING_HASH_CODE_KEY";
    private static final String BRANDING_FOOTER_LOGO_KEY = "BRANDING_FOOTER_LOGO_KEY";
    private static final String BRANDING_IS_COMMERCIAL = "BRANDING_IS_COMMERCIAL";
    private static final String BRANDING_HEADER_LOGO_KEY = "BRANDING_HEADER_LOGO_KEY";

    private static final String BRANDING_ACTION_COLOR_DARK_KEY = "BRANDING_ACTION_COLOR_DARK_KEY";
    private static final String BRANDING_PRIMARY_COLOR_DARK_KEY = "BRANDING_PRIMARY_COLOR_DARK_KEY";
    private static final String BRANDING_HEADER_LOGO_DARK_KEY = "BRANDING_HEADER_LOGO_DARK_KEY";
    private static final String BRANDING_ACCENT_COLOR_KEY = "BRANDING_ACCENT_COLOR_KEY";
    private static final String BRANDING_ACCENT_COLOR_DARK_KEY = "BRANDING_ACCENT_COLOR_DARK_KEY";

    private static final String BRANDING_PRIMARY_COLOR_HIGHCONTRAST_KEY = "BRANDING_PRIMARY_COLOR_HIGHCONTRAST_KEY";
    private static final String BRANDING_PRIMARY_COLOR_DARK_HIGHCONTRAST_KEY = "BRANDING_PRIMARY_COLOR_DARK_HIGHCONTRAST_KEY";

    private static final String BRANDING_ACTION_COLOR_HIGHCONTRAST_KEY = "BRANDING_ACTION_COLOR_HIGHCONTRAST_KEY";
    private static final String BRANDING_ACTION_COLOR_DARK_HIGHCONTRAST_KEY = "BRANDING_ACTION_COLOR_DARK_HIGHCONTRAST_KEY";

    private static final String BRANDING_ACCENT_COLOR_HIGHCONTRAST_KEY = "BRANDING_ACCENT_COLOR_HIGHCONTRAST_KEY";
    private static final String BRANDING_ACCENT_COLOR_DARK_HIGHCONTRAST_KEY = "BRANDING_ACCENT_COLOR_DARK_HIGHCONTRAST_KEY";
    private static final String BRANDING_LOGIN_LOGO_KEY = "BRANDING_LOGIN_LOGO_KEY";
    private static final String BRANDING_TOOLBAR_TEXT_COLOR_KEY = "BRANDING_TOOLBAR_TEXT_COLOR_KEY";
    private static final String BRANDING_LEGAL_AGREEMENTS_MESSAGE_KEY = "BRANDING_LEGAL_AGREEMENTS_MESSAGE_KEY";
    private static final String BRANDING_INSUFFICIENT_SERVICE_PLAN_MESSAGE_KEY = "BRANDING_INSUFFICIENT_SERVICE_PLAN_MESSAGE_KEY";
    private static final String BRANDING_POWERED_BY_FOOTER_STATE = "BRANDING_POWERED_BY_FOOTER_STATE";

    /**
     * Cached branding logo images.  When set to null, it signals that either the image has not
     * been loaded or that no image is stored.
     */
    private byte[] headerLogo;
    private byte[] headerLogoDark;
    private byte[] footerLogo;
    private byte[] loginLogo;

    /**
     * Flags that indicate whether the cached images have been loaded, since it is possible for
     * the images to be null when the branding has empty images.  The purpose of this is to prevent
     * an unnecessary read of the SharedPreferences.
     */
    private boolean footerLogoLoaded = false;
    private boolean headerLogoLoaded = false;
    private boolean headerLogoDarkLoaded = false;
    private boolean loginLogoLoaded = false;

    /**
     * Opens the file in MODE_PRIVATE and hands it to the base store, whose put, get and remove
     * calls every method below goes through.
     */
    public BrandingPreferences(Context context) {
        super(context.getSharedPreferences(BRANDING_PREFERENCE_KEY, Context.MODE_PRIVATE));
    }

    @Override
    public synchronized void setLegalAgreementsMessage(String value) {
        putString(BRANDING_LEGAL_AGREEMENTS_MESSAGE_KEY, value);
    }

    /**
     * Returns -1 when nothing is stored, so a color saved as -1 cannot be told apart from an unset
     * one; the other color getters and getHashCode share this default.
     */
    @Override
    public synchronized int getAccentColorDark() {
        return getInt(BRANDING_ACCENT_COLOR_DARK_KEY, -1);
    }

    @Override
    public synchronized void setPrimaryColorDark(int value) {
        putInt(BRANDING_PRIMARY_COLOR_DARK_KEY, value);
    }

    @Override
    public synchronized void setDealerName(String value) {
        putString(BRANDING_DEALER_NAME_KEY, value);
    }

    /**
     * Reads the store only on the first call: a missing or empty string becomes null, anything
     * else is decoded with hexToBytes, and the flag is set either way so a logo known to be absent
     * is not looked up again. For example, a first call finds no key, caches null and sets the
     * flag; a second call returns null at once. Later calls return the same cached array, so a
     * caller that changes its contents changes what every later call sees.
     */
    @Override
    public synchronized byte[] getHeaderLogo() {
        if (!headerLogoLoaded) {
            String hexString = getString(BRANDING_HEADER_LOGO_KEY, null);
            if (StringUtils.isNullOrEmpty(hexString)) {
                headerLogo = null;
            } else {
                headerLogo = StringUtils.hexToBytes(hexString);
            }
            headerLogoLoaded = true;
        }
        return headerLogo;
    }

    /**
     * Same lazy load as getHeaderLogo, using the login logo key and its own flag, so loading one
     * logo never marks another as loaded.
     */
    @Override
    public synchronized byte[] getLoginLogo() {
        if (!loginLogoLoaded) {
            String hexString = getString(BRANDING_LOGIN_LOGO_KEY, null);
            if (StringUtils.isNullOrEmpty(hexString)) {
                loginLogo = null;
            } else {
                loginLogo = StringUtils.hexToBytes(hexString);
            }
            loginLogoLoaded = true;

        }
        return loginLogo;
    }

    @Override
    public synchronized void setActionColor(int value) {
        putInt(BRANDING_ACTION_COLOR_KEY, value);
    }

    /**
     * Falls back to an empty string rather than null when no name is stored, unlike the two
     * message getters.
     */
    @Override
    public synchronized String getDealerName() {
        return getString(BRANDING_DEALER_NAME_KEY, "");
    }

    /**
     * Same lazy load as getHeaderLogo for the dark header logo; it does not fall back to the light
     * header logo when this one is absent.
     */
    @Override
    public synchronized byte[] getHeaderLogoDark() {
        if (!headerLogoDarkLoaded) {
            String hexString = getString(BRANDING_HEADER_LOGO_DARK_KEY, null);
            if (StringUtils.isNullOrEmpty(hexString)) {
                headerLogoDark = null;
            } else {
                headerLogoDark = StringUtils.hexToBytes(hexString);
            }
            headerLogoDarkLoaded = true;
        }
        return headerLogoDark;
    }

    @Override
    public synchronized void setPrimaryColor(int value) {
        putInt(BRANDING_PRIMARY_COLOR_KEY, value);
    }

    @Override
    public synchronized void setActionColorDarkHighContrast(int value) {
        putInt(BRANDING_ACTION_COLOR_DARK_HIGHCONTRAST_KEY, value);
    }

    /**
     * Stores the int from getValue, so a null argument throws a NullPointerException before
     * anything is written.
     */
    @Override
    public synchronized void setPoweredByFooterState(VisibilityState value) {
        putInt(BRANDING_POWERED_BY_FOOTER_STATE, value.getValue());
    }

    /**
     * Returns null when no message has been stored.
     */
    @Override
    public synchronized String getLegalAgreementsMessage() {
        return getString(BRANDING_LEGAL_AGREEMENTS_MESSAGE_KEY, null);
    }

    /**
     * Encodes the image with bytesToHex for storage but caches the caller's own array rather than
     * a decoded copy, and sets the flag so the next getLoginLogo skips the store and returns that
     * same array.
     */
    @Override
    public synchronized void setLoginLogo(byte[] image) {
        putString(BRANDING_LOGIN_LOGO_KEY, StringUtils.bytesToHex(image));
        loginLogo = image;
        loginLogoLoaded = true;
    }

    @Override
    public synchronized void setHashCode(int value) {
        putInt(BRANDING_HASH_CODE_KEY, value);
    }

    @Override
    public void setCommercial(boolean value) {
        putBoolean(BRANDING_IS_COMMERCIAL, value);
    }

    @Override
    public synchronized int getPrimaryColorDark() {
        return getInt(BRANDING_PRIMARY_COLOR_DARK_KEY, -1);
    }

    /**
     * Returns null when no message has been stored, matching getLegalAgreementsMessage.
     */
    @Override
    public synchronized String getInsufficientServicePlanMessage() {
        return getString(BRANDING_INSUFFICIENT_SERVICE_PLAN_MESSAGE_KEY, null);
    }

    /**
     * Removes the key and caches null with the flag set, so getFooterLogo then returns null
     * without a read; clearing before any load behaves the same, since the flag is set here.
     */
    @Override
    public synchronized void clearFooterLogo() {
        remove(BRANDING_FOOTER_LOGO_KEY);
        footerLogo = null;
        footerLogoLoaded = true;
    }

    /**
     * Same as clearFooterLogo for the dark header logo; the light header logo and its cache are
     * left alone.
     */
    @Override
    public synchronized void clearHeaderLogoDark() {
        remove(BRANDING_HEADER_LOGO_DARK_KEY);
        headerLogoDark = null;
        headerLogoDarkLoaded = true;
    }

    @Override
    public synchronized void setActionColorHighContrast(int value) {
        putInt(BRANDING_ACTION_COLOR_HIGHCONTRAST_KEY, value);
    }

    @Override
    public synchronized int getActionColorDark() {
        return getInt(BRANDING_ACTION_COLOR_DARK_KEY, -1);
    }

    @Override
    public synchronized void setPrimaryColorHighContrast(int value) {
        putInt(BRANDING_PRIMARY_COLOR_HIGHCONTRAST_KEY, value);
    }

    @Override
    public synchronized int getAccentColor() {
        return getInt(BRANDING_ACCENT_COLOR_KEY, -1);
    }

    @Override
    public synchronized void setAccentColor(int value) {
        putInt(BRANDING_ACCENT_COLOR_KEY, value);
    }

    @Override
    public synchronized void setAccentColorDark(int value) {
        putInt(BRANDING_ACCENT_COLOR_DARK_KEY, value);
    }

    @Override
    public synchronized void setAccentColorHighContrast(int value) {
        putInt(BRANDING_ACCENT_COLOR_HIGHCONTRAST_KEY, value);
    }

    /**
     * Writes the hex text and the cache in one synchronized step, so getHeaderLogo can rely on the
     * flag and never return an image older than the stored one from this instance.
     */
    @Override
    public synchronized void setHeaderLogo(byte[] image) {
        putString(BRANDING_HEADER_LOGO_KEY, StringUtils.bytesToHex(image));
        headerLogo = image;
        headerLogoLoaded = true;
    }

    /**
     * Reads the stored int with 0 when nothing is stored and lets
     * VisibilityState.Converter.fromValue turn it back into a state, the reverse of the getValue
     * call in setPoweredByFooterState.
     */
    @Override
    public synchronized VisibilityState getPoweredByFooterState() {
        return VisibilityState.Converter.fromValue(getInt(BRANDING_POWERED_BY_FOOTER_STATE, 0));
    }

    @Override
    public synchronized void setInsufficientServicePlanMessage(String value) {
        putString(BRANDING_INSUFFICIENT_SERVICE_PLAN_MESSAGE_KEY, value);
    }

    @Override
    public synchronized void setAccentColorDarkHighContrast(int value) {
        putInt(BRANDING_ACCENT_COLOR_DARK_HIGHCONTRAST_KEY, value);
    }

    /**
     * Encodes for storage and caches the caller's array with the flag set, as setHeaderLogo does
     * for the light variant.
     */
    @Override
    public synchronized void setHeaderLogoDark(byte[] image) {
        putString(BRANDING_HEADER_LOGO_DARK_KEY, StringUtils.bytesToHex(image));
        headerLogoDark = image;
        headerLogoDarkLoaded = true;
    }

    @Override
    public synchronized int getPrimaryColor() {
        return getInt(BRANDING_PRIMARY_COLOR_KEY, -1);
    }

    /**
     * Removes the stored light header logo and caches null with the flag set, so getHeaderLogo
     * returns null without reading the store.
     */
    @Override
    public synchronized void clearHeaderLogo() {
        remove(BRANDING_HEADER_LOGO_KEY);
        headerLogo = null;
        headerLogoLoaded = true;
    }

    @Override
    public synchronized void setPrimaryColorDarkHighContrast(int value) {
        putInt(BRANDING_PRIMARY_COLOR_DARK_HIGHCONTRAST_KEY, value);
    }

    @Override
    public synchronized void setActionColorDark(int value) {
        putInt(BRANDING_ACTION_COLOR_DARK_KEY, value);
    }

    @Override
    public synchronized void setDealerId(int value) {
        putInt(BRANDING_DEALER_ID_KEY, value);
    }

    /**
     * Returns -1 when no hash code is stored, so a stored -1 reads the same as none.
     */
    @Override
    public synchronized int getHashCode() {
        return getInt(BRANDING_HASH_CODE_KEY, -1);
    }

    @Override
    public synchronized int getActionColor() {
        return getInt(BRANDING_ACTION_COLOR_KEY, -1);
    }

    /**
     * Returns -1 when unset, like the other color getters.
     */
    @Override
    public synchronized int getToolbarTextColor() {
            return getInt(BRANDING_TOOLBAR_TEXT_COLOR_KEY, -1);
    }

    @Override
    public synchronized void setToolbarTextColor(int value) {
            putInt(BRANDING_TOOLBAR_TEXT_COLOR_KEY, value);
    }

    /**
     * Removes the stored login logo and caches null with the flag set, so getLoginLogo returns
     * null without a read.
     */
    @Override
    public synchronized void clearLoginLogo() {
        remove(BRANDING_LOGIN_LOGO_KEY);
        loginLogo = null;
        loginLogoLoaded = true;
    }

    /**
     * Lazy load for the footer logo, matching getHeaderLogo: the first call reads and decodes, a
     * missing or empty string yields null, and later calls return the cached array.
     */
    @Override
    public synchronized byte[] getFooterLogo() {
        if (!footerLogoLoaded) {
            String hexString = getString(BRANDING_FOOTER_LOGO_KEY, null);
            if (StringUtils.isNullOrEmpty(hexString)) {
                footerLogo = null;
            } else {
                footerLogo = StringUtils.hexToBytes(hexString);
            }
            footerLogoLoaded = true;
        }
        return footerLogo;
    }

    /**
     * Encodes for storage and caches the caller's array with the flag set, so getFooterLogo
     * returns it without decoding the stored text.
     */
    @Override
    public synchronized void setFooterLogo(byte[] image) {
        putString(BRANDING_FOOTER_LOGO_KEY, StringUtils.bytesToHex(image));
        footerLogo = image;
        footerLogoLoaded = true;
    }
}
