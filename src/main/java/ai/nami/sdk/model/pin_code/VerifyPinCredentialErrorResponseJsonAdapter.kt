/*
 * Reads and writes VerifyPinCredentialErrorResponse as a JSON object with the keys error,
 * error_code and error_details. fromJson matches each key by index, reads both strings through one
 * String adapter and the details through the VerifyPinCredentialErrorDetails adapter, and skips
 * unknown keys. Each key found clears one bit of mask0. The primary constructor is used only when
 * all three keys appear; otherwise the cached default-argument constructor fills in the missing
 * ones.
 */
package ai.nami.sdk.model.pin_code

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util
import java.lang.reflect.Constructor

internal class VerifyPinCredentialErrorResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<VerifyPinCredentialErrorResponse>() {
  /**
   * selectName returns 0, 1 or 2 for these keys in this order and -1 for any other key, so the
   * when branches depend on this order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("error", "error_code",
      "error_details")

  /**
   * Serves both error and error_code, because both are nullable strings.
   */
  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "error")

  private val errorDetailsAdapter: JsonAdapter<VerifyPinCredentialErrorDetails?> =
      moshi.adapter(VerifyPinCredentialErrorDetails::class.java, emptySet(), "errorDetails")

  @Volatile
  private var constructorRef: Constructor<VerifyPinCredentialErrorResponse>? = null

  override fun fromJson(reader: JsonReader): VerifyPinCredentialErrorResponse {
    var error: String? = null
    var errorCode: String? = null
    var errorDetails: VerifyPinCredentialErrorDetails? = null
    // Bits 0, 1 and 2 stand for error, error_code and error_details; a set bit means that key has
    // not been read yet.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          error = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          errorCode = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          errorDetails = errorDetailsAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffff8 has bits 0 to 2 clear, so all three keys appeared. With only error present the
    // mask is 0xfffffffe, and bits 1 and 2 make the default-argument constructor use the defaults
    // for errorCode and errorDetails.
    return if (mask0 == 0xfffffff8.toInt()) {
      VerifyPinCredentialErrorResponse(
          error = error,
          errorCode = errorCode,
          errorDetails = errorDetails
      )
    } else {
      // Missing fields fall back to their defaults through the synthetic constructor
      val localConstructor = constructorRef ?:
          VerifyPinCredentialErrorResponse::class.java.getDeclaredConstructor(String::class.java,
              String::class.java, VerifyPinCredentialErrorDetails::class.java, Int::class.javaPrimitiveType,
              Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          constructorRef = it
      }
      // The trailing null fills the marker parameter that only tells this constructor's signature
      // apart.
      localConstructor.newInstance(
          error,
          errorCode,
          errorDetails,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value: VerifyPinCredentialErrorResponse?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Writes the three keys in options order, each through the same adapter that reads it.
    writer.beginObject()
    writer.name("error")
    stringAdapter.toJson(writer, value.error)
    writer.name("error_code")
    stringAdapter.toJson(writer, value.errorCode)
    writer.name("error_details")
    errorDetailsAdapter.toJson(writer, value.errorDetails)
    writer.endObject()
  }

  override fun toString(): String = buildString(54) {
      append("GeneratedJsonAdapter(").append("VerifyPinCredentialErrorResponse").append(')') }
}
