/*
 * Holds one serializable issue record with a type id, a description, details and a list of
 * CarErrorCodeItem entries. The issue date defaults to the moment the object is created, and
 * setIssueDate can overwrite it from a GMT XML string.
 */
package app.car

import app.util4.DateUtils2
import java.io.Serializable
import java.util.Date

data class ElraTroItem (
    var issueTypeId: Int = 0,
    var issueDesc: String = "",
    var issueDate: Date = Date(),
    var issueDetails: String = "",
    var errorCodeList: List<CarErrorCodeItem> = listOf()
) : Serializable {

    // Sets the date from its GMT XML string form.
    fun setIssueDate(issueDate: String) {
        this.issueDate = DateUtils2.parseGmtXmlDate(issueDate)
    }

    override fun toString(): String {
        return "ElraTroItem(issueTypeId=$issueTypeId, " +
                "issueDesc=$issueDesc, " +
                "issueDate=$issueDate, " +
                "issueDetails=$issueDetails, " +
                "errorCodeList=$errorCodeList)"
    }

    companion object
}
