/*
 * Base for fragments that render a view model's uiState through Compose and react to its
 * navigation events. onCreateView returns a compose view fed by uiState, onViewCreated starts
 * event collection, and navigate turns each event into a screen effect. doRefresh forwards retries
 * to the view model.
 */
package com.lorvirio.alarmmobile.presentation.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.mvvm.base.AlarmViewModel
import app.mvvm.base.MvvmHost
import app.navigation2.NavigationEvent
import app.navigation2.ScreenEffect
import app.security.WebRequest
import app.util4.Logger2
import compose.host.ComposeHost
import kotlinx.coroutines.launch

abstract class AlarmMvvmFragment<VM : AlarmViewModel<V, E, *>, V : Any, E> :
    AlarmFragment(), MvvmHost.MvvmView<VM, V, E>, ComposeHost.ComposableContent<V> {

    private var screenTag: String? = null

    /**
     * unhandledEvent maps the event to an effect; a StartActivity effect is lost while the
     * fragment has no activity, and ShowMessage is only logged at debug level.
     */
    final override fun navigate(event: NavigationEvent) {
        when (val effect = unhandledEvent(event)) {
            is ScreenEffect.StartActivity -> activity?.startActivity(effect.intent)
            is ScreenEffect.ShowFragment -> attachFragment(effect.fragment, effect.addToBackStack, effect.replace)
            is ScreenEffect.ShowMessage -> Logger2.logDebug("Navigation Error, ${effect.message}")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?,
    ): View {
        // Any view returned by super is discarded; only the compose view is shown.
        super.onCreateView(inflater, container, savedInstanceState)

        val composeView = ComposeHost<V>().createView(
            context = requireContext(),
            stateFlow = viewModel.uiState,
            delegate = this,
        )
        return composeView
    }

    override fun doRefresh() {
        super.doRefresh()
        viewModel.onRetry()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.trackViewMetric(screenTag)

        val owner = viewLifecycleOwner
        // Launched in the view's lifecycle scope but repeated on the fragment's own lifecycle:
        // collection runs only while the fragment is at least STARTED, restarts on each start, and
        // ends for good when the view is destroyed.
        owner.lifecycleScope.launch {
            this@AlarmMvvmFragment.repeatOnLifecycle(Lifecycle.State.STARTED) {
                MvvmHost<VM, V, E>().startCollectingEvents(
                    scope = this,
                    viewModel = viewModel,
                    delegate = this@AlarmMvvmFragment,
                )
            }
        }
    }

    override fun <T : WebRequest<*>> presentRequest(request: T) {
        // A request is dropped without notice unless the fragment is added, resumed and visible.
        if (isAdded() && isResumed() && isVisible()) {
            getActivityHost().dispatchEvent(request)
        }
    }
}
