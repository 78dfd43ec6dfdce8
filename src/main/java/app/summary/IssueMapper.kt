package app.summary

import app.car.ElraTroItem
import app.car.DocumentIssueItem
import app.car.MaintenanceDueItem
import app.carstate.IssueDestination
import app.resources2.R
import app.ui.UiText

/** Destination for a tap on the issues section, chosen from the given issues. */
fun resolvePrimaryIssue(
    branoVo: List<ElraTroItem>,
    documentIssues: List<DocumentIssueItem>,
    maintenanceIssues: List<MaintenanceDueItem>
): IssueDestination {
    // A single car issue with no error codes matches neither branch and goes to IssuesList.
    return if (isSingleElraTro(branoVo, documentIssues, maintenanceIssues) &&
        branoVo[0].errorCodeList.isNotEmpty()
    ) {
        IssueDestination.ElraTroWithErrorCodes(branoVo[0])
    } else if (isSingleDocumentIssue(branoVo, documentIssues, maintenanceIssues)) {
        IssueDestination.SingleDocumentIssue(documentIssues[0])
    } else {
        IssueDestination.IssuesList
    }
}

/** Text summarizing the given issues. */
fun buildIssueText(
    branoVo: List<ElraTroItem>,
    documentIssues: List<DocumentIssueItem>,
    maintenanceDueIssues: List<MaintenanceDueItem>
): UiText {
    // Each single-issue check requires the other two lists to be empty, so at most one branch
    // matches; all-empty lists also reach the generic text.
    return if (isSingleElraTro(branoVo, documentIssues, maintenanceDueIssues)) {
        // Single Car Issue -> Show that issue's description.
        UiText.Text(branoVo[0].issueDesc)
    } else if (isSingleDocumentIssue(branoVo, documentIssues, maintenanceDueIssues)) {
        // Single Document Issue -> Show that issue's description.
        UiText.Text(documentIssues[0].issueDescription)
    } else if (isSingleMaintenanceIssue(branoVo, documentIssues, maintenanceDueIssues)) {
        // Single maintenance issue -> Show that issue's name.
        UiText.Text(maintenanceDueIssues[0].name)
    } else {
        // Any other combination (multiple car, multiple document, or a mix) ->
        // generic issues text.
        UiText.Resource(R.string.cars_issues_text)
    }
}

/** Whether any issue exists. */
fun hasAnyIssues(
    branoVo: List<ElraTroItem>,
    documentIssues: List<DocumentIssueItem>,
    maintenanceDueIssues: List<MaintenanceDueItem>
): Boolean {
    // True if at least one list is non-empty, regardless of how the issues are spread across them.
    return branoVo.isNotEmpty() || documentIssues.isNotEmpty() || maintenanceDueIssues.isNotEmpty()
}

/**
 * Being true guarantees that branoVo[0] exists for the callers.
 */
private fun isSingleElraTro(
    branoVo: List<ElraTroItem>,
    documentIssues: List<DocumentIssueItem>,
    maintenanceDueIssues: List<MaintenanceDueItem>
): Boolean =
    branoVo.size == 1 &&
        documentIssues.isEmpty() &&
        maintenanceDueIssues.isEmpty()

private fun isSingleDocumentIssue(
    branoVo: List<ElraTroItem>,
    documentIssues: List<DocumentIssueItem>,
    maintenanceDueIssues: List<MaintenanceDueItem>
): Boolean =
    documentIssues.size == 1 &&
        branoVo.isEmpty() &&
        maintenanceDueIssues.isEmpty()

private fun isSingleMaintenanceIssue(
    branoVo: List<ElraTroItem>,
    documentIssues: List<DocumentIssueItem>,
    maintenanceDueIssues: List<MaintenanceDueItem>
): Boolean =
    maintenanceDueIssues.size == 1 &&
        branoVo.isEmpty() &&
        documentIssues.isEmpty()
