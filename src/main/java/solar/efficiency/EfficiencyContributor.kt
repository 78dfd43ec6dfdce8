/*
 * Produces the texts shown for one solar production level: a label with a level color inserted
 * into a string resource, a dialog body and a list title. Each getter switches on the same level,
 * so LOW, AVERAGE and HIGH map to matching resources and any other level yields an empty string.
 * getDisplayText returns the label.
 */
package solar.efficiency

import android.content.Context
import app.resources2.ColorResources
import app.resources2.StringResources
import app.ui.card.TitledItem
import solar.ProductionLevel

class EfficiencyContributor(private val efficiencyLevel: ProductionLevel, private val context: Context) : TitledItem {
    override fun getLabel(): String {
        // The color is resolved first because each label string takes it as a format argument. For
        // a level outside the three, both the color and the label are empty.
        val colorHex = when (efficiencyLevel) {
            ProductionLevel.LOW_PRODUCTION -> colorHexFromResource(ColorResources.adc_accent_navy)
            ProductionLevel.AVERAGE_PRODUCTION -> colorHexFromResource(ColorResources.action_icon_blue)
            ProductionLevel.HIGH_PRODUCTION -> colorHexFromResource(ColorResources.action_icon_orange)
            else -> ""
        }

        return when (efficiencyLevel) {
            ProductionLevel.LOW_PRODUCTION -> context.getString(StringResources.solar_production_low, colorHex)
            ProductionLevel.AVERAGE_PRODUCTION -> context.getString(StringResources.solar_production_average, colorHex)
            ProductionLevel.HIGH_PRODUCTION -> context.getString(StringResources.solar_production_high, colorHex)
            else -> ""
        }

    }

    private fun colorHexFromResource(colorRes: Int): String {
        // Formats the ARGB color as eight hex digits and drops the alpha pair. For example,
        // 0xFF1A2B3C becomes "ff1a2b3c" and then "#1a2b3c".
        return "#" + "%08x".format(context.getColor(colorRes)).drop(2)
    }

    fun getDialogBody(): String {
        return when (efficiencyLevel) {
            ProductionLevel.LOW_PRODUCTION -> context.getString(StringResources.low_dialog_body)
            ProductionLevel.AVERAGE_PRODUCTION -> context.getString(StringResources.average_dialog_body)
            ProductionLevel.HIGH_PRODUCTION -> context.getString(StringResources.high_dialog_body)
            else -> ""
        }
    }

    fun getRecyclerViewTitle(): String {
        return when (efficiencyLevel) {
            ProductionLevel.LOW_PRODUCTION -> context.getString(StringResources.low_recycler_view_title)
            ProductionLevel.AVERAGE_PRODUCTION -> context.getString(StringResources.average_recycler_view_title)
            ProductionLevel.HIGH_PRODUCTION -> context.getString(StringResources.high_recycler_view_title)
            else -> ""
        }
    }

    fun getDisplayText(): String {
        return getLabel()
    }
}
