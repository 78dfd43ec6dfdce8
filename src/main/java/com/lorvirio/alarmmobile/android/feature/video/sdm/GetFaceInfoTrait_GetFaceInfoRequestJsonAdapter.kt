/*
 * Reads and writes GetFaceInfoRequest, whose command property has a default. While reading, a bit
 * mask records whether command appeared. If it did, the primary constructor is called; if not, a
 * reflective call to the Kotlin default-argument constructor lets the declared default fill it.
 * That constructor is looked up on first need and kept in a volatile field. params is required on
 * both paths, and writing always emits both keys.
 */
package com.lorvirio.alarmmobile.android.feature.video.sdm

import androidx.compose.runtime.internal.StabilityInferred
import com.lorvirio.alarmmobile.android.feature.video.sdm.GetFaceInfoTrait.GetFaceInfoRequest
import com.lorvirio.alarmmobile.android.feature.video.sdm.GetFaceInfoTrait.GetFaceInfoRequest.Params
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.DEFAULT_CONSTRUCTOR_MARKER
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import java.lang.reflect.Constructor

@StabilityInferred(parameters = 0)
class GetFaceInfoTrait_GetFaceInfoRequestJsonAdapter(moshi: Moshi) :
    JsonAdapter<GetFaceInfoRequest>() {
  // Cached synthetic constructor that fills in the default command.
  @Volatile
  private var constructorRef: Constructor<GetFaceInfoRequest>? = null

  private val options: JsonReader.Options = JsonReader.Options.of("params", "command")

  private val paramsAdapter: JsonAdapter<Params> = moshi.adapter(Params::class.java, emptySet(),
      "params")

  private val commandAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "command")

  override fun toString(): String = buildString(57) {
      append("GeneratedJsonAdapter(").append("GetFaceInfoTrait.GetFaceInfoRequest").append(')')
    }

  override fun fromJson(reader: JsonReader): GetFaceInfoRequest {
    var params: Params? = null
    var command: String? = null
    // Bits of parameters with defaults that were read are cleared.
    var mask = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> params = paramsAdapter.fromJson(reader) ?: throw unexpectedNull("params",
            "params", reader)
        1 -> {
          command = commandAdapter.fromJson(reader) ?: throw unexpectedNull("command",
              "command", reader)
          // -3 is -1 with bit 1 cleared (binary ...11111101); bit 1 stands for command, the second
          // constructor parameter, and a cleared bit tells the default-argument constructor to
          // keep the value passed.
          mask = -3
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Only a command that was read can clear the bit, and a null command already threw, so the
    // cast below cannot fail.
    if (mask == -3) {
      return GetFaceInfoRequest(
          params = params ?: throw missingProperty("params", "params", reader),
          command = command as String)
    }
    // Command is missing, let the synthetic constructor apply its default.
    val localConstructor: Constructor<GetFaceInfoRequest> = constructorRef
        ?: GetFaceInfoRequest::class.java.getDeclaredConstructor(Params::class.java,
            String::class.java, Int::class.javaPrimitiveType, DEFAULT_CONSTRUCTOR_MARKER)
            .also { constructorRef = it }
    // Example: {"params":{...}} with no command leaves mask at -1, so command goes in as null and
    // the constructor substitutes "sdm.devices.commands.FaceInfo.GetFaceInfo"; the final null
    // fills the marker parameter.
    return localConstructor.newInstance(
        params ?: throw missingProperty("params", "params", reader),
        command,
        mask,
        null)
  }

  override fun toJson(writer: JsonWriter, value_: GetFaceInfoRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("params")
    paramsAdapter.toJson(writer, value_.params)
    writer.name("command")
    commandAdapter.toJson(writer, value_.command)
    writer.endObject()
  }
}
