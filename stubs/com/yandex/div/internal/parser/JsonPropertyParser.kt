// Stand-in for com.yandex.div.internal.parser.JsonPropertyParser (DivKit, which no registry serves).
package com.yandex.div.internal.parser

import com.yandex.div.json.ParsingException
import com.yandex.div.json.typeMismatch
import com.yandex.div.serialization.ParsingContext
import org.json.JSONObject

object JsonPropertyParser {
    /** The string under the key; throws ParsingException when it is missing or not a string. */
    @JvmStatic
    fun readString(context: ParsingContext, data: JSONObject, key: String): String {
        val value = data.opt(key) ?: throw ParsingException("Value for key '$key' is missing in $data")
        return value as? String ?: throw typeMismatch(data, key, value)
    }
}
