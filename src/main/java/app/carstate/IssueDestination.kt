/*
 * Models three issue destinations as a sealed type, so an exhaustive when must cover each case.
 */
package app.carstate

import app.car.ElraTroItem
import app.car.DocumentIssueItem

sealed class IssueDestination {
  data class ElraTroWithErrorCodes(val elraTroItem: ElraTroItem) : IssueDestination()
  data class SingleDocumentIssue(val documentIssueItem: DocumentIssueItem) : IssueDestination()
  /**
   * Carries no data, so a single shared instance serves every use.
   */
  data object IssuesList : IssueDestination()
}
