package com.lorvirio.alarmmobile.android.feature.featurecards.ui.view

/**
 * A feature card as its holder shows it: the card's title.
 */
interface FeatureCardView {
    fun setCardTitle(text: String)
}
