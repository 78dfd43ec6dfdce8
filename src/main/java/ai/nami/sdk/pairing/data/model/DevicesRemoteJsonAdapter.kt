/*
 * Converts DevicesRemote to and from a JSON object whose one known key, devices, is decoded by
 * Moshi's adapter for List<DeviceRemote>. Any other key is skipped.
 */
package ai.nami.sdk.pairing.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class DevicesRemoteJsonAdapter(
	moshi: Moshi
) : JsonAdapter<DevicesRemote>() {
	private val options: JsonReader.Options = JsonReader.Options.of("devices")

	private val devicesAdapter: JsonAdapter<List<DeviceRemote>?> =
	      moshi.adapter(Types.newParameterizedType(List::class.java, DeviceRemote::class.java), emptySet(), "devices")

	override fun toString(): String = buildString(35) {
		append("GeneratedJsonAdapter(").append("DevicesRemote").append(')')
	}

	override fun fromJson(reader: JsonReader): DevicesRemote {
		// Stays null when the devices key is absent, because the constructor is called with no
		// default for it. If the key is repeated, its last value is kept.
		var devices: List<DeviceRemote>? = null
		reader.beginObject()
		while (reader.hasNext()) {
			when (reader.selectName(options)) {
				0 -> {
					devices = devicesAdapter.fromJson(reader)
				}
				-1 -> {
					// Unknown name, skip it.
					reader.skipName()
					reader.skipValue()
				}
			}
		}
		reader.endObject()

		return DevicesRemote(
			devices = devices,
		)
	}

	/**
	 * Null input throws rather than writing JSON null, so callers that need null must wrap the
	 * adapter with nullSafe().
	 */
	override fun toJson(writer: JsonWriter, value_: DevicesRemote?) {
		if (value_ == null) {
			throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
		}
		writer.beginObject()
		writer.name("devices")
		devicesAdapter.toJson(writer, value_.devices)
		writer.endObject()
	}
}
