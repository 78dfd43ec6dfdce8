/*
 * Carries one document issue as a Serializable data class; ids and types default to -1.
 */
package app.car

import java.io.Serializable

data class DocumentIssueItem(
    var issueDescription: String = "",
    var documentId: Long = -1,
    var expirationDateUtc: String = "",
    var issueType: Int = -1,
    var documentType: Int = -1
): Serializable {
    companion object
}
