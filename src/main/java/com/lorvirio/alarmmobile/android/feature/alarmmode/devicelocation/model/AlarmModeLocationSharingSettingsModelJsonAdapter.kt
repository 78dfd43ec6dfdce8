/*
 * Converts AlarmModeLocationSharingSettingsModel to and from JSON objects with the keys
 * AllowDeviceLocationSharing and UnitId, using Moshi's boolean and int adapters for the values.
 * Reading matches each name against a prebuilt options list and records in a bit mask which keys
 * appeared. When both keys appeared it calls the primary constructor. Otherwise it calls Kotlin's
 * default-argument constructor, which it finds by reflection once and then caches. Writing always
 * emits both keys.
 */
package com.lorvirio.alarmmobile.android.feature.alarmmode.devicelocation.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class AlarmModeLocationSharingSettingsModelJsonAdapter(moshi: Moshi) : JsonAdapter<AlarmModeLocationSharingSettingsModel>() {
    /**
     * Index order matters: selectName returns 0 for AllowDeviceLocationSharing and 1 for UnitId,
     * matching the branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
            "AllowDeviceLocationSharing",
            "UnitId")

    private val allowDeviceLocationSharingAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(Boolean::class.java, emptySet(), "allowDeviceLocationSharing")

    private val unitIdAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java, emptySet(), "unitId")

    /**
     * Filled on the first partial read so that later reads skip getDeclaredConstructor; volatile
     * makes the stored reference visible to other threads.
     */
    @Volatile
    private var constructorRef: Constructor<AlarmModeLocationSharingSettingsModel>? = null

    override fun toString(): String = buildString(59) {
        append("GeneratedJsonAdapter(").append("AlarmModeLocationSharingSettingsModel").append(')')
      }

    override fun fromJson(reader: JsonReader): AlarmModeLocationSharingSettingsModel {
        // These starting values are placeholders; when a key is missing, its mask bit stays set
        // and the constructor ignores the placeholder in favour of the declared default.
        var allowDeviceLocationSharing: Boolean? = false
        var unitId: Int? = 0

        // Each property read from JSON clears its bit; set bits select the constructor defaults.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
          when (reader.selectName(options)) {
            0 -> {
              // A JSON null here throws instead of falling back to the default; a repeated key
              // simply overwrites the earlier value.
              allowDeviceLocationSharing = allowDeviceLocationSharingAdapter.fromJson(reader) ?: throw Util.unexpectedNull("allowDeviceLocationSharing", "AllowDeviceLocationSharing", reader)
              mask0 = mask0 and 0xfffffffe.toInt()
            }
            1 -> {
              unitId = unitIdAdapter.fromJson(reader) ?: throw Util.unexpectedNull("unitId", "UnitId", reader)
              mask0 = mask0 and 0xfffffffd.toInt()
            }
            -1 -> {
              // Unknown name, skip it.
              reader.skipName()
              reader.skipValue()
            }
          }
        }
        reader.endObject()
        // Both bits cleared means both keys were read. For example, {"UnitId":5} leaves the mask
        // at 0xfffffffd, so the else branch runs and allowDeviceLocationSharing takes its default
        // of false.
        if (mask0 == 0xfffffffc.toInt()) {
          return AlarmModeLocationSharingSettingsModel(
              allowDeviceLocationSharing = allowDeviceLocationSharing!!,
              unitId = unitId!!
          )
        } else {
          var localConstructorRef = constructorRef
          if (localConstructorRef == null) {
            // The parameters are the two properties, the int mask and the marker type that
            // identify Kotlin's synthetic default-argument constructor.
            localConstructorRef = AlarmModeLocationSharingSettingsModel::class.java.getDeclaredConstructor(
                Boolean::class.java, Int::class.java, Int::class.java, Util.DEFAULT_CONSTRUCTOR_MARKER)
            this.constructorRef = localConstructorRef
          }

          val result = localConstructorRef.newInstance(
              allowDeviceLocationSharing, // 0
              unitId, // 1
              mask0, // 2
              null)

          return result
        }
      }

    override fun toJson(writer: JsonWriter, value_: AlarmModeLocationSharingSettingsModel?) {
        // Null models cannot be written directly and must go through nullSafe.
        if (value_ == null) {
          throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        this@AlarmModeLocationSharingSettingsModelJsonAdapter.run {
          writer.beginObject()
          writer.name("AllowDeviceLocationSharing")
          allowDeviceLocationSharingAdapter.toJson(writer, value_.allowDeviceLocationSharing)
          writer.name("UnitId")
          unitIdAdapter.toJson(writer, value_.unitId)
          writer.endObject()
        }
      }
}
