package app.menu2

/**
 * Adjust the visibility and content of the system selector.
 */
interface SystemSelectorView {

    /**
     * Register a click listener for the System Selector.
     *
     * @param onSystemSelectorClickListener The click listener for the System Selector.
     */
    fun setOnSystemSelectorClickListener(onSystemSelectorClickListener: SelectorClickListener?)

    /**
     * Show the system selector.
     */
    fun show()

    /**
     * Hide the system selector.
     */
    fun hide()

    /**
     * Show a loading spinner.
     */
    fun showLoading()

    /**
     * Set the text for the system selector.
     *
     * @param unitDescription the name of the active system.
     */
    fun setUnitDescription(unitDescription: String)
}
