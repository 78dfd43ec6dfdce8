package app.carstate

import app.ui.UiText
import app.ui.emptyText
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.ImmutableList as c_2

/**
 * The defaults give empty action bar text and no detail items.
 */
data class CarTroubleDetailsState(
  val actionBarText: UiText = emptyText(),
  val troubleDetailItems: c_2<CarTroubleDetailUiModel> = persistentListOf()
)
