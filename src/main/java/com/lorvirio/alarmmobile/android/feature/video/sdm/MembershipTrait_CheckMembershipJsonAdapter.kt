/*
 * Converts CheckMembership to and from a JSON object with one required string key, command.
 * Parsing loops over the object's keys, keeps command and skips everything else. It fails on a
 * null or absent command, so a returned object always carries a non-null string.
 */
package com.lorvirio.alarmmobile.android.feature.video.sdm

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class MembershipTrait_CheckMembershipJsonAdapter(
    moshi: Moshi
) : JsonAdapter<MembershipTrait.CheckMembership>() {

    private val options: JsonReader.Options = JsonReader.Options.of("command")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "command")

    override fun fromJson(reader: JsonReader): MembershipTrait.CheckMembership {
        var command: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    command = stringAdapter.fromJson(reader)
                    // An explicit JSON null for command fails here at once, rather than being
                    // treated like an absent key.
                    if (command == null) {
                        throw Util.unexpectedNull("command", "command", reader)
                    }
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Reached after the whole object is consumed; if command never appeared, for example in
        // {"other":1}, missingProperty is thrown.
        return command?.let {
            MembershipTrait.CheckMembership(
                command = it
            )
        } ?: throw Util.missingProperty("command", "command", reader)
    }

    override fun toJson(writer: JsonWriter, value: MembershipTrait.CheckMembership?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("command")
        stringAdapter.toJson(writer, value.command)
        writer.endObject()
    }

    /**
     * The builder capacity 53 is the exact result length: 21 characters of prefix, 31 of type name
     * and the closing parenthesis.
     */
    override fun toString(): String =
        StringBuilder(53)
            .append("GeneratedJsonAdapter(")
            .append("MembershipTrait.CheckMembership")
            .append(')')
            .toString()
}
