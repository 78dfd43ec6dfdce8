/*
 * Converts IntercomContactListItem to and from a JSON object for Moshi. fromJson matches each key
 * against a fixed name table and decodes its value with one of three shared adapters. It throws on
 * an explicit null and clears that property's bit in a mask. If every property was present, it
 * calls the constructor directly. Otherwise it reflectively calls the constructor variant that
 * takes the mask, caching it after the first lookup, so absent properties get their declared
 * defaults. toJson writes all nine keys.
 */
package com.lorvirio.alarmmobile.android.feature.intercom.webservices.response

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util as JsonUtil

@StabilityInferred(parameters = 0)
class IntercomContactListItemJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<IntercomContactListItem>() {

    /**
     * Each name's position here is the index selectName returns, so the when branches and mask
     * bits below must keep this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "loginId", "directoryListId", "unitId", "firstName", "lastName", "unitName", "isActive", "isFavorite")
    /**
     * Each of these adapters is looked up once per instance and reused for every String, Int or
     * Boolean property.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Integer.TYPE, emptySet(), "loginId")
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(java.lang.Boolean.TYPE, emptySet(), "isActive")

    /**
     * Volatile, so a constructor stored by one thread is seen by others; two threads that miss
     * together both look it up and store the same one.
     */
    @Volatile
    private var constructorCache: Constructor<IntercomContactListItem>? = null

    override fun fromJson(reader: JsonReader): IntercomContactListItem? {
        // All 32 bits start set. Reading the property at option index i clears bit i, and any bit
        // still set tells the constructor to use that property's default.
        var mask = -1
        var id: String? = null
        // These starting values reach the constructor only for properties whose bit is still set,
        // and there they are replaced by defaults.
        var loginId: Int = 0
        var directoryListId: Int = 0
        var unitId: Int = 0
        var firstName: String? = null
        var lastName: String? = null
        var unitName: String? = null

        var isActive: Boolean = false
        var isFavorite: Boolean = false

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // selectName returned -1 for an unknown key; both its name and its value are
                    // skipped, so extra fields in the JSON are ignored.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A key that is present with a JSON null throws an error naming the property,
                    // whereas an absent key falls back to the default.
                    id = stringAdapter.fromJson(reader)
                        ?: throw JsonUtil.unexpectedNull("id", "id", reader)
                    mask = mask and 0x01.inv()
                }
                1 -> {
                    loginId = intAdapter.fromJson(reader)
                        ?: throw JsonUtil.unexpectedNull("loginId", "loginId", reader)
                    mask = mask and 0x02.inv()
                }
                2 -> {
                    directoryListId = intAdapter.fromJson(reader)
                        ?: throw JsonUtil.unexpectedNull("directoryListId", "directoryListId", reader)
                    mask = mask and 0x04.inv()
                }
                3 -> {
                    unitId = intAdapter.fromJson(reader)
                        ?: throw JsonUtil.unexpectedNull("unitId", "unitId", reader)
                    // 8 is the same bit as 0x08, so unitId uses bit 3 in sequence with the other
                    // properties.
                    mask = mask and 8.inv()
                }
                4 -> {
                    firstName = stringAdapter.fromJson(reader)
                        ?: throw JsonUtil.unexpectedNull("firstName", "firstName", reader)
                    mask = mask and 0x10.inv()
                }
                5 -> {
                    lastName = stringAdapter.fromJson(reader)
                        ?: throw JsonUtil.unexpectedNull("lastName", "lastName", reader)
                    mask = mask and 0x20.inv()
                }
                6 -> {
                    unitName = stringAdapter.fromJson(reader)
                        ?: throw JsonUtil.unexpectedNull("unitName", "unitName", reader)
                    mask = mask and 0x40.inv()
                }
                7 -> {
                    isActive = booleanAdapter.fromJson(reader)
                        ?: throw JsonUtil.unexpectedNull("isActive", "isActive", reader)
                    mask = mask and 0x80.inv()
                }
                8 -> {
                    isFavorite = booleanAdapter.fromJson(reader)
                        ?: throw JsonUtil.unexpectedNull("isFavorite", "isFavorite", reader)
                    mask = mask and 0x100.inv()
                }

            }
        }
        reader.endObject()

        // -512 equals 0x1FF.inv(), the mask with bits 0 to 8 all cleared. For example, all nine
        // keys present gives -1 and 0x1FF.inv() = -512. If only isFavorite is absent, bit 0x100
        // stays set, the mask is -256, and the reflective path runs.
        if (mask == -512) {
            // All parameters with defaults are set, invoke the constructor directly
            return IntercomContactListItem(
                id = id as String,
                loginId = loginId,
                directoryListId = directoryListId,
                unitId = unitId,
                firstName = firstName as String,
                lastName = lastName as String,
                unitName = unitName as String,
                isActive = isActive,
                isFavorite = isFavorite,
            )
        }
        // The parameter types must follow the declaration order: the nine properties, then the Int
        // mask and the marker type. The call below passes null for that marker.
        val localConstructor = this.constructorCache ?: IntercomContactListItem::class.java.getDeclaredConstructor(
            String::class.java,
            java.lang.Integer.TYPE,
            java.lang.Integer.TYPE,
            java.lang.Integer.TYPE,
            String::class.java,
            String::class.java,
            String::class.java,
            java.lang.Boolean.TYPE,
            java.lang.Boolean.TYPE,
            Integer.TYPE,
            JsonUtil.DEFAULT_CONSTRUCTOR_MARKER,
        ).also { this.constructorCache = it }

        // Parameters missing from the JSON get their default values through the mask
        val instance = localConstructor.newInstance(
            id,
            loginId,
            directoryListId,
            unitId,
            firstName,
            lastName,
            unitName, isActive,
            isFavorite,
            mask,
            null,
        )
        return instance
    }

    /**
     * Writes every property, even those equal to their defaults, so parsing this output clears all
     * nine bits and takes the direct constructor path.
     */
    override fun toJson(writer: JsonWriter, value: IntercomContactListItem?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("loginId")
        intAdapter.toJson(writer, value.loginId)
        writer.name("directoryListId")
        intAdapter.toJson(writer, value.directoryListId)
        writer.name("unitId")
        intAdapter.toJson(writer, value.unitId)
        writer.name("firstName")
        stringAdapter.toJson(writer, value.firstName)
        writer.name("lastName")
        stringAdapter.toJson(writer, value.lastName)
        writer.name("unitName")
        stringAdapter.toJson(writer, value.unitName)
        writer.name("isActive")
        booleanAdapter.toJson(writer, value.isActive)
        writer.name("isFavorite")
        booleanAdapter.toJson(writer, value.isFavorite)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(IntercomContactListItem)"
    }
}
