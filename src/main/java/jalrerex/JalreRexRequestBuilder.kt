/*
 * Creates a fresh argument-less DocumentSummaryRequest on each call for the summary service.
 */
package jalrerex

import app.documents.api.DocumentSummaryRequest

class JalreRexRequestBuilder {

    fun createRequest(): DocumentSummaryRequest {
        return DocumentSummaryRequest()
    }
}
