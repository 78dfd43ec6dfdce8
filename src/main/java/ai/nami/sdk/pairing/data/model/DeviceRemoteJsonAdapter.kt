/*
 * Converts DeviceRemote to and from a JSON object whose keys match the class's @Json names.
 * fromJson looks up each key in the options table, decodes its value with the adapter for that
 * type, and clears one bit in a mask for each key it finds. The mask then decides whether the
 * plain constructor or Kotlin's default-arguments constructor builds the result. That constructor
 * is found by reflection once and cached in constructorRef. toJson writes the eleven names in a
 * fixed order, passing each value through the same adapter that reads it.
 */
package ai.nami.sdk.pairing.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker

class DeviceRemoteJsonAdapter(moshi: Moshi) : JsonAdapter<DeviceRemote>() {
    /**
     * The order of this list must match the when branches in fromJson. selectName returns a key's
     * position in this list, or -1 for a key that is not listed.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("urn", "id", "uid", "room_id",
        "name", "ble_discriminator", "created_at", "updated_at", "model", "cloud_connection_status",
        "device_state")

    /**
     * One String adapter is shared by urn, name, created_at and updated_at.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
        "urn")

    /**
     * Uses the boxed Integer type so the adapter yields Int? and accepts a JSON null. It is shared
     * by id, room_id and ble_discriminator.
     */
    private val intAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "id")

    private val longAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType, emptySet(), "uid")

    private val modelRemoteAdapter: JsonAdapter<ModelRemote?> =
        moshi.adapter(ModelRemote::class.java, emptySet(), "model")

    private val connectionStatusRemoteAdapter: JsonAdapter<ConnectionStatusRemote?> =
        moshi.adapter(ConnectionStatusRemote::class.java, emptySet(), "connectionStatus")

    private val deviceStateRemoteAdapter: JsonAdapter<DeviceStateRemote?> =
        moshi.adapter(DeviceStateRemote::class.java, emptySet(), "deviceState")

    /**
     * Marked volatile so a constructor cached by one thread is visible to the others. If two
     * threads race, the lookup just runs twice and stores an equivalent value.
     */
    @Volatile
    private var constructorRef: Constructor<DeviceRemote>? = null

    override fun fromJson(reader: JsonReader): DeviceRemote {
        var urn: String? = null
        var id: Int? = null
        var uid: Long? = null
        var roomId: Int? = null
        var name: String? = null
        var bleDiscriminator: Int? = null
        var createdAt: String? = null
        var updatedAt: String? = null
        var model: ModelRemote? = null
        var connectionStatus: ConnectionStatusRemote? = null
        var deviceState: DeviceStateRemote? = null
        // Starts with all 32 bits set. Each key that is read clears its own bit, from bit 0 for
        // urn up to bit 10 for device_state. A bit still set means that parameter was absent.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // If a key appears twice, the later value overwrites the earlier one and its bit stays
            // cleared.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Both the name and its value must be consumed so the next hasNext call starts
                    // at the following key.
                    reader.skipValue()
                }
                0 -> {
                    urn = stringAdapter.fromJson(reader)
                    // 0xfffffffe has only bit 0 clear, so this clears the urn bit and leaves the
                    // other bits unchanged.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    id = intAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    uid = longAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    roomId = intAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    name = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                5 -> {
                    bleDiscriminator = intAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffdf.toInt()
                }
                6 -> {
                    createdAt = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffbf.toInt()
                }
                7 -> {
                    updatedAt = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffff7f.toInt()
                }
                8 -> {
                    model = modelRemoteAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffeff.toInt()
                }
                9 -> {
                    connectionStatus = connectionStatusRemoteAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffdff.toInt()
                }
                10 -> {
                    deviceState = deviceStateRemoteAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffbff.toInt()
                }
            }
        }
        reader.endObject()
        // 0xfffff800 has the low 11 bits clear, which happens only when all eleven keys were
        // present. For example, JSON with only urn and id leaves mask0 at 0xfffffffc, so parsing
        // takes the reflective branch.
        if (mask0 == 0xfffff800.toInt()) {
            // All parameters have defaults, invoke the constructor.
            return DeviceRemote(urn, id, uid, roomId, name, bleDiscriminator, createdAt, updatedAt,
                model, connectionStatus, deviceState)
        } else {
            // Reflectively invoke the synthetic defaults constructor.
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<DeviceRemote> = this.constructorRef ?:
            DeviceRemote::class.java.getDeclaredConstructor(String::class.java,
                Int::class.javaObjectType, Long::class.javaObjectType, Int::class.javaObjectType,
                String::class.java, Int::class.javaObjectType, String::class.java, String::class.java,
                ModelRemote::class.java, ConnectionStatusRemote::class.java,
                DeviceStateRemote::class.java, Int::class.javaPrimitiveType,
                DefaultConstructorMarker::class.java)
                .apply { this@DeviceRemoteJsonAdapter.constructorRef = this }
            // Kotlin's defaults constructor uses the declared default for every parameter whose
            // mask bit is still set. The trailing null fills the DefaultConstructorMarker slot.
            return localConstructor.newInstance(urn, id, uid, roomId, name, bleDiscriminator,
                createdAt, updatedAt, model, connectionStatus, deviceState, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: DeviceRemote?) {
        // A null top-level value is rejected here, so callers that need nullable output must wrap
        // this adapter with nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("urn")
        stringAdapter.toJson(writer, value.urn)
        writer.name("id")
        intAdapter.toJson(writer, value.id)
        writer.name("uid")
        longAdapter.toJson(writer, value.uid)
        writer.name("room_id")
        intAdapter.toJson(writer, value.roomId)
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("ble_discriminator")
        intAdapter.toJson(writer, value.bleDiscriminator)
        writer.name("created_at")
        stringAdapter.toJson(writer, value.createdAt)
        writer.name("updated_at")
        stringAdapter.toJson(writer, value.updatedAt)
        writer.name("model")
        modelRemoteAdapter.toJson(writer, value.model)
        writer.name("cloud_connection_status")
        connectionStatusRemoteAdapter.toJson(writer, value.connectionStatus)
        writer.name("device_state")
        deviceStateRemoteAdapter.toJson(writer, value.deviceState)
        writer.endObject()
    }

    /**
     * The initial capacity of 34 is exactly the length of the text built here.
     */
    override fun toString(): String = buildString(34) {
        append("GeneratedJsonAdapter(").append("DeviceRemote").append(')')
    }
}
