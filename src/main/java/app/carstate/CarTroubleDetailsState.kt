/*
 * Holds the action bar text and an immutable list of trouble entries, both empty by default.
 */
package app.carstate

import app.ui.UiText
import app.ui.emptyText
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.ImmutableList

data class CarTroubleDetailsState(
  val actionBarText: UiText = emptyText(),
  val troubleDetailItems: ImmutableList<CarTroubleDetailUiModel> = persistentListOf()
)
