package intercom4

import com.lorvirio.alarmmobile.android.NotificationIntent
import com.lorvirio.alarmmobile.android.feature.accesscontrol.IntercomReaderItem
import com.lorvirio.alarmmobile.util.executable.LazyDialogInitializer
import app.intercom.dialog.IntercomCallDialog

/**
 * Retrieves the list of all the reader item ids that are associated with the specified camera id.
 */
fun List<IntercomReaderItem>.getItemIdsWithCamera(cameraId: Int) = this
  .mapNotNull {
    // Readers with no associated cameras are dropped. A reader is listed once even when several of
    // its cameras match. Example: readers 1 (cameras 5, 5) and 2 (camera 7) with cameraId 5 give
    // [1].
    if (it.associatedCameraItems.isEmpty()) {
      null
    } else {
      it.associatedCameraItems
        .find { camera -> camera.cameraId == cameraId }
        ?.let { _ ->
          it.itemId
        }
    }
  }

/**
 * Creates a proper lazy dialog initializer based on the parameters.
 */
internal fun createDialogInitializer(pushIntent: NotificationIntent): LazyDialogInitializer {
  val notificationData = pushIntent.data
  // Stays empty when the notification carries no image information.
  var thumbnailUrl = ""
  if (notificationData.downloadImageInformation != null) {
    thumbnailUrl = notificationData.downloadImageInformation!!.imageUrl!!
  }

  return IntercomCallDialog(
    push = notificationData.body,
    systemId = notificationData.customerId,
    associatedId = notificationData.associatedId.toInt(),
    deviceId = notificationData.deviceId.toLong(),
    correlationId = notificationData.correlatedId,
    thumbnailUrl = thumbnailUrl
  )
}
