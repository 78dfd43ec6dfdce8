/*
 * Registers the pairing flow as a nested Compose Navigation graph, with one composable destination
 * per pairing screen, starting at the place-fetching screen. The builder creates the device API,
 * the NamiPairing core and one PairingFlowViewModel up front, and every destination that takes a
 * view model is handed that same instance. Moves between screens go through launchNextScreen,
 * which asks NamiPairingSdkNavigation for a custom route before falling back to the requested one.
 * closePairingSdk cancels the flow and pops the whole graph. Every destination wraps its content
 * in NamiSdkTheme, so host theme overrides apply per field. The mutable parameters string is
 * written by two destinations and read by launchNextScreen and by the entry and success screens.
 */
package ai.nami.sdk.pairing.ui.navigation

import action.PairingFlowAction
import ai.nami.sdk.pairing.NamiPairingSdk
import ai.nami.sdk.pairing.data.apis.CompanionApi
import ai.nami.sdk.pairing.data.apis.DeviceApi
import ai.nami.sdk.pairing.model.NamiPairingOutput
import ai.nami.sdk.pairing.model.PairingDeviceInfo
import ai.nami.sdk.pairing.ui.designsystem.theme.LocalNamiSdkColors
import ai.nami.sdk.designsystem.theme.LocalNamiSdkShapes
import ai.nami.sdk.designsystem.theme.LocalNamiSdkSpaces
import ai.nami.sdk.pairing.ui.designsystem.theme.NamiSdkTheme
import ai.nami.sdk.pairing.ui.designsystem.theme.LocalNamiSdkTypography
import ai.nami.sdk.pairing.ui.screens.connectwifi.addanotherwifinetwork.AddAnotherWifiNetworkNavigation
import ai.nami.sdk.pairing.ui.screens.connectwifi.enterwifipassword.EnterWifiPasswordNavigation
import ai.nami.sdk.pairing.ui.screens.connectwifi.fail.ConnectWifiFailNavigation
import ai.nami.sdk.pairing.ui.screens.connectwifi.intro.ConnectWifiIntroNavigation
import ai.nami.sdk.pairing.ui.screens.connectwifi.scanning.ScanningWifiNetworkNavigation
import ai.nami.sdk.pairing.ui.screens.devicename.DeviceNameNavigation
import ai.nami.sdk.pairing.ui.screens.devicename.RenamingDeviceNavigation
import ai.nami.sdk.pairing.ui.screens.fetchpairingplace.FetchPairingPlaceNavigation
import ai.nami.sdk.pairing.ui.screens.fetchpairingplace.FetchPairingPlaceViewModel
import ai.nami.sdk.pairing.ui.screens.pairingpingpong.PairingPingPongNavigation
import ai.nami.sdk.pairing.ui.screens.pairingsuccess.PairingSuccessNavigation
import ai.nami.sdk.pairing.ui.screens.scanqrcode.ScanQRCodeNavigation
import ai.nami.sdk.pairing.ui.screens.thread.borderrouter.SetupThreadBorderRouterNavigation
import ai.nami.sdk.pairing.ui.screens.thread.enddevice.SetupThreadEndDeviceNavigation
import ai.nami.sdk.pairing.ui.screens.thread.threadnetworks.ThreadNetworkSelectionNavigation
import androidx.annotation.Keep
import androidx.compose.runtime.remember
import androidx.lifecycle.Lifecycle
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavType
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import androidx.navigation.navigation
import core.NamiPairing
import core.PairingEnvironment
import core.PairingFlowViewModel
import kotlinx.coroutines.Dispatchers
import local.LocalPairingDataSource
import local.LocalPairingRepository
import network.provideRetrofit
import pairingcomplete.PairingCompleteNavigation
import pairingentry.PairingEntryNavigation
import pairingintro.PairingIntroNavigation
import pairingwait.PairingWaitNavigation
import repository.CompanionRepository
import repository.DeviceRepository
import routeinfo.NamiPairingSdkRouteInfoProvider
import usecase.CompanionUseCase
import usecase.DeviceUseCase
import wifipassword.WifiPasswordNavigation

