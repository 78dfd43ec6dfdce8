/*
 * Converts DevicePairingChallengeRemote to and from JSON with Moshi, reading the "challenge" and
 * "model" keys through their own adapters. A bitmask records which keys were read. If both were
 * present, the plain constructor is used; otherwise a reflective defaults constructor, looked up
 * once and cached, fills the missing ones. Writing emits both keys in a fixed order.
 */
package ai.nami.sdk.pairing.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class DevicePairingChallengeRemoteJsonAdapter(moshi: Moshi) :
    JsonAdapter<DevicePairingChallengeRemote>() {

    private val options: JsonReader.Options = JsonReader.Options.of("challenge", "model")

    private val stringAdapter: JsonAdapter<String> =
            moshi.adapter(String::class.java, emptySet(), "challenge")

    private val nullableModelRemoteAdapter: JsonAdapter<ModelRemote?> =
            moshi.adapter(ModelRemote::class.java, emptySet(), "model")

    @Volatile
    private var constructorRef: Constructor<DevicePairingChallengeRemote>? = null

    override fun fromJson(reader: JsonReader): DevicePairingChallengeRemote {
        var challenge: String? = null
        var model: ModelRemote? = null
        // Bit 0 stands for challenge and bit 1 for model; a cleared bit means the key was read.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // challenge is non-nullable, so a JSON null throws. Only a missing key falls
                    // back to the empty-string default.
                    challenge = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("challenge", "challenge", reader)

                    mask0 = mask0 and (0x1).inv()
                }
                1 -> {
                    model = nullableModelRemoteAdapter.fromJson(reader)

                    mask0 = mask0 and (0x2).inv()
                }
            }
        }
        reader.endObject()
        // The value ~3 means bits 0 and 1 are both cleared. For example, if only "challenge" is
        // present the mask is -2, so bit 1 stays set and the defaults constructor supplies model =
        // null.
        return if (mask0 == (0x3).inv()) {
            DevicePairingChallengeRemote( challenge = challenge as String, model = model )
        } else {
            // Concurrent first calls may each do the lookup before one is stored; after that,
            // constructorRef is reused.
            val localConstructor: Constructor<DevicePairingChallengeRemote> =
        this.constructorRef ?:
                DevicePairingChallengeRemote::class.java.getDeclaredConstructor(String::class.java, ModelRemote::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                    .also { this.constructorRef = it }
            localConstructor.newInstance(
                challenge,
                model,
                mask0,
                null)
        }
    }

    /**
     * A null value throws; nullSafe() is needed to write a null object.
     */
    override fun toJson(writer: JsonWriter, value_: DevicePairingChallengeRemote?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("challenge")
        stringAdapter.toJson(writer, value_.challenge)

        writer.name("model")
        nullableModelRemoteAdapter.toJson(writer, value_.model)

        writer.endObject()
    }

    public override fun toString(): String = buildString(50) {
            append("GeneratedJsonAdapter(").append("DevicePairingChallengeRemote").append(')') }
}
