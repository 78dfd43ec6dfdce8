/*
 * Connects a view to an AlarmViewModel by launching two coroutines in the given scope. One
 * collects sets of UI events from eventsState and hands each to showUiEvent. The other collects
 * sets of navigation commands and routes each to presentRequest or navigate. Each collector marks
 * its batch consumed on the view model before dispatching it.
 */
package app.mvvm.base

import app.navigation2.NavigationCommand
import app.navigation2.NavigationEvent
import app.navigation2.ScreenEffect
import app.security.WebRequest
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

class MvvmHost<VM : AlarmViewModel<VS, E, *>, VS, E> {

    interface MvvmView<VM : AlarmViewModel<VS, E, *>, VS, E> {
        val viewModel: VM
        fun showUiEvent(uiEvent: E)
        fun navigate(event: NavigationEvent)
        fun <T : WebRequest<*>> presentRequest(request: T): Unit
        /**
         * By default an unmapped event becomes an on-screen message naming it, rather than an
         * error.
         */
        fun unhandledEvent(event: NavigationEvent): ScreenEffect = ScreenEffect.ShowMessage("You are not handling $event. Add a mapping for it in navigationEvents.")
    }

    fun startCollectingEvents(scope: CoroutineScope, viewModel: VM, delegate: MvvmView<VM, VS, E>) {
        // Each collect runs in its own coroutine so both flows are gathered at once; in one
        // coroutine, the second collect would start only after the first finished.
        scope.launch {
            viewModel.eventsState.collect(StateCollector(viewModel, delegate))
        }
        scope.launch {
            viewModel.getConsumedEventsState().collect(EventCollector(viewModel, delegate))
        }
    }

    private class StateCollector<VM : AlarmViewModel<VS, E, *>, VS, E>(
        private val viewModel: VM,
        private val view: MvvmView<VM, VS, E>
    ) : FlowCollector<Set<E>> {
        override suspend fun emit(value: Set<E>) {
            collectStates(value)
        }

        private suspend fun collectStates(events: Set<E>) {
            // The whole set is marked consumed before any event is shown, so marking still happens
            // if showing one of them throws.
            viewModel.markSpecificEventsConsumed(events)
            events.forEach { event ->
                view.showUiEvent(event)
            }
        }
    }

    private class EventCollector<VM : AlarmViewModel<VS, E, *>, VS, E>(
        private val viewModel: VM,
        private val view: MvvmView<VM, VS, E>
    ) : FlowCollector<Set<NavigationCommand>> {
        override suspend fun emit(value: Set<NavigationCommand>) {
            collectEvents(value)
        }

        private suspend fun collectEvents(events: Set<NavigationCommand>) {
            viewModel.markEventsConsumed(events)
            events.forEach { event ->
                when (event) {
                    is NavigationCommand.NoConnection<*> -> view.presentRequest(event.request)
                    is NavigationCommand.Navigation -> view.navigate(event.event)
                }
            }
        }
    }
}
