package callbacks

/**
 * A dashboard card presenter's hooks beside BasePresenter: the view detaching, the card model
 * changing, a reset of what the card last showed, and a refresh of the card's state.
 */
interface PresenterCallbacks {
    fun onDetachView()

    fun onCardModelChanged()

    fun onReset()

    fun refreshCardState()
}
