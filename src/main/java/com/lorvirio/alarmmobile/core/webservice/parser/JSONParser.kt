package com.lorvirio.alarmmobile.core.webservice.parser

import app.util4.DateUtils2
import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.ToJson
import java.util.Date

/**
 * Holds the shared Moshi instance used to parse webservice responses.
 */
object JSONParser {

    /**
     * Every Date and each qualified Boolean parsed through moshi uses these adapters.
     */
    private val moshiBuilder = Moshi.Builder()
        .add(GMTDateParsingAdapter())
        .add(ForceStringToBooleanJsonAdapter())
        .add(ForceIntToBooleanJsonAdapter())

    /**
     * The instance is built only once, from the builder as it stands at the first read of moshi.
     */
    private val moshiLazy = lazy { createMoshi() }
    private val resolveMoshi: Moshi
        get() = moshiLazy.value

    private fun createMoshi(): Moshi {
        return moshiBuilder.build()
    }

    /**
     * Call before anything reads moshi, or the factory may never reach the built instance.
     */
    fun addAdapter(adapter: JsonAdapter.Factory) {
        moshiBuilder.add(adapter)
    }

    val moshi: Moshi
        get() = resolveMoshi

    private class GMTDateParsingAdapter : JsonAdapter<Date>() {
        /**
         * Parses GMT dates returned by the API.
         */
        @Synchronized
        @FromJson
        override fun fromJson(reader: JsonReader): Date? {
            // The null token must be consumed before returning null, or the reader stays stuck on
            // it.
            return if (reader.peek() == JsonReader.Token.NULL) {
                // Treat empty tags as null
                reader.nextNull<Date?>()
            } else DateUtils2.parseGmtXmlDate(reader.nextString())
        }

        /**
         * Writes ISO format even though fromJson reads GMT XML dates, so a round trip changes the
         * text.
         */
        @Synchronized
        @ToJson
        override fun toJson(writer: JsonWriter, value: Date?) {
            // Write the date in ISO format, or null when missing
            if (value == null
                || writer.value(DateUtils2.formatIsoDate(value)) == null) {
                // A missing date is written as JSON null.
                writer.nullValue()
            }
        }
    }
}
