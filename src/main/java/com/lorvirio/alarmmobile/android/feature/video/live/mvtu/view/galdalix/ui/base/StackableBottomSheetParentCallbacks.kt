package com.lorvirio.alarmmobile.android.feature.video.live.mvtu.view.galdalix.ui.base

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

// Lets the host of a sheet stack react when one of its stacked sheets detaches
class StackableBottomSheetParentCallbacks(
    private val onStackClearedForAction: () -> Unit,
    private val onStackFragmentDetached: () -> Unit
) : FragmentManager.FragmentLifecycleCallbacks() {

    /**
     * Only stacked sheets count: every detach fires onStackFragmentDetached, and stackState 2 also
     * fires onStackClearedForAction.
     */
    override fun onFragmentDetached(fm: FragmentManager, f: Fragment) {
        super.onFragmentDetached(fm, f)

        if (f is StackableBottomSheetDialogFragment) {
            onStackFragmentDetached()

            // 2: the detached sheet dismissed the whole stack
            if (f.stackState == 2) {
                onStackClearedForAction()
            }
        }
    }
}
