/*
 * Holds what the server returns at customer login: nested branding and push-notification
 * responses, WebSocket connection values, privacy-screen and what's-new settings, a raw analytics
 * status code and an event filter string. Every property has a default, so createDefault gives
 * empty strings, false flags and nulls. CustomerLoginInfoJsonAdapter reads and writes every
 * property except dashboardResponse.
 */
package com.lorvirio.alarmmobile.android.webservice.response

import app.analytics2.AuthStatus
import app.util3.parseIntList
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CustomerLoginInfo(
    @Json(name = "DealerBrandingResponse")
    var dealerBrandingResponse: GetDealerBrandingResponse? = null,
    @Json(name = "PushNotificationSettingsResponse")
    var pushNotificationSettingsResponse: GetPushNotificationSettingsResponse? = null,
    @Transient
    @Json(name = "DashboardResponse")
    var dashboardResponse: GetDashboardResponse? = null,
    @Json(name = "WebSocketEndPoint")
    var webSocketEndPoint: String = "",
    @Json(name = "WebSocketToken")
    var webSocketToken: String = "",
    @Json(name = "WebSocketTokenVersion")
    var webSocketTokenVersion: String = "",
    @Json(name = "ShouldShowWhatsNew")
    var isShouldShowWhatsNew: Boolean = false,
    @Json(name = "ShowPrivacyScreen")
    var showPrivacyScreen: Boolean = false,
    @Json(name = "PrivacyScreenLabel")
    var privacyScreenLabel: String = "",
    @Json(name = "PrivacyScreenButtonLabel")
    var privacyScreenButtonLabel: String = "",
    @Json(name = "ThirdPartyAnalyticsAuthStatus")
    var thirdPartyAnalyticsAuthStatusRaw: Int? = null,
    @Json(name = "AlarmModeEventsFilter")
    var alarmModeEventsFilter: String = ""
) {
    /**
     * Recomputed on every read from the raw Int. A null raw value gives null without calling
     * AuthStatus.fromAuthStatus.
     */
    val thirdPartyAnalyticsAuthStatus: AuthStatus?
        get() = thirdPartyAnalyticsAuthStatusRaw?.let { AuthStatus.fromAuthStatus(it) }

    companion object {
        fun createDefault(): CustomerLoginInfo = CustomerLoginInfo()
    }

    /**
     * Runs parseIntList over alarmModeEventsFilter on each call and caches nothing, so later
     * assignments to the string show up in the next result.
     */
    fun getAlarmModeEventsFilterList() = parseIntList(alarmModeEventsFilter)
}
