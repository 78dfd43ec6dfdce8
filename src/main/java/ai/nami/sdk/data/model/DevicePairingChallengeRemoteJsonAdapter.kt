/*
 * Converts DevicePairingChallengeRemote to and from JSON. fromJson walks the object once, matching
 * challenge, expires_at and model by index. It rejects null for either string and notes each key
 * found in a bit mask. The mask then picks between the plain constructor and a cached reflective
 * one that fills in defaults. toJson writes all three keys in a fixed order.
 */
package ai.nami.sdk.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class DevicePairingChallengeRemoteJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<DevicePairingChallengeRemote>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of("challenge", "expires_at", "model")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "challenge",
        )

    private val nullableModelRemoteAdapter: JsonAdapter<ModelRemote?> =
        moshi.adapter(
            ModelRemote::class.java,
            emptySet(),
            "model",
        )

    /**
     * Holds the default-argument constructor after its first lookup, so later reads with missing
     * keys skip reflection.
     */
    @Volatile
    private var constructorRef: Constructor<DevicePairingChallengeRemote>? = null

    override fun toString(): String = buildString(50) { append("GeneratedJsonAdapter(").append("DevicePairingChallengeRemote").append(')') }

    override fun fromJson(reader: JsonReader): DevicePairingChallengeRemote {
        var challenge: String? = null
        var expiresAt: String? = null
        var model: ModelRemote? = null
        // Bits 0, 1 and 2 stand for challenge, expires_at and model, and each bit stays set while
        // its key is unseen. A repeated key overwrites the earlier value.
        var mask0 = -1
        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null for challenge throws instead of falling back to the default,
                    // because the property type is non-null.
                    challenge = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("challenge", "challenge", reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    expiresAt = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("expiresAt", "expires_at", reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    model = nullableModelRemoteAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xfffffff8 is -1 with the low three bits cleared, so this branch runs only when all
        // three keys appeared. That is why the !! on both strings holds.
        if (mask0 == 0xfffffff8.toInt()) {
            return DevicePairingChallengeRemote(
                challenge = challenge!!,
                expiresAt = expiresAt!!,
                model = model,
            )
        } else {
            // For example, JSON with only challenge leaves mask0 at 0xfffffffe. Bits 1 and 2 then
            // tell the constructor to use the defaults for expiresAt and model, and the null
            // argument fills the marker parameter.
            val localConstructor: Constructor<DevicePairingChallengeRemote> =
                this.constructorRef ?: DevicePairingChallengeRemote::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    ModelRemote::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER,
                ).also { this.constructorRef = it }
            return localConstructor.newInstance(
                challenge,
                expiresAt,
                model,
                mask0,
                null,
            )
        }
    }

    override fun toJson(
        writer: JsonWriter,
        value: DevicePairingChallengeRemote?,
    ) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("challenge")
        stringAdapter.toJson(writer, value.challenge)
        writer.name("expires_at")
        stringAdapter.toJson(writer, value.expiresAt)
        writer.name("model")
        nullableModelRemoteAdapter.toJson(writer, value.model)
        writer.endObject()
    }
}
