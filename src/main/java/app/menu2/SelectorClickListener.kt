package app.menu2

/**
 * Listener for clicks on the system selector.
 */
interface SelectorClickListener {

    /**
     * Called when the system selector is clicked.
     */
    fun onSelectorClicked()
}
