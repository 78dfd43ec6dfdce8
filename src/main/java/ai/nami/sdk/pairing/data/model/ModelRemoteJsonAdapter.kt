/*
 * Converts ModelRemote to and from JSON. fromJson reads the four known keys in any order, skips
 * others and records in mask0 which keys it has seen. If all four appeared, it calls the normal
 * constructor. Otherwise it calls the defaults constructor, found by reflection and kept in
 * constructorRef, and that constructor fills in the missing values. toJson writes the four keys in
 * a fixed order.
 */
package ai.nami.sdk.pairing.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import java.lang.reflect.Constructor

import com.squareup.moshi.internal.Util as JsonUtil

class ModelRemoteJsonAdapter(
	moshi: Moshi
) : JsonAdapter<ModelRemote>() {
	private val options: JsonReader.Options = JsonReader.Options.of("id",
			"product_label", "product_id", "code_name")

	private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
	      "id")

	private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
			"productLabel")

	private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
			"productId")

	@Volatile
	private var constructorRef: Constructor<ModelRemote>? = null

	override fun toString(): String = buildString(33) {
		append("GeneratedJsonAdapter(").append("ModelRemote").append(')')
	}

	override fun fromJson(reader: JsonReader): ModelRemote {
		// id is a non-null Int, so an explicit JSON null for it throws unexpectedNull. This
		// initial 0 is passed on only when the key is absent, and then the mask makes the
		// constructor use its own default.
		var id: Int? = 0
		var productLabel: String? = null
		var productId: Int? = null
		var codeName: String? = null
		var mask0 = -1
		reader.beginObject()
		while (reader.hasNext()) {
			when (reader.selectName(options)) {
				0 -> {
					id = intAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("id", "id", reader)
					mask0 = mask0 and 1.inv()
				}
				1 -> {
					productLabel = stringAdapter.fromJson(reader)
					mask0 = mask0 and 2.inv()
				}
				2 -> {
					productId = nullableIntAdapter.fromJson(reader)
					mask0 = mask0 and 4.inv()
				}
				3 -> {
					codeName = stringAdapter.fromJson(reader)
					mask0 = mask0 and 8.inv()
				}
				-1 -> {
					// Unknown name, skip it.
					reader.skipName()
					reader.skipValue()
				}
			}
		}
		reader.endObject()
		// True only when all four low bits are cleared. For example, {"id":5} leaves mask0 at
		// 0xfffffffe. The reflective path then runs with bits 2, 4 and 8 still set, so
		// productLabel, productId and codeName take their defaults.
		return if (mask0 == 0xfffffff0.toInt()) {
			// All parameters with defaults are set, invoke the constructor directly
			ModelRemote(
				id = id!!,
				productLabel = productLabel,
				productId = productId,
				codeName = codeName
			)
		} else {
			// Reflectively invoke the synthetic defaults constructor
			val
					// The parameter list matches the Kotlin synthetic defaults constructor: the
					// four properties, an int bit mask and the marker type. null is passed for the
					// marker.
					localConstructor: Constructor<ModelRemote> = this.constructorRef ?:
					ModelRemote::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
							String::class.java, Int::class.javaObjectType, String::class.java, Int::class.javaPrimitiveType,
							JsonUtil.DEFAULT_CONSTRUCTOR_MARKER).also{ this.constructorRef = it }

			localConstructor.newInstance(
				id,
				productLabel,
				productId,
				codeName,
				mask0,
				null
			)
		}
	}

	override fun toJson(writer: JsonWriter, value_: ModelRemote?) {
		if (value_ == null) {
			throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
		}
		writer.beginObject()
		writer.name("id")
		intAdapter.toJson(writer, value_.id)
		writer.name("product_label")
		stringAdapter.toJson(writer, value_.productLabel)
		writer.name("product_id")
		nullableIntAdapter.toJson(writer, value_.productId)
		writer.name("code_name")
		stringAdapter.toJson(writer, value_.codeName)
		writer.endObject()
	}
}
