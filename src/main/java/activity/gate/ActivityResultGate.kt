/*
 * Keeps an onboarding flag in a lazily built store: any activity result sets it true, deactivate
 * clears it, and isActive reads it back.
 */
package activity.gate

import android.content.Context
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import app.ambient2.AmbientStore as OnboardingStore

open class ActivityResultGate(
    private val injectContext: () -> Context
) : ActivityResultCallback<ActivityResult> {
    /**
     * Built on first use, so injectContext is called at most once and not at construction.
     */
    private val lazyState = lazy {
        OnboardingStore(injectContext())
    }

    val state: OnboardingStore
        get() = lazyState.value

    val isActive: Boolean
        get() = state.isGartaNiaOnboardingDone


    override fun onActivityResult(result: ActivityResult) {
        state.setGartaNiaOnboardingDone(true)
    }

    fun deactivate() {
        state.setGartaNiaOnboardingDone(false)
    }
}
