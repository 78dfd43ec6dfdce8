package app.util2

import app.core2.AlarmAppContract
import app.mvp.BasePresenter

/**
 * Interface used to Provide Presenters.
 */
interface PresenterProvider<P : BasePresenter<*, *>> {

    /**
     * Creates a Presenter.
     *
     * @param app Reference to the AlarmApplication.
     *
     * @return The Presenter.
     */
    fun createPresenter(app: AlarmAppContract): P

    /**
     * @return An identifier for this provider (the dashboard cards that provide presenters
     * answer it with their description).
     */
    fun getDescription(): String?
}
