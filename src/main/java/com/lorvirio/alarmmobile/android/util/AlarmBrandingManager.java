/*
 * Resolves the app's theme colors, logos and branding strings from dealer settings persisted in
 * BrandingPreferences, falling back to app color resources when a dealer value is absent. It
 * writes new dealer settings back through the same store. An integer color of -1 marks a dealer
 * color as not set, and stored colors are read with full alpha forced on. Results depend on
 * whether the dark theme is active and, for the toolbar, on the application's in-alarm state, so
 * they can change between calls even when no setter is used.
 */
package com.lorvirio.alarmmobile.android.util;

import android.content.Context;

import androidx.core.content.ContextCompat;

import com.lorvirio.alarmmobile.android.R;
import app.model.visibility.VisibilityState;
import app.session.BrandingPreferences;
import app.session.BrandingSettings;
import com.lorvirio.alarmmobile.android.webservice.listener.AlarmApplication;
import com.lorvirio.alarmmobile.android.webservice.response.PoweredByFooterState;

/**
 * Class to fetch, clear, or update the branding info stored in persistence
 */
public class AlarmBrandingManager implements BrandingManager {

    private final Context mContext;
    /**
     * Store behind every getter and setter. Dealer values are read from and written to it
     * directly, with no caching in this class.
     */
    private final BrandingSettings mBrandingAdapter;
    private final AlarmApplication mApplication;

    @Override
    public boolean hasCustomBrandingColor() {
        // getBrandingColor always resolves to some color, so this is false only when that color is
        // the int -1, which is opaque white 0xFFFFFFFF.
        return getBrandingColor() != -1;
    }

    public AlarmBrandingManager(Context context, AlarmApplication application) {
        // Creates its own BrandingPreferences over the given context. The application reference is
        // used only for the in-alarm check in getToolbarColor.
        mContext = context;
        mBrandingAdapter = new BrandingPreferences(mContext);
        mApplication = application;
    }

    private boolean haveDealerBrandingPrimaryColor() {
        // -1 is the not-set marker, and the same check is used for every dealer color below.
        return mBrandingAdapter.getPrimaryColor() != -1;
    }

    private boolean haveDealerBrandingPrimaryColorDark() {
        return mBrandingAdapter.getPrimaryColorDark() != -1;
    }

    private boolean haveDealerBrandingAccentColor() {
        return mBrandingAdapter.getAccentColor() != -1;
    }

    private boolean haveDealerBrandingAccentColorDark() {
        return mBrandingAdapter.getAccentColorDark() != -1;
    }

    private boolean haveDealerBrandingActionColor() {
        return mBrandingAdapter.getActionColor() != -1;
    }

    private boolean haveDealerBrandingActionColorDark() {
        return mBrandingAdapter.getActionColorDark() != -1;
    }

    private boolean haveDealerToolbarTextColor() {
        return mBrandingAdapter.getToolbarTextColor() != -1;
    }


    private int getDealerBrandingPrimaryColor() {
        // Forces the alpha byte to opaque; for example, a stored 0x336699 is returned as
        // 0xFF336699. Any transparency in the stored value is discarded.
        return mBrandingAdapter.getPrimaryColor() | 0xFF000000;
    }

    private int getDealerBrandingPrimaryColorDark() {
        return mBrandingAdapter.getPrimaryColorDark() | 0xFF000000;
    }

    private int getDealerBrandingAccentColor() {
        return mBrandingAdapter.getAccentColor() | 0xFF000000;
    }

    private int getDealerBrandingAccentColorDark() {
        return mBrandingAdapter.getAccentColorDark() | 0xFF000000;
    }

    private int getDealerBrandingActionColor() {
        return mBrandingAdapter.getActionColor() | 0xFF000000;
    }

    private int getDealerBrandingActionColorDark() {
        return mBrandingAdapter.getActionColorDark() | 0xFF000000;
    }

    @Override
    public int getRefreshColor() {
        // With a dealer primary color, the second argument is BrandingUtils.unsetColor instead of
        // the pull-to-refresh resource color. Both branches pass true as the third argument.
        return BrandingUtils.getDarkerOrLighterColor(getBrandingColor(),
                (haveDealerBrandingPrimaryColor()) ? BrandingUtils.unsetColor : getPullToRefreshColorFromResources(),
                true);
    }

    @Override
    public int getNotificationBarColor() {
        // Always equals getToolbarColor, including the alarm color while the application is in
        // alarm.
        return getToolbarColor();
    }

    @Override
    public int getBrandingColor() {
        // In dark theme the dealer dark primary is used whenever it is set, even if no light
        // primary is set. Otherwise the light dealer primary is used, then the app resource.
        if (Utils.isDarkThemeActive(mContext.getResources()) && haveDealerBrandingPrimaryColorDark()) {
            return getDealerBrandingPrimaryColorDark();
        } else {
            return (haveDealerBrandingPrimaryColor()) ? getDealerBrandingPrimaryColor() : getCustomAppPrimaryColor();
        }
    }

