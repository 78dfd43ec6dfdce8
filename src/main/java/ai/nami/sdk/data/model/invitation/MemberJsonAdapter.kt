/*
 * Converts between JSON objects and Member values with Moshi. fromJson matches keys against an
 * index table, reads each value with a per-type adapter, and clears one mask bit per key seen. If
 * all nine keys were present, it uses Member's constructor directly. Otherwise a defaults
 * constructor, found by reflection, fills absent properties from Member's declared defaults.
 * toJson emits the nine keys in a fixed order.
 */
package ai.nami.sdk.data.model.invitation

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util as JsonUtil

class MemberJsonAdapter(moshi: Moshi) : JsonAdapter<Member>() {
    /**
     * Defaults constructor, looked up on the first object with a missing key and reused
     * afterwards; volatile makes the stored reference visible across threads.
     */
    @Volatile
    private var constructorRef: Constructor<Member>? = null

    /**
     * A key's position n matches when branch n and mask bit 1 shl n in fromJson, so this list must
     * stay in property order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id", "user_id", "place_id", "username", "icon_id",
        "theme_id", "role", "last_active", "status"
    )
    /**
     * Shared by id and user_id.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "id")
    /**
     * Shared by place_id, icon_id and theme_id.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "placeId")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "username")
    private val roleAdapter: JsonAdapter<Role> = moshi.adapter(Role::class.java, emptySet(), "role")
    /**
     * Shared by last_active and status, both of which may be null.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "lastActive")

    override fun toString(): String = "GeneratedJsonAdapter(Member)"

    /**
     * Unknown keys are skipped, a repeated key keeps its last value, and a JSON null for any
     * property except last_active and status is rejected with an exception.
     */
    override fun fromJson(reader: JsonReader): Member {
        var id: Long? = 0L
        var userId: Long? = 0L
        var placeId: Int? = 0
        var username: String? = null
        var iconId: Int? = 0
        var themeId: Int? = 0
        var role: Role? = null
        var lastActive: String? = null
        var status: String? = null
        // Each property read from the JSON clears its bit; set bits fall back to constructor defaults
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    id = longAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("id", "id", reader)
                    mask0 = mask0 and 0x1.inv()
                }
                1 -> {
                    userId = longAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("userId", "user_id", reader)
                    mask0 = mask0 and 0x2.inv()
                }
                2 -> {
                    placeId = intAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("placeId", "place_id", reader)
                    mask0 = mask0 and 0x4.inv()
                }
                3 -> {
                    username = stringAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("username", "username", reader)
                    mask0 = mask0 and 0x8.inv()
                }
                4 -> {
                    iconId = intAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("iconId", "icon_id", reader)
                    mask0 = mask0 and 0x10.inv()
                }
                5 -> {
                    themeId = intAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("themeId", "theme_id", reader)
                    mask0 = mask0 and 0x20.inv()
                }
                6 -> {
                    role = roleAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("role", "role", reader)
                    mask0 = mask0 and 0x40.inv()
                }
                7 -> {
                    lastActive = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x80.inv()
                }
                8 -> {
                    status = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x100.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xfffffe00 is -1 with the nine low bits cleared, meaning every key appeared, so the
        // casts hold and no defaults are needed.
        if (mask0 == 0xfffffe00.toInt()) {
            return Member(
                id = id as Long, userId = userId as Long, placeId = placeId as Int, username = username as String,
                iconId = iconId as Int, themeId = themeId as Int, role = role as Role, lastActive = lastActive,
                status = status
            )
        }
        // Example: {"id":5,"role":{"id":"a","name":"b"}} clears only bits 0x1 and 0x40, leaving
        // mask0 at 0xffffffbe, so userId, placeId, iconId and themeId become 0, username becomes
        // an empty string, and lastActive and status become null; the lookup lists the nine
        // property types, then the int mask and the marker class.
        val localConstructor: Constructor<Member> = this.constructorRef
            ?: Member::class.java.getDeclaredConstructor(
                Long::class.javaPrimitiveType, Long::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                String::class.java, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                Role::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType,
                JsonUtil.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
        // The defaults constructor ignores the values at set bits; the trailing null fills the
        // marker argument.
        return localConstructor.newInstance(
            id, userId, placeId, username, iconId, themeId, role, lastActive, status, mask0, null
        )
    }

    /**
     * Writes all nine keys in declaration order; a null lastActive or status goes to
     * writer.nullValue, which drops the key unless the writer serializes nulls.
     */
    override fun toJson(writer: JsonWriter, value_: Member?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id"); longAdapter.toJson(writer, value_.id)
        writer.name("user_id"); longAdapter.toJson(writer, value_.userId)
        writer.name("place_id"); intAdapter.toJson(writer, value_.placeId)
        writer.name("username"); stringAdapter.toJson(writer, value_.username)
        writer.name("icon_id"); intAdapter.toJson(writer, value_.iconId)
        writer.name("theme_id"); intAdapter.toJson(writer, value_.themeId)
        writer.name("role"); roleAdapter.toJson(writer, value_.role)
        writer.name("last_active"); nullableStringAdapter.toJson(writer, value_.lastActive)
        writer.name("status"); nullableStringAdapter.toJson(writer, value_.status)
        writer.endObject()
    }
}
