/*
 * Hosts the Nami SDK screens in a Compose navigation graph. The start destination "launchEffect"
 * runs an effect that initializes the SDK with the session code and picks the settings or setup
 * template. It then has NamiSdkUiExtensions present that template with a config built from the
 * arguments and the device locale, and navigates to the returned route. The rest of the graph
 * comes from sdkUiExtensionsGraph, whose close and scan-complete callbacks go back to the caller.
 */
package nami.ui.host

import ai.nami.sdk.NamiSDK
import ai.nami.sdk_ui_extensions.NamiSdkUiExtensions
import ai.nami.sdk_ui_extensions.config.NamiAppearance
import ai.nami.sdk_ui_extensions.config.NamiMeasureSystem
import ai.nami.sdk_ui_extensions.config.SdkConfig
import ai.nami.sdk_ui_extensions.entry_point.NamiSdkUiExtensionsEntryPoint
import ai.nami.sdk_ui_extensions.ui.navigation.sdkUiExtensionsGraph
import android.content.Context
import android.icu.util.LocaleData
import android.icu.util.ULocale
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import kotlinx.coroutines.runBlocking
import java.util.Locale

@Composable
internal fun NamiSdkHost(
  namiSessionCode: String,
  namiClientId: String,
  namiBaseUrl: String,
  namiCountryCode: String,
  showSettings: Boolean,
  isDarkTheme: Boolean,
  applicationContext: Context,
  onPairSuccess: () -> Unit,
  onCloseButtonClicked: () -> Unit,
) {
  // This one controller serves both the launch route and the SDK graph, so the navigate call in
  // the effect can reach the SDK's routes.
  val navController = rememberNavController()

  NavHost(
    navController = navController,
    startDestination = "launchEffect"
  ) {
    buildNavGraph(
      navController,
      namiSessionCode,
      applicationContext,
      showSettings,
      isDarkTheme,
      namiBaseUrl,
      namiCountryCode,
      namiClientId,
      onCloseButtonClicked,
      onPairSuccess,
      this
    )
  }
}

private fun buildNavGraph(
  navController: NavHostController,
  namiSessionCode: String,
  applicationContext: Context,
  showSettings: Boolean,
  isDarkTheme: Boolean,
  namiBaseUrl: String,
  namiCountryCode: String,
  namiClientId: String,
  onCloseButtonClicked: () -> Unit,
  onPairSuccess: () -> Unit,
  navGraphBuilder: NavGraphBuilder
) {
  // The route name must match the startDestination string in NamiSdkHost.
  navGraphBuilder.composable("launchEffect") {
    LaunchNamiSdkEffect(
      navController,
      namiSessionCode,
      applicationContext,
      showSettings,
      isDarkTheme,
      namiBaseUrl,
      namiCountryCode,
      namiClientId
    )
  }

  navGraphBuilder.sdkUiExtensionsGraph(
    navController = navController,
    onCloseButtonClick = { onCloseButtonClicked() },
    onScanComplete = { onPairSuccess() }
  )
}

@Composable
private fun LaunchNamiSdkEffect(
  navController: NavHostController,
  namiSessionCode: String,
  applicationContext: Context,
  showSettings: Boolean,
  isDarkTheme: Boolean,
  namiBaseUrl: String,
  namiCountryCode: String,
  namiClientId: String
) {
  // The effect is keyed on navController, so it runs when the launch destination enters
  // composition and restarts only if the controller changes. Initialization always finishes before
  // presentTemplate is called.
  LaunchedEffect(navController) {
    initNamiPairingSdk(namiSessionCode)
    val template = if (showSettings) {
      NamiSdkUiExtensionsEntryPoint().settingUrl
    } else {
      NamiSdkUiExtensionsEntryPoint().startSetupAKitUrl
    }

    // Language comes from the default locale and region from the caller's country code, while
    // debug and demo modes are always off.
    val presentedRoute = NamiSdkUiExtensions.presentTemplate(
      context = applicationContext,
      template = template,
      sdkConfig = SdkConfig(
        baseUrl = namiBaseUrl,
        appearance = if (isDarkTheme) {
          NamiAppearance.Dark
        } else {
          NamiAppearance.Light
        },
        language = Locale.getDefault().language,
        region = namiCountryCode,
        customerId = namiClientId,
        measureSystem = getMeasureSystem(),
        isDebugMode = false,
        isDemoMode = false
      )
    )
    // No popUpTo is given, so the launch destination stays on the back stack below the presented
    // route.
    navController.navigate(presentedRoute)
  }
}

/**
 * Maps the ICU measurement system of the default locale. For example, en_US gives US, which maps
 * to IMPERIAL, and de_DE gives SI, which maps to METRIC. UK also maps to IMPERIAL, and any other
 * value falls back to METRIC.
 */
internal fun getMeasureSystem(): NamiMeasureSystem {
  val ms = LocaleData.getMeasurementSystem(ULocale.forLocale(Locale.getDefault()))
  return when(ms) {
      LocaleData.MeasurementSystem.SI -> NamiMeasureSystem.METRIC
      LocaleData.MeasurementSystem.UK -> NamiMeasureSystem.IMPERIAL
      LocaleData.MeasurementSystem.US -> NamiMeasureSystem.IMPERIAL
      else -> NamiMeasureSystem.METRIC
  }
}

internal fun initNamiPairingSdk(namiSessionCode: String) {
  // runBlocking holds the calling thread until the suspending init returns, so the SDK is
  // initialized once this function returns.
  runBlocking { NamiSDK.init(namiSessionCode) }
}
