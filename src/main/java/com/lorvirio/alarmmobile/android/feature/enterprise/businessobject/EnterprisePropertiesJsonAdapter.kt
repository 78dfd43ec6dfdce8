/*
 * Converts EnterpriseProperties to and from a JSON object with six PascalCase keys, matched
 * through a precomputed Options table, and hands each value to a Moshi adapter for its type. While
 * reading, a bit mask records which of the three defaulted fields (both flags and the selected
 * group id) appeared. When all three did, the public constructor is called directly; otherwise a
 * reflectively found defaults constructor is cached and called with the mask. Writing always emits
 * all six keys in one fixed order, and absent or null required values raise Moshi's
 * missing-property or unexpected-null errors.
 */
package com.lorvirio.alarmmobile.android.feature.enterprise.businessobject

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import com.lorvirio.alarmmobile.model.feature.enterprise.EnterpriseProperties

class EnterprisePropertiesJsonAdapter(
    moshi: Moshi
) : JsonAdapter<EnterpriseProperties>() {
    /**
     * The index of each name here is what selectName returns and what the when branches in
     * fromJson match on, so reordering names means renumbering those branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("SupportsEnterpriseGroups",
        "SupportsMLEG", "SystemGroups", "StandaloneUnitCustomerIds", "SelectedSystemGroupId",
        "SelectedSystemGroupMenuItems")

    /**
     * One boolean adapter serves both flag keys.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
        "supportsEnterpriseGroups")

    private val listOfSystemGroupAdapter: JsonAdapter<List<SystemGroup>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, SystemGroup::class.java),
            emptySet(), "systemGroups")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "standaloneUnitCustomerIds")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
        "selectedSystemGroupId")

    private val listOfSystemGroupMenuItemAdapter: JsonAdapter<List<SystemGroupMenuItem>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, SystemGroupMenuItem::class.java),
        emptySet(), "systemGroupMenuItems")

    @Volatile
    private var constructorRef: Constructor<EnterpriseProperties>? = null

    override fun toString(): String =
        StringBuilder(42).apply {
            append("GeneratedJsonAdapter(").append("EnterpriseProperties").append(')')
        }.toString()

    override fun fromJson(reader: com.squareup.moshi.JsonReader): EnterpriseProperties {
        // The initial false and 0 values are placeholders: when a key is absent they are still
        // passed to the defaults constructor, whose set mask bit makes it use the declared default
        // instead.
        var supportsEnterpriseGroups: Boolean? = false

        var supportsMLEG: Boolean? = false

        // The list and string fields have no defaults in this adapter, so they start null and must
        // be found in the JSON.
        var systemGroupList: List<SystemGroup>? = null
        var standaloneUnitCustomerIds: String? = null
        var selectedSystemGroupId: Int? = 0
        var systemGroupMenuItemList: List<SystemGroupMenuItem>? = null

        // Each cleared bit marks a defaulted parameter that was read from the JSON
        var mask = -1

        reader.beginObject()

        while (reader.hasNext()) {
            // -1 means the name is not in options; both name and value are skipped, so unknown
            // keys are tolerated.
            when (reader.selectName(options)) {
                -1 ->  {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> { // "SupportsEnterpriseGroups"
                    supportsEnterpriseGroups = booleanAdapter.fromJson(reader)
                    // A JSON null for a non-null property is rejected here rather than stored.
                    if (supportsEnterpriseGroups == null) {
                        throw Util.unexpectedNull("supportsEnterpriseGroups",
                            "SupportsEnterpriseGroups", reader)
                    }
                    // Clears bit 0, matching the first constructor parameter, to mark the value as
                    // supplied.
                    mask = mask and (1 shl 0).inv()
                }
                1 -> { // "SupportsMLEG"
                    supportsMLEG= booleanAdapter.fromJson(reader)
                    if (supportsMLEG == null) {
                        throw Util.unexpectedNull("supportsMLEG", "SupportsMLEG", reader)
                    }
                    mask = mask and (1 shl 1).inv()
                }
                2 -> { // "SystemGroups"
                    systemGroupList = listOfSystemGroupAdapter.fromJson(reader)
                    if (systemGroupList == null) {
                        throw Util.unexpectedNull("systemGroups", "SystemGroups", reader)
                    }
                }
                3 -> { // "StandaloneUnitCustomerIds"
                    standaloneUnitCustomerIds = stringAdapter.fromJson(reader)
                    if (standaloneUnitCustomerIds == null) {
                        throw Util.unexpectedNull("standaloneUnitCustomerIds",
                            "StandaloneUnitCustomerIds", reader)
                    }
                }
                4 -> { // "SelectedSystemGroupId"
                    selectedSystemGroupId = intAdapter.fromJson(reader)
                    if (selectedSystemGroupId == null) {
                        throw Util.unexpectedNull("selectedSystemGroupId", "SelectedSystemGroupId",
                            reader)
                    }
                    // Bit 4 matches selectedSystemGroupId's position as the fifth constructor
                    // parameter.
                    mask = mask and (1 shl 4).inv()
                }
                5 -> { // "SelectedSystemGroupMenuItems"
                    systemGroupMenuItemList = listOfSystemGroupMenuItemAdapter.fromJson(reader)

                    if (systemGroupMenuItemList == null) {
                        throw Util.unexpectedNull("systemGroupMenuItems",
                            "SelectedSystemGroupMenuItems", reader)
                    }
                }
            }
        }
        reader.endObject()

        // 0xffffffec is -1 with bits 0, 1 and 4 cleared, meaning all three defaulted keys were
        // read. For example, JSON lacking SupportsMLEG leaves the mask at 0xffffffee, so this
        // branch is skipped and the reflective path runs.
        if (mask == 0xffffffec.toInt()) {
            if (systemGroupList == null) throw Util.missingProperty("systemGroups",
                "SystemGroups", reader)
            if (standaloneUnitCustomerIds == null) throw Util.missingProperty(
                "standaloneUnitCustomerIds", "StandaloneUnitCustomerIds", reader)
            if (systemGroupMenuItemList == null) throw Util.missingProperty("systemGroupMenuItems",
                "SelectedSystemGroupMenuItems", reader)
            // Each !! holds because the defaulted values start non-null and are null-checked after
            // every read.
            return EnterpriseProperties(supportsEnterpriseGroups!!, supportsMLEG!!,
                systemGroupList, standaloneUnitCustomerIds, selectedSystemGroupId!!,
                systemGroupMenuItemList)
        }

        // The signature is the six properties followed by the Int mask and the
        // DefaultConstructorMarker, the shape Kotlin gives a constructor with default arguments.
        val constructor = constructorRef ?:
        EnterpriseProperties::class.java.getDeclaredConstructor(
            Boolean::class.java,
            Boolean::class.java,
            List::class.java,
            String::class.java,
            Int::class.java,
            List::class.java,
            Int::class.java,
            Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it}

        // Required fields still get missing-property checks here; the mask and a null marker make
        // the constructor substitute defaults for every set bit.
        return constructor.newInstance(
            supportsEnterpriseGroups,
            supportsMLEG,
            systemGroupList ?: throw Util.missingProperty("systemGroups", "SystemGroups", reader),
            standaloneUnitCustomerIds ?: throw Util.missingProperty("standaloneUnitCustomerIds",
                "StandaloneUnitCustomerIds", reader),
            selectedSystemGroupId,
            systemGroupMenuItemList ?: throw Util.missingProperty("systemGroupMenuItems",
                "SelectedSystemGroupMenuItems", reader),
            mask,
            /* DefaultConstructorMarker */ null)
    }

    override fun toJson(writer: com.squareup.moshi.JsonWriter, properties: EnterpriseProperties?) {
        // Null is rejected; callers that need to write null must wrap this adapter with
        // nullSafe().
        if (properties == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write " +
                    "nullable values.")
        }
        // Keys are written with the same spelling as options, so fromJson can read the output
        // back.
        writer.beginObject()
        writer.name("SupportsEnterpriseGroups")
        booleanAdapter.toJson(writer, properties.supportsEnterpriseGroups)

        writer.name("SupportsMLEG")
        booleanAdapter.toJson(writer, properties.supportsMLEG)

        writer.name("SystemGroups")
        listOfSystemGroupAdapter.toJson(writer, properties.systemGroups)

        writer.name("StandaloneUnitCustomerIds")
        stringAdapter.toJson(writer, properties.standaloneUnitCustomerIds)

        writer.name("SelectedSystemGroupId")
        intAdapter.toJson(writer, properties.selectedSystemGroupId)

        writer.name("SelectedSystemGroupMenuItems")
        listOfSystemGroupMenuItemAdapter.toJson(writer, properties.systemGroupMenuItems)

        writer.endObject()
    }
}
