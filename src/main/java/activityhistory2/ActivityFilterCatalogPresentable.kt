/*
 * Holds an activity filter catalog's header, catalog type, filter categories and a mutable
 * open-eye-events flag, each defaulting to empty or false.
 */
package activityhistory2

import app.ui.UiText
import app.ui.emptyText
import detection.types.FeatureType

data class ActivityFilterCatalogPresentable(
  val header: UiText = emptyText(),
  val catalogType: FeatureType = FeatureType.FEATURES,
  val catalogCategories: List<FilterCategory> = emptyList(),
  var canViewOnlyShowOpenEyeEvents: Boolean = false
) {

  /**
   * Copies this presentable together with a copy of each of its categories.
   */
  fun deepCopy(): ActivityFilterCatalogPresentable {
    // Built by hand instead of with copy(), which would reuse the same category list, so the new
    // presentable gets a fresh list made from duplicate() of each category.
    return ActivityFilterCatalogPresentable(
      header,
      catalogType,
      catalogCategories.map { it.duplicate() },
      canViewOnlyShowOpenEyeEvents
    )
  }
}
