/*
 * Converts RemotePlaceDeviceResponse to and from JSON with Moshi. Reading walks the object once
 * and matches each key against a fixed option table. Each value is passed to a list or Int
 * adapter, and a bit in a mask is cleared for every known key found. Writing always emits both
 * keys. The reflective default-argument constructor is used only when a key was absent, and it is
 * cached once looked up.
 */
package ai.nami.sdk.data.model.device

import ai.nami.sdk.data.model.DeviceRemote
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.squareup.moshi.internal.Util.unexpectedNull
import java.lang.reflect.Constructor

/**
 * JSON adapter for [RemotePlaceDeviceResponse] in the form produced by Moshi's code generator.
 */
class RemotePlaceDeviceResponseJsonAdapter(moshi: Moshi) : JsonAdapter<RemotePlaceDeviceResponse>() {
    /**
     * Option indices match the when branches in fromJson: 0 is devices and 1 is per_page, and
     * selectName returns -1 for any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "devices",
        "per_page"
    )

    private val listOfDeviceRemoteAdapter: JsonAdapter<List<DeviceRemote>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                DeviceRemote::class.java
            ), emptySet(), "data"
        )

    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.java, emptySet(), "perPage")

    /**
     * Holds the constructor after its first lookup so later reads with missing keys skip
     * reflection; volatile so a value stored by one thread is visible to others.
     */
    @Volatile
    private var constructorRef: Constructor<RemotePlaceDeviceResponse>? =
        null

    override fun toString(): String =
        buildString(47) {
            append("GeneratedJsonAdapter(").append("RemotePlaceDeviceResponse").append(')')
        }

    override fun fromJson(reader: JsonReader): RemotePlaceDeviceResponse {
        var data: List<DeviceRemote>? = null
        var perPage: Int? = 0
        // Starts with all bits set. Bit 0 stands for devices and bit 1 for per_page, and a bit
        // still set at the end tells the constructor to use that parameter's default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A JSON null here throws instead of falling back to the empty-list default.
                    data = listOfDeviceRemoteAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "data_",
                        "devices",
                        reader
                    )
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    perPage = intAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "perPage",
                        "per_page",
                        reader
                    )
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
            }
        }
        reader.endObject()
        // Both keys seen: -1 with bits 0 and 1 cleared equals 0xfffffffc, so the plain constructor
        // receives every value.
        if (mask0 == 0xfffffffc.toInt()) {
            return RemotePlaceDeviceResponse(
                data = data as List<DeviceRemote>,
                perPage = perPage!!
            )
        } else {
            // Example: if only per_page is present, mask0 ends as 0xfffffffd. Bit 0 is still set,
            // so the constructor ignores the null data and uses emptyList().
            val localConstructor: Constructor<RemotePlaceDeviceResponse> =
                this.constructorRef ?:
                    RemotePlaceDeviceResponse::class.java.getDeclaredConstructor(
                        List::class.java,
                        Int::class.javaPrimitiveType,
                        Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER
                    ).also {
                        this.constructorRef = it
                    }
            // The trailing null fills the DefaultConstructorMarker parameter, which only marks
            // this constructor signature.
            return localConstructor.newInstance(
                data,
                perPage,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: RemotePlaceDeviceResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Both keys are written every time, even when the values equal their defaults.
        writer.beginObject()
        writer.name("devices")
        listOfDeviceRemoteAdapter.toJson(writer, value.data)
        writer.name("per_page")
        intAdapter.toJson(writer, value.perPage)
        writer.endObject()
    }
}
