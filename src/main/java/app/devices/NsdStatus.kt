package app.devices

/**
 * What a network service discovery update reports: discovery starting or stopping (or failing
 * to), a service found, lost or resolved.
 */
enum class NsdStatus {
    STARTED,
    STOPPED,
    START_FAILED,
    STOP_FAILED,
    FOUND,
    LOST,
    RESOLVED,
}
