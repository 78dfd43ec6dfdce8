/*
 * Converts CustomerLoginInfo to and from JSON with Moshi's streaming reader and writer. The
 * constructor builds one child adapter per value type from the given Moshi. fromJson matches keys
 * against the options table into local variables, then builds the object with defaults for
 * anything absent. toJson writes all eleven keys in a fixed order. DashboardResponse is neither
 * read nor written, so dashboardResponse always comes out of fromJson as null.
 */
package com.lorvirio.alarmmobile.android.webservice.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.unexpectedNull

class CustomerLoginInfoJsonAdapter(moshi: Moshi) : JsonAdapter<CustomerLoginInfo>() {

    /**
     * Order matters: selectName returns a key's position in this list, and each when branch in
     * fromJson is tied to that position. Inserting or reordering a name means renumbering the
     * branches to match.
     */
    private val options =
        JsonReader.Options.of(
            "DealerBrandingResponse",
            "PushNotificationSettingsResponse",
            "WebSocketEndPoint",
            "WebSocketToken",
            "WebSocketTokenVersion",
            "ShouldShowWhatsNew",
            "ShowPrivacyScreen",
            "PrivacyScreenLabel",
            "PrivacyScreenButtonLabel",
            "ThirdPartyAnalyticsAuthStatus",
            "AlarmModeEventsFilter"
        )

