package app.providers

/**
 * The string resources of the intercom notifications screen, which differ between enrollment
 * ([IntercomEnrollmentStrings]) and settings ([IntercomSettingsStrings]).
 */
interface IntercomStrings {
    fun getErrorMessageId(): Int

    fun getButtonTextId(): Int

    fun getButtonExplanationId(): Int

    fun getNotificationsHintId(): Int

    fun getNotificationsTitleId(): Int

    fun getDeviceListErrorMessageId(): Int

    fun getCreateNotificationsErrorMessageId(): Int

    fun getEnablePushErrorMessageId(): Int

    fun getNotificationsExplanationId(): Int

    /** Whether the user must enroll before leaving the screen. */
    fun isEnrollmentRequired(): Boolean
}
