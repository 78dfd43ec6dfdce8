/*
 * A Branding is visible as its palette's visibility state resolves against DelegatingFeatureFlags.
 */
package app.branding

import branding.Branding
import featureflags.DelegatingFeatureFlags

fun Branding.isVisible(): Boolean {
    return palette.resolveVisibility(DelegatingFeatureFlags)
}
