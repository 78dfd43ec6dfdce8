package callbacks

import app.permissions.PermissionPresenter

/**
 * A dashboard card presenter's hooks beside BasePresenter: the view detaching, the card model
 * changing, a reset of what the card last showed, and a refresh of the card's state. The card hands
 * the presenter the notification permission answer as a [PermissionPresenter]: a grant pushes the
 * card model again (its permission prompts re-read the settings), a denial changes nothing.
 */
interface PresenterCallbacks : PermissionPresenter {
    fun onDetachView()

    fun onCardModelChanged()

    fun onReset()

    fun refreshCardState()

    override fun onPermissionGranted() = onCardModelChanged()

    override fun onPermissionDenied() = onDetachView()
}
