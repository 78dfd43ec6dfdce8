/*
 * Opens the cars screen for a native view request, either by switching to the given customer's
 * system or by using the base transition with a plain cars fragment.
 */
package com.lorvirio.alarmmobile.android.feature.nativeviewtransitions.nativeviews

import com.lorvirio.alarmmobile.android.feature.cars.ui.fragment.CarsFragment
import com.lorvirio.alarmmobile.android.feature.msa.businessobject.SwitchingSystemFrom
import com.lorvirio.alarmmobile.android.feature.nativeviewtransitions.NativeViewTransitioner
import app.bridge.action.EmberNativeViewTransition as TransitionToNativeView

class CarLocation(private val customerId: Int) : BaseNativeView() {

    override fun getFragmentToPush(): CarsFragment {
        return CarsFragment()
    }

    override fun transition(transitioner: NativeViewTransitioner) {
        // Any customerId other than the bridge's defaultId goes to performTransition tagged
        // NATIVE_BRIDGE_CARS; only defaultId falls back to the inherited transition.
        if (customerId != TransitionToNativeView.defaultId) {
            transitioner.performTransition(
                customerId,
                SwitchingSystemFrom.NATIVE_BRIDGE_CARS
            )
        } else {
            super.transition(transitioner)
        }
    }
}
