/*
 * Maps DevicePairingRequest to and from a JSON object whose keys device_name, challenge, sig,
 * certificate and intent fill the five properties in that order. fromJson gives each key one bit
 * of a mask, starting with bit 0 for device_name, and clears that bit when the key is read. It
 * calls the primary constructor only if all five keys were present, and otherwise a
 * default-argument constructor cached in constructorRef. toJson writes every key, defaults
 * included.
 */
package ai.nami.sdk.pairing.data.model.datarequest

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

public class DevicePairingRequestJsonAdapter(moshi: Moshi) :
    JsonAdapter<DevicePairingRequest>() {
  /**
   * Each name's position in this list is both the token selectName returns and the mask bit that
   * name clears.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("device_name", "challenge", "sig", "certificate",
      "intent")

  /**
   * One String adapter is shared by all five properties.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "deviceName")

  override fun toString(): String {
    val sb = StringBuilder("GeneratedJsonAdapter(DevicePairingRequest)")

    return sb.toString()
  }

  public override fun fromJson(reader: JsonReader): DevicePairingRequest {
    var argDeviceName_ToBeChecked: String? = null
    var argCloudChallenge_ToBeChecked: String? = null
    var argDeviceSig_ToBeChecked: String? = null
    var argDeviceCertificate_ToBeChecked: String? = null
    var argIntent_ToBeChecked: String? = null
    // A set bit marks a parameter that was not read and keeps its default value
    var mask = -1
    reader.beginObject()
    o@while(true) {
      val it = reader
      if (!it.hasNext()) break@o
      i@ when(val token : Int = it.selectName(options)) {
        -1 -> {
          it.skipName()
          it.skipValue()
        }
        0 -> {
          // A JSON null here throws instead of falling back to the default, because the property
          // is a non-null String.
          val argDeviceName = stringAdapter.fromJson(it) ?: throw Util.unexpectedNull("deviceName",
              "device_name", it)
          argDeviceName_ToBeChecked = argDeviceName

          mask = mask and 0xfffffffe.toInt()

        }
        1 -> {
          val argCloudChallenge = stringAdapter.fromJson(it) ?: throw Util.unexpectedNull("cloudChallenge",
              "challenge", it)
          argCloudChallenge_ToBeChecked = argCloudChallenge

          // This clears bit 1 for challenge. sig, certificate and intent clear bits 2, 3 and 4 in
          // the same way.
          mask = mask and 0xfffffffd.toInt()

        }
        2 -> {
          val argDeviceSig = stringAdapter.fromJson(it) ?: throw Util.unexpectedNull("deviceSig", "sig", it)
          argDeviceSig_ToBeChecked = argDeviceSig

          mask = mask and 0xfffffffb.toInt()

        }
        3 -> {
          val argDeviceCertificate = stringAdapter.fromJson(it) ?: throw Util.unexpectedNull("deviceCertificate",
              "certificate", it)
          argDeviceCertificate_ToBeChecked = argDeviceCertificate

          mask = mask and 0xfffffff7.toInt()

        }
        4 -> {
          val argIntent = stringAdapter.fromJson(it) ?: throw Util.unexpectedNull("intent", "intent", it)
          argIntent_ToBeChecked = argIntent


          mask = mask and 0xffffffef.toInt()

        }
        else -> {
          // skip
        }
      }
    }
    reader.endObject()
    // 0xffffffe0 is -1 with the low five bits cleared, so only an object holding all five keys
    // takes this branch.
    if (mask == 0xffffffe0.toInt()) {
      return DevicePairingRequest(
          deviceName = argDeviceName_ToBeChecked as String,
          cloudChallenge = argCloudChallenge_ToBeChecked as String,
          deviceSig = argDeviceSig_ToBeChecked as String,
          deviceCertificate = argDeviceCertificate_ToBeChecked as String,
          intent = argIntent_ToBeChecked as String
      )
    } else {
      // Example: if only device_name and challenge are read, the mask is 0xfffffffc. Bits 2 to 4
      // stay set, so the constructor supplies "" for sig and certificate and "pairing" for intent.
      val localConstructor = this.constructorRef ?: DevicePairingRequest::class.java.getDeclaredConstructor(String::class.java,
          String::class.java, String::class.java, String::class.java, String::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      return localConstructor.newInstance(
          argDeviceName_ToBeChecked,
          argCloudChallenge_ToBeChecked,
          argDeviceSig_ToBeChecked,
          argDeviceCertificate_ToBeChecked,
          argIntent_ToBeChecked,
          mask,
          null
      )
    }
  }

  /**
   * Volatile lets a constructor found on one thread be seen by other threads. Two threads may both
   * look it up before either one stores it.
   */
  @Volatile
  private var constructorRef: Constructor<DevicePairingRequest>? = null

  public override fun toJson(writer: JsonWriter, value_: DevicePairingRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("device_name")
    stringAdapter.toJson(writer, value_.deviceName)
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
