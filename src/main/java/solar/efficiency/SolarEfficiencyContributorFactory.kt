/*
 * Builds the list of contributor rows that explain a solar production level. contributorsFor picks
 * one of three private builders by level: low production yields two rows, average and high one row
 * each, and any other level an empty list. Each row pairs a description string with an icon and a
 * color resource.
 */
package solar.efficiency

import android.content.Context
import app.events.model.IconIds
import app.res.ColorRes
import app.resources2.ColorResources
import app.resources2.StringResources
import com.lorvirio.alarmmobile.android.feature.solar.presentable.SolarEfficiencyContributorPresentable
import solar.ProductionLevel

class SolarEfficiencyContributorFactory {


    /**
     * The builders take a nullable Context. When it is null, the description passed to the
     * presentable is null rather than a looked-up string.
     */
    private fun averageProductionItems(context: Context?): List<SolarEfficiencyContributorPresentable> {
        val averageEfficiencyRating = SolarEfficiencyContributorPresentable(
            context?.getString(StringResources.regularly_maintain),
            IconIds.scheduleCustomAlias,
            ColorRes.gray_100
        )

        return listOf(averageEfficiencyRating)
    }

    private fun highProductionItems(context: Context?): List<SolarEfficiencyContributorPresentable> {
        val highEfficiencyRating = SolarEfficiencyContributorPresentable(
            context?.getString(StringResources.good_weather_conditions),
            IconIds.weatherSunAlias,
            ColorResources.action_icon_yellow
        )

        return listOf(highEfficiencyRating)
    }

    private fun lowProductionItems(context: Context?): List<SolarEfficiencyContributorPresentable> {
        // The weather row comes before the connection row in the returned list.
        return listOf(
            SolarEfficiencyContributorPresentable(
                context?.getString(StringResources.poor_weather_conditions),
                IconIds.weatherMostlyCloudyAlias,
                ColorResources.action_icon_blue
            ),
            SolarEfficiencyContributorPresentable(
                context?.getString(StringResources.connection_failure),
                IconIds.wifiOff,
                ColorRes.gray_100
            )
        )
    }

    /**
     * Callers must pass a non-null Context here, so the null path of the builders is not reached
     * through this method.
     */
    fun contributorsFor(efficiencyRatingEnum: ProductionLevel, context: Context): List<SolarEfficiencyContributorPresentable> {
        return when (efficiencyRatingEnum) {
            ProductionLevel.LOW_PRODUCTION -> lowProductionItems(context)

            ProductionLevel.AVERAGE_PRODUCTION -> averageProductionItems(context)

            ProductionLevel.HIGH_PRODUCTION -> highProductionItems(context)

            else -> emptyList()
        }
    }

}
