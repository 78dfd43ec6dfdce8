// Stand-in for com.yandex.div2.DivData and DivTemplate (DivKit, which no registry serves). The
// div2 schema isn't rebuilt: a card keeps its JSON, after a check of the fields every card has.
package com.yandex.div2

import com.yandex.div.json.JsonTemplate
import com.yandex.div.json.ParsingEnvironment
import com.yandex.div.json.ParsingException
import org.json.JSONObject

class DivTemplate(val json: JSONObject) : JsonTemplate<DivData> {
    init {
        if (!json.has("type")) throw ParsingException("A template needs a 'type': $json")
    }
}

class DivData(val environment: ParsingEnvironment, val json: JSONObject) {
    val logId: String = json.optString("log_id").ifEmpty { throw ParsingException("A card needs a 'log_id': $json") }

    init {
        if (json.optJSONArray("states") == null) throw ParsingException("A card needs 'states': $json")
    }
}
