/*
 * Gives the base card adapter its page factory: each BaaCardGroupPresentable item gets its own
 * BaaChartRuleCardPagerPage.
 */
package com.lorvirio.alarmmobile.android.feature.garvodor.ui.adapter

import android.content.Context

import com.lorvirio.alarmmobile.android.feature.garvodor.model.ui.BaaCardGroupPresentable
import com.lorvirio.alarmmobile.android.feature.garvodor.ui.view.BaaChartRuleCardPagerPage
import com.lorvirio.alarmmobile.android.feature.common.view.BaseCardAdapter

class BaaRuleChartPagerAdapter(
    items: List<BaaCardGroupPresentable>
) : BaseCardAdapter<BaaChartRuleCardPagerPage, BaaCardGroupPresentable>(items) {
    /**
     * Each call builds a new page, and the page inflates and binds itself in its constructor.
     */
    override fun createPageForItem(
        context: Context,
        item: BaaCardGroupPresentable
    ): BaaChartRuleCardPagerPage = BaaChartRuleCardPagerPage(context, item)
}
