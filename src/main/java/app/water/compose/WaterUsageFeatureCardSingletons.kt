/*
 * Holds composable lambdas as vals of a singleton object, so each lambda is created once and every
 * read returns the same instance. Two of them render WaterUsageFeatureCard with fixed sample
 * values: one as an online meter with chart data, and one as an offline meter with no chart items.
 * The third draws a thin themed divider. The sample cards pass a dialog dismiss listener whose
 * callback does nothing.
 */
package app.water.compose

import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.dp
import androidx.fragment.app.DialogFragment
import app.dialog.DialogDismissListener
import app.model.MeterUsageDataItem
import app.model.MeterUsageDataPoint
import app.res.R
import com.lorvirio.alarmmobile.android.feature.water.businessobject.VolumeUnitsEnum as VolumeUnit
import app.water.WaterUsageModel
import kotlinx.collections.immutable.persistentListOf

/**
 * Composable lambdas used by the water usage feature card.
 */
object WaterUsageFeatureCardSingletons {

    private val usageLambda: @Composable () -> Unit = { UsageCardChart() }
    private val offlineLambda: @Composable () -> Unit = { OfflineCardContent() }
    /**
     * This is the only public lambda of the three, so callers outside the object can reach just
     * the divider.
     */
    val featureDividerLambda: @Composable () -> Unit = { FeatureDividerContent() }
}

/**
 * The chart holds one model, for meter 13 on device 23 in gallons, with a single point of usage 12
 * against an average of 25 on a y-axis capped at 100.
 */
@Composable
private fun UsageCardChart() {
    WaterUsageFeatureCard(
        cardTitle = "Water Meter 13",
        isMeterOffline = false,
        usageDescription = AnnotatedString("Water usage is normal"),
        chartItems = persistentListOf(
            WaterUsageModel(
                context = LocalContext.current,
                waterMeterId = 13,
                deviceId = 23,
                preferredUnit = VolumeUnit.GALLON,
                usageData = MeterUsageDataItem(
                    maxYAxisValue = 100,
                    meterUsageTimeframe = 25,
                    meterUsageDataPoints = listOf(
                        MeterUsageDataPoint(
                            usage = 12,
                            averageForTimeframe = 25,
                        ),
                    )
                )
            )
        ),
        xAxisColor = 0,
        dialogDismissListener = object : DialogDismissListener {
            // Dismissing a dialog from this sample card has no effect.
            override fun onDialogDismissed(dialog: DialogFragment) {}
        },
    )
}

@Composable
private fun OfflineCardContent() {
    // Offline variant: same title as the chart card, but isMeterOffline is true and chartItems
    // is an empty persistentListOf().
    WaterUsageFeatureCard(
        cardTitle = "Water Meter 13",
        isMeterOffline = true,
        usageDescription = AnnotatedString("Water meter is offline"),
        chartItems = persistentListOf(),
        xAxisColor = 0,
        dialogDismissListener = object : DialogDismissListener {
            // This is the same no-op listener as in the online sample, so dismissal triggers
            // nothing here either.
            override fun onDialogDismissed(dialog: DialogFragment) {}
        },
    )
}

@Composable
private fun FeatureDividerContent() {
    // The colour comes from the card_divider_color resource, and at 0.25dp the line is thinner
    // than one pixel on low-density screens.
    Divider(
        color = colorResource(id = R.color.card_divider_color),
        thickness = 0.25.dp,
    )
}
