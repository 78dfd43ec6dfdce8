package uievent

/**
 * One-off events of the car trouble details screen.
 */
sealed class CarTroubleDetailsUiEvent {
    /** The user asked to look an error code up; the screen starts the web search. */
    data class ErrorCodeSearch(val errorCode: String) : CarTroubleDetailsUiEvent()
}
