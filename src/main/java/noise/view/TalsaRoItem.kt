package noise.view

/**
 * The host of the history screen (the main activity): the history controller while one is
 * attached, and showing the history.
 */
interface TalsaRoItem {
    val position: Int

    val historyController: TalsaRoView2?

    fun showHistory()
}
