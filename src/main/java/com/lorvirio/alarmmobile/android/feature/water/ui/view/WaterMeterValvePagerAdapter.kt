/*
 * Pager adapter that turns each presentable into a WaterMeterValvePagerPage. Every page it creates
 * gets the same click listener, so valve button taps from any page reach one handler.
 */
package com.lorvirio.alarmmobile.android.feature.water.ui.view

import android.content.Context

import com.lorvirio.alarmmobile.android.feature.common.view.BaseCardAdapter
import com.lorvirio.alarmmobile.android.feature.water.presentable.WaterMeterValvePresentable

class WaterMeterValvePagerAdapter(items: List<WaterMeterValvePresentable>, private val listener: CardWaterV2ClickListener) :
        BaseCardAdapter<WaterMeterValvePagerPage, WaterMeterValvePresentable>(items) {

    override fun createPageForItem(context: Context, item: WaterMeterValvePresentable): WaterMeterValvePagerPage {
        return WaterMeterValvePagerPage(context, item).apply { valveButtonClickListener = listener }
    }
}
