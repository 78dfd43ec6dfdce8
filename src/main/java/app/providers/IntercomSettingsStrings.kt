/*
 * Supplies the string resource ids for the intercom settings screen, where enrollment is not
 * required. The error, button, title and explanation ids come from settings resources. The last
 * three error ids reuse the enrollment resources, so editing those strings changes both screens.
 */
package app.providers

import app.resources2.StringResources
import app.res.StringRes

class IntercomSettingsStrings : IntercomStrings {
    override fun getErrorMessageId(): Int {
        return StringResources.intercom_settings_enable_push_error_message
    }

    override fun getButtonTextId(): Int {
        return StringResources.intercom_settings_enable
    }

    override fun getButtonExplanationId(): Int {
        return StringResources.intercom_settings_enable_push_button_explanation
    }

    /**
     * This is the only getter that reads from StringRes rather than StringResources.
     */
    override fun getNotificationsHintId(): Int {
        return StringRes.empty_string
    }

    override fun getNotificationsTitleId(): Int {
        return StringResources.push_notifications
    }

    /**
     * These three getters return the same ids as IntercomEnrollmentStrings.
     */
    override fun getDeviceListErrorMessageId(): Int {
        return StringResources.intercom_enrollment_get_device_list_error_message
    }

    override fun getCreateNotificationsErrorMessageId(): Int {
        return StringResources.intercom_enrollment_create_notifications_error_message
    }

    override fun getEnablePushErrorMessageId(): Int {
        return StringResources.intercom_enrollment_enable_push_error_message
    }

    override fun getNotificationsExplanationId(): Int {
        return StringResources.intercom_settings_enable_push_explanation
    }

    override fun isEnrollmentRequired(): Boolean {
        return false
    }
}
