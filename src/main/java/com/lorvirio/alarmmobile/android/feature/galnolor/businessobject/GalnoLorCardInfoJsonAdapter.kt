/*
 * Converts GalnoLorCardInfo to and from a JSON object whose only recognized key is
 * "RecommendedItems", and hands the list itself to a Moshi adapter for List<RecommendedItem>.
 * While reading, a bit mask records which defaulted fields were present. The mask then selects
 * either the plain constructor or a reflectively looked-up defaults constructor, which is cached
 * after first use.
 */
package com.lorvirio.alarmmobile.android.feature.galnolor.businessobject

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util as JsonAdapterUtils

/**
 * JSON Moshi adapter class for [GalnoLorCardInfo]
 */
@Suppress(
    "DEPRECATION",
    "RedundantVisibilityModifier",
    "RedundantNullableReturnType",
    "RedundantSetter",
    "RedundantGetter",
  )
internal class GalnoLorCardInfoJsonAdapter(moshi: Moshi) :
    JsonAdapter<GalnoLorCardInfo>() {
  /**
   * selectName returns index 0 for a "RecommendedItems" key and -1 for any other key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("RecommendedItems")

  private val recommendedItemsAdapter: JsonAdapter<List<RecommendedItem>> = moshi.adapter(Types.newParameterizedType(List::class.java, RecommendedItem::class.java), emptySet(), "recommendedItems")

  /**
   * Set the first time an object without the key is read, then reused by later reads so the
   * reflective lookup is not repeated.
   */
  @Volatile
  private var constructorRef: Constructor<GalnoLorCardInfo>? = null

  override fun toString(): String = buildString(47) {
      append("GeneratedJsonAdapter(").append("GalnoLorCardInfo").append(')')
  }

  override fun fromJson(
    reader: JsonReader,
  ): GalnoLorCardInfo {
    reader.beginObject()
    var recommendedItems: List<RecommendedItem>? = null
    // All bits start set, meaning every defaulted parameter is still missing; bit 0 stands for
    // recommendedItems and is cleared once that key is read.
    var constructorMask: Int = -1
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        // A JSON null for the list throws here instead of falling back to the default value.
        0 -> {
          recommendedItems = recommendedItemsAdapter.fromJson(reader)
              ?: throw JsonAdapterUtils.unexpectedNull("recommendedItems",
              "RecommendedItems", reader)
          constructorMask = constructorMask and 0xfffffffe.toInt()
        }
      }
    }
    reader.endObject()
    // Example: with the key present, -1 and 0xfffffffe gives 0xfffffffe, so the direct path runs;
    // with the key absent the mask stays -1 and the defaults constructor supplies the default for
    // recommendedItems.
    return if (constructorMask == 0xfffffffe.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      GalnoLorCardInfo(
          recommendedItems = recommendedItems as List<RecommendedItem>,
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST", "RedundantSuppression")
      val localConstructor = this.constructorRef ?:
          GalnoLorCardInfo::class.java.getDeclaredConstructor(List::class.java,
          Int::class.javaPrimitiveType, JsonAdapterUtils.DEFAULT_CONSTRUCTOR_MARKER)
          .also { this.constructorRef = it }
      // The trailing null fills the marker parameter that identifies the synthetic defaults
      // constructor.
      localConstructor.newInstance(
          recommendedItems,
          constructorMask,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: GalnoLorCardInfo?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("RecommendedItems")
    recommendedItemsAdapter.toJson(writer, value_.recommendedItems)
    writer.endObject()
  }
}
