/*
 * Turns an inflated view into its CarsFragmentBinding. The one shared instance in the companion is
 * what CarsFragment hands to its viewBinding delegate.
 */
package com.lorvirio.alarmmobile.android.feature.cars.ui.fragment

import android.view.View
import com.lorvirio.alarmmobile.android.databinding.CarsFragmentBinding

internal class CarBindingFunction: (View) -> CarsFragmentBinding {
    override fun invoke(p0: View): CarsFragmentBinding {
        return CarsFragmentBinding.bind(p0)
    }

    companion object Binder {
        @JvmStatic
        val binder = CarBindingFunction()
    }
}
