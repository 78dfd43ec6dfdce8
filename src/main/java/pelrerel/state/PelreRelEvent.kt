package pelrerel.state

/**
 * What happened to the Safety Button; the widget maps each event to the [PelreRelState] it shows.
 */
enum class PelreRelEvent {
    NO_EVENT,
    DASHBOARD_CARD_REFRESHED,
    USER_LOGGED_IN,
    USER_LOGGED_OUT,
    SAFETY_BUTTON_RESET,
    SAFETY_BUTTON_RELEASED,
    SAFETY_BUTTON_ALARM_CREATED,
    SAFETY_BUTTON_ALARM_CANCELED,
    CHECK_IN_ACTIVATED,
}
