/*
 * Converts Results to and from a JSON object with two required boolean keys, isMember and
 * isInvited. Both keys share one boolean adapter. Reading accepts the keys in any order and skips
 * other keys. A null value is rejected at once, and an absent key is rejected after the object
 * ends.
 */
package com.lorvirio.alarmmobile.android.feature.video.sdm

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class MembershipTrait_CheckMembershipResponse_ResultsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<MembershipTrait.CheckMembershipResponse.Results>() {

    private val options: JsonReader.Options =
        JsonReader.Options.of("isMember", "isInvited")

    /**
     * The primitive boolean type is requested, and the same adapter also serves isInvited even
     * though "isMember" is the field name passed to Moshi.
     */
    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.javaPrimitiveType!!, emptySet(), "isMember")

    override fun fromJson(reader: JsonReader): MembershipTrait.CheckMembershipResponse.Results {
        var isMember: Boolean? = null
        var isInvited: Boolean? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    isMember = booleanAdapter.fromJson(reader)
                    if (isMember == null) {
                        throw Util.unexpectedNull("isMember", "isMember", reader)
                    }
                }
                1 -> {
                    isInvited = booleanAdapter.fromJson(reader)
                    if (isInvited == null) {
                        throw Util.unexpectedNull("isInvited", "isInvited", reader)
                    }
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Missing keys are checked in argument order, so input {"isInvited":true} fails on
        // isMember; isInvited is reported only when isMember is present.
        return MembershipTrait.CheckMembershipResponse.Results(
            isMember = isMember ?: throw Util.missingProperty("isMember", "isMember", reader),
            isInvited = isInvited ?: throw Util.missingProperty("isInvited", "isInvited", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: MembershipTrait.CheckMembershipResponse.Results?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Both keys are always written, isMember first, whatever order they were read in.
        writer.name("isMember")
        booleanAdapter.toJson(writer, value.isMember)
        writer.name("isInvited")
        booleanAdapter.toJson(writer, value.isInvited)
        writer.endObject()
    }

    override fun toString(): String =
        StringBuilder(69)
            .append("GeneratedJsonAdapter(")
            .append("MembershipTrait.CheckMembershipResponse.Results")
            .append(')')
            .toString()
}