    /**
     * The nested response types are nullable, so a JSON null for either nested key is stored as
     * null instead of failing.
     */
    private val dealerBrandingResponseAdapter: JsonAdapter<GetDealerBrandingResponse?> =
        moshi.adapter(
            GetDealerBrandingResponse::class.java,
            emptySet(),
            "dealerBrandingResponse"
        )
    private val pushNotificationSettingsResponseAdapter: JsonAdapter<GetPushNotificationSettingsResponse?> =
        moshi.adapter(
            GetPushNotificationSettingsResponse::class.java,
            emptySet(),
            "pushNotificationSettingsResponse"
        )
    /**
     * One String adapter is shared by all six string properties. Null checks for them are made at
     * each read in fromJson, not by this adapter.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "webSocketEndPoint")
    /**
     * Built for the primitive boolean type. A JSON null for either flag is caught by the explicit
     * checks in fromJson.
     */
    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.javaPrimitiveType!!, emptySet(), "isShouldShowWhatsNew")
    /**
     * Uses the boxed Int type, so a JSON null for ThirdPartyAnalyticsAuthStatus can be read and
     * written as null.
     */
    private val integerAdapter: JsonAdapter<Int?> =
        moshi.adapter(
            Int::class.javaObjectType,
            emptySet(),
            "thirdPartyAnalyticsAuthStatusRaw"
        )

    /**
     * Locals start as null (the two flags as false) until their key is seen. A key that appears
     * twice keeps its last value.
     */
    override fun fromJson(reader: JsonReader): CustomerLoginInfo {
        var dealerBrandingResponse: GetDealerBrandingResponse? = null
        var pushNotificationSettingsResponse: GetPushNotificationSettingsResponse? = null
        var webSocketEndPoint: String? = null
        var webSocketToken: String? = null
        var webSocketTokenVersion: String? = null
        var shouldShowWhatsNew: Boolean? = false
        var showPrivacyScreen: Boolean? = false
        var privacyScreenLabel: String? = null
        var privacyScreenButtonLabel: String? = null
        var thirdPartyAnalyticsAuthStatusRaw: Int? = null
        var alarmModeEventsFilter: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // selectName gives the key's index in options, or -1 for any key not listed there.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys, DashboardResponse among them, are skipped name and value
                    // alike, so the reader ends up at the next key.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    dealerBrandingResponse = dealerBrandingResponseAdapter.fromJson(reader)
                }

                1 -> {
                    pushNotificationSettingsResponse =
                        pushNotificationSettingsResponseAdapter.fromJson(reader)
                }

                2 -> {
                    // A string key that is present but null throws the exception built by
                    // unexpectedNull, naming both the property and the JSON key. Only an absent
                    // key falls back to an empty string below.
                    webSocketEndPoint = stringAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "webSocketEndPoint", "WebSocketEndPoint", reader
                    )
                }

                3 -> {
                    webSocketToken = stringAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "webSocketToken", "WebSocketToken", reader
                    )
                }

                4 -> {
                    webSocketTokenVersion = stringAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "webSocketTokenVersion", "WebSocketTokenVersion", reader
                    )
                }

                5 -> {
                    shouldShowWhatsNew =
                        booleanAdapter.fromJson(reader) ?: throw unexpectedNull(
                            "isShouldShowWhatsNew",
                            "ShouldShowWhatsNew",
                            reader
                        )
                }

                6 -> {
                    showPrivacyScreen =
                        booleanAdapter.fromJson(reader) ?: throw unexpectedNull(
                            "showPrivacyScreen",
                            "ShowPrivacyScreen",
                            reader
                        )
                }

                7 -> {
                    privacyScreenLabel = stringAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "privacyScreenLabel", "PrivacyScreenLabel", reader
                    )
                }

                8 -> {
                    privacyScreenButtonLabel = stringAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "privacyScreenButtonLabel", "PrivacyScreenButtonLabel", reader
                    )
                }

                9 -> {
                    // No null check here: a JSON null and a missing key both leave the raw status
                    // null.
                    thirdPartyAnalyticsAuthStatusRaw = integerAdapter.fromJson(reader)
                }

                10 -> {
                    alarmModeEventsFilter = stringAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "alarmModeEventsFilter", "AlarmModeEventsFilter", reader
                    )
                }
            }
        }
        reader.endObject()
        // Missing values take the same defaults as the data class constructor. For example,
        // {"WebSocketToken":"t1","Extra":3} yields token "t1", an empty endpoint, version, labels
        // and filter, both flags false, and null nested responses and status.
        return CustomerLoginInfo(
            dealerBrandingResponse = dealerBrandingResponse,
            pushNotificationSettingsResponse = pushNotificationSettingsResponse,
            webSocketEndPoint = webSocketEndPoint ?: "",
            webSocketToken = webSocketToken ?: "",
            webSocketTokenVersion = webSocketTokenVersion ?: "",
            isShouldShowWhatsNew = shouldShowWhatsNew ?: false,
            showPrivacyScreen = showPrivacyScreen ?: false,
            privacyScreenLabel = privacyScreenLabel ?: "",
            privacyScreenButtonLabel = privacyScreenButtonLabel ?: "",
            thirdPartyAnalyticsAuthStatusRaw = thirdPartyAnalyticsAuthStatusRaw,
            alarmModeEventsFilter = alarmModeEventsFilter ?: ""
        )
    }

    /**
     * A null value throws at once instead of writing JSON null. Callers that must write null wrap
     * this adapter with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value: CustomerLoginInfo?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("DealerBrandingResponse")
        // Nullable properties are passed to their child adapters as they are, so a null nested
        // response or status goes through those adapters to the writer.
        dealerBrandingResponseAdapter.toJson(writer, value.dealerBrandingResponse)
        writer.name("PushNotificationSettingsResponse")
        pushNotificationSettingsResponseAdapter.toJson(
            writer,
            value.pushNotificationSettingsResponse
        )
        writer.name("WebSocketEndPoint")
        stringAdapter.toJson(writer, value.webSocketEndPoint)
        writer.name("WebSocketToken")
        stringAdapter.toJson(writer, value.webSocketToken)
        writer.name("WebSocketTokenVersion")
        stringAdapter.toJson(writer, value.webSocketTokenVersion)
        writer.name("ShouldShowWhatsNew")
        booleanAdapter.toJson(writer, value.isShouldShowWhatsNew)
        writer.name("ShowPrivacyScreen")
        booleanAdapter.toJson(writer, value.showPrivacyScreen)
        writer.name("PrivacyScreenLabel")
        stringAdapter.toJson(writer, value.privacyScreenLabel)
        writer.name("PrivacyScreenButtonLabel")
        stringAdapter.toJson(writer, value.privacyScreenButtonLabel)
        writer.name("ThirdPartyAnalyticsAuthStatus")
        integerAdapter.toJson(writer, value.thirdPartyAnalyticsAuthStatusRaw)
        writer.name("AlarmModeEventsFilter")
        stringAdapter.toJson(writer, value.alarmModeEventsFilter)
        writer.endObject()
    }

    /**
     * Names the adapter and its target type when it is printed.
     */
    override fun toString(): String {
        return "GeneratedJsonAdapter(CustomerLoginInfo)"
    }
}
