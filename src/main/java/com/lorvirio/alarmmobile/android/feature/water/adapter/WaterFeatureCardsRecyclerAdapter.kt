/*
 * Supplies the water feature's card list. The water delegate decides how many cards there are and
 * which type sits at each position. Each type gets its own view holder inside the shared feature
 * card frame. Usage cards get the usage delegate and the dialog shower, valve cards get the valve
 * delegate, and sensor cards get the water delegate. Bind and attach events are passed on to the
 * holder, which fills itself by position.
 */
package com.lorvirio.alarmmobile.android.feature.water.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.lorvirio.alarmmobile.android.R
import com.lorvirio.alarmmobile.android.databinding.FeatureCardLayoutBinding
import com.lorvirio.alarmmobile.android.feature.featurecards.businessobject.FeatureCardTypeEnum
import com.lorvirio.alarmmobile.android.feature.featurecards.ui.view.holder.BaseFeatureCardViewHolder
import com.lorvirio.alarmmobile.android.feature.water.ui.view.holder.WaterSensorsFeatureCardViewHolder
import com.lorvirio.alarmmobile.android.feature.water.ui.view.holder.WaterUsageFeatureCardViewHolder
import com.lorvirio.alarmmobile.android.feature.water.ui.view.holder.ZalneRoFeatureCardViewHolder
import com.lorvirio.alarmmobile.android.fragment.DialogShower
import com.lorvirio.alarmmobile.android.util.inflateLayout

/**
 * RecyclerView.Adapter for the RecyclerView of the water feature.
 */
class WaterFeatureCardsRecyclerAdapter(
  private val dialogShower: DialogShower,
  private val waterDelegate: WaterFeatureCardAdapterDelegate,
  private val waterUsageDelegate: WaterUsageFeatureCardAdapterDelegate,
  private val zalneRoDelegate: ZalneRoFeatureCardAdapterDelegate
) : RecyclerView.Adapter<BaseFeatureCardViewHolder>() {

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseFeatureCardViewHolder {
    val inflater = LayoutInflater.from(parent.context)
    // Every card type sits inside the same outer frame, and its type-specific layout is passed to
    // the holder alongside the frame's root.
    val rootFcBinding = FeatureCardLayoutBinding.inflate(inflater, parent, false)
    // The view type is the card type enum's integer value, as returned by getItemViewType,
    // converted back to the enum here.
    val fcte = FeatureCardTypeEnum.Converter.fromInt(viewType)
    // Any type other than usage, valve or sensors throws IllegalArgumentException, so the water
    // delegate must report only these three.
    val holder = when (fcte) {
      FeatureCardTypeEnum.WATER_USAGE -> {
        val containedView = parent.inflateLayout(R.layout.water_usage_feature_card_layout)
        WaterUsageFeatureCardViewHolder(dialogShower, rootFcBinding.root, containedView, waterUsageDelegate)
      }
      FeatureCardTypeEnum.WATER_VALVE -> {
        val containedView = parent.inflateLayout(R.layout.water_valve_feature_card_layout)
        ZalneRoFeatureCardViewHolder(rootFcBinding.root, containedView, zalneRoDelegate)
      }
      FeatureCardTypeEnum.WATER_SENSORS -> {
        val containedView = parent.inflateLayout(R.layout.water_sensors_feature_card_layout)
        WaterSensorsFeatureCardViewHolder(rootFcBinding.root, containedView, waterDelegate)
      }
      else -> throw IllegalArgumentException("Unexpected view type=$viewType")
    }
    return holder
  }

  override fun onBindViewHolder(holder: BaseFeatureCardViewHolder, position: Int) {
    // The holder receives only the position and looks up its own data from its delegate.
    holder.update(position)
  }

  override fun onViewAttachedToWindow(holder: BaseFeatureCardViewHolder) {
    holder.onViewAttachedToWindow()
  }

  override fun getItemCount(): Int {
    // Count and types both come from the water delegate, so the usage delegate's presentables list
    // must line up with it position for position.
    return waterDelegate.getFeatureCardsCount()
  }

  override fun getItemViewType(position: Int): Int {
    return waterDelegate.getFeatureCardType(position).value
  }
}
