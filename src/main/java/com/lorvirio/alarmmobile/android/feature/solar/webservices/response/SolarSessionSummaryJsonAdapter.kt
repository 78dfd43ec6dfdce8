/*
 * Reads and writes SolarSessionSummary with Moshi: three graph labels, a list of SolarDataPoint
 * and seven numeric totals. fromJson walks the object once, storing each known key in a local and
 * clearing that key's bit in mask0. If all eleven keys were seen it calls the constructor
 * directly. Otherwise it calls a reflected Kotlin defaults constructor, cached in constructorRef,
 * which takes the mask and applies declared defaults for the absent keys. The numeric keys reject
 * an explicit JSON null, while the labels and DataPoints have no null check. toJson writes every
 * key in the same order as the read options.
 */
package com.lorvirio.alarmmobile.android.feature.solar.webservices.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class SolarSessionSummaryJsonAdapter(moshi: Moshi) : JsonAdapter<SolarSessionSummary>() {
  /**
   * A key's position in this list is its branch number in fromJson and its mask bit:
   * ProductionGraphLeftLabel is 0 and bit 0, DollarsSaved is 10 and bit 10.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("ProductionGraphLeftLabel",
      "ProductionGraphMiddleLabel", "ProductionGraphRightLabel", "DataPoints", "TotalProduction",
      "TotalConsumption", "NetEnergy", "TreesSaved", "GallonsSaved", "FuelSaved", "DollarsSaved")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "productionGraphLeftLabel")

  /**
   * Each list element is parsed by whatever adapter this Moshi instance provides for
   * SolarDataPoint.
   */
  private val dataPointsAdapter: JsonAdapter<List<SolarDataPoint>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, SolarDataPoint::class.java),
      emptySet(), "dataPoints")

  /**
   * Moshi uses the given field name only in messages; this one adapter reads all seven totals.
   */
  private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.javaPrimitiveType,
      emptySet(), "totalProduction")

  @Volatile
  private var constructorRef: Constructor<SolarSessionSummary>? = null

  override fun fromJson(reader: JsonReader): SolarSessionSummary {
    // All 32 bits start set, each meaning "parameter absent, use its default".
    var mask0 = -1
    reader.beginObject()
    var productionGraphLeftLabel: String? = null
    var productionGraphMiddleLabel: String? = null
    var productionGraphRightLabel: String? = null
    var dataPoints: List<SolarDataPoint>? = null
    // The 0.0 starting values are placeholders, because reflection cannot pass null into a
    // primitive double parameter. When a key is missing its bit stays set, and the defaults
    // constructor replaces the 0.0 with the declared default.
    var totalProduction: Double? = 0.0
    var totalConsumption: Double? = 0.0
    var netEnergy: Double? = 0.0
    var treesSaved: Double? = 0.0
    var gallonsSaved: Double? = 0.0
    var fuelSaved: Double? = 0.0
    var dollarsSaved: Double? = 0.0
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          productionGraphLeftLabel = stringAdapter.fromJson(reader)
          // Clearing bit 0 marks the left label as supplied. A repeated key overwrites the earlier
          // value and clears the same bit again.
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          productionGraphMiddleLabel = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          productionGraphRightLabel = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          dataPoints = dataPointsAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          // An explicit JSON null for a total throws an error naming both the Kotlin property and
          // the JSON key, since the constructor takes a primitive double here.
          totalProduction = doubleAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("totalProduction", "TotalProduction", reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
          totalConsumption = doubleAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("totalConsumption", "TotalConsumption", reader)
          mask0 = mask0 and 0xffffffdf.toInt()
        }
        6 -> {
          netEnergy = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("netEnergy",
              "NetEnergy", reader)
          mask0 = mask0 and 0xffffffbf.toInt()
        }
        7 -> {
          treesSaved = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("treesSaved",
              "TreesSaved", reader)
          mask0 = mask0 and 0xffffff7f.toInt()
        }
        8 -> {
          gallonsSaved = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("gallonsSaved",
              "GallonsSaved", reader)
          mask0 = mask0 and 0xfffffeff.toInt()
        }
        9 -> {
          fuelSaved = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("fuelSaved",
              "FuelSaved", reader)
          mask0 = mask0 and 0xfffffdff.toInt()
        }
        10 -> {
          dollarsSaved = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("dollarsSaved",
              "DollarsSaved", reader)
          mask0 = mask0 and 0xfffffbff.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // An unrecognised key is consumed along with its whole value, nested content included,
          // so the loop resumes at the next key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Clearing the eleven low bits leaves 0xfffff800. The !! casts cannot fail, because every
    // Double local starts at 0.0 and is only ever assigned a non-null value.
    if (mask0 == 0xfffff800.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return SolarSessionSummary(
          productionGraphLeftLabel = productionGraphLeftLabel,
          productionGraphMiddleLabel = productionGraphMiddleLabel,
          productionGraphRightLabel = productionGraphRightLabel,
          dataPoints = dataPoints,
          totalProduction = totalProduction!!,
          totalConsumption = totalConsumption!!,
          netEnergy = netEnergy!!,
          treesSaved = treesSaved!!,
          gallonsSaved = gallonsSaved!!,
          fuelSaved = fuelSaved!!,
          dollarsSaved = dollarsSaved!!
      )
    }
    // Reflectively invoke the synthetic defaults constructor
    val localConstructor: Constructor<SolarSessionSummary> = this.constructorRef ?:
        SolarSessionSummary::class.java.getDeclaredConstructor(String::class.java,
        String::class.java, String::class.java, List::class.java, Double::class.javaPrimitiveType,
        Double::class.javaPrimitiveType, Double::class.javaPrimitiveType,
        Double::class.javaPrimitiveType, Double::class.javaPrimitiveType,
        Double::class.javaPrimitiveType, Double::class.javaPrimitiveType, Int::class.javaPrimitiveType,
        Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    // Example: if only DataPoints is missing, mask0 is 0xfffff808. The set bit 3 makes the
    // constructor ignore the null dataPoints and use that parameter's declared default. The final
    // null fills the marker parameter.
    return localConstructor.newInstance(
        productionGraphLeftLabel,
        productionGraphMiddleLabel,
        productionGraphRightLabel,
        dataPoints,
        totalProduction,
        totalConsumption,
        netEnergy,
        treesSaved,
        gallonsSaved,
        fuelSaved,
        dollarsSaved,
        mask0,
        null
    )
  }

  /**
   * Null is refused; callers with nullable values wrap the adapter using nullSafe().
   */
  override fun toJson(writer: JsonWriter, value_: SolarSessionSummary?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("ProductionGraphLeftLabel")
    stringAdapter.toJson(writer, value_.productionGraphLeftLabel)
    writer.name("ProductionGraphMiddleLabel")
    stringAdapter.toJson(writer, value_.productionGraphMiddleLabel)
    writer.name("ProductionGraphRightLabel")
    stringAdapter.toJson(writer, value_.productionGraphRightLabel)
    writer.name("DataPoints")
    dataPointsAdapter.toJson(writer, value_.dataPoints)
    writer.name("TotalProduction")
    doubleAdapter.toJson(writer, value_.totalProduction)
    writer.name("TotalConsumption")
    doubleAdapter.toJson(writer, value_.totalConsumption)
    writer.name("NetEnergy")
    doubleAdapter.toJson(writer, value_.netEnergy)
    writer.name("TreesSaved")
    doubleAdapter.toJson(writer, value_.treesSaved)
    writer.name("GallonsSaved")
    doubleAdapter.toJson(writer, value_.gallonsSaved)
    writer.name("FuelSaved")
    doubleAdapter.toJson(writer, value_.fuelSaved)
    writer.name("DollarsSaved")
    doubleAdapter.toJson(writer, value_.dollarsSaved)
    writer.endObject()
  }

  /**
   * The capacity of 41 equals the length of the built string.
   */
  override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("SolarSessionSummary").append(')') }
}
