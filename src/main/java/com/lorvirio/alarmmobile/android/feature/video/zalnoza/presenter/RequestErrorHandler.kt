/*
 * Turns any RequestException from a search call into the same generic failure message, ignoring
 * the exception's details. The optional callback runs only after the message is shown.
 */
package com.lorvirio.alarmmobile.android.feature.video.zalnoza.presenter

import app.aisearch.resources.AiSearchStrings
import app.ui.UiText
import app.webservice.coroutine.CoroutineResponse
import com.lorvirio.alarmmobile.model.shared.webservice.error.RequestException

internal class RequestErrorHandler(private val presenter: ZalnoZaVideoPresenterImpl) :
    CoroutineResponse.ErrorHandler {
    override suspend fun handle(exception: RequestException, callback: (() -> Unit)?) {
        presenter.handleSearchError(UiText.Resource(AiSearchStrings.ai_search_request_failed))
        callback?.invoke()
    }
}
