/*
 * Converts RemoteTemperatureSensorItem to and from JSON objects keyed by the names in options.
 * fromJson accepts keys in any order and records which ones were seen in a bit mask. When all
 * fourteen are present it calls the primary constructor; otherwise it calls the reflective
 * default-argument constructor, so missing keys take the class's declared defaults. toJson writes
 * all fourteen keys every time, using child adapters obtained from the Moshi instance passed in.
 */
package com.lorvirio.alarmmobile.model.thermostat.businessobject

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util as JsonUtil
import com.squareup.moshi.internal.Util.unexpectedNull

internal class RemoteTemperatureSensorItemJsonAdapter(
  moshi: Moshi
) : JsonAdapter<RemoteTemperatureSensorItem>() {
  /**
   * selectName returns the index of a matched key in this list, so these positions must stay
   * aligned with the when branches in fromJson and with the mask bit each branch clears; an
   * unmatched key yields -1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("DeviceId", "CustomerId",
      "Description", "IsPaired", "PairedDeviceId", "IsInMalfunction", "CurrentTempConverted",
      "StepValue", "IsOutsideTempThresholds", "UpdateCommandWasSent", "HasRealValue",
      "SupportsHumidityDisplay", "Humidity", "TempUnits")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "id")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "name")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
      emptySet(), "isPaired")

  private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.java,
      emptySet(), "currentTempConverted")

  @Volatile
  private var constructorRef: Constructor<RemoteTemperatureSensorItem>? = null

  override fun toString(): String = "GeneratedJsonAdapter(${"RemoteTemperatureSensorItem"})"

  override fun fromJson(reader: JsonReader): RemoteTemperatureSensorItem {
    // These starting values are placeholders: for a missing key the mask bit stays set and the
    // default-argument constructor uses the class default instead of the passed value, which is
    // why tempUnits can start at 0 while the class default is 1.
    var id: Int? = 0
    var customerId: Int? = 0
    var name: String? = null
    var isPaired: Boolean? = false
    var pairedDeviceId: Int? = 0
    var isInMalfunction: Boolean? = false
    var currentTempConverted: Double? = 0.0
    var stepValue: Double? = 0.0
    var isTemperatureOutsideOfThreshold: Boolean? = false
    var updateCommandWasSent: Boolean? = false
    var hasRealValue: Boolean? = false
    var supportsHumidityDisplay: Boolean? = false
    var humidity: Int? = 0
    var tempUnits: Int? = 0
    // -1 has every bit set; the branch for option n clears bit n, so after all fourteen keys are
    // read the low fourteen bits are zero.
    var mask = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A JSON null is rejected with an error naming both the property and the JSON key rather
          // than falling back to the default; only an absent key gets the default.
          id = intAdapter.fromJson(reader) ?: throw unexpectedNull("id", "DeviceId", reader)
          mask = mask and (0xfffffffe.toInt())
        }
        1 -> {
          customerId = intAdapter.fromJson(reader) ?: throw unexpectedNull("customerId",
              "CustomerId", reader)
          mask = mask and (0xfffffffd.toInt())
        }
        2 -> {
          name = stringAdapter.fromJson(reader) ?: throw unexpectedNull("name", "Description",
              reader)
          mask = mask and (0xfffffffb.toInt())
        }
        3 -> {
          isPaired = booleanAdapter.fromJson(reader) ?: throw unexpectedNull("isPaired", "IsPaired",
              reader)
          mask = mask and (0xfffffff7.toInt())
        }
        4 -> {
          pairedDeviceId = intAdapter.fromJson(reader) ?: throw unexpectedNull("pairedDeviceId",
              "PairedDeviceId", reader)
          mask = mask and (0xffffffef.toInt())
        }
        5 -> {
          isInMalfunction = booleanAdapter.fromJson(reader) ?: throw unexpectedNull("isInMalfunction",
              "IsInMalfunction", reader)
          mask = mask and (0xffffffdf.toInt())
        }
        6 -> {
          currentTempConverted = doubleAdapter.fromJson(reader) ?: throw
              unexpectedNull("currentTempConverted", "CurrentTempConverted", reader)
          mask = mask and (0xffffffbf.toInt())
        }
        7 -> {
          stepValue = doubleAdapter.fromJson(reader) ?: throw unexpectedNull("stepValue",
              "StepValue", reader)
          mask = mask and (0xffffff7f.toInt())
        }
        8 -> {
          isTemperatureOutsideOfThreshold = booleanAdapter.fromJson(reader) ?: throw
              unexpectedNull("isTemperatureOutsideOfThreshold", "IsOutsideTempThresholds", reader)
          mask = mask and (0xfffffeff.toInt())
        }
        9 -> {
          updateCommandWasSent = booleanAdapter.fromJson(reader) ?: throw
              unexpectedNull("updateCommandWasSent", "UpdateCommandWasSent", reader)
          mask = mask and (0xfffffdff.toInt())
        }
        10 -> {
          hasRealValue = booleanAdapter.fromJson(reader) ?: throw unexpectedNull("hasRealValue",
              "HasRealValue", reader)
          mask = mask and (0xfffffbff.toInt())
        }
        11 -> {
          supportsHumidityDisplay = booleanAdapter.fromJson(reader) ?: throw
              unexpectedNull("supportsHumidityDisplay", "SupportsHumidityDisplay", reader)
          mask = mask and (0xfffff7ff.toInt())
        }
        12 -> {
          humidity = intAdapter.fromJson(reader) ?: throw unexpectedNull("humidity", "Humidity",
              reader)
          mask = mask and (0xffffefff.toInt())
        }
        13 -> {
          tempUnits = intAdapter.fromJson(reader) ?: throw unexpectedNull("tempUnits", "TempUnits",
              reader)
          mask = mask and (0xffffdfff.toInt())
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // All fourteen properties were read: call the primary constructor directly
    if (mask == 0xffffc000.toInt()) {
      // Each cast succeeds because every variable was given a non-null value by its branch.
      return RemoteTemperatureSensorItem(
          id = id as Int,
          customerId = customerId as Int,
          name = name as String,
          isPaired = isPaired as Boolean,
          pairedDeviceId = pairedDeviceId as Int,
          isInMalfunction = isInMalfunction as Boolean,
          currentTempConverted = currentTempConverted as Double,
          stepValue = stepValue as Double,
          isTemperatureOutsideOfThreshold = isTemperatureOutsideOfThreshold as Boolean,
          updateCommandWasSent = updateCommandWasSent as Boolean,
          hasRealValue = hasRealValue as Boolean,
          supportsHumidityDisplay = supportsHumidityDisplay as Boolean,
          humidity = humidity as Int,
          tempUnits = tempUnits as Int
      )
    } else {
      // The requested signature is the fourteen property types followed by an Int for the mask and
      // the marker type, matching the synthetic constructor Kotlin emits for a class with default
      // arguments.
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<RemoteTemperatureSensorItem> = this.constructorRef ?:
          RemoteTemperatureSensorItem::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
          Int::class.javaPrimitiveType, String::class.java, Boolean::class.javaPrimitiveType,
          Int::class.javaPrimitiveType, Boolean::class.javaPrimitiveType,
          Double::class.javaPrimitiveType, Double::class.javaPrimitiveType,
          Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType,
          Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType,
          Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
          Int::class.javaPrimitiveType, JsonUtil.DEFAULT_CONSTRUCTOR_MARKER)
          .also { this.constructorRef = it }
      // Passing the mask makes the constructor substitute the class default for every property
      // whose bit is still set; null fills the marker parameter, which only distinguishes this
      // constructor's signature.
      return localConstructor.newInstance(
          id,
          customerId,
          name,
          isPaired,
          pairedDeviceId,
          isInMalfunction,
          currentTempConverted,
          stepValue,
          isTemperatureOutsideOfThreshold,
          updateCommandWasSent,
          hasRealValue,
          supportsHumidityDisplay,
          humidity,
          tempUnits,
          mask,
          null
      )
    }
  }

  /**
   * Writes every property, including those equal to their defaults, with the same keys that
   * options reads; a null item is refused, so nullable uses need the nullSafe() wrapper.
   */
  override fun toJson(writer: JsonWriter, value_: RemoteTemperatureSensorItem?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("DeviceId")
    intAdapter.toJson(writer, value_.id)
    writer.name("CustomerId")
    intAdapter.toJson(writer, value_.customerId)
    writer.name("Description")
    stringAdapter.toJson(writer, value_.name)
    writer.name("IsPaired")
    booleanAdapter.toJson(writer, value_.isPaired)
    writer.name("PairedDeviceId")
    intAdapter.toJson(writer, value_.pairedDeviceId)
    writer.name("IsInMalfunction")
    booleanAdapter.toJson(writer, value_.isInMalfunction)
    writer.name("CurrentTempConverted")
    doubleAdapter.toJson(writer, value_.currentTempConverted)
    writer.name("StepValue")
    doubleAdapter.toJson(writer, value_.stepValue)
    writer.name("IsOutsideTempThresholds")
    booleanAdapter.toJson(writer, value_.isTemperatureOutsideOfThreshold)
    writer.name("UpdateCommandWasSent")
    booleanAdapter.toJson(writer, value_.updateCommandWasSent)
    writer.name("HasRealValue")
    booleanAdapter.toJson(writer, value_.hasRealValue)
    writer.name("SupportsHumidityDisplay")
    booleanAdapter.toJson(writer, value_.supportsHumidityDisplay)
    writer.name("Humidity")
    intAdapter.toJson(writer, value_.humidity)
    writer.name("TempUnits")
    intAdapter.toJson(writer, value_.tempUnits)
    writer.endObject()
  }
}
