package com.lorvirio.alarmmobile.android.fragment

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.google.android.material.appbar.AppBarLayout

/**
 * Adds an app bar layout offset changed listener when a fragment view is created
 * And removes it when the fragment view is destroyed
 */
class ZalnoZaFragmentLifecycleCallbacks(private val mAppBarLayout: AppBarLayout) : FragmentManager.FragmentLifecycleCallbacks() {
    override fun onFragmentViewCreated(
        fm: FragmentManager,
        f: Fragment,
        v: View,
        savedInstanceState: Bundle?
    ) {
        // Only fragments that implement the offset listener get registered; any other fragment is
        // skipped.
        val listener = f as? AppBarLayout.OnOffsetChangedListener ?: return
        mAppBarLayout.addOnOffsetChangedListener(listener)
    }

    override fun onFragmentViewDestroyed(fm: FragmentManager, f: Fragment) {
        // This uses the same cast as on view creation, so each registered fragment is removed when
        // its view goes and is no longer notified.
        val listener = f as? AppBarLayout.OnOffsetChangedListener ?: return
        mAppBarLayout.removeOnOffsetChangedListener(listener)
    }
}
