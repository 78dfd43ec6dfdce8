/*
 * Reads and writes a DevicePairingChallengeRequest as a JSON object with a single "certificate"
 * key. fromJson walks the object's names through the options table, reads the certificate with
 * stringAdapter, and clears bit 0 of mask0 when the key appears. Unknown keys are skipped. If the
 * key was present, the plain constructor builds the result. If it was missing, a cached reflective
 * constructor is called with the mask so the empty default applies. toJson writes the key
 * unconditionally.
 */
package ai.nami.sdk.data.model.datarequest

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util
import com.squareup.moshi.internal.Util.unexpectedNull
import java.lang.reflect.Constructor

class DevicePairingChallengeRequestJsonAdapter(moshi: Moshi) :
    JsonAdapter<DevicePairingChallengeRequest>() {
  private val options: JsonReader.Options = JsonReader.Options.of("certificate")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "certificate")

  @Volatile
  private var constructorRef: Constructor<DevicePairingChallengeRequest>? = null

  override fun toString(): String = buildString(51) { append("GeneratedJsonAdapter(").
      append("DevicePairingChallengeRequest").append(')') }

  override fun fromJson(reader: JsonReader): DevicePairingChallengeRequest {
    var certificate: String? = null
    // Each bit still set marks a property missing from the JSON, filled in by its default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A JSON null fails here with an error naming both the property and the JSON key,
          // instead of falling back to the default.
          certificate = stringAdapter.fromJson(reader) ?: throw
              unexpectedNull("certificate", "certificate", reader)
          mask0 = mask0 and (1 shl 0).inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffffe means only bit 0 was cleared, that is, "certificate" was read, so the non-null
    // assertion below holds.
    if (mask0 == 0xfffffffe.toInt()) {
      return DevicePairingChallengeRequest(certificate!!)
    } else {
      // The mask and a null marker fill the constructor's extra trailing parameters. The lookup is
      // stored in the volatile field so it runs again only while that field is still empty.
      val localConstructor = constructorRef ?:
          DevicePairingChallengeRequest::class.java.getDeclaredConstructor(String::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef =
          it }
      return localConstructor.newInstance(certificate, mask0, null)
    }
  }

  override fun toJson(writer: JsonWriter, value_: DevicePairingChallengeRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("certificate")
    stringAdapter.toJson(writer, value_.certificate)
    writer.endObject()
  }
}