@Keep
fun NavGraphBuilder.namiPairingSdkGraph(
    navController: NavController,
    onNavigationEvent: ((code: Int, payload: Map<String, String>) -> Unit)? = null,
    onPairSuccess: (List<PairingDeviceInfo>, customerData: Map<String, String>, output: NamiPairingOutput) -> Unit
) {
    // The NavController's context is reused for the local data source, the local repository and
    // the PairingEnvironment below.
    val context = navController.context

    // Device API proxy from the shared Retrofit provider; it backs the DeviceUseCase inside
    // namiPairing.
    val deviceApi = provideRetrofit().create(DeviceApi::class.java)

    // Core pairing object combining remote device calls and local pairing storage. Both layers are
    // given Dispatchers.IO as their dispatcher.
    val namiPairing = NamiPairing(
        DeviceUseCase(DeviceRepository(deviceApi), Dispatchers.IO),
        LocalPairingRepository(LocalPairingDataSource(context), context, Dispatchers.IO)
    )

    // The single flow view model shared by every screen that takes a vm argument. Its fourth
    // argument is a separate DeviceUseCase built on a new provideRetrofit call, not the one held
    // by namiPairing.
    val vm = PairingFlowViewModel(
        namiPairing,
        Dispatchers.IO,
        PairingEnvironment(navController.context),
        DeviceUseCase(DeviceRepository(provideRetrofit().create(DeviceApi::class.java)), Dispatchers.IO)
    )

    // Shared, mutable and captured by reference by the lambdas below. It starts as null and is
    // overwritten whenever FetchPairingPlace or ScanQRCode composes while resumed.
    // launchNextScreen reads it each time it runs. PairingEntry and PairingSuccess read it when
    // they compose, so they see whatever the last writer stored, not an argument of their own back
    // stack entry.
    var parameters: String? = null

    // Cancel comes first, so the view model gets the Cancel action while the screens are still on
    // the stack. The pop is inclusive on the graph route, so it removes every destination of this
    // nested graph along with the graph itself. Control returns to whatever the host had below it.
    val closePairingSdk: () -> Unit = {
        vm.cancel(PairingFlowAction.Cancel)
        navController.popBackStack(NamiPairingSdkRoute, true)
    }

    // Single navigation path handed to most screens. Callers pass their own route and destination
    // plus the wanted next ones. The custom-route lookup can then redirect the step.
    val launchNextScreen: (
        currentRoute: String,
        nextRoute: String,
        currentDestination: String,
        nextDestination: String
    ) -> Unit = { currentRoute, nextRoute, currentDestination, nextDestination ->
        val routeInfo = NamiPairingSdkRouteInfoProvider(
            currentRoute,
            nextRoute,
            currentDestination,
            nextDestination
        )
        val changedNextRoute = NamiPairingSdkNavigation.getCustomRouteFor(routeInfo, parameters)
        if (!changedNextRoute.isNullOrEmpty()) {
            // The step's route info is recorded only when an override is taken. Default steps
            // leave NamiPairingSdkNavigation untouched.
            NamiPairingSdkNavigation.store(routeInfo)
            // Navigates to the override route instead of nextRoute.
            navController.navigate(changedNextRoute)
        } else {
            // No override (null or empty), so the route the screen asked for is used unchanged.
            navController.navigate(nextRoute)
        }
    }

    // All destinations live under the NamiPairingSdkRoute route. That is what lets closePairingSdk
    // pop the whole flow with one inclusive popBackStack call. Entering the graph lands on
    // FetchPairingPlace first.
    navigation(
        startDestination = FetchPairingPlaceNavigation.route,
        route = NamiPairingSdkRoute
    ) {
        // First screen of the flow. It receives the session code and room UUID as required
        // strings, plus optional parameters and a cancel flag.
        composable(
            route = FetchPairingPlaceNavigation.route,
            arguments = listOf(
                navArgument("sessionCode") {
                    type = NavType.StringType
                },
                navArgument("roomUUID") {
                    type = NavType.StringType
                },
                navArgument("parameters") {
                    // parameters may be null. This destination copies it into the shared variable.
                    type = NavType.StringType
                    nullable = true
                },
                navArgument("shouldCancelPairingArg") {
                    // Default false, so a route without this argument resolves the flag to false
                    // instead of failing to match.
                    type = NavType.BoolType
                    defaultValue = false
                    nullable = false
                },
            )
        ) {
            // Content is emitted only while this back stack entry is RESUMED; in any other
            // lifecycle state the destination draws nothing. That also means the write to
            // parameters happens only while the screen is resumed.
            if (it.lifecycle.currentState == Lifecycle.State.RESUMED) {
                val token = FetchPairingPlaceNavigation.getSessionCode(it)
                val roomUUIDArg = FetchPairingPlaceNavigation.getRoomId(it)
                // Overwrites the shared parameters, so later custom-route lookups and the entry
                // and success screens see this entry's value.
                parameters = FetchPairingPlaceNavigation.getParameters(it)
                // Keeps one FetchPairingPlaceViewModel across recompositions of this destination.
                // Because remember sits inside the RESUMED branch, the instance is forgotten when
                // the branch leaves composition. A new one, with a new CompanionApi, is built when
                // the branch is entered again.
                val fetchPairingPlaceViewModel = remember {
                    val companionApi = provideRetrofit().create(CompanionApi::class.java)
                    FetchPairingPlaceViewModel(
                        CompanionUseCase(CompanionRepository(companionApi), Dispatchers.IO)
                    )
                }
                // customizeTheme may be null. Each of the four theme parts falls back on its own
                // to the current composition local. For example, if only colors are customized,
                // typography, shapes and spaces come from the surrounding theme. Every destination
                // below repeats this same fallback.
                val themeData = NamiPairingSdk.customizeTheme
                NamiSdkTheme(
                    typography = themeData?.typography
                        ?: LocalNamiSdkTypography.current,
                    colors = themeData?.colors
                        ?: LocalNamiSdkColors.current,
                    shapes = themeData?.shapes
                        ?: LocalNamiSdkShapes.current,
                    spaces = themeData?.spaces
                        ?: LocalNamiSdkSpaces.current
                ) {
                    // Gets launchNextScreen and navController but no closePairingSdk. It uses its
                    // own view model, not the shared vm.
                    FetchPairingPlaceContent(
                        token = token,
                        roomId = roomUUIDArg,
                        viewModel = fetchPairingPlaceViewModel,
                        launchNextScreen = launchNextScreen,
                        navController = navController
                    )
                }
            }
        }

        // QR scanning screen. Place, zone and room ids are required Ints, with optional parameters
        // and the cancel flag.
        composable(
            route = ScanQRCodeNavigation.route,
            arguments = listOf(
                navArgument("placeIdArg") {
                    type = NavType.IntType
                },
                navArgument("zoneIdArg") {
                    type = NavType.IntType
                },
                navArgument("roomIdArg") {
                    type = NavType.IntType
                },
                navArgument("parameters") {
                    type = NavType.StringType
                    nullable = true
                },
                navArgument("shouldCancelPairingArg") {
                    type = NavType.BoolType
                    defaultValue = false
                    nullable = false
                },
            )
        ) {
            // Same RESUMED gate as FetchPairingPlace: nothing is drawn, and parameters is not
            // written, outside the resumed state.
            if (it.lifecycle.currentState == Lifecycle.State.RESUMED) {
                // The values are read through ScanQRCodeNavigation's extension properties on the
                // back stack entry, scoped with with().
                val placeIdArg = with(ScanQRCodeNavigation) { it.placeId }
                val zoneIdArg = with(ScanQRCodeNavigation) { it.zoneId }
                val roomIdArg = with(ScanQRCodeNavigation) { it.roomId }
                val zoneNameArg = with(ScanQRCodeNavigation) { it.zoneName }
                // Second writer of the shared parameters. Whichever of FetchPairingPlace and
                // ScanQRCode composed last while resumed decides its value.
                parameters = with(ScanQRCodeNavigation) { it.parameters }
                // The cancel flag is read through NamiNavigationBuilder, as in most destinations
                // below.
                val shouldCancelPairing = NamiNavigationBuilder.isShouldCancelPairing(it)
                val themeData = NamiPairingSdk.customizeTheme
                NamiSdkTheme(
                    typography = themeData?.typography
                        ?: LocalNamiSdkTypography.current,
                    colors = themeData?.colors
                        ?: LocalNamiSdkColors.current,
                    shapes = themeData?.shapes
                        ?: LocalNamiSdkShapes.current,
                    spaces = themeData?.spaces
                        ?: LocalNamiSdkSpaces.current
                ) {
                    // Gets the shared vm, closePairingSdk and launchNextScreen along with the ids
                    // read above.
                    ScanQrComposable(
                        shouldCancelPairing = shouldCancelPairing,
                        closePairingSdk = closePairingSdk,
                        vm = vm,
                        zoneNameArg = zoneNameArg,
                        roomIdArg = roomIdArg,
                        zoneIdArg = zoneIdArg,
                        placeId = placeIdArg,
                        launchNextScreen = launchNextScreen
                    )
                }
            }
        }

        // Pairing entry screen; its only arguments are the cancel flag and optional parameters.
        composable(
            route = PairingEntryNavigation.route,
            arguments = listOf(
                navArgument("shouldCancelPairingArg") {
                    type = NavType.BoolType
                    defaultValue = false
                    nullable = false
                },
                navArgument("parameters") {
                    type = NavType.StringType
                    nullable = true
                }
            )
        ) {
            // Also drawn only while the entry is RESUMED.
            if (it.lifecycle.currentState == Lifecycle.State.RESUMED) {
                val shouldCancelPairing: Boolean = NamiNavigationBuilder.isShouldCancelPairing(it)
                val themeData = NamiPairingSdk.customizeTheme
                NamiSdkTheme(
                    typography = themeData?.typography
                        ?: LocalNamiSdkTypography.current,
                    colors = themeData?.colors
                        ?: LocalNamiSdkColors.current,
                    shapes = themeData?.shapes
                        ?: LocalNamiSdkShapes.current,
                    spaces = themeData?.spaces
                        ?: LocalNamiSdkSpaces.current
                ) {
                    // The parameters passed here is the shared captured variable as of this
                    // composition, not the parameters argument declared on this destination.
                    PairingEntryScreen(
                        shouldCancelPairing = shouldCancelPairing,
                        pairingFlowViewModel = vm,
                        closePairingSdk = closePairingSdk,
                        parameters = parameters,
                        launchNextScreen = launchNextScreen,
                    )
                }
            }
        }

        // Device naming screen. Room id (Int), zone name and default name (Strings) are required.
        composable(
            route = DeviceNameNavigation.route,
            arguments = listOf(
                navArgument("roomIdArg") {
                    type = NavType.IntType
                },
                navArgument("zoneNameArg") {
                    type = NavType.StringType
                },
                navArgument("defaultNameArg") {
                    type = NavType.StringType
                },
                navArgument("parameters") {
                    type = NavType.StringType
                    nullable = true
                },
                navArgument("shouldCancelPairingArg") {
                    type = NavType.BoolType
                    defaultValue = false
                    nullable = false
                }
            )
        ) {
            // RESUMED gate as above.
            if (it.lifecycle.currentState == Lifecycle.State.RESUMED) {
                val shouldCancelPairing = NamiNavigationBuilder.isShouldCancelPairing(it)
                val themeData = NamiPairingSdk.customizeTheme
                // The typed arguments are read through DeviceNameNavigation's getters.
                val roomIdArg = DeviceNameNavigation.getRoomId(it)
                val zoneNameArg = DeviceNameNavigation.getZoneName(it)
                val defaultNameArg = DeviceNameNavigation.getDefaultName(it)
                NamiSdkTheme(
                    typography = themeData?.typography
                        ?: LocalNamiSdkTypography.current,
                    colors = themeData?.colors
                        ?: LocalNamiSdkColors.current,
                    shapes = themeData?.shapes
                        ?: LocalNamiSdkShapes.current,
                    spaces = themeData?.spaces
                        ?: LocalNamiSdkSpaces.current
                ) {
                    // The default name from the route goes in as defaultDeviceName for the shared
                    // vm's naming step.
                    DeviceNameScreenContent(
                        vm = vm,
                        shouldCancelPairing = shouldCancelPairing,
                        roomId = roomIdArg,
                        defaultDeviceName = defaultNameArg,
                        closePairingSdk = closePairingSdk,
                        zoneName = zoneNameArg,
                        launchNextScreen = launchNextScreen
                    )
                }
            }
        }

        // Rename screen keyed by zone name. Unlike the destinations above, it has no RESUMED
        // check, so its content composes in whatever lifecycle state the host draws it.
        composable(
            route = RenamingDeviceNavigation.route,
            arguments = listOf(
                navArgument("zoneNameArg") {
                    type = NavType.StringType
                },
                navArgument("shouldCancelPairingArg") {
                    type = NavType.BoolType
                    defaultValue = false
                    nullable = false
                },
            )
        ) {
            // Zone name from the route; the cancel flag goes through NamiNavigationBuilder.
            val zoneNameArg = RenamingDeviceNavigation.getZoneName(it)
            val themeData = NamiPairingSdk.customizeTheme
            val shouldCancelPairing = NamiNavigationBuilder.isShouldCancelPairing(it)
            NamiSdkTheme(
                typography = themeData?.typography
                    ?: LocalNamiSdkTypography.current,
                colors = themeData?.colors
                    ?: LocalNamiSdkColors.current,
                shapes = themeData?.shapes
                    ?: LocalNamiSdkShapes.current,
                spaces = themeData?.spaces
                    ?: LocalNamiSdkSpaces.current
            ) {
                // Gets the shared vm, closePairingSdk and launchNextScreen.
                RenamingDeviceScreenContent(
                    vm = vm,
                    shouldCancelPairing = shouldCancelPairing,
                    closePairingSdk = closePairingSdk,
                    launchNextScreen = launchNextScreen,
                    zoneNameArg = zoneNameArg
                )
            }

        }

        // Intro screen with no route arguments and no RESUMED check.
        composable(
            route = PairingIntroNavigation.route,
        ) {
            val themeData = NamiPairingSdk.customizeTheme
            NamiSdkTheme(
                typography = themeData?.typography
                    ?: LocalNamiSdkTypography.current,
                colors = themeData?.colors
                    ?: LocalNamiSdkColors.current,
                shapes = themeData?.shapes
                    ?: LocalNamiSdkShapes.current,
                spaces = themeData?.spaces
                    ?: LocalNamiSdkSpaces.current
            ) {
                // Receives navController directly and is not handed launchNextScreen.
                PairingIntroContent(vm, closePairingSdk, navController)
            }
        }

        // Thread border router setup. Device name and zone name are required strings, plus the
        // cancel flag.
        composable(
            route = SetupThreadBorderRouterNavigation.route,
            arguments = listOf(
                navArgument("deviceNameArg") {
                    type = NavType.StringType
                },
                navArgument("zoneNameArg") {
                    type = NavType.StringType
                },
                navArgument("shouldCancelPairingArg") {
                    type = NavType.BoolType
                    defaultValue = false
                    nullable = false
                },
            )
        ) {
            // The cancel flag, zone name and device name are all read from this entry's arguments.
            val shouldCancelPairing = NamiNavigationBuilder.isShouldCancelPairing(it)
            val themeData = NamiPairingSdk.customizeTheme
            val zoneNameArg = SetupThreadBorderRouterNavigation.getZoneName(it)
            val deviceNameArg = SetupThreadBorderRouterNavigation.getDeviceName(it)
            NamiSdkTheme(
                typography = themeData?.typography
                    ?: LocalNamiSdkTypography.current,
                colors = themeData?.colors
                    ?: LocalNamiSdkColors.current,
                shapes = themeData?.shapes
                    ?: LocalNamiSdkShapes.current,
                spaces = themeData?.spaces
                    ?: LocalNamiSdkSpaces.current
            ) {
                // Each Thread and Wi-Fi setup screen below takes the same shared vm,
                // closePairingSdk and launchNextScreen, differing only in the route values passed.
                SetupThreadBorderRouterContent(
                    shouldCancelPairing = shouldCancelPairing,
                    vm = vm,
                    zoneNameArg = zoneNameArg,
                    closePairingSdk = closePairingSdk,
                    deviceNameArg = deviceNameArg,
                    launchNextScreen = launchNextScreen
                )
            }
        }

        // Thread end device setup, with the same argument set as the border router screen.
        composable(
            route = SetupThreadEndDeviceNavigation.route,
            arguments = listOf(
                navArgument("deviceNameArg") {
                    type = NavType.StringType
                },
                navArgument("zoneNameArg") {
                    type = NavType.StringType
                },
                navArgument("shouldCancelPairingArg") {
                    type = NavType.BoolType
                    defaultValue = false
                    nullable = false
                },
            )
        ) {
            val themeData = NamiPairingSdk.customizeTheme
            val zoneNameArg = SetupThreadEndDeviceNavigation.getZoneName(it)
            val deviceNameArg = SetupThreadEndDeviceNavigation.getDeviceName(it)
            val shouldCancelPairing = NamiNavigationBuilder.isShouldCancelPairing(it)
            NamiSdkTheme(
                typography = themeData?.typography
                    ?: LocalNamiSdkTypography.current,
                colors = themeData?.colors
                    ?: LocalNamiSdkColors.current,
                shapes = themeData?.shapes
                    ?: LocalNamiSdkShapes.current,
                spaces = themeData?.spaces
                    ?: LocalNamiSdkSpaces.current
            ) {
                // Content for the end device path, given the names read from this entry.
                ThreadEndDeviceComposable(
                    shouldCancelPairing = shouldCancelPairing,
                    vm = vm,
                    deviceNameArg = deviceNameArg,
                    closePairingSdk = closePairingSdk,
                    zoneNameArg = zoneNameArg,
                    launchNextScreen = launchNextScreen
                )
            }

        }

        // Thread network selection. It also takes a required Int product id.
        composable(
            route = ThreadNetworkSelectionNavigation.route,
            arguments = listOf(
                navArgument("deviceNameArg") {
                    type = NavType.StringType
                },
                navArgument("zoneNameArg") {
                    type = NavType.StringType
                },
                navArgument("productIdArg") {
                    type = NavType.IntType
                },
                navArgument("shouldCancelPairingArg") {
                    type = NavType.BoolType
                    defaultValue = false
                    nullable = false
                },
            )
        ) {
            val themeData = NamiPairingSdk.customizeTheme
            val zoneName = ThreadNetworkSelectionNavigation.getZoneName(it)
            val deviceName = ThreadNetworkSelectionNavigation.getDeviceName(it)
            // The product id goes into the network screen along with the zone and device names.
            val productId = ThreadNetworkSelectionNavigation.getProductId(it)
            val shouldCancelPairing = NamiNavigationBuilder.isShouldCancelPairing(it)
            NamiSdkTheme(
                typography = themeData?.typography
                    ?: LocalNamiSdkTypography.current,
                colors = themeData?.colors
                    ?: LocalNamiSdkColors.current,
                shapes = themeData?.shapes
                    ?: LocalNamiSdkShapes.current,
                spaces = themeData?.spaces
                    ?: LocalNamiSdkSpaces.current
            ) {
                ThreadNetworkScreenContent(
                    shouldCancelPairing = shouldCancelPairing,
                    vm = vm,
                    closePairingSdk = closePairingSdk,
                    productId = productId,
                    zoneName = zoneName,
                    deviceNameArg = deviceName,
                    launchNextScreen = launchNextScreen
                )
            }
        }

        // Wi-Fi intro. isFirstDeviceArg is a required Bool with no default, unlike the cancel
        // flag.
        composable(
            route = ConnectWifiIntroNavigation.route,
            arguments = listOf(
                navArgument("isFirstDeviceArg") {
                    type = NavType.BoolType
                },
                navArgument("zoneNameArg") {
                    type = NavType.StringType
                },
                navArgument("shouldCancelPairingArg") {
                    type = NavType.BoolType
                    defaultValue = false
                    nullable = false
                },
            )
        ) {
            // Zone name, first-device flag and device name are read through
            // ConnectWifiIntroNavigation's getters.
            val zoneName = ConnectWifiIntroNavigation.getZoneName(it)
            val isFirstDevice = ConnectWifiIntroNavigation.isFirstDevice(it)
            val deviceNameArg = ConnectWifiIntroNavigation.getDeviceName(it)
            val themeData = NamiPairingSdk.customizeTheme
            val shouldCancelPairing = NamiNavigationBuilder.isShouldCancelPairing(it)
            NamiSdkTheme(
                typography = themeData?.typography
                    ?: LocalNamiSdkTypography.current,
                colors = themeData?.colors
                    ?: LocalNamiSdkColors.current,
                shapes = themeData?.shapes
                    ?: LocalNamiSdkShapes.current,
                spaces = themeData?.spaces
                    ?: LocalNamiSdkSpaces.current
            ) {
                // The first-device flag is forwarded so the content can vary by it.
                ConnectWifiScreenContent(
                    vm = vm,
                    shouldCancelPairing = shouldCancelPairing,
                    closePairingSdk = closePairingSdk,
                    isFirstDevice = isFirstDevice,
                    zoneNameArg = zoneName,
                    deviceNameArg = deviceNameArg,
                    launchNextScreen = launchNextScreen
                )
            }
        }

        // Wi-Fi network scanning, taking device name, zone name and the cancel flag.
        composable(
            route = ScanningWifiNetworkNavigation.route,
            arguments = listOf(
                navArgument("deviceNameArg") {
                    type = NavType.StringType
                },
                navArgument("zoneNameArg") {
                    type = NavType.StringType
                },
                navArgument("shouldCancelPairingArg") {
                    type = NavType.BoolType
                    defaultValue = false
                    nullable = false
                },
            )
        ) {
            val themeData = NamiPairingSdk.customizeTheme
            val deviceNameArg = ScanningWifiNetworkNavigation.getDeviceName(it)
            val zoneNameArg = ScanningWifiNetworkNavigation.getZoneName(it)
            val shouldCancelPairing = NamiNavigationBuilder.isShouldCancelPairing(it)
            NamiSdkTheme(
                typography = themeData?.typography
                    ?: LocalNamiSdkTypography.current,
                colors = themeData?.colors
                    ?: LocalNamiSdkColors.current,
                shapes = themeData?.shapes
                    ?: LocalNamiSdkShapes.current,
                spaces = themeData?.spaces
                    ?: LocalNamiSdkSpaces.current
            ) {
                // Gets the shared vm, closePairingSdk and launchNextScreen.
                ScanningWifiNetworkContent(
                    shouldCancelPairing = shouldCancelPairing,
                    vm = vm,
                    deviceNameArg = deviceNameArg,
                    closePairingSdk = closePairingSdk,
                    zoneNameArg = zoneNameArg,
                    launchNextScreen = launchNextScreen
                )
            }
        }

        // WifiPassword route with no arguments; it shows PairingEndScreenContent.
        composable(
            route = WifiPasswordNavigation.route
        ) {
            val themeData = NamiPairingSdk.customizeTheme
            NamiSdkTheme(
                typography = themeData?.typography
                    ?: LocalNamiSdkTypography.current,
                colors = themeData?.colors
                    ?: LocalNamiSdkColors.current,
                shapes = themeData?.shapes
                    ?: LocalNamiSdkShapes.current,
                spaces = themeData?.spaces
                    ?: LocalNamiSdkSpaces.current
            ) {
                // Gets navController directly and is not handed launchNextScreen.
                PairingEndScreenContent(
                    vm = vm,
                    closePairingSdk = closePairingSdk,
                    navController = navController
                )
            }
        }

        // Password entry. Only device name and zone name are declared; there is no cancel flag
        // argument here.
        composable(
            route = EnterWifiPasswordNavigation.route,
            arguments = listOf(
                navArgument("deviceNameArg") {
                    type = NavType.StringType
                },
                navArgument("zoneNameArg") {
                    type = NavType.StringType
                },
            )
        ) {
            val themeData = NamiPairingSdk.customizeTheme
            val deviceNameArg = EnterWifiPasswordNavigation.getDeviceName(it)
            val zoneNameArg = EnterWifiPasswordNavigation.getZoneName(it)
            NamiSdkTheme(
                typography = themeData?.typography
                    ?: LocalNamiSdkTypography.current,
                colors = themeData?.colors
                    ?: LocalNamiSdkColors.current,
                shapes = themeData?.shapes
                    ?: LocalNamiSdkShapes.current,
                spaces = themeData?.spaces
                    ?: LocalNamiSdkSpaces.current
            ) {
                // Gets both launchNextScreen and navController but no closePairingSdk.
                WifiPasswordContentLambda(
                    vm = vm,
                    deviceNameArg = deviceNameArg,
                    zoneNameArg = zoneNameArg,
                    launchNextScreen = launchNextScreen,
                    navController = navController
                )
            }
        }

        // Adding another Wi-Fi network, with the same two required string arguments as password
        // entry.
        composable(
            route = AddAnotherWifiNetworkNavigation.route,
            arguments = listOf(
                navArgument("deviceNameArg") {
                    type = NavType.StringType
                },
                navArgument("zoneNameArg") {
                    type = NavType.StringType
                },
            )
        ) {
            val themeData = NamiPairingSdk.customizeTheme
            val deviceNameArg = AddAnotherWifiNetworkNavigation.getDeviceName(it)
            val zoneNameArg = AddAnotherWifiNetworkNavigation.getZoneName(it)
            NamiSdkTheme(
                typography = themeData?.typography
                    ?: LocalNamiSdkTypography.current,
                colors = themeData?.colors
                    ?: LocalNamiSdkColors.current,
                shapes = themeData?.shapes
                    ?: LocalNamiSdkShapes.current,
                spaces = themeData?.spaces
                    ?: LocalNamiSdkSpaces.current
            ) {
                // Same set of inputs as the password entry content.
                AddAnotherWifiNetworkContent(
                    vm = vm,
                    deviceNameArg = deviceNameArg,
                    zoneNameArg = zoneNameArg,
                    launchNextScreen = launchNextScreen,
                    navController = navController
                )
            }
        }

        // Wi-Fi failure screen. No arguments are declared on the route.
        composable(
            route = ConnectWifiFailNavigation.route,
        ) {
            val themeData = NamiPairingSdk.customizeTheme
            // The retry target is read from the entry through ConnectWifiFailNavigation and handed
            // to the content together with navController.
            val retryScreen = ConnectWifiFailNavigation.getRetryScreen(it)
            NamiSdkTheme(
                typography = themeData?.typography
                    ?: LocalNamiSdkTypography.current,
                colors = themeData?.colors
                    ?: LocalNamiSdkColors.current,
                shapes = themeData?.shapes
                    ?: LocalNamiSdkShapes.current,
                spaces = themeData?.spaces
                    ?: LocalNamiSdkSpaces.current
            ) {
                // Gets the shared vm, closePairingSdk, the retry target and navController.
                ConnectWifiFailContent(
                    vm = vm,
                    closePairingSdk = closePairingSdk,
                    retryScreen = retryScreen,
                    navController = navController
                )
            }
        }

        // Ping-pong check between app and device. Device name and zone name are required strings.
        composable(
            route = PairingPingPongNavigation.route,
            arguments = listOf(
                navArgument("deviceNameArg") {
                    type = NavType.StringType
                },
                navArgument("zoneNameArg") {
                    type = NavType.StringType
                },
            )
        ) {
            val themeData = NamiPairingSdk.customizeTheme
            val deviceNameArg = PairingPingPongNavigation.getDeviceName(it)
            val zoneNameArg = PairingPingPongNavigation.getZoneName(it)
            // A retry target is also read here and passed on with launchNextScreen.
            val retryScreen = PairingPingPongNavigation.getRetryScreen(it)
            NamiSdkTheme(
                typography = themeData?.typography
                    ?: LocalNamiSdkTypography.current,
                colors = themeData?.colors
                    ?: LocalNamiSdkColors.current,
                shapes = themeData?.shapes
                    ?: LocalNamiSdkShapes.current,
                spaces = themeData?.spaces
                    ?: LocalNamiSdkSpaces.current
            ) {
                PairingPingPongContent(
                    vm = vm,
                    closePairingSdk = closePairingSdk,
                    deviceNameArg = deviceNameArg,
                    zoneNameArg = zoneNameArg,
                    launchNextScreen = launchNextScreen,
                    retryScreen = retryScreen
                )
            }
        }

        // Waiting screen with no arguments. It gets only the shared vm and closePairingSdk.
        composable(
            route = PairingWaitNavigation.route,
        ) {
            val themeData = NamiPairingSdk.customizeTheme
            NamiSdkTheme(
                typography = themeData?.typography
                    ?: LocalNamiSdkTypography.current,
                colors = themeData?.colors
                    ?: LocalNamiSdkColors.current,
                shapes = themeData?.shapes
                    ?: LocalNamiSdkShapes.current,
                spaces = themeData?.spaces
                    ?: LocalNamiSdkSpaces.current
            ) {
                PairingWaitContent(
                    vm = vm,
                    closePairingSdk = closePairingSdk
                )
            }
        }

        // Success screen. Its argument list comes from PairingSuccessNavigation.navArguments, not
        // from an inline list.
        composable(
            route = PairingSuccessNavigation.route,
            arguments = PairingSuccessNavigation.navArguments
        ) {
            // All five values come from PairingSuccessNavigation's extension properties on the
            // entry.
            val id = with(PairingSuccessNavigation) { it.id }
            val deviceNameArg = with(PairingSuccessNavigation) { it.deviceName }
            val zoneNameArg = with(PairingSuccessNavigation) { it.zoneName }
            val productIdArg = with(PairingSuccessNavigation) { it.productId }
            val isWidarArg = with(PairingSuccessNavigation) { it.isWidar }
            val themeData = NamiPairingSdk.customizeTheme
            NamiSdkTheme(
                typography = themeData?.typography
                    ?: LocalNamiSdkTypography.current,
                colors = themeData?.colors
                    ?: LocalNamiSdkColors.current,
                shapes = themeData?.shapes
                    ?: LocalNamiSdkShapes.current,
                spaces = themeData?.spaces
                    ?: LocalNamiSdkSpaces.current
            ) {
                // The only destination handed the host's onPairSuccess and onNavigationEvent
                // callbacks. It also gets the current shared parameters and launchNextScreen.
                PairingSuccessContent(
                    productId = productIdArg,
                    deviceNameArg = deviceNameArg,
                    zoneNameArg = zoneNameArg,
                    vm = vm,
                    id = id,
                    isWidar = isWidarArg,
                    parameters = parameters,
                    closePairingSdk = closePairingSdk,
                    onPairSuccess = onPairSuccess,
                    onNavigationEvent = onNavigationEvent,
                    launchNextScreen = launchNextScreen
                )
            }
        }

        // Final screen. It takes no arguments and is given only closePairingSdk.
        composable(
            route = PairingCompleteNavigation.route,
        ) {
            val themeData = NamiPairingSdk.customizeTheme
            NamiSdkTheme(
                typography = themeData?.typography
                    ?: LocalNamiSdkTypography.current,
                colors = themeData?.colors
                    ?: LocalNamiSdkColors.current,
                shapes = themeData?.shapes
                    ?: LocalNamiSdkShapes.current,
                spaces = themeData?.spaces
                    ?: LocalNamiSdkSpaces.current
            ) {
                PairingCompleteContent(
                    closePairingSdk = closePairingSdk
                )
            }
        }
    }
}

@Keep
const val NamiPairingSdkRoute = "namiParing"

/**
 * Same RESUMED comparison that the FetchPairingPlace, ScanQRCode, PairingEntry and DeviceName
 * destinations perform inline.
 */
internal fun NavBackStackEntry.isLifecycleResumed(): Boolean =
    lifecycle.currentState == Lifecycle.State.RESUMED
