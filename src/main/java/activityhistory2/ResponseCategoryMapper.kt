/*
 * Converts each ResponseCategory into a CategoryFilterItem in the same order, copying the category
 * id, device ids, event types and user ids. An empty input list gives an empty result.
 */
package activityhistory2

import app.util3.Transformer
import com.lorvirio.alarmmobile.model.activityhistory.businessobject.CategoryFilterItem
import com.lorvirio.alarmmobile.model.aisearch.businessobject.ResponseCategory

class ResponseCategoryMapper : Transformer<List<ResponseCategory>, List<CategoryFilterItem>> {

  override fun invoke(inputModel: List<ResponseCategory>): List<CategoryFilterItem> {
    return inputModel.map {
      with(it) {
        CategoryFilterItem(
          categoryId = categoryId,
          deviceIds  = deviceIds,
          eventTypes = eventTypes,
          userIds    = userIds
        )
      }
    }
  }
}
