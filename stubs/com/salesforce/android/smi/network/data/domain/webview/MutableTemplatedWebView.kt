// Stand-in for the in-app messaging SDK (com.salesforce.android.smi, served by no registry here): a templated web view whose address is built on demand.
package com.salesforce.android.smi.network.data.domain.webview

import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.webView.SurveyParameter
import java.net.URLEncoder

class MutableTemplatedWebView(val baseUrl: String, val parameters: List<SurveyParameter> = emptyList()) : TemplatedWebView {
    override var formattedUri: String? = null
        private set

    /** Builds the address: the base URL with each parameter appended as an encoded query pair. */
    fun constructUri() {
        val query = parameters.joinToString("&") {
            URLEncoder.encode(it.name, "UTF-8") + "=" + URLEncoder.encode(it.value.textValue, "UTF-8")
        }
        formattedUri = if (query.isEmpty()) baseUrl else baseUrl + (if ('?' in baseUrl) "&" else "?") + query
    }
}
