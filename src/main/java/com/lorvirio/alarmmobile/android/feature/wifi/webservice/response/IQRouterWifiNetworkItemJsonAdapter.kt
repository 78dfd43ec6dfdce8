/*
 * Converts IQRouterWifiNetworkItem to and from JSON objects with Moshi, using the capitalised keys
 * listed in options. fromJson reads keys in any order through delegate adapters, one per value
 * type, and records in a bit mask which of the 15 properties appeared. When every key was present
 * it calls the constructor directly. When some were absent it calls, by reflection, the Kotlin
 * constructor that applies defaults, so missing properties get their declared default values.
 * toJson writes all 15 keys in a fixed order.
 */
package com.lorvirio.alarmmobile.android.feature.wifi.webservice.response

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@StabilityInferred(parameters = 0)
class IQRouterWifiNetworkItemJsonAdapter(
  moshi: Moshi
) : JsonAdapter<IQRouterWifiNetworkItem>() {
  /**
   * selectName returns a position in this list, and the when branches in fromJson use that
   * position. The key order here and the branch numbers must therefore stay aligned.
   */
  private val options: Options = Options.of("Id", "DevicePanelType", "Ssid", "Password", "Channel",
      "Frequency", "NetworkGroup", "NetworkType", "SecondaryNetworkType", "Encryption", "IsEnabled",
      "CanBeDisabled", "IsVisible", "IsManaged", "Clients")

  /**
   * A JSON null still comes back as null from this adapter; fromJson turns that into an exception
   * for Id.
   */
  private val idAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(),
      "id")

  /**
   * This one adapter serves all six nullable Int properties; the String? and Boolean? adapters
   * below are shared the same way.
   */
  private val integerAdapter: JsonAdapter<Int?> = moshi.adapter<Int?>(Int::class.javaObjectType,
      emptySet(), "devicePanelType")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
      emptySet(), "ssid")

  private val booleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter<Boolean?>(Boolean::class.javaObjectType, emptySet(), "isEnabled")

  /**
   * Parses the Clients array element by element using whatever adapter Moshi supplies for
   * IQRouterWifiClientItem.
   */
  private val wifiClientsAdapter: JsonAdapter<List<IQRouterWifiClientItem>?> = moshi.adapter<List<IQRouterWifiClientItem>?>(Types.newParameterizedType(List::class.java,
      IQRouterWifiClientItem::class.java), emptySet(), "wifiClients")

  @Volatile
  private var constructorRef: Constructor<IQRouterWifiNetworkItem>? = null

  override fun toString(): String = buildString(45) {
      append("GeneratedJsonAdapter(").append("IQRouterWifiNetworkItem").append(')')
    }

  override fun fromJson(reader: JsonReader): IQRouterWifiNetworkItem {
    // Starts with all 32 bits set. Reading option n clears bit n, so any bit still set at the end
    // marks a parameter that must take its default.
    var constructorMaskIdentifier = -1
    var id1: String? = null
    var devicePanelType1: Int? = null
    var ssid1: String? = null
    var password1: String? = null
    var channel1: Int? = null
    var frequency1: String? = null
    var networkGroup1: Int? = null
    var networkType1: Int? = null
    var secondaryNetworkType1: Int? = null
    var encryption1: Int? = null
    var isEnabled1: Boolean? = null
    var canBeDisabled1: Boolean? = null
    var isVisible1: Boolean? = null
    var isManaged1: Boolean? = null
    var wifiClients1: List<IQRouterWifiClientItem>? = null

    reader.beginObject()

    while (reader.hasNext()) {
      when (reader.selectName(options)) {

        0 -> {
          // A JSON null for Id throws here. An absent Id leaves bit 0 set, so id later defaults to
          // an empty string.
          id1 = idAdapter.fromJson(reader) ?: throw Util.missingProperty("id", "Id", reader)
          // 0xFFFFFFFE clears bit 0; each later branch clears the next bit, up to bit 14 for
          // Clients.
          constructorMaskIdentifier = constructorMaskIdentifier and 0xFFFFFFFEL.toInt()
        }

        1 -> {
          devicePanelType1 = integerAdapter.fromJson(reader)
          constructorMaskIdentifier = constructorMaskIdentifier and 0xFFFFFFFDL.toInt()
        }

        2 -> {
          ssid1 = stringAdapter.fromJson(reader)
          constructorMaskIdentifier = constructorMaskIdentifier and 0xFFFFFFFBL.toInt()
        }

        3 -> {
          password1 = stringAdapter.fromJson(reader)
          constructorMaskIdentifier = constructorMaskIdentifier and 0xFFFFFFF7L.toInt()
        }

        4 -> {
          channel1 = integerAdapter.fromJson(reader)
          constructorMaskIdentifier = constructorMaskIdentifier and 0xFFFFFFEFL.toInt()
        }

        5 -> {
          frequency1 = stringAdapter.fromJson(reader)
          constructorMaskIdentifier = constructorMaskIdentifier and 0xFFFFFFDFL.toInt()
        }

        6 -> {
          networkGroup1 = integerAdapter.fromJson(reader)
          constructorMaskIdentifier = constructorMaskIdentifier and 0xFFFFFFBFL.toInt()
        }

        7 -> {
          networkType1 = integerAdapter.fromJson(reader)
          constructorMaskIdentifier = constructorMaskIdentifier and 0xFFFFFF7FL.toInt()
        }

        8 -> {
          secondaryNetworkType1 = integerAdapter.fromJson(reader)
          constructorMaskIdentifier = constructorMaskIdentifier and 0xFFFFFEFFL.toInt()
        }

        9 -> {
          encryption1 = integerAdapter.fromJson(reader)
          constructorMaskIdentifier = constructorMaskIdentifier and 0xFFFFFDFFL.toInt()
        }

        10 -> {
          isEnabled1 = booleanAdapter.fromJson(reader)
          constructorMaskIdentifier = constructorMaskIdentifier and 0xFFFFFBFFL.toInt()
        }

        11 -> {
          canBeDisabled1 = booleanAdapter.fromJson(reader)
          constructorMaskIdentifier = constructorMaskIdentifier and 0xFFFFF7FFL.toInt()
        }

        12 -> {
          isVisible1 = booleanAdapter.fromJson(reader)
          constructorMaskIdentifier = constructorMaskIdentifier and 0xFFFFEFFFL.toInt()
        }

        13 -> {
          isManaged1 = booleanAdapter.fromJson(reader)
          constructorMaskIdentifier = constructorMaskIdentifier and 0xFFFFDFFFL.toInt()
        }

        14 -> {
          wifiClients1 = wifiClientsAdapter.fromJson(reader)
          constructorMaskIdentifier = constructorMaskIdentifier and 0xFFFFBFFFL.toInt()
        }

        -1 -> {
          // Keys not listed in options are skipped together with their values, so parsing
          // continues with the next key.
          reader.skipName()
          reader.skipValue()
        }
      }
    }

    // Consumes the closing brace once every key has been handled or skipped.
    reader.endObject()

    // Every property was present, so no default values are needed.
    if (constructorMaskIdentifier == 0xFFFF8000L.toInt()) {
      // The cast cannot fail on this path, because bit 0 is cleared only after a non-null Id was
      // read.
      return IQRouterWifiNetworkItem(
        id = id1 as String,
        devicePanelType = devicePanelType1,
        ssid = ssid1,
        password = password1,
        channel = channel1,
        frequency = frequency1,
        networkGroup = networkGroup1,
        networkType = networkType1,
        secondaryNetworkType = secondaryNetworkType1,
        encryption = encryption1,
        isEnabled = isEnabled1,
        canBeDisabled = canBeDisabled1,
        isVisible = isVisible1,
        isManaged = isManaged1,
        wifiClients = wifiClients1
      )
    }
    var localConstructor = constructorRef
    if (localConstructor == null) {
      // The parameter types are the 15 property types followed by the int mask and the
      // DefaultConstructorMarker, which is the shape Kotlin gives the constructor that fills in
      // defaults.
      localConstructor =
          IQRouterWifiNetworkItem::class.java.getDeclaredConstructor(String::class.java,
          Int::class.javaObjectType, String::class.java, String::class.java, Int::class.javaObjectType,
          String::class.java, Int::class.javaObjectType, Int::class.javaObjectType,
          Int::class.javaObjectType, Int::class.javaObjectType, Boolean::class.javaObjectType,
          Boolean::class.javaObjectType, Boolean::class.javaObjectType, Boolean::class.javaObjectType,
          List::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).apply {
        // Stores the lookup so later calls skip reflection.
        constructorRef = this
      }
    }
    // Example: JSON with only Id and Ssid leaves a mask of 0xFFFFFFFA. Bits 1 and 3 to 14 are
    // still set, so those parameters take their defaults (null), while id and ssid keep the parsed
    // values.
    return localConstructor.newInstance(
      /* id = */id1,
      /* devicePanelType = */devicePanelType1,
      /* ssid = */ssid1,
      /* password = */password1,
      /* channel = */channel1,
      /* frequency = */frequency1,
      /* networkGroup = */networkGroup1,
      /* networkType = */networkType1,
      /* secondaryNetworkType = */secondaryNetworkType1,
      /* encryption = */encryption1,
      /* isEnabled = */isEnabled1,
      /* canBeDisabled = */canBeDisabled1,
      /* isVisible = */isVisible1,
      /* isManaged = */isManaged1,
      /* wifiClients = */wifiClients1,
      /* constructorMaskIdentifier = */constructorMaskIdentifier,
      /* DefaultConstructorMarker = */null
    )
  }

  override fun toJson(writer: JsonWriter, value_: IQRouterWifiNetworkItem?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Every key is emitted, including those whose value is null, in the same order as options.
    // Whether null entries appear in the output depends on the writer's null-serialization
    // setting.
    writer.beginObject()
    writer.name("Id")
    idAdapter.toJson(writer, value_.id)
    writer.name("DevicePanelType")
    integerAdapter.toJson(writer, value_.devicePanelType)
    writer.name("Ssid")
    stringAdapter.toJson(writer, value_.ssid)
    writer.name("Password")
    stringAdapter.toJson(writer, value_.password)
    writer.name("Channel")
    integerAdapter.toJson(writer, value_.channel)
    writer.name("Frequency")
    stringAdapter.toJson(writer, value_.frequency)
    writer.name("NetworkGroup")
    integerAdapter.toJson(writer, value_.networkGroup)
    writer.name("NetworkType")
    integerAdapter.toJson(writer, value_.networkType)
    writer.name("SecondaryNetworkType")
    integerAdapter.toJson(writer, value_.secondaryNetworkType)
    writer.name("Encryption")
    integerAdapter.toJson(writer, value_.encryption)
    writer.name("IsEnabled")
    booleanAdapter.toJson(writer, value_.isEnabled)
    writer.name("CanBeDisabled")
    booleanAdapter.toJson(writer, value_.canBeDisabled)
    writer.name("IsVisible")
    booleanAdapter.toJson(writer, value_.isVisible)
    writer.name("IsManaged")
    booleanAdapter.toJson(writer, value_.isManaged)
    writer.name("Clients")
    // The list adapter writes each client through the adapter Moshi supplies for
    // IQRouterWifiClientItem.
    wifiClientsAdapter.toJson(writer, value_.wifiClients)
    writer.endObject()
  }
}
