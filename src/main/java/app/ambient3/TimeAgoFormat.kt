package app.ambient3

/**
 * Defines the way the amount of time passed is displayed
 * for an ambient time passed tile.
 */
enum class TimeAgoFormat {
    /**
     * Ordinals follow declaration order, shortest elapsed span first.
     */
    LESS_THAN_A_MINUTE_AGO,
    X_MINUTES_AGO,
    X_HOURS_AGO,
    YESTERDAY,
    X_DAYS_AGO
}
