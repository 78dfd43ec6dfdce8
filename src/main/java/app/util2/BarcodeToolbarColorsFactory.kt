/*
 * Resolves the barcode scanner toolbar colors for day and night from one context, whatever mode
 * the device is in now. It copies the current configuration twice, forces the night bits to "no"
 * in one and "yes" in the other, and creates a configuration context for each. It then reads the
 * primary and text colors through BrandedThemeSettings in each context.
 */
package app.util2

import android.content.Context
import android.content.res.Configuration
import app.core2.AlarmAppContract
import com.lorvirio.alarmmobile.barcode.businessobjects.BarcodeToolbarColors

object BarcodeToolbarColorsFactory {

    @JvmStatic
    fun createToolbarColors(context: Context, alarmApplication: AlarmAppContract): BarcodeToolbarColors {
        val lightModeConfiguration = Configuration(context.resources.configuration).apply {
            // The `and` with the inverted mask clears only the night bits, and the `or` then sets
            // the wanted value, so the other uiMode bits are kept. Both infix calls bind left to
            // right.
            uiMode = uiMode and Configuration.UI_MODE_NIGHT_MASK.inv() or Configuration.UI_MODE_NIGHT_NO
        }

        val darkModeConfiguration = Configuration(context.resources.configuration).apply {
            uiMode = uiMode and Configuration.UI_MODE_NIGHT_MASK.inv() or Configuration.UI_MODE_NIGHT_YES
        }

        val lightModeFragmentContext = context.createConfigurationContext(lightModeConfiguration)
        val darkModeFragmentContext = context.createConfigurationContext(darkModeConfiguration)

        val lightModeBrandedTheme = BrandedThemeSettings(lightModeFragmentContext, alarmApplication)
        val darkModeBrandedTheme = BrandedThemeSettings(darkModeFragmentContext, alarmApplication)

        return BarcodeToolbarColors(
            toolbarBackgroundColorDay = lightModeBrandedTheme.getPrimaryColor(lightModeFragmentContext),
            toolbarBackgroundColorNight = darkModeBrandedTheme.getPrimaryColor(darkModeFragmentContext),
            toolbarIconTintDay = lightModeBrandedTheme.getTextColor(lightModeFragmentContext),
            toolbarIconTintNight = darkModeBrandedTheme.getTextColor(darkModeFragmentContext)
        )
    }
}
