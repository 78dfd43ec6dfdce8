/*
 * Binds a root view to DiscoverFragmentBinding; DiscoverFragment passes it to viewBinding as its
 * factory.
 */
package com.lorvirio.alarmmobile.android.feature.discover.view

import android.view.View

import databinding.DiscoverFragmentBinding

internal object ViewBinder : (View) -> DiscoverFragmentBinding {
    override fun invoke(p1: View): DiscoverFragmentBinding {
        return DiscoverFragmentBinding.bind(p1)
    }
}
