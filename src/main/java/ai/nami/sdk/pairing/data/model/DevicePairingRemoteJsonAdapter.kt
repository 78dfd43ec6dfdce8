/*
 * Converts DevicePairingRemote to and from JSON with Moshi, mapping "pairing_payload" and "device"
 * through nullable adapters for their nested types. While reading, a bitmask records which keys
 * appeared. With both present the plain constructor runs; otherwise a cached reflective defaults
 * constructor fills the rest. Writing emits both keys, passing null fields to the nullable
 * adapters.
 */
package ai.nami.sdk.pairing.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class DevicePairingRemoteJsonAdapter(moshi: Moshi) : JsonAdapter<DevicePairingRemote>() {

    private val options: JsonReader.Options = JsonReader.Options.of("pairing_payload", "device")

    private val nullableWiredPlaceKeysRemoteAdapter: JsonAdapter<WiredPlaceKeysRemote?> =
            moshi.adapter(WiredPlaceKeysRemote::class.java, emptySet(), "pairingPayload")

    private val nullableDeviceRemoteAdapter: JsonAdapter<DeviceRemote?> =
            moshi.adapter(DeviceRemote::class.java, emptySet(), "device")

    @Volatile
    private var constructorRef: Constructor<DevicePairingRemote>? = null

    override fun fromJson(reader: JsonReader): DevicePairingRemote {
        var pairingPayload: WiredPlaceKeysRemote? = null
        var device: DeviceRemote? = null
        // Bit 0 tracks pairing_payload and bit 1 tracks device. Since both defaults are null, an
        // absent key and an explicit JSON null give the same field value.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // Unknown keys return -1 and are skipped, so extra server fields do not cause a
            // failure.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    pairingPayload = nullableWiredPlaceKeysRemoteAdapter.fromJson(reader)

                    mask0 = mask0 and (0x1).inv()
                }
                1 -> {
                    device = nullableDeviceRemoteAdapter.fromJson(reader)

                    mask0 = mask0 and (0x2).inv()
                }
            }
        }
        reader.endObject()
        // Example: {"device": {...}} alone gives -1 and ~2 = -3, which is not ~3 = -4, so the
        // reflective branch runs with bit 0 set and pairingPayload takes its null default.
        return if (mask0 == (0x3).inv()) {
            DevicePairingRemote( pairingPayload = pairingPayload, device = device )
        } else {
            // The constructor signature lists both field types, then the int mask, then the
            // marker. The null passed for the marker in newInstance matches that last parameter.
            val localConstructor: Constructor<DevicePairingRemote> =
        this.constructorRef ?:
                DevicePairingRemote::class.java.getDeclaredConstructor(WiredPlaceKeysRemote::class.java, DeviceRemote::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                    .also { this.constructorRef = it }
            localConstructor.newInstance(
                pairingPayload,
                device,
                mask0,
                null)
        }
    }

    /**
     * A null value throws; nullSafe() is needed to write a null object.
     */
    override fun toJson(writer: JsonWriter, value_: DevicePairingRemote?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("pairing_payload")
        nullableWiredPlaceKeysRemoteAdapter.toJson(writer, value_.pairingPayload)

        writer.name("device")
        nullableDeviceRemoteAdapter.toJson(writer, value_.device)

        writer.endObject()
    }

    public override fun toString(): String = buildString(41) {
            append("GeneratedJsonAdapter(").append("DevicePairingRemote").append(')') }
}
