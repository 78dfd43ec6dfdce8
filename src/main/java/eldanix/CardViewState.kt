package eldanix

/**
 * The various "states" the card can be in
 */
enum class CardViewState {
    /**
     * Some presenter when blocks have no else, so a new constant needs a branch there.
     */
    GET_STARTED,
    GET_STARTED_ADMIN,
    ACTIVE_ACCOUNT,
    CHECK_IN_SNOOZED,
    CHECK_IN_TODAY,
    PENDING_ALARM,
    PENDING_ALARM_REFRESH,
    ACTIVE_SESSION,
    NOT_IN_SUPPORTED_COUNTRY,
    USE_THIS_DEVICE,
    MANAGE_SUBSCRIPTION,
    LOCATION_SERVICES,
    ACTIVE_CHECK_IN,
}
