/*
 * Holds the fields needed to show one event thumbnail: the event, correlated and device ids, the
 * event and device types, and an optional image URL. It is an immutable value with getters only.
 * Its equals, hashCode and toString each cover all six fields, so two items match only when all
 * six are equal.
 */
package activityhistory.timeline

import app.image.ImageUrl

public class ThumbnailAdapterItem(
  private val eventId: Long,
  private val thumbnailUrl: ImageUrl?,
  private val correlatedId: Long,
  private val eventType: Int,
  private val deviceId: Int,
  private val deviceTypeId: Int
) {

  public fun getCorrelatedId(): Long {
    return correlatedId
  }

  public fun getDeviceId(): Int {
    return deviceId
  }

  public fun getDeviceTypeId(): Int {
    return deviceTypeId
  }

  public fun getEventId(): Long {
    return eventId
  }

  public fun getEventType(): Int {
    return eventType
  }

  public fun getThumbnailUrl(): ImageUrl? {
    return thumbnailUrl
  }

  public override fun equals(other: Any?): Boolean {
    if (this === other) {
      return true
    }
    if (other !is ThumbnailAdapterItem) {
      return false
    }
    if (eventId != other.eventId) {
      return false
    }
    // A null URL equals only another null URL.
    if (thumbnailUrl != other.thumbnailUrl) {
      return false
    }
    if (correlatedId != other.correlatedId) {
      return false
    }
    if (eventType != other.eventType) {
      return false
    }
    if (deviceId != other.deviceId) {
      return false
    }
    if (deviceTypeId != other.deviceTypeId) {
      return false
    }
    return true
  }

  override fun hashCode(): Int {
    var result = eventId.hashCode()
    // A null URL contributes 0, so items without a thumbnail still hash consistently with equals.
    result = 31 * result + (thumbnailUrl?.hashCode() ?: 0)
    result = 31 * result + correlatedId.hashCode()
    result = 31 * result + eventType.hashCode()
    result = 31 * result + deviceId.hashCode()
    result = 31 * result + deviceTypeId.hashCode()
    return result
  }

  override fun toString(): String {
    return "ThumbnailAdapterItem(eventId=$eventId, thumbnailUrl=$thumbnailUrl, " +
      "correlatedId=$correlatedId, eventType=$eventType, deviceId=$deviceId, " +
      "deviceTypeId=$deviceTypeId)"
  }


}
