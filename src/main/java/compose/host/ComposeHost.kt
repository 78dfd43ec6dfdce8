/*
 * Renders a StateFlow inside a Compose view: createView builds the view with
 * alarmThemedComposeView and installs renderContent, which collects the flow and passes each
 * current value to the delegate's composable lambda.
 */
package compose.host

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.commonui.theme.alarmThemedComposeView
import kotlinx.coroutines.flow.StateFlow

/**
 * A generic host that renders Compose content inside a [ComposeView].
 * The creation site supplies the content through an implementation of [ComposableContent].
 */
class ComposeHost<V> {

    fun createView(
        context: Context,
        stateFlow: StateFlow<V>,
        delegate: ComposableContent<V>
    ): ComposeView {
        return alarmThemedComposeView(context) {
            renderContent(stateFlow, delegate)
        }
    }

    @Composable
    private fun renderContent(
        stateFlow: StateFlow<V>,
        delegate: ComposableContent<V>
    ) {
        // Reading the value during composition subscribes this scope, so each new emission
        // recomposes and calls the delegate again; collection pauses while the lifecycle is below
        // STARTED.
        val state: V = unwrapState(stateFlow.collectAsStateWithLifecycle())
        delegate.composableContent(state)
    }

    private fun <T> unwrapState(state: State<T>): T {
        return state.value
    }

    interface ComposableContent<V> {
        val composableContent: @Composable (V) -> Unit
    }
}
