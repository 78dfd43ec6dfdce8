/*
 * Gives top and bottom corner radii for a row by its place in the list; ALONE rounds both ends.
 */
package ai.nami.sdk.pairing.ui.screens.connectwifi.scanning

private enum class WifiItemShape(val top: Int, val bottom: Int) {
    TOP(top = 16, bottom = 0),
    MIDDLE(top = 0, bottom = 0),
    LAST(top = 0, bottom = 16),
    ALONE(top = 16, bottom = 16),
}
