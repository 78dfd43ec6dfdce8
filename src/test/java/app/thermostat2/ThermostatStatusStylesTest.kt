/*
 * Builds ThermostatStatusStyles from the application context and looks up the styles for the
 * cooling and heating alert values. It compares each style's text with the string resource of the
 * same name.
 */
package app.thermostat2

import app.resources2.StringResources
import com.lorvirio.alarmmobile.android.Launch
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.ConscryptMode
import thermostat.AlertEvent

/**
 * The thermostat status pill: a cooling alert reads as a cooling alert and a heating alert as a
 * heating alert.
 */
@RunWith(RobolectricTestRunner::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
@Config(shadows = [Launch.ShadowCrashReporter::class], instrumentedPackages = ["logging2"])
class ThermostatStatusStylesTest {
    @Test
    fun coolingAndHeatingAlertsShowTheirOwnText() {
        val context = RuntimeEnvironment.getApplication()
        // The styles are built from the same context that resolves the expected strings, so the
        // locale cannot make them differ.
        val styles = ThermostatStatusStyles(context)

        // The lookup key is the alert's value. Each alert is checked against its own string, so
        // swapping the two texts would fail both lines.
        assertEquals(context.getString(StringResources.thermostat_cooling_alert_status_text), styles.get(AlertEvent.COOLING_ALERT.value).str)
        assertEquals(context.getString(StringResources.thermostat_heating_alert_status_text), styles.get(AlertEvent.HEATING_ALERT.value).str)
    }
}
