/*
 * Pushes a cars fragment scoped to one car group, passing the group id as a string along with the
 * back-arrow and feature-screen flags unchanged.
 */
package com.lorvirio.alarmmobile.android.feature.nativeviewtransitions.nativeviews

import com.lorvirio.alarmmobile.android.feature.cars.ui.fragment.CarsFragment
import com.lorvirio.alarmmobile.presentation.fragment.AlarmFragment

class CarSettings(private val carGroupId: Int, private var showBackArrow: Boolean, private var comingFromFeatureScreen: Boolean) : BaseNativeView() {

    public override fun getFragmentToPush(): AlarmFragment {
        return CarsFragment.newInstanceWithGroup(carGroupId.toString(),showBackArrow,comingFromFeatureScreen)
    }
}