    @Override
    public int getAccentColor() {
        if (haveDealerBrandingAccentColor()) {
            // Unlike getBrandingColor, the dark accent is considered only when a light accent is
            // also set; a dark value on its own is ignored.
            if (Utils.isDarkThemeActive(mContext.getResources()) && haveDealerBrandingAccentColorDark()) {
                return getDealerBrandingAccentColorDark();
            } else {
                return getDealerBrandingAccentColor();
            }
        } else {
            return getCustomAppAccentColor();
        }
    }

    @Override
    public int getActionColor() {
        if (haveDealerBrandingActionColor()) {
            // Follows the same rule as the accent color: the dark action color is used only when a
            // light action color is also set.
            if (Utils.isDarkThemeActive(mContext.getResources()) && haveDealerBrandingActionColorDark()) {
                return getDealerBrandingActionColorDark();
            } else {
                return getDealerBrandingActionColor();
            }
        } else {
            return getCustomAppActionColor();
        }
    }

    @Override
    public int getActionButtonColor() {
        // Ignores the theme. The light dealer action color is used even in dark theme; without it,
        // the action-button resource is used.
        return haveDealerBrandingActionColor() ?
                getDealerBrandingActionColor() :
                getCustomAppActionButtonColor();
    }

    @Override
    public int getToolbarColor() {
        // The in-alarm state overrides all branding, so the toolbar shows the alarm color
        // regardless of dealer settings or theme.
        if (mApplication.isInAlarm()) {
            return ContextCompat.getColor(mContext, R.color.card_bar_alarm_color);
        } else if (haveDealerBrandingPrimaryColor()) {
            // In dark theme the standard toolbar resource is used rather than the dealer dark
            // primary. In light theme getBrandingColor returns the dealer primary, because its
            // dark branch cannot apply.
            return Utils.isDarkThemeActive(mContext.getResources()) ?
                    ContextCompat.getColor(mContext, R.color.toolbar_color) :
                    getBrandingColor();
        } else {
            return getToolBarColorFromResources();
        }
    }

    @Override
    public int getSpinnerSwipeColor() {
        // Derived from the current toolbar color, so it also follows the in-alarm state. It passes
        // false as the third argument, where getRefreshColor passes true.
        int newColor = BrandingUtils.getDarkerOrLighterColor(getToolbarColor(), getToolbarHighlightColor(), false);
        return newColor;
    }

    private int getCustomAppPrimaryColor() {
        return ContextCompat.getColor(mContext, R.color.branding_primary);
    }

    private int getCustomAppAccentColor() {
        return ContextCompat.getColor(mContext, R.color.branding_accent);
    }

    private int getCustomAppActionColor() {
        return ContextCompat.getColor(mContext, R.color.branding_action);
    }

    private int getCustomAppActionButtonColor() {
        return ContextCompat.getColor(mContext, R.color.branding_action_button);
    }

    private int getToolbarHighlightColor() {
        return ContextCompat.getColor(mContext, R.color.branding_toolbar_highlight);
    }

    private int getPullToRefreshColorFromResources() {
        return ContextCompat.getColor(mContext, R.color.pull_to_refresh_color);
    }

    private int getToolBarColorFromResources() {
        return ContextCompat.getColor(mContext, R.color.toolbar_color);
    }

    @Override
    public int getToolbarTextColor() {
        // The dealer toolbar text color applies only in light theme. In dark theme the icon color
        // resource is used even when a dealer value exists.
        boolean hasBrandingTextColor =
                haveDealerToolbarTextColor() && !Utils.isDarkThemeActive(mContext.getResources());
        return hasBrandingTextColor ? mBrandingAdapter.getToolbarTextColor() | 0xFF000000
                : ContextCompat.getColor(mContext, R.color.action_bar_icon_color);
    }

    @Override
    public String getDealerName() {
        return mBrandingAdapter.getDealerName();
    }

    // HEADER
    @Override
    public boolean hasHeaderLogo() {
        // Checks only the light logo, so this is false when only a dark header logo is stored.
        return mBrandingAdapter.getHeaderLogo() != null;
    }

    public boolean hasHeaderLogoDark() { return mBrandingAdapter.getHeaderLogoDark() != null; }

    @Override
    public byte[] getHeaderLogo() {
        // The dark logo is chosen only in dark theme and only when present. Otherwise the light
        // logo is returned, which may be null.
        if(Utils.isDarkThemeActive(mContext.getResources()) && hasHeaderLogoDark()){
            return mBrandingAdapter.getHeaderLogoDark();
        } else {
            return mBrandingAdapter.getHeaderLogo();
        }
    }

    // FOOTER
    @Override
    public byte[] getFooterLogo() {
        return mBrandingAdapter.getFooterLogo();
    }

