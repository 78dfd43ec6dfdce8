/*
 * Base RecyclerView holder for feature cards. The constructor looks up the header glyphs, progress
 * bar, title, contents and overlay containers in itemView, so the item layout must contain all
 * those ids. It then optionally adds the caller's content view and a hidden overlay. Subclasses
 * implement update and may use the protected header container, progress bar and overlay, while
 * setCardTitle writes straight into the title view.
 */
package com.lorvirio.alarmmobile.android.feature.featurecards.ui.view.holder

import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.lorvirio.alarmmobile.android.R
import com.lorvirio.alarmmobile.android.feature.dashboard.ui.view.CardOverlay
import com.lorvirio.alarmmobile.android.feature.featurecards.ui.view.FeatureCardView
import com.lorvirio.alarmmobile.android.view.CardOverlayView
import com.lorvirio.alarmmobile.commonui.view.IndeterminateProgressBarView

abstract class BaseFeatureCardViewHolder(
    itemView: View,
    cardContentView: View?,
    hasCardOverlay: Boolean
) : RecyclerView.ViewHolder(itemView), FeatureCardView {

    protected val cardHeaderGlyphsContainer: ViewGroup =
        itemView.findViewById(R.id.feature_card_header_glyphs_container)
    protected val progressBar: IndeterminateProgressBarView =
        itemView.findViewById(R.id.feature_card_progress_bar)
    /**
     * The overlay object is created for every holder but is attached to the view tree only when
     * hasCardOverlay is true.
     */
    protected val cardOverlay: CardOverlay = CardOverlayView(itemView.context)
    private val cardContentsContainer: ViewGroup =
        itemView.findViewById(R.id.feature_card_contents_container)
    private val cardTitle: TextView = itemView.findViewById(R.id.feature_card_title)
    private val cardOverlayContainer: ViewGroup =
        itemView.findViewById(R.id.feature_card_overlay_container)

    init {
        cardContentView?.let(cardContentsContainer::addView)
        if (hasCardOverlay) {
            // A generated id keeps each overlay distinct, and starting as GONE keeps it hidden
            // until something makes it visible.
            cardOverlay.setId(View.generateViewId())
            cardOverlay.setVisibility(View.GONE)
            cardOverlayContainer.addView(cardOverlay.getView())
        }
    }

    /**
     * Update the card.
     */
    abstract fun update(productId: Int)

    override fun setCardTitle(text: String) {
        cardTitle.text = text
    }

    // No-op by default; subclasses may override.
    open fun onViewAttachedToWindow() { }
}
