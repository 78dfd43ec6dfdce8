/*
 * Converts SystemGroup to and from a JSON object keyed GroupId, GroupDescription, IsCommercial,
 * UnitCustomerIds and ParentGroupId. fromJson reads each key through the options table into a
 * local and clears a bit in mask0 for each parameter with a Kotlin default that it sees. When all
 * three such values arrived, it calls the plain constructor. Otherwise it uses the synthetic
 * defaults constructor, cached in constructorRef. toJson writes all five keys in a fixed order.
 */
package com.lorvirio.alarmmobile.android.feature.enterprise.businessobject

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class SystemGroupJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SystemGroup>() {

    /**
     * selectName returns a key's position in this list, so this order must match the when branches
     * in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "GroupId", "GroupDescription", "IsCommercial", "UnitCustomerIds", "ParentGroupId"
    )

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "groupId")
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "groupDescription")
    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.java, emptySet(), "isCommercial")

    /**
     * Volatile, so a stored constructor is visible to other threads; concurrent first calls may
     * each look it up.
     */
    @Volatile
    private var constructorRef: Constructor<SystemGroup>? = null

    override fun toString(): String {
        return "GeneratedJsonAdapter(${"SystemGroup"})"
    }

    @Suppress("UNCHECKED_CAST")
    override fun fromJson(reader: JsonReader): SystemGroup {
        // A cleared bit marks a parameter with a default value that was present in the JSON.
        var mask0 = -1
        // 0 and false are placeholders: while their mask bit stays set, the defaults constructor
        // uses the declared defaults instead.
        var groupId: Int? = 0
        var groupDescription: String? = null
        var isCommercial: Boolean? = false
        var unitCustomerIds: String? = null
        var parentGroupId: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys return -1; skipping both name and value keeps the reader on the
                    // next key.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit null throws rather than taking a default, and a repeated key
                    // overwrites the earlier value.
                    groupId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "groupId", "GroupId", reader
                    )
                    // Clears bit 0, matching groupId's position as constructor parameter 0; bits 2
                    // and 4 below follow the same rule for isCommercial and parentGroupId.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    groupDescription = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "groupDescription", "GroupDescription", reader
                    )
                }
                2 -> {
                    isCommercial = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "isCommercial", "IsCommercial", reader
                    )
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    unitCustomerIds = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "unitCustomerIds", "UnitCustomerIds", reader
                    )
                }
                4 -> {
                    parentGroupId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "parentGroupId", "ParentGroupId", reader
                    )
                    mask0 = mask0 and 0xffffffef.toInt()
                }
            }
        }
        reader.endObject()

        // 0xffffffea is -1 with bits 0, 2 and 4 cleared. Example: JSON without ParentGroupId
        // leaves 0xfffffffa, so the else branch runs and parentGroupId takes its default.
        if (mask0 == 0xffffffea.toInt()) {
            @Suppress("UNCHECKED_CAST")
            return SystemGroup(
                groupId = groupId as Int,
                groupDescription = groupDescription
                    ?: throw Util.missingProperty("groupDescription", "GroupDescription", reader),
                isCommercial = isCommercial as Boolean,
                unitCustomerIds = unitCustomerIds
                    ?: throw Util.missingProperty("unitCustomerIds", "UnitCustomerIds", reader),
                parentGroupId = parentGroupId as String
            )
        } else {
            // Lists the five property types, then the int mask and the marker parameter of
            // Kotlin's defaults constructor.
            val localConstructor = constructorRef ?: SystemGroup::class.java.getDeclaredConstructor(
                Int::class.javaPrimitiveType, String::class.java,
                Boolean::class.javaPrimitiveType, String::class.java,
                String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { constructorRef = it }
            // GroupDescription and UnitCustomerIds have no default, so their absence throws
            // missingProperty on either path.
            return localConstructor.newInstance(
                groupId,
                groupDescription ?: throw Util.missingProperty("groupDescription", "GroupDescription", reader),
                isCommercial,
                unitCustomerIds ?: throw Util.missingProperty("unitCustomerIds", "UnitCustomerIds", reader),
                parentGroupId, mask0, null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: SystemGroup?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("GroupId")
        intAdapter.toJson(writer, value_.groupId)
        writer.name("GroupDescription")
        stringAdapter.toJson(writer, value_.groupDescription)
        writer.name("IsCommercial")
        booleanAdapter.toJson(writer, value_.isCommercial)
        writer.name("UnitCustomerIds")
        stringAdapter.toJson(writer, value_.unitCustomerIds)
        writer.name("ParentGroupId")
        stringAdapter.toJson(writer, value_.parentGroupId)
        writer.endObject()
    }
}
