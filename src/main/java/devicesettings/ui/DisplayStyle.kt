/*
 * The two ways a setting can be shown: bubble or dialog.
 */
package devicesettings.ui

enum class DisplayStyle {
    BUBBLE,
    DIALOG
}
