/*
 * Converts JSON objects to and from the four RangeValue variants, choosing the sub-parser held by
 * the component from the object's "type" string. Deserializing reads "type" first and hands the
 * whole object to the matching parser, wrapping the result in its variant. Any other type name is
 * treated as a template id and passed to the template resolver. Serializing picks the parser by
 * the variant alone and returns that parser's JSON.
 */
package div.rangeparsing

import com.yandex.div.internal.parser.JsonPropertyParser
import com.yandex.div.json.typeMismatch
import com.yandex.div.serialization.Parser
import com.yandex.div.serialization.ParsingContext

import org.json.JSONObject

internal class RangeValueDeserializer(private val component: ParserComponent) :
    Parser<JSONObject, RangeValue> {

    override fun deserialize(context: ParsingContext, data: JSONObject): RangeValue {
        val type = JsonPropertyParser.readString(context, data, "type")
        when (type) {
            "start" -> return RangeValue.Start(
                component.startParser().value.deserialize(context, data)
            )
            "end" -> return RangeValue.End(
                component.endParser().value.deserialize(context, data)
            )
            "offset" -> return RangeValue.Offset(
                component.offsetParser().value.deserialize(context, data)
            )
            "index" -> return RangeValue.Index(
                component.indexParser().value.deserialize(context, data)
            )
            else -> {
                // An unknown type name is looked up in the context's templates together with the
                // object being read.
                val template = context.templates.getOrThrow(type, data)
                // A template found under that name but of another kind fails as a type mismatch on
                // the "type" field.
                val typedTemplate =
                    template as? RangeValueTemplate ?: throw typeMismatch(
                        data,
                        "type",
                        type
                    )
                return component.rangeValueTemplateResolver().value.resolve(context, typedTemplate, data)
            }
        }
    }

    override fun serialize(context: ParsingContext, value: RangeValue): JSONObject {
        // The when has no else branch, so adding a RangeValue variant breaks compilation here
        // until it gets a branch.
        return when (value) {
            is RangeValue.Offset -> (component.offsetParser().value).serialize(context, value.value)
            is RangeValue.Index -> (component.indexParser().value).serialize(context, value.value)
            is RangeValue.Start -> (component.startParser().value).serialize(context, value.value)
            is RangeValue.End -> (component.endParser().value).serialize(context, value.value)
        }
    }
}
