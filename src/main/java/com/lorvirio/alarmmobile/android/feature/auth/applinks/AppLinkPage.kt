/*
 * Maps page identifiers carried in app links to the screens the app can open, giving each a
 * numeric action code, two flags and a string resource for the page's display name. A caller
 * passes the page text from a link to fromPageName, which compares it case-insensitively with each
 * entry's page string and falls back to UNKNOWN. Because toString returns the page string, lookups
 * and any string output use that string rather than the constant name.
 */
package com.lorvirio.alarmmobile.android.feature.auth.applinks

import app.resources2.StringResources
import java.util.Locale

@Suppress("SpellCheckingInspection")
enum class AppLinkPage(
    private val pageEnumString: String,
    val appLinkActionCode: Int,
    val isSystemChangeAllowed: Boolean = false,
    val hasSubAction: Boolean = false,
    val pageNameResourceId: Int = StringResources.chatbot_link_go_to_page
) {
    /**
     * Action codes are not unique. This entry and EMBER_EVENT_HISTORY both use 1, and
     * EMBER_REPORTS and REFER_A_FRIEND both use 21, so a code alone cannot pick out one entry.
     */
    EVENT_HISTORY("EventHistory", 1, pageNameResourceId = StringResources.chatbot_link_event_history),
    EMBER_EVENT_HISTORY("EmberEventHistory", 1, pageNameResourceId = StringResources.chatbot_link_event_history),
    EDIT_NOTIFICATIONS("NotificationsCenter", 12, pageNameResourceId = StringResources.chatbot_link_notifications),
    VIEW_VIDEO_CLIP("VideoViewClips", 13, pageNameResourceId = StringResources.chatbot_link_saved_clips),
    WELCOME_LETTER("WelcomeLetter", 107, pageNameResourceId = StringResources.chatbot_link_account_setup),
    LOGIN("LandingPage", -1, pageNameResourceId = StringResources.chatbot_link_dashboard),
    EMBER_SCENES("EmberScenes", 19, pageNameResourceId = StringResources.chatbot_link_add_scene),
    EMBER_ALERTS_ISSUES("EmberAlertsIssues", 20, pageNameResourceId = StringResources.chatbot_link_ember_alert_issues),
    EMBER_REPORTS("EmberReports", 21, pageNameResourceId = StringResources.chatbot_link_ember_reports),
    REFER_A_FRIEND("ReferAFriend", 21, pageNameResourceId = StringResources.chatbot_link_refer_a_friend),
    DEALER_SSO_MY_ACCOUNT("EmberSSOMyAccount", 24, pageNameResourceId = StringResources.chatbot_link_ember_my_account),
    EMBER_SERVICE_APPOINTMENT("EmberServiceAppointment", 25, pageNameResourceId = StringResources.chatbot_link_ember_service_appointment),
    EMBER_HVAC_DASHBOARD_SUMMARY("EmberHvacDashboardSummary", 27, pageNameResourceId = StringResources.chatbot_link_ember_hvac_dashboard_summary),
    EMBER_VIDEO_RULES("EmberVideoRules", 28, pageNameResourceId = StringResources.chatbot_link_ember_video_rules),
    /**
     * Only this entry and ADD_CAR_CONNECTOR set isSystemChangeAllowed to true. Every other entry
     * keeps the false default.
     */
    QR_CODE_ADD_VIDEO_DEVICE(
        "QRCodeAddVideoDevice",
        30,
        isSystemChangeAllowed = true,
        pageNameResourceId = StringResources.chatbot_link_add_video_device
    ),
    EMBER_LOGIN_INFORMATION("EmberLoginInformation", 31, pageNameResourceId = StringResources.chatbot_link_login_information),
    EMBER_USERS("EmberUsers", 32, pageNameResourceId = StringResources.chatbot_link_users),
    BILLING("Billing", 33, pageNameResourceId = StringResources.chatbot_link_billing),
    PASSWORD("EmberPassword", 34, pageNameResourceId = StringResources.chatbot_link_password),
    EMBER_DEVICE_REQUEST("EmberDeviceLinkRequest", 36, pageNameResourceId = StringResources.chatbot_link_device_link_request),
    CAR_SETTINGS("CarSettings", 37, pageNameResourceId = StringResources.chatbot_link_car_settings),
    ADD_CAR_CONNECTOR(
        "AddCarConnector",
        38,
        isSystemChangeAllowed = true,
        pageNameResourceId = StringResources.chatbot_link_add_car
    ),
    EMBER_TWO_FACTOR_AUTHENTICATION("EmberTwoFactorAuthentication", 40, pageNameResourceId = StringResources.chatbot_link_2fa),
    EMBER_MANAGE_DEVICES("EmberManageDevices", 42, pageNameResourceId = StringResources.chatbot_link_manage_devices),
    EMBER_GENERIC_WIZARD("EmberGenericWizardDeepLinkLanding", 44, pageNameResourceId = StringResources.chatbot_link_generic_wizard),
    EMBER_ADD_DEVICE_START("EmberAddDeviceStart", 45, pageNameResourceId = StringResources.chatbot_link_add_device),
    EMBER_TROUBLE_CONDITION("EmberAlertsIssuesTroubleCondition", 46, pageNameResourceId = StringResources.chatbot_link_trouble_conditions),
    MOBILE_CREDENTIALS("MobileCredential", 47, pageNameResourceId = StringResources.chatbot_link_mobile_credentials),
    EMBER_SMART_COVERAGE_GET_STARTED(
        "EmberSmartCoverageGetStarted",
        48,
        pageNameResourceId = StringResources.chatbot_link_smart_coverage
    ),
    /**
     * Code 23 sits out of numeric order here. fromPageName scans entries in declaration order, but
     * that order only matters if two page strings match the same input, and none here do.
     */
    EMBER_REPORTS_CENTER("ReportsCenter", 23, pageNameResourceId = StringResources.chatbot_link_reports),
    BAA_RULE_CREATION("EmberVideoGarvoDor", 54, pageNameResourceId = StringResources.chatbot_link_video_business_analytics),
    PANEL_WIFI("EmberPanelWifi", 55, pageNameResourceId = StringResources.chatbot_link_panel_wifi),
    GENERIC_REDIRECT("GenericRedirect", 56, pageNameResourceId = StringResources.chatbot_link_generic_redirect),
    PRIVACY_ZONES_SETTINGS("EmberVideoPrivacyZonesSettings", 58, pageNameResourceId = StringResources.chatbot_link_video_privacy_zones),
    EMBER_SMART_ARMING("EmberRaldeTo", 59, pageNameResourceId = StringResources.chatbot_link_smart_arming),
    EMBER_USERS_USER_ACCESS_REVIEW("EmberUsersUserAccessReview", 64, pageNameResourceId = StringResources.chatbot_link_user_access),
    EMBER_VIDEO_CLIPS("EmberVideoClips", 66, pageNameResourceId = StringResources.chatbot_link_video_clips),
    CAR_DOCUMENTS("CarDocuments", 67, pageNameResourceId = StringResources.chatbot_link_car_documents),
    CAR_MAINTENANCE_SCHEDULES("CarMaintenanceSchedules", 68, pageNameResourceId = StringResources.chatbot_link_car_maintenance_schedules),
    VEHICLE_INFORMATION("CarSettingsVehicleInformation", 69, pageNameResourceId = StringResources.chatbot_link_car_vehicle_information),
    VIEW_SCENE("ViewScene", 70, pageNameResourceId = StringResources.chatbot_link_view_scene),
    /**
     * Entries that omit pageNameResourceId, such as this one, take the chatbot_link_go_to_page
     * default.
     */
    EMBER_DISCOVER("EmberDiscover", 71),
    ACCOUNT_RECOVERY("AccountRecovery", 111),
    EMBER_RULES("EmberRules", 75),
    EMBER_AUTOMATION_SCHEDULES("EmberAutomationSchedules", 76),
    EMBER_RULES_BUILDER("EmberRulesBuilder", 77),
    EMBER_SCHEDULE_BUILDER("EmberScheduleBuilder", 78),

    /**
     * Shares code 30 with QR_CODE_ADD_VIDEO_DEVICE, but unlike that entry it keeps
     * isSystemChangeAllowed false.
     */
    VIDEO_ADD_NEW_DEVICE("VideoAddNewDevice",30, pageNameResourceId = StringResources.chatbot_video_add_new_device),
    /**
     * This is the only entry with hasSubAction set. Its lowercase, hyphenated page string still
     * matches case-insensitively, so "Mobile-Navigate" resolves here.
     */
    MOBILE_NAVIGATE("mobile-navigate", 85, hasSubAction=true),
    EMBER_VIDEO_INTERCOM_CONTACT_ENROLLMENT("EmberVideoIntercomContactEnrollment", 86),
    EMERGENCY_CONTACTS("EmergencyContacts", 90),
    ALARM_MODE_LOCATION_SHARING("AlarmModeLocationSharing", 91),
    EMBER_ANALYTICS_RULE_CREATION("EmberAnalyticsRuleCreation", 92),
    /**
     * fromPageName returns this entry when nothing matches. LOGIN also uses -1 as its code, so -1
     * does not by itself mean an unknown page.
     */
    UNKNOWN("NotDefined", -1, pageNameResourceId = StringResources.unknown);

    companion object {
        /**
         * Lowercases both sides with the default locale and returns the first entry whose page
         * string equals the input. For example, "eventhistory" or "EVENTHISTORY" yields
         * EVENT_HISTORY. A null input makes the ?. call give null, which no page string equals, so
         * null and unmatched input both yield UNKNOWN. Matching uses page strings, not constant
         * names, so "EVENT_HISTORY" becomes "event_history", fails to match "eventhistory" and
         * gives UNKNOWN.
         */
        fun fromPageName(pageEnumFromUrl: String?): AppLinkPage {
            return entries.firstOrNull { value ->
                value.toString().lowercase(
                    Locale.getDefault()
                ) == pageEnumFromUrl?.lowercase(Locale.getDefault())
            } ?: UNKNOWN
        }
    }

    /**
     * Returns the page string instead of the constant name, and fromPageName compares against this
     * value.
     */
    override fun toString(): String {
        return pageEnumString
    }
}
