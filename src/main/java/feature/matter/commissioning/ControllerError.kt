/*
 * Kinds of controller failure, from network problems to hitting the controller limit.
 */
package feature.matter.commissioning

enum class ControllerError {
    NetworkFailure,
    NotStarted,
    TimerExpired,
    CancellationFailed,
    ValidationFailure,
    MaxControllers
}
