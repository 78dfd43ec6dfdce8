package app.scenes

import app.errors.AbstractErrorResponse

/**
 * A singleton, so every scenes screen failure shares this one non-retryable error.
 */
object ScenesScreenError : AbstractErrorResponse() {
    override val fallbackMessage: String = "Scenes Screen Response Error"
    override val retryable: Boolean = false
    override val fallbackErrorCode: String = "SCENES_SCREEN_ERROR"
}
