/*
 * Shows a loading message while the alarm system is being switched, and closes itself once a
 * dashboard update reaches it. When its lifecycle is created it registers as a model delegate with
 * the app instance, and it unregisters when destroyed, so it only gets callbacks while alive.
 * isUpdateRelevant lets only GetDashboardRequest updates through, and handleUpdate reacts to them
 * by popping this screen. The other delegate callbacks do nothing.
 */
package com.lorvirio.alarmmobile.android.feature.auto.screen

import android.os.Bundle

import androidx.car.app.CarContext
import androidx.car.app.Screen
import androidx.car.app.model.Action
import androidx.car.app.model.MessageTemplate
import androidx.car.app.model.Template
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

import com.lorvirio.alarmmobile.android.AppInstanceHolder
import com.lorvirio.alarmmobile.android.R
import com.lorvirio.alarmmobile.android.webservice.listener.ModelDelegate
import teldezo.request.BaseSessionRequest
import app.webservice.request.GetDashboardRequest
import com.lorvirio.alarmmobile.model.shared.webservice.response.BaseMwsResponse

class AlarmCarSystemSwitchScreen(
    carContext: CarContext
): Screen(carContext), ModelDelegate {

    init {
        lifecycle.addObserver(object: DefaultLifecycleObserver {
            override fun onCreate(owner: LifecycleOwner) {
                AppInstanceHolder().appInstance.addModelDelegate(this@AlarmCarSystemSwitchScreen)
            }
            override fun onDestroy(owner: LifecycleOwner) {
                // Removes the observer before unregistering, so neither the observer nor the app
                // instance keeps this screen after destruction.
                lifecycle.removeObserver(this)
                AppInstanceHolder().appInstance.removeModelDelegate(this@AlarmCarSystemSwitchScreen)
            }
        })
    }

    override fun onGetTemplate(): Template {
        return MessageTemplate.Builder(carContext.getString(R.string.android_auto_switching_system))
            .setHeaderAction(Action.APP_ICON)
            .setTitle(carContext.getString(R.string.app_name))
            .setLoading(true)
            .build()
    }

    override fun doRequestFinished(bundle: Bundle?) {
    }

    override fun isUpdateRelevant(requestClass: String): Boolean {
        // Compares canonical class names, so only that exact class matches; a subclass has a
        // different canonical name and is rejected.
        return requestClass == GetDashboardRequest::class.java.canonicalName
    }

    override fun handlePollingStarted(bundle: Bundle?) {}

    override fun <T: BaseMwsResponse> handleUpdate(response: T, bundle: Bundle?) {
        /**
         * Leave this screen once the dashboard update has arrived.
         */
        if (screenManager.top is AlarmCarSystemSwitchScreen) {
            // The check keeps a late update from popping another screen that was pushed above this
            // one.
            screenManager.pop()
        }
    }

    override fun <T: BaseMwsResponse> uberPollingSucceeded(response: T, bundle: Bundle?) {}

    override fun <T: BaseMwsResponse> uberPollingTimedOut(response: T, bundle: Bundle?) {}

    override fun <T: BaseSessionRequest<*>> handleNoConnection(request: T) {}

    override fun onRetryDialogConfirmed(requestClass: String?) {}

    override fun onRetryDialogCanceled(requestClass: String?) {}
}
