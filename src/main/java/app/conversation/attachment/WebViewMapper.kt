/*
 * Converts web-view message content between the Salesforce messaging SDK's WebViewFormat and the
 * app's WebViewEntity, in both directions. Query parameters move between a list of SurveyParameter
 * and a name-to-text map. URLs pass through UrlConverter on the way in and through plain toString
 * on the way out.
 */
package app.conversation.attachment

import app.throttle.UrlConverter
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.optionItem.titleItem.TitleItem
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.webView.SurveyParameter
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.webView.SurveyParameterValue
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.webView.ValueType
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format.StaticContentFormat
import app.chat.entity.WebViewEntity
import com.salesforce.android.smi.network.data.domain.webview.TemplatedWebView

private fun toParameterMap(parameters: List<SurveyParameter>?): Map<String, String> {
    // A null list gives an empty map. With duplicate names the last one wins, because associate
    // keeps the final pair for a key.
    return parameters?.associate { it.name to it.value.textValue } ?: mapOf()
}

fun toWebViewEntry(entryId: String, input: StaticContentFormat.WebViewFormat): WebViewEntity {

    // The entry id is used for both id and parentEntryId, and pathParams always starts empty.
    return WebViewEntity(
            id = entryId,
            title = input.title.title,
            url = UrlConverter.toUri(input.baseUrl),
            queryParams = toParameterMap(input.parameters),
            pathParams = mapOf(),
            parentEntryId = entryId,
            formattedUrl = input.templatedWebView.formattedUri?.let { UrlConverter.toUri(it) }
    )
}

private fun toSurveyParameters(queryParameters: Map<String, String>): List<SurveyParameter> {
    return queryParameters.map {
        // Each value is rebuilt as a TextValue, so only text values survive a round trip.
        SurveyParameter(name = it.key, value = SurveyParameterValue(ValueType.TextValue, it.value))
    }
}

fun toWebViewFormat(input: WebViewEntity): StaticContentFormat.WebViewFormat {
    return StaticContentFormat.WebViewFormat(
            baseUrl = input.url.toString(),
            title = TitleItem.DefaultTitleItem(input.title),
            parameters = toSurveyParameters(input.queryParams),
            templatedWebView = object : TemplatedWebView {
                override val formattedUri: String? = input.formattedUrl?.toString()
            }
    )
}
