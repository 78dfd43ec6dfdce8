/*
 * Pairs a trouble summary text with the IssueDestination chosen for it.
 */
package app.carstate

import app.ui.UiText

data class CarTroubleConditionsState(
  val issuesSummary: UiText,
  val destination: IssueDestination
)
