/*
 * Gives dashboard card delegates a presenter looked up in PresenterCache by the factory's key. It
 * also gives them an empty relevantRequests, so isUpdateRelevant returns false for every tag
 * unless a subclass overrides it.
 */
package com.lorvirio.alarmmobile.android.feature.dashboard.delegate

import app.mvp.BasePresenter
import com.lorvirio.alarmmobile.android.util.MvpPresenterFactory
import presenter.cache.PresenterCache
import com.lorvirio.alarmmobile.android.webservice.listener.AlarmApplication

abstract class MvpDashboardCardDelegate<P : BasePresenter<*, *>>(private val alarmApplication: AlarmApplication, private val presenterFactory: MvpPresenterFactory<P>) : DashboardCardDelegate {

    /**
     * Re-evaluated on every read, and the factory runs only if the cache invokes the lambda.
     */
    val presenter: P get() = PresenterCache.getOrCreatePresenter(presenterFactory.getPresenterKey()) { presenterFactory.createPresenter(alarmApplication) }

    override val relevantRequests: Set<String> = emptySet()
}
