/*
 * Wraps a caller-supplied composable layout that takes display strings, two intent counts, close
 * and tap callbacks, and a loading flag.
 */
package ai.nami.sdk.positioning.customize.recommendations

import ai.nami.sdk.positioning.viewmodels.recommendation.RecommendationIntentView
import androidx.compose.runtime.Composable

/**
 * The distance arrives as a ready String, and the valid and total counts come as separate Ints.
 */
data class WidarRecommendationsScreenLayoutData(
    val customLayout: @Composable (
        distanceToNamiProduct: String,
        destinationName: String,
        validRecommendationIntentsCount: Int,
        totalRecommendationIntentsCount: Int,
        onClose: () -> Unit,
        onRecommendationIntentTap: (RecommendationIntentView) -> Unit,
        recommendationsLoadingInProgress: Boolean,
    ) -> Unit,
)
