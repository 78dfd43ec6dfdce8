/*
 * Converts UiText values to and from Gson JSON objects. serialize writes a "type" discriminator
 * plus the fields of the variant. deserialize dispatches on that discriminator, or guesses the
 * variant from which keys are present when it is absent. Inputs that are not objects, lack
 * required fields or name an unknown type are logged and come back as an empty Text rather than
 * throwing. Format arguments go out through the Gson context and come back through toFormatArgs,
 * which keeps booleans, strings and numbers as Int, Long or Double.
 */
package com.lorvirio.alarmmobile.android.feature.activityhistory.businessobject

import com.google.gson.JsonArray
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import java.lang.reflect.Type
import app.util4.Logger2
import app.ui.UiText

/**
 * Gson serializer and deserializer for the sealed type [UiText].
 */
class UiTextTypeAdapter : JsonSerializer<UiText>, JsonDeserializer<UiText> {

    /**
     * Routes typed and untyped payloads separately so that payloads written without a
     * discriminator can still be read.
     */
    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): UiText {

        // 1️⃣ Ensure the payload really is an object
        if (!json.isJsonObject) {
            // A bare string, number, array or JsonNull cannot carry the fields, so it is logged
            // and replaced by an empty Text.
            Logger2.logDebug("Failed to deserialize UiText. Expected JsonObject, got: $json")
            return UiText.Text("")
        }

        val obj = json.asJsonObject

        // 2️⃣ Pull optional “type” field.
        val typeStr = obj.get("type")?.asString

        // 3️⃣ Dispatch based on whether "type" field is present
        return if (typeStr != null) {
            deserializeTyped(typeStr, obj)
        } else {
            deserializeUntyped(obj)
        }
    }

    /**
     * Serializes [UiText] objects to a [JsonObject]
     */
    override fun serialize(src: UiText, typeOfSrc: Type, context: JsonSerializationContext): JsonElement {
        // The discriminator strings here must match the cases in deserializeTyped exactly;
        // FormattedResource is written as "ResourceFormat" and PluralWithArgs as
        // "PluralResourceFormat", not as their class names.
        val obj = JsonObject()

        // Emit the discriminator so the payload can be deserialized back into the right type
        obj.addProperty(
            "type",
            when (src) {
                is UiText.Text -> "Text"
                is UiText.Resource -> "Resource"
                is UiText.FormattedResource -> "ResourceFormat"
                is UiText.PluralResource -> "PluralResource"
                is UiText.PluralWithArgs -> "PluralResourceFormat"
            }
        )

        // Each branch writes only the keys its variant has, which are the same keys
        // deserializeUntyped looks for when "type" is absent.
        when (src) {
            is UiText.Text -> {
                obj.addProperty("text", src.text)
            }
            is UiText.Resource -> {
                obj.addProperty("resId", src.resId)
            }
            is UiText.PluralResource -> {
                obj.addProperty("resId", src.resId)
                obj.addProperty("quantity", src.quantity)
            }
            is UiText.FormattedResource -> {
                obj.addProperty("resId", src.resId)
                val arr = context.serialize(src.data) // preserve original types
                obj.add("data", arr)
            }
            is UiText.PluralWithArgs -> {
                obj.addProperty("resId", src.resId)
                obj.addProperty("quantity", src.quantity)
                obj.add("data", context.serialize(src.data))
            }
        }
        return obj
    }

    /**
     * Parses payloads that carry an explicit `"type"` field.
     * Returns a [UiText] instance matching that type.
     */
    private fun deserializeTyped(typeStr: String, obj: JsonObject): UiText {
        // Each case checks its required keys before reading them; a missing or JSON-null key logs
        // the payload and yields an empty Text.
        return when (typeStr) {
            "Text" -> {
                val value = obj.get("text")
                // The comparison with false is true only when the key exists and is not JSON null;
                // an absent key gives null, which is not equal to false.
                if (value?.isJsonNull == false) UiText.Text(value.asString) else {
                    Logger2.logDebug("Failed to deserialize UiText (typed). Missing 'text' in: $obj")
                    UiText.Text("")
                }
            }
            "Resource" -> {
                val value = obj.get("resId")
                if (value.isPresent()) UiText.Resource(value.asInt) else {
                    Logger2.logDebug("Failed to deserialize UiText (typed). Missing 'resId' in: $obj")
                    UiText.Text("")
                }
            }
            "PluralResource" -> {
                val resIdElement = obj.get("resId")
                val quantityElement = obj.get("quantity")

                if (resIdElement.isPresent() && quantityElement.isPresent()) {
                    val resId = resIdElement.asInt
                    val quantity = quantityElement.asInt
                    UiText.PluralResource(resId, quantity)
                } else {
                    Logger2.logDebug("Failed to deserialize UiText (typed). Missing 'resId' or 'quantity' in: $obj")
                    UiText.Text("")
                }
            }
            "ResourceFormat" -> {
                val resIdElement = obj.get("resId")
                if (resIdElement.isPresent()) {
                    // A "data" key that is absent, null or not an array becomes an empty argument
                    // array, so the resource is still built, just without format arguments.
                    val formatArgs = obj.get("data")
                        ?.takeIf { it.isJsonArray }
                        ?.asJsonArray
                        .toFormatArgs()

                    val resId = resIdElement.asInt
                    // The spread passes each converted argument as its own vararg entry rather
                    // than as one array argument.
                    UiText.FormattedResource(resId, *formatArgs)
                } else {
                    Logger2.logDebug("Failed to deserialize UiText (typed). Missing 'resId' in: $obj")
                    UiText.Text("")
                }
            }
            "PluralResourceFormat" -> {
                val resIdElement = obj.get("resId")
                val quantityElement = obj.get("quantity")

                if (resIdElement.isPresent() && quantityElement.isPresent()) {
                    // Reads the arguments the same lenient way as "ResourceFormat": a non-array
                    // "data" means no arguments.
                    val formatArgs = obj.get("data")
                        ?.takeIf { it.isJsonArray }
                        ?.asJsonArray
                        .toFormatArgs()

                    val resId = resIdElement.asInt
                    val quantity = quantityElement.asInt

                    UiText.PluralWithArgs(resId, quantity, *formatArgs)
                } else {
                    Logger2.logDebug("Failed to deserialize UiText (typed). Missing 'resId' or 'quantity' in: $obj")
                    UiText.Text("")
                }
            }
            else -> {
                // Unknown discriminators are not guessed from the other keys; they always fall
                // back to an empty Text.
                Logger2.logDebug("Failed to deserialize UiText (typed). Unknown type '$typeStr' in payload: $obj")
                UiText.Text("")
            }
        }
    }

    /**
     * Heuristic fallback for payloads without a `"type"` field.
     * Relies on the presence/absence of keys such as `text`, `resId`, `quantity`, and `data`.
     */
    private fun deserializeUntyped(obj: JsonObject): UiText {
        // Key order decides the variant: "text" wins over "resId", so {"text":"a","resId":5}
        // becomes Text("a").
        val textElement = obj.get("text")
        if (textElement.isPresent()) return UiText.Text(textElement.asString)

        val resIdElement = obj.get("resId")
        if (resIdElement.isPresent()) {
            val resId = resIdElement.asInt
            val hasQuantity = obj.get("quantity").isPresent()
            val dataElement = obj.get("data")
            // A "data" value that is not an array counts as absent, so {"resId":5,"data":"x"}
            // becomes Resource(5).
            val hasData = dataElement != null && dataElement.isJsonArray
            val dataArray = if (hasData) dataElement.asJsonArray else null

            // "quantity" and an array "data" pick the variant; for example
            // {"resId":5,"quantity":2} becomes PluralResource(5, 2), and adding "data":[1] makes
            // it PluralWithArgs.
            return when {
                hasQuantity && hasData -> {
                    val formatArgs = dataArray.toFormatArgs()
                    val quantity = obj.get("quantity").asInt
                    UiText.PluralWithArgs(resId, quantity, *formatArgs)
                }
                hasQuantity -> {
                    val quantity = obj.get("quantity").asInt
                    UiText.PluralResource(resId, quantity)
                }
                hasData -> {
                    val formatArgs = dataArray.toFormatArgs()
                    UiText.FormattedResource(resId, *formatArgs)
                }
                else -> UiText.Resource(resId)
            }
        }
        // Reached when neither "text" nor "resId" holds a non-null value, such as an empty object.
        Logger2.logDebug("Failed to deserialize UiText (untyped). Unknown or invalid payload: $obj")
        return UiText.Text("")
    }

    /**
     * Check to see if specified [JsonElement] is not null or JsonNull
     */
    private fun JsonElement?.isPresent(): Boolean = this != null && !isJsonNull


    /**
     * Extension function to convert the format arguments from the JSON array
     * back into an Array<Any?>
     */
    private fun JsonArray?.toFormatArgs(): Array<Any> {

        // Return empty array if not present.
        val jsonArray = this ?: return emptyArray()

        // Get all args from array as list, preserving types (ie: don't concert ints to doubles etc)
        val list = jsonArray.mapNotNull { element ->
            if (element.isJsonPrimitive) {
                // Objects, nested arrays and JsonNull elements map to null and are dropped by
                // mapNotNull, so the remaining arguments move to lower positions.
                val prim = element.asJsonPrimitive
                when {
                    prim.isBoolean -> prim.asBoolean                     // Boolean
                    prim.isString -> prim.asString                   // String
                    prim.isNumber -> {
                        // If NOT a decimal number, it's a Long number.
                        val str = prim.asString
                        // Integral numbers are recognised by the absence of a decimal point in
                        // their text: "3" becomes Int 3, "3000000000" stays a Long because it
                        // exceeds Int range, and "2.5" becomes a Double.
                        if ('.' !in str) {
                            val l = prim.asLong            // Long
                            // Narrowing to Int when the value fits lets integer format
                            // placeholders receive the same type that was serialized.
                            if (l in Int.MIN_VALUE..Int.MAX_VALUE) l.toInt() else l
                        } else {
                            prim.asDouble                       // Double
                        }
                    }
                    else -> null
                }
            } else {
                null
            }
        }
        // The result holds only non-null values; an empty or all-dropped array gives an empty
        // array.
        return list.toTypedArray()
    }

    companion object
}
