/*
 * Implements the Branding contract as a thin layer over a BrandingSettings store. Text and logo
 * methods read or write one preference slot each. Color getters choose by the day/night state of
 * the resources. A stored value is used only when branding is enabled and the slot is not -1, the
 * marker for unset, and it is returned with its alpha forced to opaque. Otherwise the color comes
 * from a resource default. A null Context argument falls back to the application context, and an
 * active alarm overrides the text and background colors.
 */
package app.util2;

import android.content.Context;
import android.graphics.Bitmap;

import alarm.state.AlarmStatusHolder;
import alarm.state.ApplicationAlarmStatus;
import app.core2.AlarmAppContract;
import app.image.BitmapUtils;
import app.model.visibility.VisibilityState;
import app.resources2.ColorResources;
import app.session.BrandingPreferences;
import app.session.BrandingSettings;
import app.ui.UiModeHelper;
import branding.Branding;
import compat.ContextColors;

/**
 * Several getter/setter pairs use slots whose preference names differ from the method names, and
 * some slots are shared between pairs. Check which preference a method touches before relying on
 * it.
 */
public class BrandedThemeSettings implements Branding {
    private final BrandingSettings preferences;
    private final AlarmAppContract settings;
    private final AlarmStatusHolder brandingProvider;
    private final Context appContext;
    /**
     * When false, every hasStored check fails, so every color getter returns its resource default
     * whatever is stored.
     */
    private final boolean brandingEnabled;

    /**
     * Production wiring: SharedPreferences-backed BrandingPreferences, the process-wide alarm
     * status, and branding turned on.
     */
    public BrandedThemeSettings(Context appContext, AlarmAppContract settings) {
        this(appContext, settings, new BrandingPreferences(appContext),
                ApplicationAlarmStatus.INSTANCE, true);
    }

    /**
     * Takes every dependency explicitly, so the store, the alarm status and the branding switch
     * can be replaced.
     */
    public BrandedThemeSettings(Context appContext, AlarmAppContract settings,
                        BrandingSettings preferences, AlarmStatusHolder brandingProvider,
                        boolean brandingEnabled) {
        this.appContext = appContext;
        this.preferences = preferences;
        this.settings = settings;
        this.brandingProvider = brandingProvider;
        this.brandingEnabled = brandingEnabled;
    }

    private int defaultAccentColor(Context c) {
        return ContextColors.getColor(c, ColorResources.branding_accent);
    }

    private int defaultActionColor(Context c) {
        return ContextColors.getColor(c, ColorResources.branding_action);
    }

    private int defaultPrimaryColor(Context c) {
        return ContextColors.getColor(c, ColorResources.branding_primary);
    }

    /**
     * OR-ing in 0xFF000000 forces full opacity. For example, a stored 0x123456 is returned as
     * 0xFF123456.
     */
    private int storedPrimaryColor() {
        return preferences.getAccentColor() | 0xFF000000;
    }

    private int storedAccentColor() {
        return preferences.getAccentColorDark() | 0xFF000000;
    }

    private int storedActionColor() {
        return preferences.getActionColor() | 0xFF000000;
    }

    private int storedNightActionColor() {
        return preferences.getActionColorDark() | 0xFF000000;
    }

    private int storedNightPrimaryColor() {
        return preferences.getPrimaryColor() | 0xFF000000;
    }

    private int storedNightToolbarColor() {
        return preferences.getPrimaryColorDark() | 0xFF000000;
    }

    private int defaultToolbarColor(Context c) {
        return ContextColors.getColor(c, ColorResources.toolbar_color);
    }

    private int toolbarHighlightColor(Context c) {
        return ContextColors.getColor(c, ColorResources.branding_toolbar_highlight);
    }

    /**
     * Each check reads the same slot as its matching stored getter. This one pairs with
     * storedPrimaryColor (getAccentColor); hasStoredAccentColor pairs with storedAccentColor, and
     * the night action, night primary and night toolbar checks pair with their stored getters.
     */
    private boolean hasStoredToolbarColor() {
        return brandingEnabled && preferences.getAccentColor() != -1;
    }

    private boolean hasStoredAccentColor() {
        return brandingEnabled && preferences.getAccentColorDark() != -1;
    }

    private boolean hasStoredActionColor() {
        return brandingEnabled && preferences.getActionColor() != -1;
    }

    private boolean hasStoredNightActionColor() {
        return brandingEnabled && preferences.getActionColorDark() != -1;
    }

    private boolean hasStoredNightPrimaryColor() {
        return brandingEnabled && preferences.getPrimaryColor() != -1;
    }

    private boolean hasStoredNightToolbarColor() {
        return brandingEnabled && preferences.getPrimaryColorDark() != -1;
    }

    /**
     * Reads the toolbar text color slot; only getSecondaryColor(Context) uses it.
     */
    private boolean hasStoredNightAccentColor() {
        return brandingEnabled && preferences.getToolbarTextColor() != -1;
    }

