/*
 * Holds one trouble entry: a code, its details and an optional date.
 */
package app.carstate

import java.util.Date

data class CarTroubleDetailUiModel(
  val errorCode: String,
  val errorDetails: String,
  val errorDate: Date?,
)
