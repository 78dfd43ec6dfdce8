/*
 * Fills a water usage card for one position. It takes the meter valve presentable at that
 * position, shows one status line chosen by precedence, and then shows usage charts or a no-data
 * message. Only usage entries for that device with timeframe 0, 10 or 20 are kept, in ascending
 * timeframe order.
 */
package com.lorvirio.alarmmobile.android.feature.water.adapter

import com.lorvirio.alarmmobile.android.R
import com.lorvirio.alarmmobile.android.feature.featurecards.presentable.FeatureCardPresentable
import com.lorvirio.alarmmobile.android.feature.water.presentable.WaterMeterValvePresentable
import com.lorvirio.alarmmobile.android.feature.water.presentable.WaterUsageDataPresentable
import com.lorvirio.alarmmobile.android.feature.water.ui.view.WaterUsageFeatureCardView

/**
 * Delegate to allow the Water Feature Card adapter to mediate between the Water Feature Card
 * View Holder and the business objects that need to be placed in each feature card's respective view.
 */
class WaterUsageFeatureCardAdapterDelegateImpl(
  var featureCardPresentables: List<FeatureCardPresentable> = ArrayList(),
  var waterUsageDataPresentables: List<WaterUsageDataPresentable> = emptyList()
) : WaterUsageFeatureCardAdapterDelegate {
  override fun onBindWaterUsageFeatureCardViewHolder(featureCardView: WaterUsageFeatureCardView, position: Int) {
    // If the device at this position is not a meter valve, the method returns before anything is
    // set on the view. A position beyond the list throws.
    val wmp = featureCardPresentables[position].devicePresentable as? WaterMeterValvePresentable ?: return
    val usages = waterUsageDataPresentables
        .filter { it.deviceId == wmp.id && listOf(0, 10, 20).contains(it.timeframe) }
        .sortedWith(kotlin.Comparator { o1, o2 -> o1.timeframe.compareTo(o2.timeframe) })
    featureCardView.setCardTitle(wmp.deviceDescription.toString())
    // Malfunction outranks a meter issue, which outranks insufficient data, and only the first
    // matching branch shows a status.
    when {
      wmp.isInMalfunction() -> {
        featureCardView.showOfflineStatusDescription()
      }
      wmp.showWaterMeterIssue -> {
        // Trouble condition types for low, medium and high unexpected flow
        val resId = when(wmp.waterMeterIssueTroubleConditionType) {
          95 -> R.string.water_meter_unexpected_low_flow_description
          96 -> R.string.water_meter_unexpected_medium_flow_description
          97 -> R.string.water_meter_unexpected_high_flow_description
          else -> R.string.water_water_meter_unexpected_usage_description
        }
        featureCardView.showUnexpectedUsageDescription(resId, wmp.waterMeterStatusColor)
      }
      wmp.showInsufficientDataStatus -> {
        featureCardView.showInsufficientDataStatusDescription()
      }
      else -> {
        featureCardView.showStandardUsageDescription(
            wmp.getWaterUsageShortDescriptionResId(),
            wmp.waterMeterStatusColor
        )
      }
    }
    // Charts appear if any single kept entry has data, even when the others do not.
    if (usages.any { it.hasData }) {
      // With entries 0, 10 and 20 the index is 1, and with only 10 and 20 it is 0. If 10 is
      // absent, indexOfFirst gives -1.
      val initialCycleIndex = usages.indexOfFirst { it.timeframe == 10 }
      featureCardView.showUsageCharts(usages, initialCycleIndex)
    } else {
      featureCardView.showNoUsageData()
    }
  }
}