    @Override
    public void setBrandName(String brand) {
        // Stored as the legal agreements message, which getContactText returns.
        preferences.setLegalAgreementsMessage(brand);
    }

    @Override
    public boolean isDarkMode() {
        // True whenever header logo bytes are stored; the current UI mode is not consulted.
        return preferences.getHeaderLogo() != null;
    }

    @Override
    public void setPrimaryColorDark(int color) {
        preferences.setPrimaryColorDark(color);
    }

    @Override
    public void setDealerName(String dealer) {
        preferences.setDealerName(dealer);
    }

    @Override
    public byte[] getLogoData() {
        // The dark header logo is chosen only when the app resources are in night mode and dark
        // logo bytes exist; otherwise the regular header logo is returned, which may be null.
        return UiModeHelper.isResourcesInDarkMode(appContext.getResources())
                && hasCustomImage() ? preferences.getHeaderLogoDark() :
                preferences.getHeaderLogo();
    }

    @Override
    public byte[] getFooterLogo() {
        // Returns the login logo slot, the same one setLogoData writes.
        return preferences.getLoginLogo();
    }

    @Override
    public void setActionColor(int color) {
        preferences.setActionColor(color);
    }

    @Override
    public int getSecondaryColor(Context context) {
        Context c = context != null ? context : appContext;
        // Night mode is checked on the application context, not on the passed context. A stored
        // secondary color applies only by day; at night the action_bar_icon_color resource is
        // used.
        if (hasStoredNightAccentColor() && !UiModeHelper.isResourcesInDarkMode(appContext.getResources())) {
            return preferences.getToolbarTextColor() | 0xFF000000;
        } else {
            return ContextColors.getColor(c, ColorResources.action_bar_icon_color);
        }
    }

    @Override
    public String getDealerName() { return preferences.getDealerName(); }

    @Override
    public int getSecondaryColor() {
        // Returns the raw slot value, with neither the alpha forcing nor the branding check, so it
        // can be -1.
        return preferences.getToolbarTextColor();
    }

    @Override
    public void setSecondaryColor(int color) {
        preferences.setToolbarTextColor(color);
    }

    @Override
    public boolean isThemeAvailable(Context context) {
        // False only when the resolved toolbar color equals -1, which is the int value of opaque
        // white (0xFFFFFFFF).
        return getToolbarColor(context) != -1;
    }

    @Override
    public int getAccentColor(Context context) {
        return resolveAccentColor(context == null ? appContext : context);
    }

    @Override
    public void setPrimaryColor(int primaryColor) {
        preferences.setPrimaryColor(primaryColor);
    }

    @Override
    public void setActionColorDarkHighContrast(int color) {
        preferences.setActionColorDarkHighContrast(color);
    }

    @Override
    public int getActionColor(Context context) {
        Context c = context != null ? context : appContext;
        boolean isNightMode = UiModeHelper.isResourcesInDarkMode(c.getResources());
        if (isNightMode && hasStoredNightActionColor()) {
            // A night request with no night value falls to the resource default even if a day
            // value is stored, because the day branch needs night mode off.
            return storedNightActionColor();
        } else if (!isNightMode && hasStoredActionColor()) {
            return storedActionColor();
        }
        return defaultActionColor(c);
    }

    @Override
    public void setDarkMode(boolean flag) {
        // Stored as the commercial flag.
        preferences.setCommercial(flag);
    }

    @Override
    public void setPalette(VisibilityState palette) {
        // Stored as the powered-by footer state, which getPalette returns.
        preferences.setPoweredByFooterState(palette);
    }

    @Override
    public String getContactText() {
        return preferences.getLegalAgreementsMessage();
    }

    @Override
    public void setLogoData(byte[] image) {
        preferences.setLoginLogo(image);
    }

    @Override
    public void setHashCode(int hash) {
        preferences.setHashCode(hash);
    }

    @Override
    public int getToolbarColor(Context context) {
        Context c = context != null ? context : appContext;
        boolean isNightMode = UiModeHelper.isResourcesInDarkMode(c.getResources());
        if (isNightMode && hasStoredNightToolbarColor()) {
            // Night reads the primaryColorDark slot and day reads the primaryColor slot; the day
            // check is named hasStoredNightPrimaryColor but tests the primaryColor slot.
            return storedNightToolbarColor();
        } else if (!isNightMode && hasStoredNightPrimaryColor()) {
            return storedNightPrimaryColor();
        }
        return defaultPrimaryColor(c);
    }

    /**
     * The primary color is the one getToolbarColor resolves (stored primary values, else
     * branding_primary).
     */
    @Override
    public int getPrimaryColor(Context context) {
        return getToolbarColor(context);
    }

    public int resolveAccentColor(Context context) {
        Context c = context != null ? context : appContext;
        boolean isNightMode = UiModeHelper.isResourcesInDarkMode(c.getResources());
        if (isNightMode && hasStoredAccentColor()) {
            // Night reads the accentColorDark slot and day reads the accentColor slot, the same
            // slot that setRefreshInterval writes.
            return storedAccentColor();
        } else if (!isNightMode && hasStoredToolbarColor()) {
            return storedPrimaryColor();
        }
        return defaultAccentColor(c);
    }

