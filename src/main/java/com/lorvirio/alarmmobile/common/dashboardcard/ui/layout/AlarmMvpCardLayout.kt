/*
 * Hosts a dashboard card whose content is driven by a presenter kept in a PresenterHost under a
 * string key and built by createPresenter. The card's lifecycle callbacks are passed on to the
 * holder as start, resume, pause and stop. The view is bound in initCardViews and bound again on
 * refresh if the presenter reports no attached view. On destroy the view is always unbound, but
 * the holder is destroyed only when the activity is not changing configurations. Requests raised
 * through onEvent go to the activity.
 */
package com.lorvirio.alarmmobile.common.dashboardcard.ui.layout

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import app.core2.AlarmAppContract
import app.dashboard.card.DashboardCard
import com.lorvirio.alarmmobile.android.activity.BaseAlarmFragmentActivity
import app.controller.ViewCallbacks
import dashboard5.DashboardCard as DashboardHost
import java.util.Locale
import app.ambient.data.SystemGroupStore
import app.ambient.data.SystemGroupStoreDelegate
import app.capability.DeviceCapabilities
import app.capability.MvpView
import app.mvp.BasePresenter
import app.mvp.PresenterHost
import app.security.WebRequest

abstract class AlarmMvpCardLayout<C : ViewCallbacks, V : MvpView<P>, P : BasePresenter<V, C>, D : DashboardCard>(
    activity: BaseAlarmFragmentActivity,
    dashboardHost: DashboardHost,
    alarmApplication: AlarmAppContract,
    dashboardCard: D,
    multiSystemAccessManager: SystemGroupStore = SystemGroupStoreDelegate(),
    viewProperties: DeviceCapabilities? = null,
) : AlarmCardLayout<D>(activity, dashboardHost, alarmApplication, dashboardCard, multiSystemAccessManager),
    MvpView<P> {

    /**
     * When no capabilities are passed in, they are built from the activity.
     */
    private val viewProperties = viewProperties ?: DeviceCapabilities(this.activity)

    /**
     * getPresenterKey is open and runs here during construction, so an override executes before
     * the subclass's own properties are initialized.
     */
    private val presenterHolder = PresenterHost<C, V, P>(getPresenterKey()) {
        createPresenter()
    }

    override fun getPresenter(): P = presenterHolder.getPresenter()

    /**
     * Builds this card's presenter; called once, when no cached one stands under the key.
     */
    protected abstract fun createPresenter(): P

    /**
     * Without a card key the runtime class name is used, so two cards of class FooCardLayout with
     * no key both yield "FooCardLayout".
     */
    open fun getPresenterKey(): String =
        dashboardCard.getPresenterKey() ?: javaClass.simpleName

    override fun getViewContext(): Context = context

    override fun getViewLocale(): Locale = locale

    override fun getViewMetricLocation(): String = metricId

    override fun onDestroy(owner: LifecycleOwner) {
        // The view is unbound first so the presenter never holds a view that is being destroyed.
        presenterHolder.unbindView()
        if (!activity.isChangingConfigurations)
            presenterHolder.destroy()

        super.onDestroy(owner)
    }

    override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)
        // The holder is paused only after the base layout has handled the pause.
        presenterHolder.pause()
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        presenterHolder.resume()
    }

    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)
        presenterHolder.start()
    }

    override fun onStop(owner: LifecycleOwner) {
        super.onStop(owner)
        presenterHolder.stop()
    }

    override fun refreshContent() {
        // The check stops repeated refreshes from binding the same view again while it is still
        // attached.
        if (!getPresenter().isAttached) {
            // The unchecked cast requires every subclass to also implement V.
            presenterHolder.bindView(this as V, viewProperties)
        }
    }

    override fun initCardViews() {
        super.initCardViews()
        presenterHolder.bindView(this as V, viewProperties)
    }

    override fun <T : WebRequest<*>> onEvent(request: T) {
        activity.dispatchEvent(request)
    }
}
