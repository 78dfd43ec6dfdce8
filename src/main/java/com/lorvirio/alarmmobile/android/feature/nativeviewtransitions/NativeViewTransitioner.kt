package com.lorvirio.alarmmobile.android.feature.nativeviewtransitions

import com.lorvirio.alarmmobile.android.feature.msa.businessobject.SwitchingSystemFrom
import com.lorvirio.alarmmobile.presentation.fragment.AlarmFragment

/**
 * The host that a native view, opened from a web view's bridge, moves to: it clears the screens
 * shown, pushes the native view's fragment, or switches to another system first.
 */
interface NativeViewTransitioner {

    fun removeAllFragments(returningToDashboard: Boolean)

    fun pushFragment(fragmentToPush: AlarmFragment, addToBackStack: Boolean, allowStateLoss: Boolean)

    fun performTransition(transitionId: Int, from: SwitchingSystemFrom)
}
