/*
 * Converts between a JSON object with PascalCase keys and GetThermostatSchedulesResponse using
 * Moshi. The constructor looks up one delegate adapter per value type, and fromJson and toJson
 * share them. fromJson matches each key against options by index, stores the decoded value in a
 * local, then copies the locals onto a response built by the no-arg constructor. Non-null
 * properties reject a JSON null but keep the constructor default when the key is missing. Nullable
 * properties are applied only if their key appeared, as tracked by bits in mask0. toJson writes
 * all fifteen keys in the same order as options.
 */
package com.lorvirio.alarmmobile.android.feature.thermostat.webservice.response

import com.lorvirio.alarmmobile.model.thermostat.businessobject.ThermostatScheduleTransitionItem
import com.lorvirio.alarmmobile.android.webservice.response.CustomerPermissionItem
import com.lorvirio.alarmmobile.android.webservice.response.TellaDorNewResponse
import com.lorvirio.alarmmobile.core.webservice.parser.ForceStringToBoolean
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class GetThermostatSchedulesResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<GetThermostatSchedulesResponse>() {
    /**
     * selectName returns a position in this list, and the when branches in fromJson and the mask0
     * bits are keyed to those positions. For example, "DeviceId" is 7 and "ErrorMessage" is 10
     * (bit 0x400). Inserting or reordering a name shifts every later case.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("IsTwoDay",
        "TemperatureMode",
        "ThermostatScheduleTemplateTwoDayTwoSetpoint",
        "ThermostatScheduleTemplateTwoDayFourSetpoint",
        "ThermostatScheduleTemplateSevenDayTwoSetpoint",
        "ThermostatScheduleTemplateSevenDayFourSetpoint",
        "ThermostatScheduleTransitionsList",
        "DeviceId",
        "ValidThermostat",
        "DidSeamlesslyLogin",
        "ErrorMessage",
        "Success",
        "TellaDorNewResponse",
        "SelectedCustomerPermissions",
        "TokenStatus")

    /**
     * Shared by IsTwoDay, ValidThermostat and DidSeamlesslyLogin for both reading and writing. The
     * trailing string only names the property in Moshi's adapter lookup errors.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(Boolean::class.java,
        emptySet(), "isTwoDay")

    /**
     * Shared by TemperatureMode, DeviceId and TokenStatus.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java,
        emptySet(), "temperatureMode")

    /**
     * One list adapter serves all five transition-list keys. Types.newParameterizedType is needed
     * because List<ThermostatScheduleTransitionItem>::class cannot carry its element type at
     * runtime.
     */
    private val nullableListOfThermostatScheduleTransitionItemAdapter:
            JsonAdapter<List<ThermostatScheduleTransitionItem>?> =
        moshi.adapter<List<ThermostatScheduleTransitionItem>?>(Types.newParameterizedType(List::class.java,
            ThermostatScheduleTransitionItem::class.java),
            emptySet(), "template22ScheduleTransitionList")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
        emptySet(), "errorMessage")

    /**
     * The ForceStringToBoolean qualifier makes Moshi resolve an adapter registered for that
     * annotation rather than the plain one in booleanAdapter. Only the Success key goes through
     * it, on both read and write.
     */
    private val booleanAtForceStringToBooleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter<Boolean>(Boolean::class.java,
        setOf(ForceStringToBoolean()), "isSuccess")

    private val nullableTellaDorNewResponseAdapter:
            JsonAdapter<TellaDorNewResponse?> =
                moshi.adapter<TellaDorNewResponse?>(TellaDorNewResponse::class.java,
                    emptySet(), "tellaDorNewResponse")

    private val nullableCustomerPermissionItemAdapter: JsonAdapter<CustomerPermissionItem?> =
        moshi.adapter<CustomerPermissionItem?>(CustomerPermissionItem::class.java,
            emptySet(), "selectedCustomerPermissions")

    /**
     * The capacity matches the output exactly: "GeneratedJsonAdapter(" is 21 chars, the class name
     * 30 and ")" 1, giving 52.
     */
    override fun toString(): String = buildString(52) {
        append("GeneratedJsonAdapter(").append("GetThermostatSchedulesResponse")
        append(')') }

    /**
     * Reads one JSON object and throws if a required key holds null. Unknown keys are ignored, and
     * if a key repeats, its last value wins because each branch simply overwrites its local.
     */
    override fun fromJson(reader: JsonReader): GetThermostatSchedulesResponse {
        reader.beginObject()
        // Every local starts null, so after the loop a null required value can only mean its key
        // was absent, since a JSON null for it throws inside the loop.
        var isTwoDay: Boolean? = null
        var temperatureMode: Int? = null
        var template22ScheduleTransitionList: List<ThermostatScheduleTransitionItem>? = null
        var template24ScheduleTransitionList: List<ThermostatScheduleTransitionItem>? = null
        var template72ScheduleTransitionList: List<ThermostatScheduleTransitionItem>? = null
        var template74ScheduleTransitionList: List<ThermostatScheduleTransitionItem>? = null
        var thermostatScheduleTransitionsList: List<ThermostatScheduleTransitionItem>? = null
        var deviceId: Int? = null
        var isValidThermostat: Boolean? = null
        var didSeamlesslyLogin: Boolean? = null
        var errorMessage: String? = null
        var isSuccess: Boolean? = null
        var tellaDorNewResponse: TellaDorNewResponse? = null
        var selectedCustomerPermissions: CustomerPermissionItem? = null
        var tokenStatus: Int? = null
        // Bit flags recording which nullable properties were present in the JSON
        var mask0 = 0

        while (reader.hasNext()) {
            // Yields the index of the matching name in options, or -1 for a name not in the list.
            when (reader.selectName(this.options)) {
                0 -> {
                    isTwoDay = this.booleanAdapter.fromJson(reader)
                    if (isTwoDay == null) {
                        // Util.unexpectedNull builds a JsonDataException naming both the Kotlin
                        // property and the JSON key, with the reader's current path.
                        throw Util.unexpectedNull(
                            "isTwoDay", "IsTwoDay", reader)
                    }
                }

                1 -> {
                    temperatureMode = this.intAdapter.fromJson(reader)
                    if (temperatureMode == null) {
                        throw Util.unexpectedNull(
                            "temperatureMode", "TemperatureMode", reader)
                    }
                }

                2 -> {
                    template22ScheduleTransitionList = this.nullableListOfThermostatScheduleTransitionItemAdapter.fromJson(reader)
                    // Each nullable field's bit is 1 shifted by its options index: 0x4 for index
                    // 2, up to 0x2000 for index 13. The bit is set even when the value read is
                    // null, so an explicit null is kept apart from an absent key.
                    mask0 = mask0 or 0x4
                }

                3 -> {
                    template24ScheduleTransitionList = this.nullableListOfThermostatScheduleTransitionItemAdapter.fromJson(reader)
                    mask0 = mask0 or 0x8
                }

                4 -> {
                    template72ScheduleTransitionList = this.nullableListOfThermostatScheduleTransitionItemAdapter.fromJson(reader)
                    mask0 = mask0 or 0x10
                }

                5 -> {
                    template74ScheduleTransitionList = this.nullableListOfThermostatScheduleTransitionItemAdapter.fromJson(reader)
                    mask0 = mask0 or 0x20
                }

                6 -> {
                    thermostatScheduleTransitionsList = this.nullableListOfThermostatScheduleTransitionItemAdapter.fromJson(reader)
                    mask0 = mask0 or 0x40
                }

                7 -> {
                    deviceId = this.intAdapter.fromJson(reader)
                    if (deviceId == null) {
                        throw Util.unexpectedNull(
                            "deviceId", "DeviceId", reader)
                    }
                }

                8 -> {
                    isValidThermostat = this.booleanAdapter.fromJson(reader)
                    if (isValidThermostat == null) {
                        throw Util.unexpectedNull(
                            "isValidThermostat", "ValidThermostat", reader)
                    }
                }

                9 -> {
                    didSeamlesslyLogin = this.booleanAdapter.fromJson(reader)
                    if (didSeamlesslyLogin == null) {
                        throw Util.unexpectedNull(
                            "didSeamlesslyLogin", "DidSeamlesslyLogin", reader)
                    }
                }

                10 -> {
                    errorMessage = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 or 0x400
                }

                11 -> {
                    // Read through the qualified adapter, so any conversion the
                    // ForceStringToBoolean adapter applies happens here rather than in
                    // booleanAdapter.
                    isSuccess = this.booleanAtForceStringToBooleanAdapter.fromJson(reader)
                    if (isSuccess == null) {
                        throw Util.unexpectedNull(
                            "isSuccess", "Success", reader)
                    }
                }

                12 -> {
                    tellaDorNewResponse =
                        this.nullableTellaDorNewResponseAdapter.fromJson(reader)
                    mask0 = mask0 or 0x1000
                }

                13 -> {
                    selectedCustomerPermissions =
                        this.nullableCustomerPermissionItemAdapter.fromJson(reader)
                    mask0 = mask0 or 0x2000
                }

                14 -> {
                    tokenStatus = this.intAdapter.fromJson(reader)
                    if (tokenStatus == null) {
                        throw Util.unexpectedNull(
                            "tokenStatus", "TokenStatus", reader)
                    }
                }

                -1 -> {
                    // Both calls are needed. skipName consumes the unmatched key and skipValue
                    // consumes its whole value, including nested objects or arrays, so the next
                    // hasNext sees the following key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // Consumes the closing brace; it must come after the loop has drained every name.
        reader.endObject()

        // Required properties use ?: so a missing key leaves the constructor default in place. A
        // response without "TokenStatus" therefore decodes with the default tokenStatus instead of
        // failing.
        val result = GetThermostatSchedulesResponse().also {
            it.isTwoDay = isTwoDay ?: it.isTwoDay
            it.temperatureMode = temperatureMode ?: it.temperatureMode
            // The mask lets an explicit null overwrite a default. For example,
            // {"ThermostatScheduleTemplateTwoDayTwoSetpoint": null} sets bit 0x4 and assigns null.
            // If the key is absent, the bit stays clear and the constructor's list is kept.
            if (mask0 and 0x4 != 0 ) {
                it.template22ScheduleTransitionList =
                    template22ScheduleTransitionList }
            if (mask0 and 0x8 != 0 ) {
                it.template24ScheduleTransitionList =
                    template24ScheduleTransitionList }
            if (mask0 and 0x10 != 0 ) {
                it.template72ScheduleTransitionList =
                    template72ScheduleTransitionList }
            if (mask0 and 0x20 != 0 ) {
                it.template74ScheduleTransitionList =
                    template74ScheduleTransitionList }
            if (mask0 and 0x40 != 0 ) {
                it.thermostatScheduleTransitionsList =
                    thermostatScheduleTransitionsList }
            it.deviceId = deviceId ?: it.deviceId
            it.isValidThermostat = isValidThermostat ?: it.isValidThermostat
            it.didSeamlesslyLogin = didSeamlesslyLogin ?: it.didSeamlesslyLogin
            // Same rule as the lists: with "ErrorMessage": null present, errorMessage becomes null
            // even if the constructor gave it another value.
            if (mask0 and 0x400 != 0 ) {
                it.errorMessage = errorMessage }
            it.isSuccess = isSuccess ?: it.isSuccess
            if (mask0 and 0x1000 != 0 ) {
                it.tellaDorNewResponse = tellaDorNewResponse }
            if (mask0 and 0x2000 != 0 ) {
                it.selectedCustomerPermissions = selectedCustomerPermissions }
            it.tokenStatus = tokenStatus ?: it.tokenStatus
        }
        return result
    }

    /**
     * Writes every property under its JSON key in options order, so output read back by fromJson
     * maps each key to the same property. A null value throws here; callers wanting a null body
     * must use nullSafe().
     */
    override fun toJson(writer: JsonWriter, value: GetThermostatSchedulesResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("IsTwoDay")
        booleanAdapter.toJson(writer, value.isTwoDay)
        writer.name("TemperatureMode")
        intAdapter.toJson(writer, value.temperatureMode)
        writer.name("ThermostatScheduleTemplateTwoDayTwoSetpoint")
        // When a list is null, the JsonWriter's serializeNulls setting decides whether this name
        // is written with null or dropped along with its value.
        this.nullableListOfThermostatScheduleTransitionItemAdapter.toJson(writer,
            value.template22ScheduleTransitionList)
        writer.name("ThermostatScheduleTemplateTwoDayFourSetpoint")
        this.nullableListOfThermostatScheduleTransitionItemAdapter.toJson(writer,
            value.template24ScheduleTransitionList)
        writer.name("ThermostatScheduleTemplateSevenDayTwoSetpoint")
        this.nullableListOfThermostatScheduleTransitionItemAdapter.toJson(writer,
            value.template72ScheduleTransitionList)
        writer.name("ThermostatScheduleTemplateSevenDayFourSetpoint")
        this.nullableListOfThermostatScheduleTransitionItemAdapter.toJson(writer,
            value.template74ScheduleTransitionList)
        writer.name("ThermostatScheduleTransitionsList")
        this.nullableListOfThermostatScheduleTransitionItemAdapter.toJson(writer,
            value.thermostatScheduleTransitionsList)
        writer.name("DeviceId")
        intAdapter.toJson(writer, value.deviceId)
        writer.name("ValidThermostat")
        booleanAdapter.toJson(writer, value.isValidThermostat)
        writer.name("DidSeamlesslyLogin")
        booleanAdapter.toJson(writer, value.didSeamlesslyLogin)
        writer.name("ErrorMessage")
        this.nullableStringAdapter.toJson(writer, value.errorMessage)
        writer.name("Success")
        // Written through the same qualified adapter used for reading, so Success is encoded in
        // whatever form that adapter produces rather than as a plain boolean.
        booleanAtForceStringToBooleanAdapter.toJson(writer, value.isSuccess)
        writer.name("TellaDorNewResponse")
        this.nullableTellaDorNewResponseAdapter.toJson(writer, value.tellaDorNewResponse)
        writer.name("SelectedCustomerPermissions")
        this.nullableCustomerPermissionItemAdapter.toJson(writer, value.selectedCustomerPermissions)
        writer.name("TokenStatus")
        // Closes the object begun by beginObject; each name call above must be followed by exactly
        // one value for the writer to stay in a valid state.
        intAdapter.toJson(writer, value.tokenStatus)
        writer.endObject()
    }
}
