/*
 * Maps AuthenticationRemote to and from JSON. The refresh_token string is read directly, and
 * access_token is handed to the adapter Moshi resolves for AccessTokenRemote. The whole nested
 * object is parsed there before control returns to this loop. Missing or null keys simply leave
 * their field null, and no input ends in a missing-property error.
 */
package ai.nami.sdk.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * ATTENTION!
 * This code is generated.
 */
internal class AuthenticationRemoteJsonAdapter(moshi: Moshi) : JsonAdapter<AuthenticationRemote>() {
    /**
     * Index 0 maps to refresh_token and index 1 maps to access_token, which matches the when
     * branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("refresh_token", "access_token")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "refreshToken")
    /**
     * The nested-object adapter comes from Moshi at construction time. For example,
     * {"access_token":{"access_token":"x"}} produces an AccessTokenRemote with accessToken "x" and
     * a null expiresTime.
     */
    private val nullableAccessTokenRemoteAdapter: JsonAdapter<AccessTokenRemote?> = moshi.adapter(AccessTokenRemote::class.java, emptySet(), "accessToken")

    override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(").append("AuthenticationRemote").append(')')
    }

    override fun fromJson(reader: JsonReader): AuthenticationRemote {
        var refreshToken: String? = null
        var accessToken: AccessTokenRemote? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // Unmatched names are skipped together with their values. If a key repeats, the later
            // value replaces the earlier one.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> refreshToken = nullableStringAdapter.fromJson(reader)
                1 -> accessToken = nullableAccessTokenRemoteAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return AuthenticationRemote(
            refreshToken = refreshToken,
            accessToken = accessToken,
        )
    }

    override fun toJson(writer: JsonWriter, value: AuthenticationRemote?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("refresh_token")
        nullableStringAdapter.toJson(writer, value.refreshToken)
        writer.name("access_token")
        nullableAccessTokenRemoteAdapter.toJson(writer, value.accessToken)
        writer.endObject()
    }
}
