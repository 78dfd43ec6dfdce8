package com.lorvirio.alarmmobile.android.feature.video.torridex.ui.v2

import android.view.View

import databinding.VerifyStatusLedLayoutV2Binding

// Binds the fragment's root view to its generated view binding.
internal class BindingFunction : Function1<View, VerifyStatusLedLayoutV2Binding> {
    override fun invoke(view: View): VerifyStatusLedLayoutV2Binding {
        return VerifyStatusLedLayoutV2Binding.bind(view)
    }
    companion object {
        /**
         * It keeps no state, so one shared instance serves every fragment.
         */
        val instance = BindingFunction()
    }
}
