/*
 * Converts DeviceStateRemote to and from a JSON object with the keys payload, seq_time and
 * updated_at. fromJson reads the keys in any order, skips unknown ones and clears one bit of mask0
 * for each known key it sees. If all three keys appeared, it calls the plain constructor.
 * Otherwise it calls a defaults constructor, found by reflection and cached in constructorRef.
 * toJson writes the three keys in a fixed order.
 */
package ai.nami.sdk.pairing.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import java.lang.reflect.Constructor

import com.squareup.moshi.internal.Util as JsonUtil

class DeviceStateRemoteJsonAdapter(
	moshi: Moshi
) : JsonAdapter<DeviceStateRemote>() {
	private val options: JsonReader.Options = JsonReader.Options.of("payload", "seq_time", "updated_at")

	private val payloadAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
	      "payload")

	private val seqTimeAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaObjectType, emptySet(),
	      "seqTime")

	@Volatile
	private var constructorRef: Constructor<DeviceStateRemote>? = null

	override fun toString(): String = buildString(39) {
		append("GeneratedJsonAdapter(").append("DeviceStateRemote").append(')')
	}

	override fun fromJson(reader: JsonReader): DeviceStateRemote {
		var payload: String? = null
		var seqTime: Long? = null
		var updatedAt: String? = null
		// Starts with every bit set. Bits 1, 2 and 4 are cleared as payload, seq_time and
		// updated_at are read. If a key is repeated in the input, it is read again and its last
		// value wins.
		var mask0 = -1
		reader.beginObject()
		while (reader.hasNext()) {
			when (reader.selectName(options)) {
				0 -> {
					payload = payloadAdapter.fromJson(reader)
					mask0 = mask0 and 1.inv()
				}
				1 -> {
					seqTime = seqTimeAdapter.fromJson(reader)
					mask0 = mask0 and 2.inv()
				}
				2 -> {
					// updated_at is a string, so the same String adapter used for payload decodes
					// it.
					updatedAt = payloadAdapter.fromJson(reader)
					mask0 = mask0 and 4.inv()
				}
				-1 -> {
					// Unknown name, skip it.
					reader.skipName()
					reader.skipValue()
				}
			}
		}
		reader.endObject()
		// This is equal only when the low three bits are all cleared. For example, input with only
		// payload and seq_time leaves mask0 at 0xfffffffc. The reflective path then runs, and the
		// still-set bit 4 tells that constructor to use its default for updatedAt.
		return if (mask0 == 0xfffffff8.toInt()) {
			// All parameters with defaults are set, invoke the constructor directly
			DeviceStateRemote(payload, seqTime, updatedAt)
		} else {
			// Reflectively invoke the synthetic defaults constructor
			val localConstructor: Constructor<DeviceStateRemote> = this.constructorRef ?:
					DeviceStateRemote::class.java.getDeclaredConstructor(String::class.java, Long::class.javaObjectType, String::class.java, Int::class.javaPrimitiveType,  JsonUtil.DEFAULT_CONSTRUCTOR_MARKER).also {
				this.constructorRef = it
			}
			localConstructor.newInstance(payload, seqTime, updatedAt, mask0,  null)
		}
	}

	override fun toJson(writer: JsonWriter, value_: DeviceStateRemote?) {
		if (value_ == null) {
			throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
		}
		writer.beginObject()
		writer.name("payload")
		payloadAdapter.toJson(writer, value_.payload)
		writer.name("seq_time")
		seqTimeAdapter.toJson(writer, value_.seqTime)
		writer.name("updated_at")
		payloadAdapter.toJson(writer, value_.updatedAt)
		writer.endObject()
	}
}
