/*
 * Reads and writes RenameDeviceRequest as a JSON object whose only key is "name". Because the
 * property has a default, fromJson uses a bit mask to track whether the key appeared. It then
 * calls either the plain constructor or the Kotlin default-arguments constructor, which it finds
 * once by reflection and caches.
 */
package ai.nami.sdk.data.model.datarequest

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class RenameDeviceRequestJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<RenameDeviceRequest>() {
    private val options: JsonReader.Options = JsonReader.Options.of("name")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
        emptySet(), "deviceName")

    /**
     * Caches the reflective constructor. It is volatile so other threads see it once it is set,
     * and a race between threads only repeats the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<RenameDeviceRequest>? = null

    public override fun fromJson(reader: JsonReader): RenameDeviceRequest {
        var deviceName: String? = null
        // All bits start set, and clearing bit 0 records that "name" was read.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    deviceName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("deviceName", "name",
                            reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, when "name" is present the mask becomes 0xfffffffe and the value is passed
        // directly, but when it is absent the mask stays -1.
        return if (mask0 == 0xfffffffe.toInt()) {
            RenameDeviceRequest(
                deviceName = deviceName!!
            )
        } else {
            val localConstructor: Constructor<RenameDeviceRequest> = this.constructorRef ?:
                RenameDeviceRequest::class.java.getDeclaredConstructor(String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                this.constructorRef = it }
            // Because bit 0 is still set, the constructor uses the default empty name and ignores
            // the null passed here.
            localConstructor.newInstance(deviceName, mask0, null)
        }
    }

    public override fun toJson(writer: JsonWriter, value_: RenameDeviceRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("name")
        stringAdapter.toJson(writer, value_.deviceName)
        writer.endObject()
    }

    public override fun toString(): String = buildString(41) {
            append("GeneratedJsonAdapter(").append("RenameDeviceRequest").append(')') }
}
