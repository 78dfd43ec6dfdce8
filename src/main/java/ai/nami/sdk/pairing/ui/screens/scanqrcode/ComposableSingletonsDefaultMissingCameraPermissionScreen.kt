/*
 * Holds two parameterless composable lambdas, each drawing DefaultMissingCameraPermissionScreen
 * for a Wi-Fi sensor with callbacks that do nothing. Keeping them as object fields lets callers
 * reuse one lambda instance rather than building a new one.
 */
package ai.nami.sdk.pairing.ui.screens.scanqrcode

import ai.nami.sdk.model.DeviceCategory
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 0)
@Suppress("ktlint")
public object `ComposableSingletons$DefaultMissingCameraPermissionScreenKt` {
  internal val lambda522583564: @Composable () -> Unit = {
    DefaultMissingCameraPermissionScreen(
      deviceCategory = DeviceCategory.WIFI_SENSOR,
      onButtonClick = {},
      onBack = {},
    )
  }

  /**
   * Same call as lambda522583564, so tapping the button or going back has no effect here either.
   */
  internal val lambda1116354964: @Composable () -> Unit = {
    DefaultMissingCameraPermissionScreen(
      deviceCategory = DeviceCategory.WIFI_SENSOR,
      onButtonClick = {},
      onBack = {},
    )
  }
}
