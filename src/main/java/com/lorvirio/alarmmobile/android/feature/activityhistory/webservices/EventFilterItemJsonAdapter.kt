/*
 * Reads and writes EventFilterItem as a JSON object keyed EventFilterId and
 * EventFilterDescription. fromJson marks each key it reads in mask0. It then calls the constructor
 * directly, or, if a key was absent, calls the defaults constructor by reflection and caches it in
 * constructorRef. toJson writes both keys every time.
 */
package com.lorvirio.alarmmobile.android.feature.activityhistory.webservices

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class EventFilterItemJsonAdapter(
    moshi: Moshi
) : JsonAdapter<EventFilterItem>() {
    private val options: JsonReader.Options = JsonReader.Options.of("EventFilterId",
        "EventFilterDescription")
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
        "eventFilterId")
    /**
     * This adapter is nullable, so a JSON null description is accepted as null instead of
     * throwing.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
        "eventFilterDescription")

    @Volatile
    private var constructorRef: Constructor<EventFilterItem>? = null

    override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(").append("EventFilterItem").append(')') }

    override fun fromJson(reader: JsonReader): EventFilterItem {
        var eventFilterId: Int? = 0
        var eventFilterDescription: String? = null
        // Bit 0 tracks EventFilterId and bit 1 EventFilterDescription; each bit is cleared when
        // its key is read, even when the description's value is null.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // Unlike the description, a null id throws, since the property is a non-null
                    // Int.
                    eventFilterId = intAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("eventFilterId", "EventFilterId", reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    eventFilterDescription = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
            }
        }
        reader.endObject()
        // Both low bits cleared means both keys were present. Example: {"EventFilterId": 5} leaves
        // mask0 at 0xfffffffe, so the reflective path runs and the description takes its default
        // null; {"EventFilterDescription": null} alone gives mask0 0xfffffffd and id 0.
        if (mask0 == 0xfffffffc.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return EventFilterItem(
                eventFilterId = eventFilterId!!,
                eventFilterDescription = eventFilterDescription
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor (lazily looked up)
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<EventFilterItem> = this.constructorRef ?:
                EventFilterItem::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
                    String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                        this.constructorRef = it }
            // The reflective call takes the values in parameter order, then mask0, then null for
            // the marker parameter.
            return localConstructor.newInstance(
                eventFilterId,
                eventFilterDescription,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: EventFilterItem?): Unit {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("EventFilterId")
        intAdapter.toJson(writer, value_.eventFilterId)
        writer.name("EventFilterDescription")
        stringAdapter.toJson(writer, value_.eventFilterDescription)
        writer.endObject()
    }
}
