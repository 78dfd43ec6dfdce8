/*
 * Turns a VisibilityState into a Boolean: SHOW and HIDE are fixed, while DEFAULT is visible unless
 * the given flags report hidden.
 */
package app.branding

import app.model.visibility.VisibilityState
import featureflags.DelegatingFeatureFlags
import featureflags.FeatureFlags

fun VisibilityState.resolveVisibility(
    brandedConfigs: FeatureFlags = DelegatingFeatureFlags
): Boolean {
    return when (this) {
        VisibilityState.SHOW -> true
        VisibilityState.HIDE -> false
        VisibilityState.DEFAULT -> !brandedConfigs.isHidden()
    }
}
