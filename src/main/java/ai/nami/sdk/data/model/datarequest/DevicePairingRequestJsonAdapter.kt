/*
 * Converts a DevicePairingRequest to and from a JSON object with five keys whose names differ from
 * the Kotlin property names, such as "sig" for deviceSig. fromJson maps each name to an options
 * index, reads device_name through the nullable string adapter and the other four through the
 * non-null one. It clears bit i of mask0 for option i. When all five keys were seen, the plain
 * constructor is used. Otherwise a reflective constructor receives the mask and applies defaults
 * for the absent ones. toJson writes all five keys in the same order as the options table.
 */
package ai.nami.sdk.data.model.datarequest

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util
import com.squareup.moshi.internal.Util.unexpectedNull
import java.lang.reflect.Constructor

class DevicePairingRequestJsonAdapter(moshi: Moshi) :
    JsonAdapter<DevicePairingRequest>() {
  private val options: JsonReader.Options = JsonReader.Options.of("device_name", "challenge",
      "sig", "certificate", "intent")

  /**
   * Used only for device_name, the one property that may hold null.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "deviceName")

  /**
   * Shared by challenge, sig, certificate and intent. Each of those rejects a JSON null.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "cloudChallenge")

  @Volatile
  private var constructorRef: Constructor<DevicePairingRequest>? = null

  override fun toString(): String = buildString(42) { append("GeneratedJsonAdapter(").append("DevicePairingRequest").append(')') }

  override fun fromJson(reader: JsonReader): DevicePairingRequest {
    var deviceName: String? = null
    var cloudChallenge: String? = null
    var deviceSig: String? = null
    var deviceCertificate: String? = null
    var intent: String? = null
    // Each bit still set marks a property missing from the JSON, filled in by its default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A null device_name is stored as null and still counts as present.
          deviceName = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 0).inv()
        }
        1 -> {
          // unexpectedNull reports the Kotlin property name first and the JSON key second, so
          // errors show both spellings.
          cloudChallenge = stringAdapter.fromJson(reader) ?: throw
              unexpectedNull("cloudChallenge", "challenge", reader)
          mask0 = mask0 and (1 shl 1).inv()
        }
        2 -> {
          deviceSig = stringAdapter.fromJson(reader) ?: throw unexpectedNull("deviceSig", "sig",
              reader)
          mask0 = mask0 and (1 shl 2).inv()
        }
        3 -> {
          deviceCertificate = stringAdapter.fromJson(reader) ?: throw
              unexpectedNull("deviceCertificate", "certificate", reader)
          mask0 = mask0 and (1 shl 3).inv()
        }
        4 -> {
          intent = stringAdapter.fromJson(reader) ?: throw unexpectedNull("intent", "intent",
              reader)
          mask0 = mask0 and (1 shl 4).inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xffffffe0 is -1 with bits 0 through 4 cleared. For example, a body missing only "intent"
    // leaves bit 4 set, giving mask0 = 0xfffffff0, so the reflective path supplies intent =
    // "pairing".
    if (mask0 == 0xffffffe0.toInt()) {
      return DevicePairingRequest(
          deviceName = deviceName,
          cloudChallenge = cloudChallenge!!,
          deviceSig = deviceSig!!,
          deviceCertificate = deviceCertificate!!,
          intent = intent!!,
      )
    } else {
      // The five String parameters follow declaration order, then come the Int mask and the
      // marker. The result is cached in constructorRef after the first lookup.
      val localConstructor = constructorRef ?: DevicePairingRequest::class.java.getDeclaredConstructor(String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
      // Properties absent from the JSON are passed as null here. The set mask bits make the
      // constructor substitute their defaults.
      return localConstructor.newInstance(deviceName,
          cloudChallenge,
          deviceSig,
          deviceCertificate,
          intent,
          mask0,
          null)
    }
  }

  override fun toJson(writer: JsonWriter, value_: DevicePairingRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("device_name")
    // A null device name is either written as null or left out, depending on the writer's
    // serializeNulls setting.
    nullableStringAdapter.toJson(writer, value_.deviceName)
    writer.name("challenge")
    stringAdapter.toJson(writer, value_.cloudChallenge)
    writer.name("sig")
    stringAdapter.toJson(writer, value_.deviceSig)
    writer.name("certificate")
    stringAdapter.toJson(writer, value_.deviceCertificate)
    writer.name("intent")
    stringAdapter.toJson(writer, value_.intent)
    writer.endObject()
  }
}
