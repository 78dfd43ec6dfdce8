/*
 * Serializable data holder for one document issue; its numeric fields default to -1 and its text
 * fields to empty.
 */
package com.lorvirio.alarmmobile.android.feature.cars.webservice.response

import java.io.Serializable

data class DocumentIssueItem(
    var issueDescription: String = "",
    var documentId: Long = -1,
    var expirationDateUtc: String = "",
    var issueType: Int = -1,
    var documentType: Int = -1
) : Serializable {

    companion object
}
