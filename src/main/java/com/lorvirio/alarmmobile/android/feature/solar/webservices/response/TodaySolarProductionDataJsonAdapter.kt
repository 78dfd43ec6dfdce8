/*
 * Reads and writes TodaySolarProductionData with Moshi: two production figures, an integer status
 * and two unit strings. fromJson reads the object into locals and tracks which keys were present
 * by clearing bits in mask0. It then calls the constructor directly when all five keys appeared.
 * Otherwise it uses a cached, reflected Kotlin defaults constructor that fills the absent keys
 * with their declared defaults. The numeric keys reject an explicit JSON null, while the unit
 * strings are not checked for it. toJson writes the five keys in the order of the read options.
 */
package com.lorvirio.alarmmobile.android.feature.solar.webservices.response

import com.lorvirio.alarmmobile.model.solar.webservices.response.TodaySolarProductionData
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class TodaySolarProductionDataJsonAdapter(moshi: Moshi) :
    JsonAdapter<TodaySolarProductionData>() {
  /**
   * A key's index here selects its branch in fromJson and the mask bit it clears:
   * TotalProductionToday is bit 0 and PowerUnit is bit 4.
   */
  private val options: JsonReader.Options =
      JsonReader.Options.of("TotalProductionToday", "CurrentProductionOutput",
      "SolarResponseStatusValue", "EnergyUnit", "PowerUnit")

  private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.javaPrimitiveType,
      emptySet(), "totalProductionToday")

  /**
   * Reads SolarResponseStatusValue as a primitive int rather than a Double.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "solarResponseStatusValue")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "energyUnit")

  @Volatile
  private var constructorRef: Constructor<TodaySolarProductionData>? = null

  override fun fromJson(reader: JsonReader): TodaySolarProductionData {
    var mask0 = -1
    reader.beginObject()
    // 0.0 and 0 are placeholders, since reflection cannot pass null into primitive parameters. An
    // absent key keeps its bit set, and the defaults constructor replaces the placeholder with the
    // declared default.
    var totalProductionToday: Double? = 0.0
    var currentProductionOutput: Double? = 0.0
    var solarResponseStatusValue: Int? = 0
    var energyUnit: String? = null
    var powerUnit: String? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          totalProductionToday = doubleAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("totalProductionToday", "TotalProductionToday", reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          currentProductionOutput = doubleAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("currentProductionOutput", "CurrentProductionOutput", reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          // An explicit null status throws instead of falling back to a default.
          solarResponseStatusValue = intAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("solarResponseStatusValue", "SolarResponseStatusValue", reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          energyUnit = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          powerUnit = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Clearing all five bits leaves 0xffffffe0. Example: with PowerUnit missing, mask0 stays
    // 0xfffffff0 and the reflected path supplies powerUnit's default.
    if (mask0 == 0xffffffe0.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return TodaySolarProductionData(
          totalProductionToday = totalProductionToday!!,
          currentProductionOutput = currentProductionOutput!!,
          solarResponseStatusValue = solarResponseStatusValue!!,
          energyUnit = energyUnit,
          powerUnit = powerUnit
      )
    }
    // Reflectively invoke the synthetic defaults constructor
    val localConstructor: Constructor<TodaySolarProductionData> = this.constructorRef ?:
        TodaySolarProductionData::class.java.getDeclaredConstructor(Double::class.javaPrimitiveType,
        Double::class.javaPrimitiveType, Int::class.javaPrimitiveType, String::class.java,
        String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        // Caching avoids repeating getDeclaredConstructor on later calls that have missing keys.
        this.constructorRef = it }
    // The trailing null fills the marker parameter of the synthetic constructor.
    return localConstructor.newInstance(
        totalProductionToday,
        currentProductionOutput,
        solarResponseStatusValue,
        energyUnit,
        powerUnit,
        mask0,
        null
    )
  }

  /**
   * A null value throws; nullSafe() is needed to write nullable values.
   */
  override fun toJson(writer: JsonWriter, value_: TodaySolarProductionData?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("TotalProductionToday")
    doubleAdapter.toJson(writer, value_.totalProductionToday)
    writer.name("CurrentProductionOutput")
    doubleAdapter.toJson(writer, value_.currentProductionOutput)
    writer.name("SolarResponseStatusValue")
    intAdapter.toJson(writer, value_.solarResponseStatusValue)
    writer.name("EnergyUnit")
    stringAdapter.toJson(writer, value_.energyUnit)
    writer.name("PowerUnit")
    stringAdapter.toJson(writer, value_.powerUnit)
    writer.endObject()
  }

  /**
   * 46 is the exact length of the built string.
   */
  override fun toString(): String = buildString(46) {
      append("GeneratedJsonAdapter(").append("TodaySolarProductionData").append(')') }
}
