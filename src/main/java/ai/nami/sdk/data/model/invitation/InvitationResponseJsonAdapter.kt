/*
 * Converts between JSON objects with snake_case keys and InvitationResponse values using Moshi.
 * fromJson matches keys in any order against a prebuilt option table and hands each value to a
 * type-specific adapter. It records in a bitmask which of the ten keys appeared. When all ten
 * appeared, it calls the constructor directly. Otherwise it calls the Kotlin defaults constructor,
 * found once by reflection and cached, so absent properties take their declared defaults. toJson
 * writes the same ten keys in a fixed order.
 */
package ai.nami.sdk.data.model.invitation

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util as JsonUtil

class InvitationResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<InvitationResponse>() {

    /**
     * Cached defaults constructor, set on the first object that lacks a key; volatile so a
     * reference stored by one thread is seen by others, and concurrent first uses just repeat the
     * lookup.
     */
    @Volatile
    private var constructorRef: Constructor<InvitationResponse>? = null

    /**
     * The position of each key here is the index selectName returns, which picks the when branch
     * in fromJson and the mask bit (index n uses bit 1 shl n); reordering this list alone would
     * route values to the wrong properties.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "id", "place_id", "place_name", "code", "name", "role", "state",
            "expires_at", "invite_url", "place_icon_id"
        )

    /**
     * Shared by id and place_id.
     */
    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.java, emptySet(), "id")
    /**
     * Shared by place_name, expires_at and invite_url, whose JSON nulls are kept as null.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "placeName")
    /**
     * Shared by code, name and state; fromJson rejects a null from it for these.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "code")
    private val roleAdapter: JsonAdapter<Role> =
        moshi.adapter(Role::class.java, emptySet(), "role")
    /**
     * Boxed Int type so that place_icon_id may be null.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "placeIconId")

    override fun toString(): String = "GeneratedJsonAdapter(InvitationResponse)"

    /**
     * Unknown keys are skipped, a repeated key overwrites the earlier value, and a JSON null for
     * any property other than place_name, expires_at, invite_url and place_icon_id is rejected
     * with an exception naming both the property and its JSON key.
     */
    override fun fromJson(reader: JsonReader): InvitationResponse {
        var id: Int? = 0
        var placeId: Int? = 0
        var placeName: String? = null
        var code: String? = null
        var name: String? = null
        var role: Role? = null
        var state: String? = null
        var expiresAt: String? = null
        var inviteUrl: String? = null
        var placeIconId: Int? = null
        // Each property read from the JSON clears its bit; set bits fall back to constructor defaults
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    id = intAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("id", "id", reader)
                    mask0 = mask0 and 0x1.inv()
                }
                1 -> {
                    placeId = intAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("placeId", "place_id", reader)
                    mask0 = mask0 and 0x2.inv()
                }
                2 -> {
                    placeName = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x4.inv()
                }
                3 -> {
                    code = stringAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("code", "code", reader)
                    mask0 = mask0 and 0x8.inv()
                }
                4 -> {
                    name = stringAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("name", "name", reader)
                    mask0 = mask0 and 0x10.inv()
                }
                5 -> {
                    role = roleAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("role", "role", reader)
                    mask0 = mask0 and 0x20.inv()
                }
                6 -> {
                    state = stringAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("state", "state", reader)
                    mask0 = mask0 and 0x40.inv()
                }
                7 -> {
                    expiresAt = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x80.inv()
                }
                8 -> {
                    inviteUrl = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x100.inv()
                }
                9 -> {
                    placeIconId = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x200.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xfffffc00 is -1 with bits 0x1 through 0x200 cleared, so every key appeared and each
        // non-null property holds a checked value, which lets the casts below succeed.
        if (mask0 == 0xfffffc00.toInt()) {
            return InvitationResponse(
                id = id as Int, placeId = placeId as Int, placeName = placeName, code = code as String,
                name = name as String, role = role as Role, state = state as String, expiresAt = expiresAt,
                inviteUrl = inviteUrl, placeIconId = placeIconId
            )
        }
        // Reached when any key was missing: without invite_url, for instance, bit 0x100 stays set,
        // mask0 is 0xfffffd00, and the defaults constructor uses the declared default for that
        // parameter; its signature lists the ten property types, then the int mask and the marker
        // class.
        val localConstructor: Constructor<InvitationResponse> = this.constructorRef
            ?: InvitationResponse::class.java.getDeclaredConstructor(
                Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, String::class.java,
                String::class.java, String::class.java, Role::class.java, String::class.java,
                String::class.java, String::class.java, Int::class.javaObjectType,
                Int::class.javaPrimitiveType, JsonUtil.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
        // The defaults constructor ignores the arguments whose mask bits are set; the trailing
        // null fills the marker parameter.
        return localConstructor.newInstance(
            id, placeId, placeName, code, name, role, state, expiresAt, inviteUrl, placeIconId,
            mask0, null
        )
    }

    /**
     * Writes every property under its JSON key in declaration order; null values reach
     * writer.nullValue, which Moshi drops together with the name unless the writer serializes
     * nulls.
     */
    override fun toJson(writer: JsonWriter, value_: InvitationResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id"); intAdapter.toJson(writer, value_.id)
        writer.name("place_id"); intAdapter.toJson(writer, value_.placeId)
        writer.name("place_name"); nullableStringAdapter.toJson(writer, value_.placeName)
        writer.name("code"); stringAdapter.toJson(writer, value_.code)
        writer.name("name"); stringAdapter.toJson(writer, value_.name)
        writer.name("role"); roleAdapter.toJson(writer, value_.role)
        writer.name("state"); stringAdapter.toJson(writer, value_.state)
        writer.name("expires_at"); nullableStringAdapter.toJson(writer, value_.expiresAt)
        writer.name("invite_url"); nullableStringAdapter.toJson(writer, value_.inviteUrl)
        writer.name("place_icon_id"); nullableIntAdapter.toJson(writer, value_.placeIconId)
        writer.endObject()
    }
}
