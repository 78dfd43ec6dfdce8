package app.autoplay.adapter

import app.ui.UiText

/**
 * One row of the autoplay options list: the text that the row shows.
 */
data class AutoplayOptionItem(val text: UiText)
