package pelrerel

/**
 * Callbacks of the safety button screen's action bar: notes, plan ahead and how to use.
 */
interface PelreRelListener {
    fun onNotesClicked()
    fun onPlanAheadClicked()
    fun onHowToUseClicked()
}
