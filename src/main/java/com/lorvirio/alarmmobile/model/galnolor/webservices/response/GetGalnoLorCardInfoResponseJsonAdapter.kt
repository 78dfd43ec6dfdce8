/*
 * Moshi adapter that turns a JSON object into GetGalnoLorCardInfoResponse and back, handling only
 * the recommendedItems key. fromJson records in a bit mask which keys it has seen. If the key was
 * present it calls the constructor directly; if not, it calls the synthetic defaults constructor
 * by reflection and caches that constructor in constructorRef after the first lookup.
 */
package com.lorvirio.alarmmobile.model.galnolor.webservices.response

import com.lorvirio.alarmmobile.model.galnolor.business.RecommendedItem
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util as JsonUtil
import java.lang.reflect.Constructor

class GetGalnoLorCardInfoResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<GetGalnoLorCardInfoResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("recommendedItems")

  private val recommendedItemsAdapter: JsonAdapter<List<RecommendedItem>> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      RecommendedItem::class.java), emptySet(), "recommendedItems")

  @Volatile
  private var constructorRef: Constructor<GetGalnoLorCardInfoResponse>? = null

  override fun fromJson(reader: JsonReader): GetGalnoLorCardInfoResponse {
    var recommendedItems: List<RecommendedItem>? = null
    // Each set bit marks a constructor parameter that still needs its default; bit 0 is
    // recommendedItems, and it starts set along with every other bit.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // An explicit JSON null throws here rather than falling back to the empty-list default.
          recommendedItems = recommendedItemsAdapter.fromJson(reader) ?:
                throw JsonUtil.unexpectedNull("recommendedItems", "recommendedItems", reader)

          mask0 = mask0 and 0xfffffffe.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The mask equals 0xfffffffe only when recommendedItems was read, as in
    // {"recommendedItems":[]}; an empty object {} leaves the mask at -1 and takes the reflective
    // path, which yields an empty list.
    return if (mask0 == 0xfffffffe.toInt()) {
      // All serialized parameters with defaults are set, invoke the constructor directly
      @Suppress("UNCHECKED_CAST")
      GetGalnoLorCardInfoResponse(
        recommendedItems = recommendedItems as List<RecommendedItem>
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("DEPRECATION")
      val localConstructor: Constructor<GetGalnoLorCardInfoResponse> =
          this.constructorRef ?:
          GetGalnoLorCardInfoResponse::class.java.getDeclaredConstructor(List::class.java,
           Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType,
          JsonUtil.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // The false passed here is ignored because bit 1 of the mask is still set, so
      // shouldShowTopRecCard takes its declared default; the trailing null fills the marker
      // parameter.
      localConstructor.newInstance(
          recommendedItems,
          false,
          mask0,
          null
      )
    }
  }

  /**
   * Writes only recommendedItems, so shouldShowTopRecCard never appears in the output.
   */
  override fun toJson(writer: JsonWriter, value_: GetGalnoLorCardInfoResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("recommendedItems")
    recommendedItemsAdapter.toJson(writer, value_.recommendedItems)
    writer.endObject()
  }

  override fun toString(): String = buildString(58) {
      append("GeneratedJsonAdapter(").append("GetGalnoLorCardInfoResponse")
      append(')') }
}
