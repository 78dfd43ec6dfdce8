package rows

import ambient.voice.flow.ListItemType
import ambient.voice.flow.ListWeight
import app.models.TeldeZoImageUrl

// this is the list model item
data class ParticipantRowItem(
  val id: String,
  override var name: String,
  override var weight: ListWeight,
  var teldeZoImageUrl: TeldeZoImageUrl,

  var callStatus: Int,
  var callStatusTextColor: Int,

  var type: ListItemType = ListItemType.PARTICIPANT,
  var isClickable: Boolean = true,

  val clickListener: ParticipantActionListener,
) : RowItem
