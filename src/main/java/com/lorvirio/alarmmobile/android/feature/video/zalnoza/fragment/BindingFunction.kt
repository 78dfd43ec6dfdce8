/*
 * Adapts SnapshotFragmentBinding.bind into a function object that maps a fragment's root View to
 * its generated binding.
 */
package com.lorvirio.alarmmobile.android.feature.video.zalnoza.fragment

import android.view.View
import com.lorvirio.alarmmobile.android.databinding.SnapshotFragmentBinding

internal object BindingFunction: (View) -> SnapshotFragmentBinding {
    override fun invoke(view: View): SnapshotFragmentBinding {
        return SnapshotFragmentBinding.bind(view)
    }
}
