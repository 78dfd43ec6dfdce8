/*
 * Turns a solar production rating into a fixed list of contributing factors for the explainer
 * sheet. Each factor carries a text, a drawable and a color resource id. The when over the enum is
 * an expression, so it must cover every constant; adding one fails compilation until it is handled
 * here.
 */
package com.lorvirio.alarmmobile.android.feature.solar.actionsheet

import android.content.Context
import com.lorvirio.alarmmobile.android.R
import solar.ProductionLevel as SolarEfficiencyRatingEnum
import com.lorvirio.alarmmobile.android.feature.solar.presentable.SolarEfficiencyContributorPresentable

class SolarEfficiencyContributorFactory {
    fun getContributors(
            efficiencyRatingEnum: SolarEfficiencyRatingEnum,
            context: Context
    ): List<SolarEfficiencyContributorPresentable> {
        // LOW gives two contributors, AVERAGE and HIGH give one each, and UNKNOWN gives an empty
        // list.
        return when (efficiencyRatingEnum) {
            SolarEfficiencyRatingEnum.LOW_PRODUCTION -> {
                lowProduction(context)
            }
            SolarEfficiencyRatingEnum.AVERAGE_PRODUCTION -> {
                averageProduction(context)
            }
            SolarEfficiencyRatingEnum.HIGH_PRODUCTION -> {
                highProduction(context)
            }
            SolarEfficiencyRatingEnum.UNKNOWN -> {
                emptyList()
            }
        }
    }

    /**
     * The Context is nullable here. A null context yields null description strings while the icons
     * and colors stay set.
     */
    private fun lowProduction(context: Context?): List<SolarEfficiencyContributorPresentable> =
        listOf(
            SolarEfficiencyContributorPresentable(
                context?.getString(R.string.poor_weather_conditions),
                R.drawable.weather_mostly_cloudy_alias,
                R.color.action_icon_blue
            ),
            SolarEfficiencyContributorPresentable(
                context?.getString(R.string.connection_failure),
                R.drawable.icn_wifi_off,
                R.color.gray_100
            )
        )

    /**
     * Average production lists only a maintenance reminder.
     */
    private fun averageProduction(context: Context?): List<SolarEfficiencyContributorPresentable> =
        listOf(
            SolarEfficiencyContributorPresentable(
                context?.getString(R.string.regularly_maintain),
                R.drawable.icn_schedule_custom,
                R.color.gray_100
            )
        )

    /**
     * High production lists only good weather, with a yellow icon tint.
     */
    private fun highProduction(context: Context?): List<SolarEfficiencyContributorPresentable> =
        listOf(
            SolarEfficiencyContributorPresentable(
                context?.getString(R.string.good_weather_conditions),
                R.drawable.weather_sun_alias,
                R.color.action_icon_yellow
            )
        )
}
