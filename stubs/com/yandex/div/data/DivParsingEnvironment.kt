// Stand-in for com.yandex.div.data.DivParsingEnvironment (DivKit, which no registry serves).
package com.yandex.div.data

import com.yandex.div.json.ParsingErrorLogger
import com.yandex.div.json.TemplateParsingEnvironment
import com.yandex.div2.DivTemplate
import org.json.JSONObject

class DivParsingEnvironment(logger: ParsingErrorLogger) : TemplateParsingEnvironment<DivTemplate>(logger) {
    override fun createTemplate(json: JSONObject): DivTemplate = DivTemplate(json)
}
