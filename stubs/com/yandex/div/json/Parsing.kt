// Stand-in for DivKit's JSON parsing environment (com.yandex.div.json: ParsingException,
// typeMismatch, ParsingErrorLogger, JsonTemplate, TemplateProvider, ParsingEnvironment,
// TemplateParsingEnvironment; DivKit is served by no registry). Templates are kept by name as
// their JSON.
package com.yandex.div.json

import android.util.Log
import org.json.JSONObject

class ParsingException(message: String, cause: Throwable? = null) : RuntimeException(message, cause)

fun typeMismatch(json: JSONObject, key: String, value: Any?): ParsingException =
    ParsingException("Value '$value' for key '$key' has the wrong type in $json")

fun interface ParsingErrorLogger {
    fun logError(e: Exception)

    companion object {
        @JvmField
        val LOG = ParsingErrorLogger { e -> Log.e("Div", "Parsing error", e) }
    }
}

interface JsonTemplate<T : Any>

fun interface TemplateProvider<T : JsonTemplate<*>> {
    fun get(templateId: String): T?

    fun getOrThrow(templateId: String, json: JSONObject): T =
        get(templateId) ?: throw ParsingException("Template '$templateId' is missing for $json")
}

interface ParsingEnvironment {
    val logger: ParsingErrorLogger
    val templates: TemplateProvider<JsonTemplate<*>>
}

abstract class TemplateParsingEnvironment<T : JsonTemplate<*>>(
    override val logger: ParsingErrorLogger,
) : ParsingEnvironment {
    private val parsed = LinkedHashMap<String, T>()

    override val templates: TemplateProvider<JsonTemplate<*>> = TemplateProvider { parsed[it] }

    protected abstract fun createTemplate(json: JSONObject): T

    /** Adds each template of the object, by its key; a malformed one is logged and skipped. */
    fun parseTemplates(json: JSONObject) {
        for (name in json.keys()) {
            try {
                parsed[name] = createTemplate(json.getJSONObject(name))
            } catch (e: Exception) {
                logger.logError(e)
            }
        }
    }
}
