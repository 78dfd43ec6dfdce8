/*
 * Asks the host to show or hide its panel.
 */
package app.presentation.callbacks

interface PanelCallbacks {
    fun showPanel()
    fun hidePanel()
}
