/*
 * Converts LightGroupItem objects to and from JSON objects with PascalCase keys such as GroupId
 * and DeviceIds. Reading walks the object key by key, keeps each decoded value in a local and
 * clears one bit of a presence mask for each constructor key. The mask then picks either the plain
 * constructor or a reflective defaults constructor, which is cached in constructorRef across
 * calls. The lightGroupState key is set on the item after it is built. Writing emits all seven
 * keys in a fixed order.
 */
package com.lorvirio.alarmmobile.android.feature.lights.webservice.response

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util as JsonUtil
import lightstate.LightGroupState

@StabilityInferred(parameters = 0)
class LightGroupItemJsonAdapter(moshi: Moshi) : JsonAdapter<LightGroupItem>() {

    @Volatile
    private var constructorRef: Constructor<LightGroupItem>? = null
    /**
     * Key order fixes the indices selectName returns, from GroupId at 0 to lightGroupState at 6,
     * and the when in fromJson depends on that mapping.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "GroupId",
        "GroupName",
        "GroupIds",
        "DeviceIds",
        "GroupType",
        "SupportsAllOnOff",
        "lightGroupState",
    )
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.javaPrimitiveType!!,
        emptySet(),
        "groupId",
    )
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "groupName",
    )
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.javaPrimitiveType!!,
        emptySet(),
        "shouldShowAllOnOff",
    )
    private val lightGroupStateAdapter: JsonAdapter<LightGroupState> = moshi.adapter(
        LightGroupState::class.java,
        emptySet(),
        "lightGroupState",
    )

    override fun fromJson(reader: JsonReader): LightGroupItem {
        // Primitive-typed locals start at 0 or false rather than null because the reflective
        // constructor unboxes them. These starting values are only placeholders for keys whose
        // mask bit stays set.
        var groupId: Int? = 0
        var groupName: String? = null
        var rawLightGroupIds: String? = null
        var rawLightIds: String? = null
        var rawGroupType: Int? = 0
        var shouldShowAllOnOff: Boolean? = false
        var lightGroupState: LightGroupState? = null
        // All bits set means every key is still missing; keys 0 to 5 clear bits 0x1 to 0x20 in
        // turn.
        var mask = -1

        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // A result of -1 means the name is not in options, so both the name and its
                    // value are skipped and unknown keys are ignored.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // A present but null value fails with an error naming both the property and
                    // the JSON key, instead of falling back to a default.
                    groupId = intAdapter.fromJson(reader)
                        ?: throw JsonUtil.unexpectedNull("groupId", "GroupId", reader)
                    mask = mask and 0x1.inv()
                }

                1 -> {
                    groupName = stringAdapter.fromJson(reader)
                        ?: throw JsonUtil.unexpectedNull("groupName", "GroupName", reader)
                    mask = mask and 0x2.inv()
                }

                2 -> {
                    rawLightGroupIds = stringAdapter.fromJson(reader)
                        ?: throw JsonUtil.unexpectedNull("rawLightGroupIds", "GroupIds", reader)
                    mask = mask and 0x4.inv()
                }

                3 -> {
                    rawLightIds = stringAdapter.fromJson(reader)
                        ?: throw JsonUtil.unexpectedNull("rawLightIds", "DeviceIds", reader)
                    mask = mask and 0x8.inv()
                }

                4 -> {
                    rawGroupType = intAdapter.fromJson(reader)
                        ?: throw JsonUtil.unexpectedNull("rawGroupType", "GroupType", reader)
                    mask = mask and 0x10.inv()
                }

                5 -> {
                    shouldShowAllOnOff = booleanAdapter.fromJson(reader)
                        ?: throw JsonUtil.unexpectedNull("shouldShowAllOnOff", "SupportsAllOnOff", reader)
                    mask = mask and 0x20.inv()
                }

                6 -> {
                    // Clears no mask bit because the state is not a constructor argument.
                    lightGroupState = lightGroupStateAdapter.fromJson(reader)
                        ?: throw JsonUtil.unexpectedNull("lightGroupState", "lightGroupState", reader)
                }
            }
        }

        reader.endObject()

        // -0x40 is -1 with the low six bits cleared, so this matches only when all six constructor
        // keys were read. For example, a body without GroupType leaves bit 0x10 set, giving -0x30,
        // and takes the else branch.
        val result = if (mask == -0x40) {
            LightGroupItem(
                groupId = groupId!!,
                groupName = groupName!!,
                rawLightGroupIds = rawLightGroupIds!!,
                rawLightIds = rawLightIds!!,
                rawGroupType = rawGroupType!!,
                shouldShowAllOnOff = shouldShowAllOnOff!!,
            )
        } else {
            // Not every field was present: use the synthetic defaults constructor with the presence mask.
            val constructor = constructorRef
                ?: LightGroupItem::class.java.getDeclaredConstructor(
                    Int::class.javaPrimitiveType,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Boolean::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    JsonUtil.DEFAULT_CONSTRUCTOR_MARKER,
                ).also { constructorRef = it }

            // Set bits in the mask tell Kotlin's defaults constructor which parameters take their
            // declared defaults; the trailing null fills the marker parameter.
            constructor.newInstance(
                groupId,
                groupName,
                rawLightGroupIds,
                rawLightIds,
                rawGroupType,
                shouldShowAllOnOff,
                mask,
                null,
            )
        }

        // When the key was absent, the item keeps the lightState it was built with.
        result.lightState = lightGroupState ?: result.lightState

        return result
    }

    override fun toJson(writer: JsonWriter, value_: LightGroupItem?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Names match options exactly, so fromJson reads this output back unchanged.
        writer.name("GroupId")
        intAdapter.toJson(writer, value_.groupId)
        writer.name("GroupName")
        stringAdapter.toJson(writer, value_.groupName)
        writer.name("GroupIds")
        stringAdapter.toJson(writer, value_.rawLightGroupIds)
        writer.name("DeviceIds")
        stringAdapter.toJson(writer, value_.rawLightIds)
        writer.name("GroupType")
        intAdapter.toJson(writer, value_.rawGroupType)
        writer.name("SupportsAllOnOff")
        booleanAdapter.toJson(writer, value_.shouldShowAllOnOff)
        writer.name("lightGroupState")
        lightGroupStateAdapter.toJson(writer, value_.lightState)
        writer.endObject()
    }

    override fun toString(): String {
        return StringBuilder(36)
            .append("GeneratedJsonAdapter(")
            .append("LightGroupItem")
            .append(')')
            .toString()
    }
}
