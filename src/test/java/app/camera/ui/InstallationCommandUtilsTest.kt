/*
 * The provision item acts as a map keyed by ints. Writing key 11 (the chosen encryption payload)
 * and key 2 (the password) changes what keys 13 to 16 read back.
 */
package app.camera.ui

import app.jallenix.wizard.DeviceBrand
import com.lorvirio.alarmmobile.android.feature.video.torridex.businessobject.WirelessEncryptionProperties
import org.junit.Assert.assertEquals
import org.junit.Test

class InstallationCommandUtilsTest {
    /**
     * The name is "s" plus the type, and the payload is also the value later written to key 11 to
     * choose this entry.
     */
    private fun encryption(payload: String, type: Int) =
        WirelessEncryptionProperties("s$type", payload, type, 0, payload, type != 0, true, 0, 64)

    @Test
    fun theProvisionItemKeepsTheWepAndWpaEntriesInStepWithTheChosenEncryption() {
        val item = InstallationCommandUtils.getElvoRixItem(DeviceBrand.ADC, listOf(encryption("wep", 1), encryption("wpa2", 3)))
        item.put(2, "0123456789")
        item.put(11, "wep")
        // A 10-character WEP key is a 40-bit hex key: index 1, HEX, and the WPA password is cleared.
        assertEquals(listOf("1", "0123456789", "1", "HEX", ""), listOf(16, 14, 13, 15, 2).map { item.get(it) })

        // Choosing wpa2 before writing the new password clears keys 13, 14 and 16 and sets key 15
        // to ASCII.
        item.put(11, "wpa2")
        item.put(2, "secret-pass")
        assertEquals(listOf("", "", "", "ASCII", "secret-pass"), listOf(16, 14, 13, 15, 2).map { item.get(it) })
    }

    @Test
    fun switchingFromWepToWpaKeepsTheStoredPassword() {
        val item = InstallationCommandUtils.getElvoRixItem(DeviceBrand.ADC, listOf(encryption("wep", 1), encryption("wpa2", 3)))
        item.put(2, "0123456789")
        item.put(11, "wep")
        // Key 2 is not rewritten here. It read "" while WEP was chosen, yet "0123456789" comes
        // back once wpa2 is chosen, while key 14 reads empty.
        item.put(11, "wpa2")
        assertEquals(listOf("0123456789", ""), listOf(2, 14).map { item.get(it) })
    }
}
