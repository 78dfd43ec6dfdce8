/*
 * Maps DevicePairingChallengeRequest to and from a JSON object with a single "certificate" key.
 * fromJson records in a bit mask whether that key was read, then uses either the primary
 * constructor or a cached default-argument constructor. toJson always writes the key.
 */
package ai.nami.sdk.pairing.data.model.datarequest

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

public class DevicePairingChallengeRequestJsonAdapter(moshi: Moshi) :
    JsonAdapter<DevicePairingChallengeRequest>() {
  private val options: JsonReader.Options = JsonReader.Options.of("certificate")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "certificate")

  override fun toString(): String {
    val sb = StringBuilder("GeneratedJsonAdapter(DevicePairingChallengeRequest)")

    return sb.toString()
  }

  public override fun fromJson(reader: JsonReader): DevicePairingChallengeRequest {
    var argCertificate_ToBeChecked: String? = null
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
          val argCertificate = stringAdapter.fromJson(it) ?: throw Util.unexpectedNull("certificate",
              "certificate", it)
          argCertificate_ToBeChecked = argCertificate

          // Clearing bit 0 tells the constructor not to use the default. A repeated key overwrites
          // the value and clears the same bit again.
          mask = mask and 0xfffffffe.toInt()

        }
        else -> {
          // skip
        }
      }
    }
    reader.endObject()
    // A mask of 0xfffffffe means the certificate was read, so the cast is valid. For an empty
    // object {} the mask stays -1 and the else path runs, giving certificate "".
    if (mask == 0xfffffffe.toInt()) {
      return DevicePairingChallengeRequest(
          certificate = argCertificate_ToBeChecked as String
      )
    } else {
      // The constructor takes the argument, the mask and a marker, and Kotlin fills each parameter
      // whose bit is set with its default value.
      val localConstructor = this.constructorRef ?: DevicePairingChallengeRequest::class.java.getDeclaredConstructor(
          String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      return localConstructor.newInstance(
          argCertificate_ToBeChecked,
          mask,
          null
      )
    }
  }

  @Volatile
  private var constructorRef: Constructor<DevicePairingChallengeRequest>? = null

  public override fun toJson(writer: JsonWriter, value_: DevicePairingChallengeRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("certificate")
    stringAdapter.toJson(writer, value_.certificate)
    writer.endObject()
  }
}
