/*
 * Header row model matched by id; name defaults to empty and type to HEADER.
 */
package rows

import ambient.voice.flow.ListItemType
import ambient.voice.flow.ListWeight

data class HeaderRowItem(
  var id: String,
  override var name: String = "",
  override var weight: ListWeight,
  val stringRes: Int,
  var type: ListItemType = ListItemType.HEADER,
) : RowItem {

}
