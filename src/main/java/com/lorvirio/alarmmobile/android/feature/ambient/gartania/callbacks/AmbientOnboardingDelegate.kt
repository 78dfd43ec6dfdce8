/*
 * Keeps the onboarding-done flag in an AmbientStore: an activity result sets it, onAppRelaunch
 * clears it, and isOnboardingDone reads it.
 */
package com.lorvirio.alarmmobile.android.feature.ambient.gartania.callbacks

import android.content.Context
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import app.ambient2.AmbientStore

class AmbientOnboardingDelegate(val injectContext: () -> Context) :
    ActivityResultCallback<ActivityResult> {

    /**
     * Built on first access, so injectContext is first called here rather than at construction.
     */
    val ambientPreferencesAdapter: AmbientStore by lazy {
        AmbientStore(injectContext())
    }

    /**
     * Every result sets the flag, including a cancel, because resultCode is never checked.
     */
    override fun onActivityResult(result: ActivityResult) {
        ambientPreferencesAdapter.setGartaNiaOnboardingDone(true)
    }

    fun onAppRelaunch() {
        ambientPreferencesAdapter.setGartaNiaOnboardingDone(false)
    }

    fun isOnboardingDone(): Boolean {
        return ambientPreferencesAdapter.isGartaNiaOnboardingDone
    }
}
