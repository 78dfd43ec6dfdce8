/*
 * Converts between a JSON object with twenty PascalCase keys and a TellaDorNewResponse. fromJson
 * reads the object in one pass: it matches each key to its position in options, parses the value
 * with a type-specific adapter into a local variable, and after the object ends copies the locals
 * onto a newly constructed response. Int and Boolean keys throw on JSON null, and the other keys
 * accept null as a real value. toJson writes the same keys in the same order, so its output maps
 * back through fromJson onto the same properties.
 */
package com.lorvirio.alarmmobile.android.webservice.response

import com.lorvirio.alarmmobile.android.feature.ambient.gartania.webservices.response.AmbientGartaNiaData
import com.lorvirio.alarmmobile.android.feature.automaticcallerid.business.CallerIDPhoneMapping
import com.lorvirio.alarmmobile.android.feature.userengagement.migration.businessobject.PushGeoDevice
import com.lorvirio.alarmmobile.android.feature.userengagement.newusersetup.businessobject.NewUserSetupData
import com.lorvirio.alarmmobile.model.feature.enterprise.EnterpriseProperties
import com.lorvirio.alarmmobile.model.shared.permissions.CustomerPermissionItem
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util as JsonUtil

/**
 * Moshi adapter between PascalCase JSON keys and TellaDorNewResponse properties. A key that
 * is missing from the JSON leaves the value the no-argument constructor set.
 */
class TellaDorNewResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<TellaDorNewResponse>() {
    /**
     * Each name's position is the index that selectName returns and that the when in fromJson
     * branches on. The names here, the branch numbers and the locals they fill must stay in step;
     * for example, "SessionToken" at position 5 lands in branch 5 and fills sessionToken.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "DefaultCustomerId",
            "LoginId",
            "AccountSetupUrl",
            "CustomerPermissions",
            "EnterpriseProperties",
            "SessionToken",
            "LoginResult",
            "ClientVersionStatus",
            "NewVersionDownloadUrl",
            "TwoFactorStatus",
            "CustomerLoginInfo",
            "LegalAgreementsMessage",
            "HasAcceptedLegalAgreements",
            "CanRequestNewTwoFactorCode",
            "HasLoggedInRecently",
            "UserEngagementState",
            "PushGeoDevices",
            "NewUserSetupData",
            "CallerIdPhoneMappings",
            "AmbientGartaNiaData",
        )

    /**
     * One adapter serves all six Int keys: DefaultCustomerId, LoginId, LoginResult,
     * ClientVersionStatus, TwoFactorStatus and UserEngagementState.
     */
    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(
            Int::class.java,
            emptySet(),
            "defaultCustomerId",
        )

