/*
 * Supplies the string resource ids used when intercom enrollment is required. Most ids come from
 * enrollment-specific resources. The device-list, create-notifications and enable-push error ids
 * are the same ones IntercomSettingsStrings returns. Code that takes an IntercomStrings can switch
 * wording by choosing this class or the settings one.
 */
package app.providers

import app.resources2.StringResources

class IntercomEnrollmentStrings : IntercomStrings {
    override fun getErrorMessageId(): Int {
        return StringResources.intercom_enrollment_error_message
    }

    override fun getButtonTextId(): Int {
        return StringResources.intercom_enrollment_agree_and_save_button_text
    }

    override fun getButtonExplanationId(): Int {
        return StringResources.intercom_enrollment_agree_and_save_explanation
    }

    override fun getNotificationsHintId(): Int {
        return StringResources.intercom_enrollment_notifications_hint
    }

    override fun getNotificationsTitleId(): Int {
        return StringResources.intercom_enrollment_notifications_title
    }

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
        return StringResources.intercom_enrollment_notifications_explanation
    }

    /**
     * True here and false in IntercomSettingsStrings, which is the one behavioural flag that
     * separates the two implementations.
     */
    override fun isEnrollmentRequired(): Boolean {
        return true
    }
}
