/*
 * Defines one FeatureName instance named "Referral".
 */
package app.referral2

import androidx.compose.runtime.internal.StabilityInferred
import app.analytics2.FeatureName

@StabilityInferred(parameters = 0)
object ReferralFeature : FeatureName("Referral")
