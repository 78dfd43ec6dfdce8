package com.lorvirio.alarmmobile.android.feature.video.live.mvtu.view.galdalix.ui.base

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

// Registered by each stacked sheet on its parent fragment manager so it reacts to the other sheets of the stack
class StackableBottomSheetChildCallbacks(
    private val expandMethod: () -> Unit,
    private val collapseMethod: () -> Unit,
    private val clearStackMethod: () -> Unit
) : FragmentManager.FragmentLifecycleCallbacks() {
    /**
     * This runs for any fragment created in the parent manager, not only stacked sheets, so
     * opening another sheet collapses this one.
     */
    override fun onFragmentCreated(fm: FragmentManager, f: Fragment, savedInstanceState: Bundle?) {
        super.onFragmentCreated(fm, f, savedInstanceState)

        collapseMethod()
    }

    /**
     * Any fragment resuming in the parent manager expands this sheet again, including this sheet's
     * own resume.
     */
    override fun onFragmentResumed(fm: FragmentManager, f: Fragment) {
        super.onFragmentResumed(fm, f)

        expandMethod()
    }

    override fun onFragmentDetached(fm: FragmentManager, f: Fragment) {
        super.onFragmentDetached(fm, f)
        // Each sheet reaching clearStackMethod calls its own dismissStack, so the clear carries on
        // to sheets still registered.
        if (f is StackableBottomSheetDialogFragment) {
            // 2: the detached sheet is dismissing the whole stack
            if (f.stackState == 2) {
                clearStackMethod()
            }
        }
    }
}