    @Override
    public byte[] getLoginLogo() {
        return mBrandingAdapter.getLoginLogo();
    }

    @Override
    public int getHashCode() {
        return mBrandingAdapter.getHashCode();
    }

    @Override
    public String getInsufficientServicePlanMessage() {
        return mBrandingAdapter.getInsufficientServicePlanMessage();
    }

    @Override
    public String getLegalAgreementsMessage() {
        return mBrandingAdapter.getLegalAgreementsMessage();
    }

    //region Footer state
    @Override
    public PoweredByFooterState getPoweredByFooterState() {
        // Converts through the integer value, so VisibilityState and PoweredByFooterState must
        // share numeric values. setPoweredByFooterState does the reverse mapping.
        return PoweredByFooterState.Converter.fromInt(mBrandingAdapter.getPoweredByFooterState().getValue());
    }
    //endregion

    @Override
    public void setDealerId(int dealerId) {
        mBrandingAdapter.setDealerId(dealerId);
    }

    @Override
    public void setPrimaryColor(int color) {
        // Colors are stored as given, and alpha is added only when read. Passing -1 makes the
        // color read as not set.
        mBrandingAdapter.setPrimaryColor(color);
    }

    @Override
    public void setPrimaryColorDark(int color) {
        mBrandingAdapter.setPrimaryColorDark(color);
    }

    @Override
    public void setPrimaryColorHighContrast(int color) { mBrandingAdapter.setPrimaryColorHighContrast(color); }

    @Override
    public void setPrimaryColorDarkHighContrast(int color) { mBrandingAdapter.setPrimaryColorDarkHighContrast(color); }

    @Override
    public void setAccentColor(int color) {
        mBrandingAdapter.setAccentColor(color);
    }

    @Override
    public void setAccentColorDark(int color) {
        mBrandingAdapter.setAccentColorDark(color);
    }

    @Override
    public void setAccentColorHighContrast(int color) { mBrandingAdapter.setAccentColorHighContrast(color); }

    @Override
    public void setAccentColorDarkHighContrast(int color) { mBrandingAdapter.setAccentColorDarkHighContrast(color); }

    @Override
    public void setActionColor(int color) {
        mBrandingAdapter.setActionColor(color);
    }

    @Override
    public void setActionColorDark(int color) {
        mBrandingAdapter.setActionColorDark(color);
    }

    @Override
    public void setActionColorHighContrast(int color) { mBrandingAdapter.setActionColorHighContrast(color); }

    @Override
    public void setActionColorDarkHighContrast(int color) { mBrandingAdapter.setActionColorDarkHighContrast(color); }

    @Override
    public void setLoginLogo(byte[] loginLogo) {
        mBrandingAdapter.setLoginLogo(loginLogo);
    }

    @Override
    public void setHeaderLogo(byte[] headerLogo) {
        // Light and dark header logos are stored separately, and getHeaderLogo chooses between
        // them each time it is called.
        mBrandingAdapter.setHeaderLogo(headerLogo);
    }

    @Override
    public void setHeaderLogoDark(byte[] headerLogoDark) {
        mBrandingAdapter.setHeaderLogoDark(headerLogoDark);
    }

    @Override
    public void setFooterLogo(byte[] footerLogo) {
        mBrandingAdapter.setFooterLogo(footerLogo);
    }

    @Override
    public void setHashCode(int newHash) {
        mBrandingAdapter.setHashCode(newHash);
    }

    @Override
    public void setInsufficientServicePlanMessage(String insufficientServicePlanMessage) {
        mBrandingAdapter.setInsufficientServicePlanMessage(insufficientServicePlanMessage);
    }

    @Override
    public void setLegalAgreementsMessage(String legalAgreementsMessage) {
        mBrandingAdapter.setLegalAgreementsMessage(legalAgreementsMessage);
    }

    @Override
    public void setToolbarTextColor(int color) {
        mBrandingAdapter.setToolbarTextColor(color);
    }

    @Override
    public void setPoweredByFooterState(PoweredByFooterState footerState) {
        // Converts through getValue, so footerState must be non-null.
        mBrandingAdapter.setPoweredByFooterState(VisibilityState.Converter.fromValue(footerState.getValue()));
    }


    // COMMERCIAL
    @Override
    public void setCommercial(boolean commercial) {
        mBrandingAdapter.setCommercial(commercial);
    }

    @Override
    public void clearLoginLogo() {
        mBrandingAdapter.clearLoginLogo();
    }

    @Override
    public void clearHeaderLogo() {
        mBrandingAdapter.clearHeaderLogo();
    }

    @Override
    public void clearHeaderLogoDark() {
        // Only the dark variant's clear method is called here; the light header logo is cleared
        // separately by clearHeaderLogo.
        mBrandingAdapter.clearHeaderLogoDark();
    }

    @Override
    public void clearFooterLogo() {
        mBrandingAdapter.clearFooterLogo();
    }


}
