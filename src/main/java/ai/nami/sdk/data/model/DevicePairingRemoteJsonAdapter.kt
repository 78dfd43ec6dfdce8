/*
 * Converts DevicePairingRemote to and from JSON. It hands pairing_payload to a
 * WiredPlaceKeysRemote adapter and device to a DeviceRemote adapter, both obtained from the Moshi
 * instance. fromJson keeps both values nullable, tracks in a bit mask which keys appeared and
 * chooses a constructor from that mask. toJson writes both keys and emits null values as they are.
 */
package ai.nami.sdk.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class DevicePairingRemoteJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<DevicePairingRemote>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of("pairing_payload", "device")

    /**
     * Both nested adapters are resolved here once, from moshi, so the nested types must be
     * adaptable when this adapter is constructed.
     */
    private val nullableWiredPlaceKeysRemoteAdapter: JsonAdapter<WiredPlaceKeysRemote?> =
        moshi.adapter(
            WiredPlaceKeysRemote::class.java,
            emptySet(),
            "pairingPayload",
        )

    private val nullableDeviceRemoteAdapter: JsonAdapter<DeviceRemote?> =
        moshi.adapter(
            DeviceRemote::class.java,
            emptySet(),
            "device",
        )

    @Volatile
    private var constructorRef: Constructor<DevicePairingRemote>? = null

    override fun toString(): String = buildString(41) { append("GeneratedJsonAdapter(").append("DevicePairingRemote").append(')') }

    override fun fromJson(reader: JsonReader): DevicePairingRemote {
        var pairingPayload: WiredPlaceKeysRemote? = null
        var device: DeviceRemote? = null
        // Bit 0 tracks pairing_payload and bit 1 tracks device; both bits start set because -1 has
        // every bit on.
        var mask0 = -1
        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    pairingPayload = nullableWiredPlaceKeysRemoteAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    device = nullableDeviceRemoteAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xfffffffc clears exactly bits 0 and 1, meaning both keys were present. Because each
        // default is null and each local starts as null, either branch yields the same values.
        if (mask0 == 0xfffffffc.toInt()) {
            return DevicePairingRemote(
                pairingPayload = pairingPayload,
                device = device,
            )
        } else {
            // For example, an object holding only device leaves mask0 at 0xfffffffe, so bit 0
            // makes the reflected constructor apply the pairingPayload default.
            val localConstructor: Constructor<DevicePairingRemote> =
                this.constructorRef ?: DevicePairingRemote::class.java.getDeclaredConstructor(
                    WiredPlaceKeysRemote::class.java,
                    DeviceRemote::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER,
                ).also { this.constructorRef = it }
            return localConstructor.newInstance(
                pairingPayload,
                device,
                mask0,
                null,
            )
        }
    }

    override fun toJson(
        writer: JsonWriter,
        value: DevicePairingRemote?,
    ) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("pairing_payload")
        nullableWiredPlaceKeysRemoteAdapter.toJson(writer, value.pairingPayload)
        writer.name("device")
        nullableDeviceRemoteAdapter.toJson(writer, value.device)
        writer.endObject()
    }
}
