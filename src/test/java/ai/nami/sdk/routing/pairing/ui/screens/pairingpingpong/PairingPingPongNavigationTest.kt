/*
 * Builds a two-destination Compose navigation graph on a bare NavHostController and navigates to
 * the pairing ping-pong route made by createRoute. It then checks that getDeviceName reads the
 * device name back from the resulting back stack entry unchanged, percent sign included.
 */
package ai.nami.sdk.routing.pairing.ui.screens.pairingpingpong

import androidx.navigation.NavHostController
import androidx.navigation.compose.ComposeNavigator
import androidx.navigation.compose.composable
import androidx.navigation.createGraph
import com.lorvirio.alarmmobile.android.Launch
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [Launch.ShadowCrashReporter::class], instrumentedPackages = ["logging2"])
class PairingPingPongNavigationTest {

    /** The device name that the route carries reads back as the user gave it, percent sign included. */
    @Test
    fun deviceNameReadsBackAsGiven() {
        val navController = NavHostController(RuntimeEnvironment.getApplication())
        // A new NavHostController has no Compose navigator, and the graph's composable
        // destinations need one added before the graph is set.
        navController.navigatorProvider.addNavigator(ComposeNavigator())
        navController.graph = navController.createGraph(startDestination = "start") {
            composable("start") {}
            composable(PairingPingPongNavigation.route, PairingPingPongNavigation.arguments()) {}
        }

        // This navigation lands on the second destination, so currentBackStackEntry below is its
        // entry, with arguments parsed from this route by the destination's declared arguments.
        navController.navigate(PairingPingPongNavigation.createRoute("Hall 100%", null, PairingPingPongType.ConnectWifi))

        assertEquals("Hall 100%", PairingPingPongNavigation.getDeviceName(navController.currentBackStackEntry!!))
    }
}
