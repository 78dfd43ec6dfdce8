/*
 * Collects optional Composable replacements for the five positioning screens. Each setter wraps
 * the lambda it is given in that screen's route type and stores it in a property that only this
 * class can assign, while code in the same module can read it. A property stays null until its
 * setter is called, and calling the setter again replaces the earlier lambda.
 */
package ai.nami.sdk.routing.positioning.routing

import ai.nami.sdk.positioning.model.PositioningErrorCode
import ai.nami.sdk.positioning.viewmodels.positioning.WidarPositionViewModel
import ai.nami.sdk.positioning.viewmodels.recommendation.WidarRecommendationsViewModel
import ai.nami.sdk.routing.common.NamiPositioningArguments
import ai.nami.sdk.routing.positioning.ui.screens.error.WidarPositionErrorRoute
import ai.nami.sdk.routing.positioning.ui.screens.info.WidarInfoRoute
import ai.nami.sdk.routing.positioning.ui.screens.position.WidarPositionRoute
import ai.nami.sdk.routing.positioning.ui.screens.recommendations.WidarRecommendationsRoute
import ai.nami.sdk.routing.positioning.ui.screens.success.WidarPositionSuccessRoute

import androidx.compose.runtime.Composable

/**
 * The internal constructor means instances can only be created inside this module.
 */
class NamiPositioningCustomizingRouting internal constructor() {

    internal var widarInfoRoute: WidarInfoRoute? = null
        private set

    internal var widarPositionErrorRoute: WidarPositionErrorRoute? = null
        private set

    internal var widarPositionRoute: WidarPositionRoute? = null
        private set

    internal var widarPositionSuccessRoute: WidarPositionSuccessRoute? = null
        private set

    internal var widarRecommendationsRoute: WidarRecommendationsRoute? = null
        private set

    fun widarInfoRoute(route: @Composable (onCancel: () -> Unit, onNext: () -> Unit) -> Unit) {
        widarInfoRoute = WidarInfoRoute(route)
    }

    fun widarPositionErrorRoute(route: @Composable (errorCode: PositioningErrorCode, onCancel: () -> Unit, onTryAgain: () -> Unit) -> Unit) {
        widarPositionErrorRoute = WidarPositionErrorRoute(route)
    }

    /**
     * A replacement position screen gets a WidarPositionViewModel together with callbacks for
     * done, cancel and an error code.
     */
    fun widarPositionRoute(route: @Composable (onPositionDone: () -> Unit, onCancel: () -> Unit, onError: (PositioningErrorCode) -> Unit, viewModel: WidarPositionViewModel) -> Unit) {
        widarPositionRoute = WidarPositionRoute(route)
    }

    fun widarPositionSuccessRoute(route: @Composable (deviceName: String, onDone: () -> Unit) -> Unit) {
        widarPositionSuccessRoute = WidarPositionSuccessRoute(route)
    }

    /**
     * The setter name is singular but it fills widarRecommendationsRoute, and its input arguments
     * may be null.
     */
    fun widarRecommendationRoute(route: @Composable (input: NamiPositioningArguments?, onBack: () -> Unit, onNext: () -> Unit, onError: (PositioningErrorCode) -> Unit, viewModel: WidarRecommendationsViewModel) -> Unit) {
        widarRecommendationsRoute = WidarRecommendationsRoute(route)
    }

}
