/*
 * Maps RefreshTokenDataRequest to and from a JSON object with refresh_token and grant_type keys.
 * Neither property has a default, so fromJson needs no bit mask. It collects both values in
 * nullable locals while reading, then, after closing the object, throws for any key that never
 * appeared before calling the constructor. toJson writes both keys.
 */
package ai.nami.sdk.pairing.data.model.datarequest

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class RefreshTokenDataRequestJsonAdapter(moshi: Moshi) :
    JsonAdapter<RefreshTokenDataRequest>() {
  private val options: JsonReader.Options = JsonReader.Options.of("refresh_token", "grant_type")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "refreshToken")

  override fun toString(): String {
    val sb = StringBuilder("GeneratedJsonAdapter(RefreshTokenDataRequest)")

    return sb.toString()
  }

  public override fun fromJson(reader: JsonReader): RefreshTokenDataRequest {
    var argRefreshToken_ToBeChecked: String? = null
    var argGrantType_ToBeChecked: String? = null
    reader.beginObject()
    o@while(true) {
      val it = reader
      if (!it.hasNext()) break@o
      i@ when(val token : Int = it.selectName(options)) {
        -1 -> {
          // Keys other than the two known ones are skipped along with their values.
          it.skipName()
          it.skipValue()
        }
        0 -> {
          // A key that is present with a JSON null value fails here, separately from the
          // missing-key checks below.
          val argRefreshToken = stringAdapter.fromJson(it) ?: throw Util.unexpectedNull("refreshToken",
              "refresh_token", it)
          argRefreshToken_ToBeChecked = argRefreshToken

        }
        1 -> {
          val argGrantType = stringAdapter.fromJson(it) ?: throw Util.unexpectedNull("grantType",
              "grant_type", it)
          argGrantType_ToBeChecked = argGrantType

        }
        else -> {
          // skip
        }
      }
    }
    reader.endObject()
    // Example: {"grant_type":"x"} is read without error but fails here, because refresh_token was
    // never seen. A repeated key keeps its last value.
    if (argRefreshToken_ToBeChecked == null) throw Util.missingProperty("refreshToken", "refresh_token",
        reader)

    if (argGrantType_ToBeChecked == null) throw Util.missingProperty("grantType", "grant_type", reader)

    return RefreshTokenDataRequest(
        refreshToken = argRefreshToken_ToBeChecked,
        grantType = argGrantType_ToBeChecked
    )
  }

  public override fun toJson(writer: JsonWriter, value_: RefreshTokenDataRequest?) {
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