    @Override
    public int getDarkColor(Context context) {
        Context c = context != null ? context : appContext;
        // Derived from the current text color and the toolbar highlight resource; the false flag
        // is passed through to WhatsNewHelper.adjustColor unchanged.
        return WhatsNewHelper.adjustColor(getTextColor(c),
                toolbarHighlightColor(c), false);
    }

    @Override
    public int getTextColor(Context context) {
        Context c = context != null ? context : appContext;
        // An active alarm wins over any branding, so the bar shows the alarm color while it lasts.
        if (brandingProvider.isAlarmActive()) {
            return ContextColors.getColor(c, ColorResources.card_bar_alarm_color);
        } else if (hasStoredNightPrimaryColor()) {
            // With a stored primary color, night mode, checked on the application context, uses
            // the toolbar_color resource, and day mode delegates to getToolbarColor.
            if (UiModeHelper.isResourcesInDarkMode(appContext.getResources())) {
                return ContextColors.getColor(c, ColorResources.toolbar_color);
            } else {
                return getToolbarColor(c);
            }
        }
        return defaultToolbarColor(c);
    }

    @Override
    public int getBackgroundColor(Context context) {
        return getTextColor(context);
    }

    @Override
    public String getBrandName() {
        // Returns the insufficient service plan message, which setContactText writes.
        return preferences.getInsufficientServicePlanMessage();
    }

    @Override
    public void save() {
        // Each of save, load, reset and clear removes one stored logo: save the footer logo, load
        // the dark header logo, reset the header logo, clear the login logo.
        preferences.clearFooterLogo();
    }

    @Override
    public void load() {
        preferences.clearHeaderLogoDark();
    }

    @Override
    public void setActionColorHighContrast(int color) {
        preferences.setActionColorHighContrast(color);
    }

    @Override
    public void setPrimaryColorHighContrast(int color) {
        preferences.setPrimaryColorHighContrast(color);
    }

    @Override
    public int getDealerId() {
        // Returns the resolved accent color for the application context, not the slot that
        // setDealerId writes.
        return resolveAccentColor(appContext);
    }

    @Override
    public void setRefreshInterval(int interval) {
        preferences.setAccentColor(interval);
    }

    @Override
    public int getRefreshInterval() {
        // Raw accent slot value, shared with the day accent color, so it can be -1 when unset.
        return preferences.getAccentColor();
    }

    @Override
    public void setAccentColorDark(int color) {
        preferences.setAccentColorDark(color);
    }

    public boolean hasCustomImage() {
        return preferences.getHeaderLogoDark() != null;
    }

    @Override
    public void setAccentColorHighContrast(int color) {
        preferences.setAccentColorHighContrast(color);
    }

    @Override
    public void setHeaderLogo(byte[] logo) {
        preferences.setHeaderLogo(logo);
    }

    @Override
    public VisibilityState getPalette() {
        return preferences.getPoweredByFooterState();
    }

    @Override
    public void setContactText(String txt) {
        preferences.setInsufficientServicePlanMessage(txt);
    }

    @Override
    public void setAccentColorDarkHighContrast(int color) {
        preferences.setAccentColorDarkHighContrast(color);
    }

    @Override
    public void setHeaderLogoDark(byte[] logo) {
        preferences.setHeaderLogoDark(logo);
    }

    @Override
    public void reset() {
        preferences.clearHeaderLogo();
    }

    @Override
    public Bitmap loadLogo(int screenHeight) {
        // Scales whichever logo getLogoData picks for the current UI mode.
        return BitmapUtils.decodeScaledToMinHeight(getLogoData(), screenHeight);
    }

    @Override
    public void setPrimaryColorDarkHighContrast(int color) {
        preferences.setPrimaryColorDarkHighContrast(color);
    }

    @Override
    public void setActionColorDark(int color) {
        preferences.setActionColorDark(color);
    }

    @Override
    public void setDealerId(int id) {
        preferences.setDealerId(id);
    }

    @Override
    public int getLayoutMode() {
        // Layout mode and setHashCode share the hash code slot.
        return preferences.getHashCode();
    }

    @Override
    public void setLayoutMode(int mode) {
        preferences.setHashCode(mode);
    }

    @Override
    public int getToolbarTextColor() {
        // Returns the resolved action color, not the toolbar text slot that setToolbarTextColor
        // writes.
        return getActionColor(appContext);
    }

    @Override
    public void setToolbarTextColor(int color) {
        preferences.setToolbarTextColor(color);
    }

    @Override
    public void clear() {
        preferences.clearLoginLogo();
    }

    @Override
    public byte[] getHeaderLogo() {
        // Returns the footer logo slot, the one setFooterLogo writes.
        return preferences.getFooterLogo();
    }

    @Override
    public void setFooterLogo(byte[] logo) {
        preferences.setFooterLogo(logo);
    }
}
