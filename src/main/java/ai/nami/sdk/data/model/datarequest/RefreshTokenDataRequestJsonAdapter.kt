/*
 * Maps RefreshTokenDataRequest to and from a JSON object whose keys "refresh_token" and
 * "grant_type" are both required strings. Reading accepts the keys in any order and skips others.
 * A null or missing value throws an error naming both the property and its JSON key.
 */
package ai.nami.sdk.data.model.datarequest

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

internal class RefreshTokenDataRequestJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<RefreshTokenDataRequest>() {
  private val options: JsonReader.Options = JsonReader.Options.of("refresh_token", "grant_type")

  /**
   * One string adapter serves both fields; the "refreshToken" label names only the first of them.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "refreshToken")

  /**
   * Capacity 45 equals 21 + 23 + 1.
   */
  override fun toString(): String = buildString(45) {
      append("GeneratedJsonAdapter(").append("RefreshTokenDataRequest").append(')')
  }

  override fun fromJson(reader: JsonReader): RefreshTokenDataRequest {
    var refreshToken: String? = null
    var grantType: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // Indexes 0 and 1 follow the order of names in options, so reordering that list changes
        // which field each key fills.
        0 -> refreshToken = stringAdapter.fromJson(reader) ?: throw
            unexpectedNull("refreshToken", "refresh_token", reader)
        1 -> grantType = stringAdapter.fromJson(reader) ?: throw unexpectedNull("grantType",
            "grant_type", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return RefreshTokenDataRequest(
        refreshToken = refreshToken ?: throw missingProperty("refreshToken", "refresh_token",
            reader),
        grantType = grantType ?: throw missingProperty("grantType", "grant_type", reader)
    )
  }

  /**
   * Keys are written in a fixed order, refresh_token then grant_type. A null value throws unless
   * the adapter is wrapped with nullSafe().
   */
  override fun toJson(writer: JsonWriter, value_: RefreshTokenDataRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("refresh_token")
    stringAdapter.toJson(writer, value_.refreshToken)
    writer.name("grant_type")
    stringAdapter.toJson(writer, value_.grantType)
    writer.endObject()
  }
}
