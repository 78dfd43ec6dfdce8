/*
 * Converts between JSON objects and PlaceRemote using Moshi, mapping snake_case keys to
 * constructor arguments. fromJson reads keys in any order through a precomputed option table and
 * hands each value to a per-type delegate adapter. It records in a bitmask which of the first
 * thirteen keys arrived. When all thirteen arrived it calls the constructor directly; otherwise it
 * uses a defaults constructor found by reflection, cached across calls, and passes it the mask.
 * toJson writes all sixteen keys in a fixed order, and the cached constructor is the only state
 * kept between calls.
 */
package ai.nami.sdk.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.`internal`.Util
import java.lang.reflect.Constructor

/**
 * Each instance fetches its delegate adapters from the given Moshi once, at construction, and
 * reuses them for every read and write.
 */
class PlaceRemoteJsonAdapter(moshi: Moshi) : JsonAdapter<PlaceRemote>() {

    /**
     * The position of each name here is the index selectName returns in fromJson, so reordering or
     * inserting names requires renumbering the when branches and the mask bits to match.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "urn",
            "id",
            "name",
            "icon_id",
            "theme_id",
            "property_type_id",
            "property_elevation_id",
            "property_avg_floor_area_id",
            "created_at",
            "updated_at",
            "time_zone",
            "pet_type_id",
            "usage_limits",
            "zones",
            "entry_delay_secs",
            "exit_delay_secs"
        )

    /**
     * The last argument is only the field name reported in errors; this one adapter reads and
     * writes every String field, not just urn.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "urn"
        )

    /**
     * Shared by every non-null Int field; a null it hands back is rejected by the checks in
     * fromJson.
     */
    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(
            Int::class.java,
            emptySet(),
            "id"
        )

