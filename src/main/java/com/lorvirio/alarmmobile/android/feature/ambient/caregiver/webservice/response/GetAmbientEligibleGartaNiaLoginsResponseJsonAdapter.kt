/*
 * Moshi adapter that converts GetAmbientEligibleGartaNiaLoginsResponse to and from a JSON object
 * with seven named keys. fromJson reads the keys in any order into locals and builds the object
 * from the careReceivers list through its constructor. It then assigns the other six properties
 * only for keys that were actually read, so an absent key keeps the value the class itself gives
 * it. toJson writes all seven keys on every call, each through the same delegate adapter that is
 * used for reading.
 */
package com.lorvirio.alarmmobile.android.feature.ambient.caregiver.webservice.response

import com.lorvirio.alarmmobile.android.webservice.response.CustomerPermissionItem
import com.lorvirio.alarmmobile.android.webservice.response.TellaDorNewResponse
import com.lorvirio.alarmmobile.core.webservice.parser.ForceStringToBoolean
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("ClassName")
class GetAmbientEligibleGartaNiaLoginsResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<GetAmbientEligibleGartaNiaLoginsResponse>() {
    /**
     * Key order matters: selectName returns the position of the matched key in this list, and the
     * when branches 0 to 6 in fromJson depend on that position. The JSON key careReceivers maps to
     * the property eligibleGartaNiaLoginItems.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("careReceivers",
        "DidSeamlesslyLogin", "ErrorMessage", "Success", "TellaDorNewResponse",
        "SelectedCustomerPermissions", "TokenStatus")

    private val listOfAmbientEligibleGartaNiaLoginItemAdapter:
            JsonAdapter<List<AmbientEligibleGartaNiaLoginItem>> =
        moshi.adapter(Types.newParameterizedType(List::class.java,
            AmbientEligibleGartaNiaLoginItem::class.java), setOf(),
            "eligibleGartaNiaLoginItems")

    /**
     * Non-null Boolean adapter; fromJson throws below if it yields null for DidSeamlesslyLogin
     * instead of storing it.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, setOf(),
        "didSeamlesslyLogin")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, setOf(),
        "errorMessage")

    /**
     * Success is read and written through the adapter Moshi resolves for the ForceStringToBoolean
     * qualifier, not through the plain booleanAdapter.
     */
    private val booleanAtForceStringToBooleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.java, setOf(ForceStringToBoolean()), "isSuccess")

    private val nullableTellaDorNewResponseAdapter: JsonAdapter<TellaDorNewResponse?> =
        moshi.adapter(TellaDorNewResponse::class.java, setOf(), "tellaDorNewResponse")

    private val nullableCustomerPermissionItemAdapter: JsonAdapter<CustomerPermissionItem?> =
        moshi.adapter(CustomerPermissionItem::class.java, setOf(), "selectedCustomerPermissions")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, setOf(),
        "tokenStatus")

    @Volatile
    private var constructorRef: Constructor<GetAmbientEligibleGartaNiaLoginsResponse>? = null

    override fun fromJson(reader: JsonReader): GetAmbientEligibleGartaNiaLoginsResponse {
        var eligibleGartaNiaLoginItems: List<AmbientEligibleGartaNiaLoginItem>? = null
        var didSeamlesslyLogin: Boolean? = null
        var errorMessage: String? = null
        // Nullable fields need separate set flags because null is a valid parsed value and cannot
        // signal a missing key; for non-null fields a null local already means the key never
        // appeared.
        var isErrorMessageSet = false
        var isSuccess: Boolean? = null
        var tellaDorNewResponse: TellaDorNewResponse? = null
        var isTellaDorNewResponseSet = false
        var selectedCustomerPermissions: CustomerPermissionItem? = null
        var isSelectedCustomerPermissionsSet = false
        var tokenStatus: Int? = null
        // Every bit set means every constructor parameter takes its default. Bit 0 stands for
        // eligibleGartaNiaLoginItems and is cleared once "careReceivers" is read.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    eligibleGartaNiaLoginItems =
                        listOfAmbientEligibleGartaNiaLoginItemAdapter.fromJson(reader)
                    // A careReceivers key that is present but null is an error, not a fallback to
                    // the default list.
                    if (eligibleGartaNiaLoginItems == null) {
                        throw Util.unexpectedNull("eligibleGartaNiaLoginItems",
                            "careReceivers", reader)
                    }
                    // Clear the "use default value" bit for this constructor parameter
                    mask0 = mask0 and 0x00000001.inv()
                }

                1 -> {
                    didSeamlesslyLogin = booleanAdapter.fromJson(reader)
                    if (didSeamlesslyLogin == null) {
                        throw Util.unexpectedNull("didSeamlesslyLogin",
                            "DidSeamlesslyLogin", reader)
                    }
                }

                2 -> {
                    errorMessage = nullableStringAdapter.fromJson(reader)
                    isErrorMessageSet = true
                }

                3 -> {
                    isSuccess = booleanAtForceStringToBooleanAdapter.fromJson(reader)
                    if (isSuccess == null) {
                        throw Util.unexpectedNull("isSuccess", "Success", reader)
                    }
                }

                4 -> {
                    tellaDorNewResponse =
                        nullableTellaDorNewResponseAdapter.fromJson(reader)
                    isTellaDorNewResponseSet = true
                }

                5 -> {
                    selectedCustomerPermissions =
                        nullableCustomerPermissionItemAdapter.fromJson(reader)
                    isSelectedCustomerPermissionsSet = true
                }

                6 -> {
                    tokenStatus = intAdapter.fromJson(reader)
                    if (tokenStatus == null) {
                        throw Util.unexpectedNull("tokenStatus", "TokenStatus", reader)
                    }
                }
            }
        }
        reader.endObject()
        @Suppress("PLATFORM_CLASS_MAPPED_TO_KOTLIN")
        val result = if(mask0 == 0xfffffffe.toInt()) {
            GetAmbientEligibleGartaNiaLoginsResponse(eligibleGartaNiaLoginItems!!)
        } else {
            val localConstructor: Constructor<GetAmbientEligibleGartaNiaLoginsResponse> =
                constructorRef ?: GetAmbientEligibleGartaNiaLoginsResponse::class.java.getDeclaredConstructor(
                    List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                    .also { constructorRef = it }
            localConstructor.newInstance(eligibleGartaNiaLoginItems, mask0, null)
        }

        // These properties are outside the constructor, so each is assigned only when its key
        // appeared; a missing key leaves whatever value the constructor set.
        didSeamlesslyLogin?.let {
            result.didSeamlesslyLogin = it
        }
        if (isErrorMessageSet) {
            result.errorMessage = errorMessage
        }

        isSuccess?.let {
            result.isSuccess = it
        }

        if (isTellaDorNewResponseSet) {
            result.tellaDorNewResponse = tellaDorNewResponse
        }

        if (isSelectedCustomerPermissionsSet) {
            result.selectedCustomerPermissions = selectedCustomerPermissions
        }

        tokenStatus?.let {
            result.tokenStatus = it
        }

        return result
    }

    override fun toJson(writer: JsonWriter, value: GetAmbientEligibleGartaNiaLoginsResponse?) {
        // A null top-level value is rejected here; callers that need null support must wrap this
        // adapter with nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Every key is written even when its value is null, using the same names fromJson reads,
        // so output parses back through this adapter.
        writer.name("careReceivers")
        listOfAmbientEligibleGartaNiaLoginItemAdapter.toJson(writer, value.eligibleGartaNiaLoginItems)
        writer.name("DidSeamlesslyLogin")
        booleanAdapter.toJson(writer, value.didSeamlesslyLogin)
        writer.name("ErrorMessage")
        nullableStringAdapter.toJson(writer, value.errorMessage)
        writer.name("Success")
        booleanAtForceStringToBooleanAdapter.toJson(writer, value.isSuccess)
        writer.name("TellaDorNewResponse")
        nullableTellaDorNewResponseAdapter.toJson(writer, value.tellaDorNewResponse)
        writer.name("SelectedCustomerPermissions")
        nullableCustomerPermissionItemAdapter.toJson(writer, value.selectedCustomerPermissions)
        writer.name("TokenStatus")
        intAdapter.toJson(writer, value.tokenStatus)
        writer.endObject()
    }

    override fun toString(): String {
        return buildString(66) {
            append("GeneratedJsonAdapter(").append("GetAmbientEligibleGartaNiaLoginsResponse").append(')')
        }
    }
}
