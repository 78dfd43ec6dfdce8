/*
 * Converts GetMembersResponse to and from JSON with Moshi. fromJson reads the object in one pass,
 * sending place_users to a Member list adapter and invites to an InvitationResponse list adapter.
 * Each key found clears its bit in a local mask. When both keys appear, the plain constructor is
 * called. Otherwise a cached reflective constructor receives the mask and fills in the empty-list
 * defaults. toJson writes both keys unconditionally.
 */
package ai.nami.sdk.data.model.invitation

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.squareup.moshi.internal.Util.unexpectedNull
import java.lang.reflect.Constructor

class GetMembersResponseJsonAdapter(moshi: Moshi) : JsonAdapter<GetMembersResponse>() {
    /**
     * Index 0 is place_users and index 1 is invites, matching the when branches below; keys not
     * listed here yield -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "place_users",
        "invites"
    )

    private val listOfMemberAdapter: JsonAdapter<List<Member>> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, Member::class.java),
            emptySet(),
            "placeUsers"
        )

    private val listOfInvitationResponseAdapter: JsonAdapter<List<InvitationResponse>> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, InvitationResponse::class.java),
            emptySet(),
            "invites"
        )

    /**
     * Filled on the first read that lacks a key and reused afterwards; volatile so other threads
     * see the stored reference.
     */
    @Volatile
    private var constructorRef: Constructor<GetMembersResponse>? =
        null

    override fun toString(): String =
        buildString(40) {
            append("GeneratedJsonAdapter(").append("GetMembersResponse").append(')')
        }

    override fun fromJson(reader: JsonReader): GetMembersResponse {
        var placeUsers: List<Member>? = null
        var invites: List<InvitationResponse>? = null
        // Bit 0 tracks place_users and bit 1 tracks invites. A set bit means the key was not read
        // and its default applies.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    // Unknown keys are consumed with their values so the loop stays aligned on the
                    // next name.
                    reader.skipValue()
                }
                0 -> {
                    // An explicit JSON null throws a data exception naming both the property and
                    // the JSON key, instead of using the default.
                    placeUsers = listOfMemberAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "placeUsers",
                        "place_users",
                        reader
                    )
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    invites = listOfInvitationResponseAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "invites",
                        "invites",
                        reader
                    )
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
            }
        }
        reader.endObject()
        // 0xfffffffc is -1 with both low bits cleared, meaning both lists were read and the casts
        // cannot see null.
        if (mask0 == 0xfffffffc.toInt()) {
            return GetMembersResponse(
                placeUsers = placeUsers as List<Member>,
                invites = invites as List<InvitationResponse>
            )
        } else {
            // Example: a body with only invites leaves mask0 at 0xfffffffe, so placeUsers stays
            // null and bit 0 makes the constructor substitute emptyList().
            val localConstructor: Constructor<GetMembersResponse> =
                this.constructorRef ?:
                    GetMembersResponse::class.java.getDeclaredConstructor(
                        List::class.java,
                        List::class.java,
                        Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER
                    ).also {
                        this.constructorRef = it
                    }
            // The arguments follow the lookup order: the two lists, the mask, then null for the
            // marker parameter.
            return localConstructor.newInstance(
                placeUsers,
                invites,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: GetMembersResponse?) {
        // A null value is rejected here; callers needing null output must wrap this adapter with
        // nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("place_users")
        listOfMemberAdapter.toJson(writer, value.placeUsers)
        writer.name("invites")
        listOfInvitationResponseAdapter.toJson(writer, value.invites)
        writer.endObject()
    }
}