    /**
     * javaObjectType gives the boxed Integer type, so this adapter can return null; it serves
     * pet_type_id, entry_delay_secs and exit_delay_secs.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(
            Int::class.javaObjectType,
            emptySet(),
            "petType"
        )

    private val usageLimitsAdapter: JsonAdapter<UsageLimits> =
        moshi.adapter(
            UsageLimits::class.java,
            emptySet(),
            "usageLimits"
        )

    /**
     * The parameterized type List<ZoneRemote> lets Moshi build a list adapter that delegates each
     * element to the ZoneRemote adapter.
     */
    private val nullableListOfZoneRemoteAdapter: JsonAdapter<List<ZoneRemote>?> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                ZoneRemote::class.java
            ),
            emptySet(),
            "zones"
        )

    @Volatile
    private var constructorRef: Constructor<PlaceRemote>? = null

    /**
     * Capacity 33 is the exact length of the resulting text, GeneratedJsonAdapter(PlaceRemote).
     */
    override fun toString(): String =
        buildString(33) { append("GeneratedJsonAdapter(").append("PlaceRemote").append(')') }

    override fun fromJson(reader: JsonReader): PlaceRemote {
        reader.beginObject()
        var urnValue: String? = null
        // Non-null Int fields start at 0 rather than null so that, when their key is absent, a
        // primitive placeholder can still be passed to the defaults constructor, which discards it
        // because that field's mask bit is still set.
        var idValue: Int? = 0
        var nameValue: String? = null
        var iconIdValue: Int? = 0
        var themeIdValue: Int? = 0
        var propertyTypeIdValue: Int? = 0
        var propertyElevationValue: Int? = 0
        var propertyAvgFloat: Int? = 0
        var createdAtValue: String? = null
        var updatedAtValue: String? = null
        var tzValue: String? = null
        var petTypeValue: Int? = null
        var usageLimitsValue: UsageLimits? = null
        var zonesValue: List<ZoneRemote>? = null
        var entryDelayValue: Int? = null
        var exitDelayValue: Int? = null
        // Starts with every bit set; reading key n for n from 0 to 12 clears bit n (value 1 shl
        // n), so a bit still set means that parameter was not supplied.
        var mask = -1

        while (reader.hasNext()) {
            // Unknown keys return -1 and are skipped together with their value. A repeated key
            // overwrites the earlier value, and clearing the same bit twice changes nothing.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    urnValue = stringAdapter.fromJson(reader)
                    // A JSON null for a required field throws immediately, naming both the Kotlin
                    // property and the JSON key.
                    urnValue ?: throw Util.unexpectedNull(
                        "urn",
                        "urn",
                        reader
                    )
                    mask = mask and 1.inv()
                }

                1 -> {
                    idValue = intAdapter.fromJson(reader)
                    idValue ?: throw Util.unexpectedNull("id", "id", reader)
                    mask = mask and 2.inv()
                }

                2 -> {
                    nameValue = stringAdapter.fromJson(reader)
                    nameValue ?: throw Util.unexpectedNull(
                        "name",
                        "name",
                        reader
                    )
                    mask = mask and 4.inv()
                }

                3 -> {
                    iconIdValue = intAdapter.fromJson(reader)
                    iconIdValue ?: throw Util.unexpectedNull(
                        "iconId",
                        "icon_id",
                        reader
                    )
                    mask = mask and 8.inv()
                }

                4 -> {
                    themeIdValue = intAdapter.fromJson(reader)
                    themeIdValue ?: throw Util.unexpectedNull(
                        "themeId",
                        "theme_id",
                        reader
                    )
                    mask = mask and 16.inv()
                }

                5 -> {
                    propertyTypeIdValue = intAdapter.fromJson(reader)
                    propertyTypeIdValue ?: throw Util.unexpectedNull(
                        "propertyTypeId",
                        "property_type_id",
                        reader
                    )
                    mask = mask and 32.inv()
                }

                6 -> {
                    propertyElevationValue = intAdapter.fromJson(reader)
                    propertyElevationValue ?: throw Util.unexpectedNull(
                        "propertyElevationId",
                        "property_elevation_id",
                        reader
                    )
                    mask = mask and 64.inv()
                }

                7 -> {
                    propertyAvgFloat = intAdapter.fromJson(reader)
                    propertyAvgFloat ?: throw Util.unexpectedNull(
                        "propertyAvgFloorAreaId",
                        "property_avg_floor_area_id",
                        reader
                    )
                    mask = mask and 128.inv()
                }

                8 -> {
                    createdAtValue = stringAdapter.fromJson(reader)
                    createdAtValue ?: throw Util.unexpectedNull(
                        "createdAt",
                        "created_at",
                        reader
                    )
                    mask = mask and 256.inv()
                }

                9 -> {
                    updatedAtValue = stringAdapter.fromJson(reader)
                    updatedAtValue ?: throw Util.unexpectedNull(
                        "updatedAt",
                        "updated_at",
                        reader
                    )
                    mask = mask and 512.inv()
                }

                10 -> {
                    tzValue = stringAdapter.fromJson(reader)
                    tzValue ?: throw Util.unexpectedNull(
                        "timeZone",
                        "time_zone",
                        reader
                    )
                    mask = mask and 1024.inv()
                }

                11 -> {
                    petTypeValue = nullableIntAdapter.fromJson(reader)
                    // allowed null
                    mask = mask and 2048.inv()
                }

                12 -> {
                    usageLimitsValue = usageLimitsAdapter.fromJson(reader)
                    usageLimitsValue ?: throw Util.unexpectedNull(
                        "usageLimits",
                        "usage_limits",
                        reader
                    )
                    mask = mask and 4096.inv()
                }

                13 -> {
                    zonesValue = nullableListOfZoneRemoteAdapter.fromJson(reader)
                    // allowed null, mask unchanged
                }

                14 -> {
                    entryDelayValue = nullableIntAdapter.fromJson(reader)
                    // allowed null, mask unchanged
                }

                15 -> {
                    exitDelayValue = nullableIntAdapter.fromJson(reader)
                    // allowed null, mask unchanged
                }
            }
        }

        reader.endObject()

        // -8192 is -1 with the low 13 bits cleared (8192 is 2 to the 13th), so this holds only
        // when keys 0 through 12 were all read. For example, if only icon_id is missing, bit 3
        // stays set and mask is -8184, so control goes to the reflective path. Zones is still
        // checked here, because its key never touches the mask; a missing or null zones throws
        // missingProperty.
        if (mask == -8192) {
            // All parameters with default values were present
            return PlaceRemote(
                urn = urnValue!!,
                id = idValue!!,
                name = nameValue!!,
                iconId = iconIdValue!!,
                themeId = themeIdValue!!,
                propertyTypeId = propertyTypeIdValue!!,
                propertyElevationId = propertyElevationValue!!,
                propertyAvgFloorAreaId = propertyAvgFloat!!,
                createdAt = createdAtValue!!,
                updatedAt = updatedAtValue!!,
                timeZone = tzValue!!,
                petType = petTypeValue,
                usageLimits = usageLimitsValue!!,
                zones = zonesValue ?: throw Util.missingProperty("zones", "zones", reader),
                entryDelay = entryDelayValue,
                exitDelay = exitDelayValue
            )
        }

        // Otherwise Kotlin's synthetic defaults constructor is used: it takes every parameter,
        // then the mask and a marker, and substitutes the declared default for each parameter
        // whose mask bit is set.
        var constructor = constructorRef
        if (constructor == null) {
            // This type list must match PlaceRemote's synthetic constructor exactly and in order,
            // or the lookup throws NoSuchMethodException.
            constructor = PlaceRemote::class.java.getDeclaredConstructor(
                // non-null String
                String::class.java,
                // non-null Int
                Int::class.javaPrimitiveType,
                // non-null String
                String::class.java,
                // non-null Int
                Int::class.javaPrimitiveType,
                // non-null Int
                Int::class.javaPrimitiveType,
                // non-null Int
                Int::class.javaPrimitiveType,
                // non-null Int
                Int::class.javaPrimitiveType,
                // non-null Int
                Int::class.javaPrimitiveType,
                // non-null String
                String::class.java,
                // non-null String
                String::class.java,
                // non-null String
                String::class.java,
                // allowed null Int
                Int::class.javaObjectType,
                // non-null UsageLimits
                UsageLimits::class.java,
                // allowed null list
                List::class.java,
                // allowed null Int (entry_delay)
                Int::class.javaObjectType,
                // allowed null Int (exit_delay)
                Int::class.javaObjectType,
                // mask
                Int::class.javaPrimitiveType,
                // marker: DefaultConstructorMarker
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also {
                constructorRef = it
            }
        }

        // Arguments follow the order of the type list above; for absent keys they are the initial
        // placeholders, which the constructor replaces wherever a mask bit is set.
        val instance = constructor.newInstance(
            /* 0 */ urnValue,
            /* 1 */ idValue,
            /* 2 */ nameValue,
            /* 3 */ iconIdValue,
            /* 4 */ themeIdValue,
            /* 5 */ propertyTypeIdValue,
            /* 6 */ propertyElevationValue,
            /* 7 */ propertyAvgFloat,
            /* 8 */ createdAtValue,
            /* 9 */ updatedAtValue,
            /* 10 */ tzValue,
            /* 11 */ petTypeValue,
            /* 12 */ usageLimitsValue,
            /* 13 */ zonesValue,
            /* 14 */ entryDelayValue,
            /* 15 */ exitDelayValue,
            /* mask */ mask,
            /* marker */ null
        )

        return instance
    }

    /**
     * Rejects a null PlaceRemote rather than writing JSON null.
     */
    override fun toJson(writer: JsonWriter, value: PlaceRemote?) {
        if (value == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        // Every key is written on each call, in the same order as the options table; nullable
        // properties go through the nullable adapters so that a null value does not throw.
        writer.beginObject()
        writer.name("urn")
        stringAdapter.toJson(writer, value.urn)
        writer.name("id")
        intAdapter.toJson(writer, value.id)
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("icon_id")
        intAdapter.toJson(writer, value.iconId)
        writer.name("theme_id")
        intAdapter.toJson(writer, value.themeId)
        writer.name("property_type_id")
        intAdapter.toJson(writer, value.propertyTypeId)
        writer.name("property_elevation_id")
        intAdapter.toJson(writer, value.propertyElevationId)
        writer.name("property_avg_floor_area_id")
        intAdapter.toJson(writer, value.propertyAvgFloorAreaId)
        writer.name("created_at")
        stringAdapter.toJson(writer, value.createdAt)
        writer.name("updated_at")
        stringAdapter.toJson(writer, value.updatedAt)
        writer.name("time_zone")
        stringAdapter.toJson(writer, value.timeZone)
        writer.name("pet_type_id")
        nullableIntAdapter.toJson(writer, value.petType)
        writer.name("usage_limits")
        usageLimitsAdapter.toJson(writer, value.usageLimits)
        writer.name("zones")
        nullableListOfZoneRemoteAdapter.toJson(writer, value.zones)
        writer.name("entry_delay_secs")
        nullableIntAdapter.toJson(writer, value.entryDelay)
        writer.name("exit_delay_secs")
        nullableIntAdapter.toJson(writer, value.exitDelay)
        writer.endObject()
    }
}
