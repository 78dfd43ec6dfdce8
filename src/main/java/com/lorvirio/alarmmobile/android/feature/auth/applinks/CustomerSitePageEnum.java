/*
 * Lists the customer-site pages that links may name, each with the token that identifies it, the
 * action code AppLinkParser switches on, and a flag that asks for the system change dialog.
 * getPageEnum matches a token to a constant ignoring case and falls back to UNKNOWN. Several
 * constants share a code, such as 1, 21 and -1, so the code alone does not tell which page a link
 * named.
 */
package com.lorvirio.alarmmobile.android.feature.auth.applinks;

public enum CustomerSitePageEnum {
    EVENT_HISTORY("EventHistory", 1),
    EMBER_EVENT_HISTORY("EmberEventHistory", 1),
    EDIT_NOTIFICATIONS("NotificationsCenter", 12),
    VIEW_VIDEO_CLIP("VideoViewClips", 13),
    WELCOME_LETTER("WelcomeLetter", 107),
    /**
     * Shares -1 with UNKNOWN, so both reach the parser's default case and get no activity to
     * launch.
     */
    LOGIN("LandingPage", -1),
    EMBER_SCENES("EmberScenes", 19),
    EMBER_ALERTS_ISSUES("EmberAlertsIssues", 20),
    EMBER_REPORTS("EmberReports", 21),
    REFER_A_FRIEND("ReferAFriend", 21),
    DEALER_SSO_MY_ACCOUNT("EmberSSOMyAccount", 24),
    EMBER_SERVICE_APPOINTMENT("EmberServiceAppointment", 25),
    EMBER_HVAC_DASHBOARD_SUMMARY("EmberHvacDashboardSummary", 27),
    EMBER_VIDEO_RULES("EmberVideoRules", 28),
    QR_CODE_ADD_VIDEO_DEVICE("QRCodeAddVideoDevice", 30, true),
    EMBER_LOGIN_INFORMATION("EmberLoginInformation", 31),
    EMBER_USERS("EmberUsers", 32),
    BILLING("Billing", 33),
    PASSWORD("EmberPassword", 34),
    EMBER_DEVICE_REQUEST("EmberDeviceLinkRequest", 36),
    CAR_SETTINGS("CarSettings", 37),
    ADD_CAR_CONNECTOR("AddCarConnector", 38, true),
    EMBER_TWO_FACTOR_AUTHENTICATION("EmberTwoFactorAuthentication", 40),
    EMBER_MANAGE_DEVICES("EmberManageDevices", 42),
    EMBER_GENERIC_WIZARD("EmberGenericWizardDeepLinkLanding", 44),
    EMBER_ADD_DEVICE_START("EmberAddDeviceStart", 45),
    EMBER_TROUBLE_CONDITION("EmberAlertsIssuesTroubleCondition", 46),
    MOBILE_CREDENTIALS("MobileCredential", 47),
    EMBER_SMART_COVERAGE_GET_STARTED("EmberSmartCoverageGetStarted", 48),
    EMBER_REPORTS_CENTER("ReportsCenter", 23),
    BAA_RULE_CREATION("EmberVideoGarvoDor", 54),
    PANEL_WIFI("EmberPanelWifi", 55),
    GENERIC_REDIRECT("GenericRedirect", 56),
    PRIVACY_ZONES_SETTINGS("EmberVideoPrivacyZonesSettings", 58),
    EMBER_SMART_ARMING("EmberRaldeTo", 59),
    UNKNOWN("NotDefined", -1);

    public final String pageEnumString;
    /**
     * Selects the branch in AppLinkParser.getAppLinkIntentExtrasMap; a code no case lists gets no
     * ACTIVITY_TO_LAUNCH.
     */
    public final int appLinkActionCode;

    /**
     * Whether a link to this page may make a system change; when true, the system change dialog
     * is requested.
     */
    public final boolean isSystemChangeAllowed;

    /**
     * Defaults the flag to false; only QR_CODE_ADD_VIDEO_DEVICE and ADD_CAR_CONNECTOR use the
     * three-argument form with true.
     */
    CustomerSitePageEnum(final String enumString, final int actionCode) {
        this(enumString, actionCode, false);
    }

    CustomerSitePageEnum(final String enumString, final int actionCode, final boolean isSystemChangeAllowed) {
        this.pageEnumString = enumString;
        this.appLinkActionCode = actionCode;
        this.isSystemChangeAllowed = isSystemChangeAllowed;
    }

    @Override
    public String toString() {
        // getPageEnum compares against this, so changing it changes which link tokens match.
        return this.pageEnumString;
    }

    /**
     * Scans values in declaration order, and the first case-insensitive match wins; e.g.
     * "emberusers" gives EMBER_USERS and "NotDefined" gives UNKNOWN itself. toLowerCase uses the
     * default locale. A null token gives UNKNOWN.
     */
    public static CustomerSitePageEnum getPageEnum(final String enumString) {
        if (enumString != null) {
            for (final CustomerSitePageEnum pageEnum : values()) {
                if (pageEnum.toString().toLowerCase().equals(enumString.toLowerCase())) {
                    return pageEnum;
                }
            }
        }

        return UNKNOWN;
    }
}
