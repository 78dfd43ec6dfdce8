/*
 * States the intercom UI model can take; the model defaults to EMPTY.
 */
package app.intercom.model2

enum class UiState {
    EMPTY,
    PENDING,
    UNENROLLED,
    ENROLLED,
    ERROR,
    RECIPIENT_LIMIT_REACHED
}
