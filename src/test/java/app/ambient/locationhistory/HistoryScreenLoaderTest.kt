/*
 * Runs one HistoryScreenLoader reload against a canned summary response whose only device has
 * PrivacyMode set to 0. It then checks that the loader hides the privacy banner. The test
 * application, used as AlarmAppContract, is where the response is put. The view is a dynamic proxy
 * that answers only getPrivacyModeView, with a PrivacyModeView that records banner calls.
 */
package app.ambient.locationhistory

import ambient.charts.PrivacyModeView
import ambient.device.AmbientDevicePropertyItem
import app.ambient.map.AmbientMapComponent
import app.ambient3.AmbientInitialSizeModel
import app.ambient5.AmbientDeviceItem
import app.core2.AlarmAppContract
import app.settings.PermissionSetting
import com.lorvirio.alarmmobile.android.Launch
import com.lorvirio.alarmmobile.android.feature.ambient.caregiver.ui.view.AmbientCareGiverLocationHistoryView
import com.lorvirio.alarmmobile.android.feature.ambient.caregiver.webservice.response.GetAmbientGartaNiaEventsSummaryResponse
import com.lorvirio.alarmmobile.android.feature.ambient.core.webservices.response.AmbientGartaNiaItem
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.ConscryptMode

/**
 * The caregiver's location history reload (HistoryScreenLoader): the privacy banner follows the receiver's
 * PrivacyMode property, as on the first load.
 */
@RunWith(RobolectricTestRunner::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
@Config(shadows = [Launch.ShadowCrashReporter::class], instrumentedPackages = ["logging2"])
class HistoryScreenLoaderTest {
    @Test
    fun aReloadLeavesTheBannerHiddenWhilePrivacyModeIsOff() {
        // The test application implements AlarmAppContract, whose putResponse holds the canned
        // summary response for this run.
        val app = RuntimeEnvironment.getApplication() as AlarmAppContract
        val privacyModeOff = AmbientDevicePropertyItem(PermissionSetting.PrivacyMode, "0")
        app.putResponse(GetAmbientGartaNiaEventsSummaryResponse().apply {
            gartaNia = AmbientGartaNiaItem(nickName = "Ann", devices = listOf(AmbientDeviceItem(properties = listOf(privacyModeOff))))
        })
        // Stays null unless showBanner or hideBanner is called; false at the end means the last
        // such call was hideBanner.
        var bannerShown: Boolean? = null
        val banner = object : PrivacyModeView {
            override fun collapse() {}
            override fun showBanner() { bannerShown = true }
            override fun isExpanded() = true
            override fun expand() {}
            override fun hideBanner() { bannerShown = false }
        }
        // The proxy returns the recording banner for getPrivacyModeView and null for every other
        // method; for a method whose return type is primitive, a null from a proxy handler throws
        // when unboxed.
        val view = Proxy.newProxyInstance(
            javaClass.classLoader,
            arrayOf(AmbientCareGiverLocationHistoryView::class.java),
        ) { _, method, _ -> if (method.name == "getPrivacyModeView") banner else null } as AmbientCareGiverLocationHistoryView

        // The zoom of 15f and the default AmbientInitialSizeModel only build the map component;
        // the assertion rests on the banner calls alone.
        HistoryScreenLoader(AmbientMapComponent(app, 15f, AmbientInitialSizeModel()), view).execute()

        assertEquals(false, bannerShown)
    }
}
