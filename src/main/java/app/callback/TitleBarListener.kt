package app.callback

/**
 * An interface for setting a screen's title and back button.
 */
interface TitleBarListener {
    /**
     * Sets the title and the back button state.
     *
     * @param title             The new title.
     * @param enableBackButton  Indicates if the back button should be enabled.
     */
    fun setTitleAndBackButton(title: String?, enableBackButton: Boolean)
}
