/*
 * Converts WirelessJalleNixCommand to and from JSON with Moshi. fromJson walks the object key by
 * key and matches each key against options. It reads each value with a child adapter for its type
 * and clears one bit of mask0 for each field found. At the end, the mask decides between the plain
 * constructor and the default-argument constructor, which is fetched by reflection and cached.
 * toJson writes every field under its JSON name in a fixed order, and the child adapters are built
 * once from the given Moshi and shared by fields of the same type.
 */
package com.lorvirio.alarmmobile.android.feature.video.torridex.businessobject

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util as JsonUtil
import java.lang.reflect.Constructor

@StabilityInferred(parameters = 0)
class WirelessJalleNixCommandJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<WirelessJalleNixCommand>() {
  /**
   * Option indexes 0 to 12 are the branch numbers in fromJson, so a key added or moved here must
   * have its branch moved too.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("CommandId", "JumpTo",
      "CommandType", "CommandAction", "RequestType", "ResponseTypes", "ExceptionsToHandle",
      "Server", "Uri", "Port", "Payload", "PayloadVariables", "SplitOn")

  /**
   * Shared by all five Int fields, while intListAdapter serves both Int lists and stringAdapter
   * serves all four strings.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "commandId")

  private val intListAdapter: JsonAdapter<List<Int>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Int::class.javaObjectType),
      emptySet(), "validResponseTypes")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "server")

  private val payloadVariablesAdapter:
      JsonAdapter<List<WirelessJalleNixPayloadVariable>> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      WirelessJalleNixPayloadVariable::class.java), emptySet(), "payloadVariables")

  private val splitOnAdapter: JsonAdapter<List<String>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java),
      emptySet(), "splitOn")

  @Volatile
  private var constructorCache: Constructor<WirelessJalleNixCommand>? = null

  override fun fromJson(reader: JsonReader): WirelessJalleNixCommand = reader.run {
    // The Int locals start at 0 only as placeholders. When a key is absent, its bit stays set and
    // the constructor call substitutes the declared default instead.
    var commandId: Int? = 0
    var jumpTo: Int? = 0
    var commandType: Int? = 0
    var commandAction: Int? = 0
    var requestTypeValue: Int? = 0
    var validResponseTypes: List<Int>? = null
    var exceptionsToHandle: List<Int>? = null
    var server: String? = null
    var uri: String? = null
    var port: String? = null
    var payload: String? = null
    var payloadVariables: List<WirelessJalleNixPayloadVariable>? = null
    var splitOn: List<String>? = null
    // Starts at -1, with all bits set, where a set bit n means parameter n was not seen and should
    // take its default.
    var mask0 = -1
    beginObject()
    while (hasNext()) {
      when (selectName(options)) {
        0 -> {
          // A JSON null is rejected here, as in every branch below, rather than falling back to
          // the default.
          commandId = intAdapter.fromJson(this) ?: throw JsonUtil.missingProperty("commandId",
              "CommandId", this)
          // -2 is the inverse of 1 and clears bit 0, and the later branches clear bits 1 through
          // 12 with -3, -5 and so on up to -4097.
          mask0 = mask0 and -2
        }
        1 -> {
          jumpTo = intAdapter.fromJson(this) ?: throw JsonUtil.missingProperty("jumpTo", "JumpTo",
              this)
          mask0 = mask0 and -3
        }
        2 -> {
          commandType = intAdapter.fromJson(this) ?: throw JsonUtil.missingProperty("commandType",
              "CommandType", this)
          mask0 = mask0 and -5
        }
        3 -> {
          commandAction = intAdapter.fromJson(this) ?: throw JsonUtil.missingProperty("commandAction",
              "CommandAction", this)
          mask0 = mask0 and -9
        }
        4 -> {
          requestTypeValue = intAdapter.fromJson(this) ?: throw
              JsonUtil.missingProperty("requestTypeValue", "RequestType", this)
          mask0 = mask0 and -17
        }
        5 -> {
          validResponseTypes = intListAdapter.fromJson(this) ?: throw
              JsonUtil.missingProperty("validResponseTypes", "ResponseTypes", this)
          mask0 = mask0 and -33
        }
        6 -> {
          exceptionsToHandle = intListAdapter.fromJson(this) ?: throw
              JsonUtil.missingProperty("exceptionsToHandle", "ExceptionsToHandle", this)
          mask0 = mask0 and -65
        }
        7 -> {
          server = stringAdapter.fromJson(this) ?: throw JsonUtil.missingProperty("server", "Server",
              this)
          mask0 = mask0 and -129
        }
        8 -> {
          uri = stringAdapter.fromJson(this) ?: throw JsonUtil.missingProperty("uri", "Uri", this)
          mask0 = mask0 and -257
        }
        9 -> {
          port = stringAdapter.fromJson(this) ?: throw JsonUtil.missingProperty("port", "Port",
              this)
          mask0 = mask0 and -513
        }
        10 -> {
          payload = stringAdapter.fromJson(this) ?: throw JsonUtil.missingProperty("payload",
              "Payload", this)
          mask0 = mask0 and -1025
        }
        11 -> {
          payloadVariables = payloadVariablesAdapter.fromJson(this) ?: throw
              JsonUtil.missingProperty("payloadVariables", "PayloadVariables", this)
          mask0 = mask0 and -2049
        }
        12 -> {
          splitOn = splitOnAdapter.fromJson(this) ?: throw JsonUtil.missingProperty("splitOn",
              "SplitOn", this)
          mask0 = mask0 and -4097
        }
        -1 -> {
          // Unknown name, skip it.
          skipName()
          skipValue()
        }
      }
    }
    endObject()
    return when {
      // 0xffffe000 has bits 0 to 12 clear, which means all 13 keys were present, every local is
      // non-null and the direct constructor can be called. For example, JSON with only CommandId
      // and Uri gives mask0 = -1 and -2 and -257, with only bits 0 and 8 clear, so it takes the
      // else branch.
      mask0 == 0xffffe000.toInt() -> {
        WirelessJalleNixCommand(
          commandId = commandId as Int,
          jumpTo = jumpTo as Int,
          commandType = commandType as Int,
          commandAction = commandAction as Int,
          requestTypeValue = requestTypeValue as Int,
          validResponseTypes = validResponseTypes as List<Int>,
          exceptionsToHandle = exceptionsToHandle as List<Int>,
          server = server as String,
          uri = uri as String,
          port = port as String,
          payload = payload as String,
          payloadVariables = payloadVariables as List<WirelessJalleNixPayloadVariable>,
          splitOn = splitOn as List<String>
        )
      }
      else -> {
        // The signature is the 13 field types followed by an Int mask and a marker, which is the
        // shape Kotlin uses for a constructor with default arguments.
        val localConstructor = constructorCache ?:
            WirelessJalleNixCommand::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
            Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
            Int::class.javaPrimitiveType, List::class.java, List::class.java, String::class.java,
            String::class.java, String::class.java, String::class.java, List::class.java,
            List::class.java, Int::class.javaPrimitiveType, JsonUtil.DEFAULT_CONSTRUCTOR_MARKER).also {
                constructorCache = it
            }
        // Arguments whose mask bit is still set are ignored and replaced by their defaults, and
        // the trailing null fills the marker slot.
        localConstructor.newInstance(
          commandId,
          jumpTo,
          commandType,
          commandAction,
          requestTypeValue,
          validResponseTypes,
          exceptionsToHandle,
          server,
          uri,
          port,
          payload,
          payloadVariables,
          splitOn,
          mask0,
          null
        )
      }
    }
  }

  override fun toJson(writer: JsonWriter, value_: WirelessJalleNixCommand?): Unit {
    if (value_ == null) {
      // A null value is refused here, so callers who want null output must wrap this adapter with
      // nullSafe().
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.run {
      beginObject()
      // Writes all 13 keys every time, including defaults such as 0 and empty strings, so fromJson
      // on this output takes the direct constructor branch.
      name("CommandId")
      intAdapter.toJson(writer, value_.commandId)
      name("JumpTo")
      intAdapter.toJson(writer, value_.jumpTo)
      name("CommandType")
      intAdapter.toJson(writer, value_.commandType)
      name("CommandAction")
      intAdapter.toJson(writer, value_.commandAction)
      name("RequestType")
      // Writes the raw requestTypeValue rather than the lazily derived requestType.
      intAdapter.toJson(writer, value_.requestTypeValue)
      name("ResponseTypes")
      intListAdapter.toJson(writer, value_.validResponseTypes)
      name("ExceptionsToHandle")
      intListAdapter.toJson(writer, value_.exceptionsToHandle)
      name("Server")
      stringAdapter.toJson(writer, value_.server)
      name("Uri")
      stringAdapter.toJson(writer, value_.uri)
      name("Port")
      stringAdapter.toJson(writer, value_.port)
      name("Payload")
      stringAdapter.toJson(writer, value_.payload)
      name("PayloadVariables")
      payloadVariablesAdapter.toJson(writer, value_.payloadVariables)
      name("SplitOn")
      splitOnAdapter.toJson(writer, value_.splitOn)
      endObject()
    }
  }

  override fun toString(): String = buildString(50) {
      append("GeneratedJsonAdapter(").append("WirelessJalleNixCommand").append(')') }
}
