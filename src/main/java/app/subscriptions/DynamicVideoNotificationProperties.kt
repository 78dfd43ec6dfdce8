/*
 * Immutable value object holding a correlation id, device type and id, event type, and story GUID.
 */
package app.subscriptions

data class DynamicVideoNotificationProperties(
	val correlatedId: Long,
	val deviceTypeId: Int,
	val deviceId: Int,
	val eventTypeId: Int,
	val storyGuid: String
)
