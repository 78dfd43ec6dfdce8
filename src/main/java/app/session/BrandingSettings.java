/*
 * Declares the branding values a session reads and writes: int colors for normal, dark and
 * high-contrast variants, the dealer name, id and hash code, text messages, a footer visibility
 * state, and four logo images as byte arrays with matching clear calls. BrandingPreferences
 * implements it on a SharedPreferences file.
 */
package app.session;

import app.model.visibility.VisibilityState;

public interface BrandingSettings {

    void setLegalAgreementsMessage(String value);

    int getAccentColorDark();

    void setPrimaryColorDark(int value);

    void setDealerName(String value);

    /**
     * In BrandingPreferences the logo getters return null when no image is stored, so callers must
     * handle null.
     */
    byte[] getHeaderLogo();

    byte[] getLoginLogo();

    void setActionColor(int value);

    String getDealerName();

    byte[] getHeaderLogoDark();

    void setPrimaryColor(int value);

    void setActionColorDarkHighContrast(int value);

    void setPoweredByFooterState(VisibilityState value);

    String getLegalAgreementsMessage();

    void setLoginLogo(byte[] image);

    void setHashCode(int value);

    void setCommercial(boolean value);

    int getPrimaryColorDark();

    String getInsufficientServicePlanMessage();

    /**
     * After a clear call, BrandingPreferences returns null from the matching logo getter.
     */
    void clearFooterLogo();

    void clearHeaderLogoDark();

    void setActionColorHighContrast(int value);

    int getActionColorDark();

    void setPrimaryColorHighContrast(int value);

    int getAccentColor();

    void setAccentColor(int value);

    void setAccentColorDark(int value);

    void setAccentColorHighContrast(int value);

    void setHeaderLogo(byte[] image);

    /**
     * BrandingPreferences maps the stored int back to a state with
     * VisibilityState.Converter.fromValue.
     */
    VisibilityState getPoweredByFooterState();

    void setInsufficientServicePlanMessage(String value);

    void setAccentColorDarkHighContrast(int value);

    void setHeaderLogoDark(byte[] image);

    int getPrimaryColor();

    void clearHeaderLogo();

    void setPrimaryColorDarkHighContrast(int value);

    void setActionColorDark(int value);

    void setDealerId(int value);

    int getHashCode();

    int getActionColor();

    int getToolbarTextColor();
    void setToolbarTextColor(int value);

    void clearLoginLogo();

    byte[] getFooterLogo();

    void setFooterLogo(byte[] image);
}
