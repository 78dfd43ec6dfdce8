/*
 * Sends daily summary requests: each call has the injected builder create the request object, then
 * hands it to a BaseController send method along with either the listener or the Bundle tag. The
 * customer id in each request comes from the builder, so the builder must be made for the intended
 * customer. canHandle tells, by class name, which request types this controller takes.
 */
package app.dailysummary3

import android.os.Bundle
import app.controller.BaseController
import app.controller.ViewCallbacks
import app.core2.AlarmAppContract
import app.dailysummary.webservice.GetDailySummaryActivityLevelRequest
import app.dailysummary.webservice.GetDailySummaryRequest
import app.dailysummary.webservice.GetShareableLinkForDailySummaryRequest
import app.teldezo.MwsRequest
import app.torvavio.RequestClient
import com.lorvirio.alarmmobile.android.feature.dailysummary.webservice.response.GetDailySummaryResponse
import com.lorvirio.alarmmobile.android.feature.dailysummary.webservice.response.GetShareableLinkForDailySummaryResponse
import app.dailysummary.webservice.GetDailySummaryVideoUrlRequest

/**
 * Sends daily summary requests through the [RequestClient].
 */
internal class DailySummaryRequestSender(
    application: AlarmAppContract?,
    requestProcessor: RequestClient,
    viewDispatcher: ViewCallbacks.ViewDispatcher?,
    private val dailySummaryRequestBuilder: DailySummaryRequestBuilder
) : BaseController(
    application,
    requestProcessor,
    viewDispatcher
),
    DailySummaryRequestApi {

    override fun doGetDailySummaryRequest(
        customer: Int,
        daysBack: Int,
        darkMode: Boolean,
        appendToday: Boolean,
        suppressServerErrorMessage: Boolean,
        forceServerError: Boolean,
        listener: MwsRequest<GetDailySummaryResponse>?
    ) {
        val request = dailySummaryRequestBuilder.createDailySummaryRequest(
            daysBack,
            darkMode,
            appendToday,
            suppressServerErrorMessage,
            forceServerError
        )
        sendRequestWithCallback(request, listener)
    }

    override fun doGetDailySummaryRequestWithBundle(
        customer: Int,
        suppressServerErrorMessage: Boolean,
        forceServerError: Boolean,
        incrementalBundleTag: Bundle?
    ) {
        // The refresh builds an activity-level request, not a summary request, so this path
        // carries no days back, dark mode or append-today value.
        val request = dailySummaryRequestBuilder.createDailySummaryRefreshRequest(
            suppressServerErrorMessage,
            forceServerError
        )
        // Unlike the other two calls, the result is tied to the Bundle tag rather than a listener,
        // and the tag may be null.
        sendRequestWithBundle(request, incrementalBundleTag)
    }

    override fun doGetShareableLinkForDailySummaryRequest(
        customerId: Int,
        daysBack: Int,
        listener: MwsRequest<GetShareableLinkForDailySummaryResponse>?
    ) {
        val request = dailySummaryRequestBuilder.createShareableLinkRequest(daysBack)
        sendRequestWithCallback(request, listener)
    }

    override fun canHandle(requestClass: String): Boolean {
        // Compares the given string with each class's canonical name by exact equality, so only a
        // fully qualified name such as app.dailysummary.webservice.GetDailySummaryRequest matches
        // and a simple class name does not.
        return GetDailySummaryVideoUrlRequest::class.java.canonicalName == requestClass
                || GetDailySummaryRequest::class.java.canonicalName == requestClass
                || GetDailySummaryActivityLevelRequest::class.java.canonicalName == requestClass
                || GetShareableLinkForDailySummaryRequest::class.java.canonicalName == requestClass
    }
}
