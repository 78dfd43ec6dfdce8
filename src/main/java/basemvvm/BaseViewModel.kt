package basemvvm

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import app.controller.ViewCallbacks
import app.dependency.AlarmDependencyProvider
import app.mvvm.base.AlarmViewModel
import app.webservice.coroutine.ResponseBase

/**
 * AlarmViewModel under the names that its settings view models call: the state updated with the
 * state as receiver, the component as the store, the signed-in customer, and each reply received.
 */
abstract class BaseViewModel<V, E, C : ViewCallbacks>(
    savedStateHandle: SavedStateHandle,
    dependencyProvider: AlarmDependencyProvider<C>,
    initialState: V
) : AlarmViewModel<V, E, C>(savedStateHandle, dependencyProvider, initialState) {

    protected fun setState(update: V.() -> V) = updateState { it.update() }

    protected fun getStore(): C = component

    protected fun getCustomerId(): Int = networkInterface.customerId

    protected open fun <T : ResponseBase> onResponseReceived(response: T, extraData: Bundle) {}

    override fun <T : ResponseBase> showResultWithState(response: T, extraData: Bundle) {
        super.showResultWithState(response, extraData)
        onResponseReceived(response, extraData)
    }
}
