/*
 * Converts a quick filter web-service item into the QuickFilter business object, field by field.
 */
package activityhistory2

import app.util3.Transformer
import com.lorvirio.alarmmobile.android.feature.activityhistory.businessobject.QuickFilter
import com.lorvirio.alarmmobile.android.feature.activityhistory.webservices.QuickFilterItem

class QuickFilterItemMapper : Transformer<QuickFilterItem, QuickFilter> {

  override fun invoke(inputModel: QuickFilterItem): QuickFilter {
    // with(inputModel) lets each right-hand name read the item's property directly, while the
    // left-hand name is the QuickFilter parameter.
    return with(inputModel) {
      // Every field copies straight across except contactIds, which goes through splitToSet;
      // showOnlyOpenEyeEvents becomes isShowOnlyOpenEyeEvents.
      QuickFilter(
        id                  = quickFilterId,
        description         = description,
        daysBack            = daysBack,
        contactIds          = contactIds.splitToSet(),
        categories          = categories,
        isHideOtherVideoClips = hideOtherVideoClips,
        isShowOnlyOpenEyeEvents = showOnlyOpenEyeEvents
      )
    }
  }
}
