/*
 * Holds the text of one catalog header row; it is empty by default.
 */
package activityhistory2

import app.ui.UiText

data class CatalogHeaderModel(
    val uiText: UiText = UiText.Text("")
)
