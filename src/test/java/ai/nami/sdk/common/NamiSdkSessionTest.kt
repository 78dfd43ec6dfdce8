package ai.nami.sdk.common

import org.junit.Assert.assertEquals
import org.junit.Test

class NamiSdkSessionTest {

    @Test
    fun theLastPasswordSavedForANetworkIsTheOneGivenBack() {
        // The user retries a pairing with the corrected password of the same network.
        NamiSdkSession.saveWifiNetwork("Home Wi-Fi", "wrong-password")
        NamiSdkSession.saveWifiNetwork("Home Wi-Fi", "right-password")
        assertEquals("right-password", NamiSdkSession.getSavedPasswordFor("Home Wi-Fi"))
    }
}
