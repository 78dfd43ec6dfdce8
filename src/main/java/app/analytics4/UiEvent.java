/*
 * Five constants naming user interface events, with no fields or behavior.
 */
package app.analytics4;

public enum UiEvent {
    UPDATE,
    SPINNER_POPUP,
    GRID_TOGGLE,
    SWIPE,
    SVR_SD_SCREEN
}
