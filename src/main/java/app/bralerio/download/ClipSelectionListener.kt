package app.bralerio.download

/**
 * Callback for clip selection; it returns nothing, so it can't reject a choice.
 */
interface ClipSelectionListener {
    /** Called when a saved clip item has been selected. */
    fun onClipSelected(selectedClipId: Long)
}
