/*
 * The four states a result view can be in, including error and no results.
 */
package devicesettings.ui

enum class ResultState {
    COLLAPSED,
    EXPANDED,
    ERROR,
    NO_RESULTS
}