    /**
     * One adapter serves all four String keys: AccountSetupUrl, SessionToken,
     * NewVersionDownloadUrl and LegalAgreementsMessage. Its type is nullable, so a JSON null is
     * kept as null.
     */
    private val stringAdapter: JsonAdapter<String?> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "accountSetupUrl",
        )

    /**
     * Types.newParameterizedType builds the full List<CustomerPermissionItem> type so Moshi can
     * pick the element adapter. The other two list adapters are built the same way.
     */
    private val customerPermissionsAdapter: JsonAdapter<List<CustomerPermissionItem>?> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, CustomerPermissionItem::class.java),
            emptySet(),
            "customerPermissions",
        )

    private val enterprisePropertiesAdapter: JsonAdapter<EnterpriseProperties?> =
        moshi.adapter(
            EnterpriseProperties::class.java,
            emptySet(),
            "enterpriseProperties",
        )

    private val customerLoginInfoAdapter: JsonAdapter<CustomerLoginInfo?> =
        moshi.adapter(
            CustomerLoginInfo::class.java,
            emptySet(),
            "customerLoginInfo",
        )

    /**
     * One adapter serves all three Boolean keys: HasAcceptedLegalAgreements,
     * CanRequestNewTwoFactorCode and HasLoggedInRecently.
     */
    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(
            Boolean::class.java,
            emptySet(),
            "hasAcceptedLegalAgreements",
        )

    private val pushGeoDevicesAdapter: JsonAdapter<List<PushGeoDevice>?> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, PushGeoDevice::class.java),
            emptySet(),
            "pushGeoDevices",
        )

    private val newUserSetupDataAdapter: JsonAdapter<NewUserSetupData?> =
        moshi.adapter(
            NewUserSetupData::class.java,
            emptySet(),
            "newUserSetupData",
        )

    private val callerIdPhoneMappingsAdapter: JsonAdapter<List<CallerIDPhoneMapping>?> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, CallerIDPhoneMapping::class.java),
            emptySet(),
            "callerIDPhoneMapping",
        )

    private val ambientGartaNiaDataAdapter: JsonAdapter<AmbientGartaNiaData?> =
        moshi.adapter(
            AmbientGartaNiaData::class.java,
            emptySet(),
            "ambientGartaNiaData",
        )

    override fun fromJson(reader: JsonReader): TellaDorNewResponse {
        // The Int and Boolean locals use null to mean "key not seen", which works because a JSON
        // null for those keys throws. Keys whose values may legally be null cannot use null that
        // way, so each has a paired Set flag that tells an explicit null from an absent key.
        var defaultCustomerId: Int? = null
        var loginId: Int? = null
        var accountSetupUrl: String? = null
        var accountSetupUrlSet: Boolean = false
        var customerPermissions: List<CustomerPermissionItem>? = null
        var customerPermissionsSet: Boolean = false
        var enterpriseProperties: EnterpriseProperties? = null
        var enterprisePropertiesSet: Boolean = false
        var sessionToken: String? = null
        var sessionTokenSet: Boolean = false
        var loginResultCode: Int? = null
        var clientVersionStatus: Int? = null
        var newVersionDownloadUrl: String? = null
        var newVersionDownloadUrlSet: Boolean = false
        var twoFactorStatus: Int? = null
        var customerLoginInfo: CustomerLoginInfo? = null
        var customerLoginInfoSet: Boolean = false
        var legalAgreementsMessage: String? = null
        var legalAgreementsMessageSet: Boolean = false
        var hasAcceptedLegalAgreements: Boolean? = null
        var canRequestNewTfaCode: Boolean? = null
        var hasLoggedInRecently: Boolean? = null
        var userEngagementState: Int? = null
        var pushGeoDevices: List<PushGeoDevice>? = null
        var pushGeoDevicesSet: Boolean = false
        var newUserSetupData: NewUserSetupData? = null
        var newUserSetupDataSet: Boolean = false
        var callerIdPhoneMappings: List<CallerIDPhoneMapping>? = null
        var callerIdPhoneMappingsSet: Boolean = false
        var ambientGartaNiaData: AmbientGartaNiaData? = null
        var ambientGartaNiaDataSet: Boolean = false
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the index of the next name in options, or -1 when the name is
            // unknown. If a key appears twice, its local is overwritten, so the last occurrence
            // wins.
            when (reader.selectName(options)) {
                0 -> {
                    // A null result is replaced by the exception from unexpectedNull, which names
                    // both the Kotlin property and the JSON key, so the default is not kept
                    // silently.
                    defaultCustomerId = intAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("defaultCustomerId","DefaultCustomerId",
                        reader)
                }

                1 -> {
                    loginId = intAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("loginId","LoginId",
                        reader)
                }

                2 -> {
                    accountSetupUrl = stringAdapter.fromJson(reader)
                    // The flag marks the key as present even when its value was JSON null.
                    accountSetupUrlSet = true
                }

                3 -> {
                    customerPermissions = customerPermissionsAdapter.fromJson(reader)
                    customerPermissionsSet = true
                }

                4 -> {
                    enterpriseProperties = enterprisePropertiesAdapter.fromJson(reader)
                    enterprisePropertiesSet = true
                }

                5 -> {
                    sessionToken = stringAdapter.fromJson(reader)
                    sessionTokenSet = true
                }

                6 -> {
                    // The LoginResult key goes into the local loginResultCode and later into the
                    // property loginResult.
                    loginResultCode = intAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("loginResult","LoginResult",
                        reader)
                }

                7 -> {
                    clientVersionStatus = intAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("clientVersionStatus","ClientVersionStatus",
                        reader)
                }

                8 -> {
                    newVersionDownloadUrl = stringAdapter.fromJson(reader)
                    newVersionDownloadUrlSet = true
                }

                9 -> {
                    twoFactorStatus = intAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("twoFactorStatus","TwoFactorStatus",
                        reader)
                }

                10 -> {
                    customerLoginInfo = customerLoginInfoAdapter.fromJson(reader)
                    customerLoginInfoSet = true
                }

                11 -> {
                    legalAgreementsMessage = stringAdapter.fromJson(reader)
                    legalAgreementsMessageSet = true
                }

                12 -> {
                    hasAcceptedLegalAgreements = booleanAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("hasAcceptedLegalAgreements","HasAcceptedLegalAgreements",
                        reader)
                }

                13 -> {
                    // The JSON key CanRequestNewTwoFactorCode maps to the property
                    // canRequestNewTfaCode.
                    canRequestNewTfaCode = booleanAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("canRequestNewTfaCode","CanRequestNewTwoFactorCode",
                        reader)
                }

                14 -> {
                    hasLoggedInRecently = booleanAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("hasLoggedInRecently","HasLoggedInRecently",
                        reader)
                }

                15 -> {
                    userEngagementState = intAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("userEngagementState","UserEngagementState",
                        reader)
                }

                16 -> {
                    pushGeoDevices = pushGeoDevicesAdapter.fromJson(reader)
                    pushGeoDevicesSet = true
                }

                17 -> {
                    newUserSetupData = newUserSetupDataAdapter.fromJson(reader)
                    newUserSetupDataSet = true
                }

                18 -> {
                    callerIdPhoneMappings = callerIdPhoneMappingsAdapter.fromJson(reader)
                    callerIdPhoneMappingsSet = true
                }

                19 -> {
                    ambientGartaNiaData = ambientGartaNiaDataAdapter.fromJson(reader)
                    ambientGartaNiaDataSet = true
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue consumes the whole value, including any nested object or array, so
                    // the reader is positioned at the next name.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The no-argument constructor supplies the defaults. Each property is then overwritten
        // only when its key was read.
        val result = TellaDorNewResponse()
        // The Elvis operator falls back to the constructor's value. Example: JSON without
        // "LoginId" leaves the local null, so loginId is assigned its own current value.
        result.defaultCustomerId = defaultCustomerId ?: result.defaultCustomerId
        result.loginId = loginId ?: result.loginId
        // Example: {"AccountSetupUrl": null} sets the flag, so null overwrites the default.
        // Omitting the key leaves the default in place.
        if (accountSetupUrlSet) {
            result.accountSetupUrl = accountSetupUrl
        }
        if (customerPermissionsSet) {
            result.customerPermissions = customerPermissions
        }
        if (enterprisePropertiesSet) {
            result.enterpriseProperties = enterpriseProperties
        }
        if (sessionTokenSet) {
            result.sessionToken = sessionToken
        }
        result.loginResult = loginResultCode ?: result.loginResult
        result.clientVersionStatus = clientVersionStatus ?: result.clientVersionStatus
        if (newVersionDownloadUrlSet) {
            result.newVersionDownloadUrl = newVersionDownloadUrl
        }
        result.twoFactorStatus = twoFactorStatus ?: result.twoFactorStatus
        if (customerLoginInfoSet) {
            result.customerLoginInfo = customerLoginInfo
        }
        if (legalAgreementsMessageSet) {
            result.legalAgreementsMessage = legalAgreementsMessage
        }
        result.hasAcceptedLegalAgreements = hasAcceptedLegalAgreements ?: result.hasAcceptedLegalAgreements
        result.canRequestNewTfaCode = canRequestNewTfaCode ?: result.canRequestNewTfaCode
        result.hasLoggedInRecently = hasLoggedInRecently ?: result.hasLoggedInRecently
        result.userEngagementState = userEngagementState ?: result.userEngagementState
        if (pushGeoDevicesSet) {
            result.pushGeoDevices = pushGeoDevices
        }
        if (newUserSetupDataSet) {
            result.newUserSetupData = newUserSetupData
        }
        if (callerIdPhoneMappingsSet) {
            // The key CallerIdPhoneMappings lands on the property callerIDPhoneMapping.
            result.callerIDPhoneMapping = callerIdPhoneMappings
        }
        if (ambientGartaNiaDataSet) {
            result.ambientGartaNiaData = ambientGartaNiaData
        }
        return result
    }

    override fun toJson(
        writer: JsonWriter,
        value_: TellaDorNewResponse?,
    ) {
        // A null top-level value is rejected here, and the message points to nullSafe() as the way
        // to allow null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Writes all twenty keys in options order under the same names that fromJson matches, with
        // each value passed through the adapter used to read it.
        writer.beginObject()
        writer.name("DefaultCustomerId")
        intAdapter.toJson(writer, value_.defaultCustomerId)
        writer.name("LoginId")
        intAdapter.toJson(writer, value_.loginId)
        writer.name("AccountSetupUrl")
        stringAdapter.toJson(writer, value_.accountSetupUrl)
        writer.name("CustomerPermissions")
        customerPermissionsAdapter.toJson(writer, value_.customerPermissions)
        writer.name("EnterpriseProperties")
        enterprisePropertiesAdapter.toJson(writer, value_.enterpriseProperties)
        writer.name("SessionToken")
        stringAdapter.toJson(writer, value_.sessionToken)
        writer.name("LoginResult")
        intAdapter.toJson(writer, value_.loginResult)
        writer.name("ClientVersionStatus")
        intAdapter.toJson(writer, value_.clientVersionStatus)
        writer.name("NewVersionDownloadUrl")
        stringAdapter.toJson(writer, value_.newVersionDownloadUrl)
        writer.name("TwoFactorStatus")
        intAdapter.toJson(writer, value_.twoFactorStatus)
        writer.name("CustomerLoginInfo")
        customerLoginInfoAdapter.toJson(writer, value_.customerLoginInfo)
        writer.name("LegalAgreementsMessage")
        stringAdapter.toJson(writer, value_.legalAgreementsMessage)
        writer.name("HasAcceptedLegalAgreements")
        booleanAdapter.toJson(writer, value_.hasAcceptedLegalAgreements)
        writer.name("CanRequestNewTwoFactorCode")
        booleanAdapter.toJson(writer, value_.canRequestNewTfaCode)
        writer.name("HasLoggedInRecently")
        booleanAdapter.toJson(writer, value_.hasLoggedInRecently)
        writer.name("UserEngagementState")
        intAdapter.toJson(writer, value_.userEngagementState)
        writer.name("PushGeoDevices")
        pushGeoDevicesAdapter.toJson(writer, value_.pushGeoDevices)
        writer.name("NewUserSetupData")
        newUserSetupDataAdapter.toJson(writer, value_.newUserSetupData)
        writer.name("CallerIdPhoneMappings")
        callerIdPhoneMappingsAdapter.toJson(writer, value_.callerIDPhoneMapping)
        writer.name("AmbientGartaNiaData")
        ambientGartaNiaDataAdapter.toJson(writer, value_.ambientGartaNiaData)
        writer.endObject()
    }

    /**
     * Returns "GeneratedJsonAdapter(TellaDorNewResponse)"; the 46 is only the builder's starting
     * capacity.
     */
    override fun toString(): String =
        buildString(46) {
            append("GeneratedJsonAdapter(").append("TellaDorNewResponse").append(')')
        }
}
