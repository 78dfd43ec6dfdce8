/*
 * Maps the Traits object to and from JSON with Moshi, where each trait sits under a dotted trait
 * key. Both trait fields are handed to adapters taken from the Moshi instance at construction, so
 * their own nested parsing rules apply and this class only picks keys. Reading accepts missing and
 * unknown keys, while writing always emits both keys.
 */
package com.lorvirio.alarmmobile.android.feature.video.sdm

import androidx.compose.runtime.internal.StabilityInferred
import com.lorvirio.alarmmobile.android.feature.video.sdm.DeviceTrait.DeviceResponse.Traits
import com.lorvirio.alarmmobile.android.feature.video.sdm.DeviceTrait.DeviceResponse.Traits.CameraEnabledTrait
import com.lorvirio.alarmmobile.android.feature.video.sdm.DeviceTrait.DeviceResponse.Traits.ConnectivityTrait
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

@StabilityInferred(parameters = 0)
class DeviceTrait_DeviceResponse_TraitsJsonAdapter(moshi: Moshi) : JsonAdapter<Traits>() {
  /**
   * selectName returns the index of the matching key in this list, so this order fixes the 0 and 1
   * branches in fromJson; the CameraVideo key fills cameraEnabled.
   */
  private val options: JsonReader.Options =
      JsonReader.Options.of("sdm.devices.traits.Connectivity", "sdm.devices.traits.CameraVideo")

  private val connectivityAdapter: JsonAdapter<ConnectivityTrait> =
      moshi.adapter(ConnectivityTrait::class.java, emptySet(), "connectivity")

  private val cameraEnabledAdapter: JsonAdapter<CameraEnabledTrait> =
      moshi.adapter(CameraEnabledTrait::class.java, emptySet(), "cameraEnabled")

  override fun toString(): String = buildString(55) {
      append("GeneratedJsonAdapter(").append("DeviceTrait.DeviceResponse.Traits").append(')')
    }

  override fun fromJson(reader: JsonReader): Traits {
    var connectivity: ConnectivityTrait? = null
    var cameraEnabled: CameraEnabledTrait? = null
    reader.beginObject()
    // A key absent from the input leaves its trait null, and a repeated key keeps the last value
    // read.
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> connectivity = connectivityAdapter.fromJson(reader)
        1 -> cameraEnabled = cameraEnabledAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return Traits(
        connectivity = connectivity,
        cameraEnabled = cameraEnabled)
  }

  override fun toJson(writer: JsonWriter, value_: Traits?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // Both keys are written even when a trait is null; that null is passed to the child adapter as
    // it is.
    writer.name("sdm.devices.traits.Connectivity")
    connectivityAdapter.toJson(writer, value_.connectivity)
    writer.name("sdm.devices.traits.CameraVideo")
    cameraEnabledAdapter.toJson(writer, value_.cameraEnabled)
    writer.endObject()
  }
}
