/*
 * Card base class whose presenter is fetched from PresenterCache under the factory's description,
 * with null treated as empty, and built by the factory only inside the cache's create callback.
 */
package presenter

import alarm.card.BaseCard
import app.core2.AlarmAppContract
import app.mvp.BasePresenter
import app.util2.PresenterProvider
import presenter.cache.PresenterCache

abstract class BasePresenterHost<P : BasePresenter<*, *>>(
    private val alarmApplication: AlarmAppContract,
    private val presenterFactory: PresenterProvider<P>
) : BaseCard() {

    override fun getHandledRequests(): Set<String> = emptySet()

    val presenter: P
        get() = PresenterCache.getOrCreatePresenter(presenterFactory.getDescription().orEmpty()) {
            createPresenter()
        }

    private fun createPresenter(): P =
        presenterFactory.createPresenter(alarmApplication)
}
