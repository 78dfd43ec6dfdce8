/*
 * Title and description string resource pairs for status messages, one singleton object per case,
 * with both ids held in mutable properties.
 */
package app.ambient3

import app.resources2.StringResources

sealed class StatusMessage(
    var titleMessageResId: Int,
    var descriptionMessageResId: Int
) {
    internal object NoPhoneStatus : StatusMessage(
        titleMessageResId = StringResources.ambient_no_phone_associated_with_user,
        descriptionMessageResId = StringResources.ambient_app_installed_and_properly_set_up
    )

    internal object DeviceNotDetectedStatus : StatusMessage(
        titleMessageResId = StringResources.ambient_device_not_detected,
        descriptionMessageResId = StringResources.ambient_contact_security_provider
    )

    /**
     * Both ids are 0, which Android never assigns to a resource, so resolving them as strings
     * would fail.
     */
    internal object EmptyStatus : StatusMessage(
        titleMessageResId = 0,
        descriptionMessageResId = 0
    )
}
