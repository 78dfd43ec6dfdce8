/*
 * Hosts a dashboard card whose content is a Compose view rendered from a view model's uiState with
 * the subclass's composableContent, so it uses no layout resource and binds no views. Refreshing
 * the content, retrying the card and the header action map to onReady, onRetry and reload on the
 * view model. While the card is attached to a window, a coroutine collects view model events
 * whenever the lifecycle is at least STARTED. Navigation events are turned into an activity start
 * or a fragment opening, and a message effect is only logged.
 */
package com.lorvirio.alarmmobile.common.dashboardcard.ui.layout

import android.view.View
import androidx.compose.runtime.Composable
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.core2.AlarmAppContract
import app.dashboard.card.DashboardCard
import com.lorvirio.alarmmobile.android.activity.BaseAlarmFragmentActivity
import compose.host.ComposeHost
import dashboard5.DashboardCard as DashboardHost
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import app.util4.Logger2
import app.ambient.data.SystemGroupStore
import app.ambient.data.SystemGroupStoreDelegate
import app.mvvm.base.AlarmViewModel
import app.mvvm.base.MvvmHost
import app.navigation2.NavigationEvent
import app.navigation2.ScreenEffect
import app.security.WebRequest

abstract class AlarmMvvmCardLayout<VM : AlarmViewModel<V, E, *>, V, E, D : DashboardCard>(
    activity: BaseAlarmFragmentActivity,
    dashboardHost: DashboardHost,
    alarmApplication: AlarmAppContract,
    dashboardCard: D,
    multiSystemAccessManager: SystemGroupStore = SystemGroupStoreDelegate(),
) : AlarmCardLayout<D>(activity, dashboardHost, alarmApplication, dashboardCard, multiSystemAccessManager),
    MvvmHost.MvvmView<VM, V, E>, ComposeHost.ComposableContent<V> {

    /**
     * Read when the content view is inflated and by the event collector, so it must be usable by
     * then.
     */
    abstract override val viewModel: VM

    /**
     * NO_ID is reported as the content layout because the content comes from Compose instead.
     */
    private val layoutResId: Int = View.NO_ID

    /**
     * Left empty: the Compose view has no inflated child views to bind.
     */
    override fun bindContent(content: View) {
    }

    final override fun inflateContentView(): View {
        // The view is built from the view model's uiState, with this layout supplying the
        // composable content.
        val composeHost = ComposeHost<V>()
        return composeHost.createView(context, viewModel.uiState, this)
    }

    abstract override val composableContent: @Composable (V) -> Unit

    final override fun navigate(event: NavigationEvent) {
        // Effects come from unhandledEvent; a ShowMessage effect only produces a debug log and
        // shows nothing to the user.
        when (val effect = unhandledEvent(event)) {
            is ScreenEffect.StartActivity -> activity.startActivity(effect.intent)
            is ScreenEffect.ShowFragment -> openFragment(effect.fragment, effect.addToBackStack, effect.replace)
            is ScreenEffect.ShowMessage -> Logger2.logDebug("Navigation Error, ${effect.message}")
        }
    }

    override fun refreshContent() {
        viewModel.onReady()
    }

    override fun refreshCard() {
        super.refreshCard()
        // The base card refresh runs before the view model is asked to retry.
        viewModel.onRetry()
    }

    override fun getContentLayoutResource(): Int = layoutResId

    /**
     * Events are collected only while the lifecycle is at least STARTED. Without a lifecycle
     * owner, events are not collected at all. Detaching stops the collector started on attach.
     */
    private var eventsJob: Job? = null

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        findViewTreeLifecycleOwner()?.let { lifecycleOwner ->
            eventsJob?.cancel()
            eventsJob = lifecycleOwner.lifecycleScope.launch {
                // The block is cancelled when the lifecycle falls below STARTED and launched again
                // each time it returns to STARTED.
                lifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                    // A new MvvmHost is created on each restart of the block.
                    MvvmHost<VM, V, E>().startCollectingEvents(this, viewModel, this@AlarmMvvmCardLayout)
                }
            }
        }
    }

    override fun onDetachedFromWindow() {
        // Cancelling before super stops event delivery while the view is leaving the window.
        eventsJob?.cancel()
        eventsJob = null
        super.onDetachedFromWindow()
    }

    override fun <T : WebRequest<*>> presentRequest(request: T) {
        activity.dispatchEvent(request)
    }

    /**
     * The base result is returned unchanged, and reload runs after the base action.
     */
    override fun onHeaderAction() = super.onHeaderAction().also {
        viewModel.reload()
    }
}
