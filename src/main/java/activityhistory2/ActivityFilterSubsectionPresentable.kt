/*
 * Holds one filter subsection's event category, display name and chip list.
 */
package activityhistory2

import app.ui.UiText
import app.ui.emptyText
import detection.types.EventCategory

data class ActivityFilterSubsectionPresentable(
    val type: EventCategory = EventCategory.UNKNOWN,
    val name: UiText = emptyText(),
    val filters: List<FilterChip> = emptyList()
) {

  /**
   * Maps each chip through copy, so the result gets its own list rather than sharing this one's.
   */
  fun copy(): ActivityFilterSubsectionPresentable {
    return ActivityFilterSubsectionPresentable(
        type = this.type,
        name = this.name,
        filters = this.filters.map { it.copy() }
    )
  }
}
