/*
 * Binds one recommended item's actions to a dismiss button and an action button, then forwards
 * clicks to the card presenter. Each bind first hides both buttons and clears their listeners. It
 * then shows and wires the button that matches each DISMISS or OPENFEATURESCREEN action in the
 * item's availableActions. At click time the action type is decoded again, and the presenter gets
 * the current item's fields.
 */
package com.lorvirio.alarmmobile.feature.galnolor.view

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import com.lorvirio.alarmmobile.commonui.view.AlarmButton
import com.lorvirio.alarmmobile.feature.galnolor.presenter.CardGalnoLorPresenter
import com.lorvirio.alarmmobile.model.galnolor.business.RecommendedItem
import com.lorvirio.alarmmobile.model.galnolor.business.RecommendedItemAction
import databinding.TopRecommendationItemBinding
import app.featureaction.FeatureScreenAction
import app.listener.Updater2
import app.ui.contract.ViewBinder

/**
 * Footer item of the top recommendation card. Shows the dismiss and action buttons of a
 * recommended item and forwards their clicks to the card presenter.
 */
class GalnoLorItemView(
    context: Context,
    topRecCardItem: RecommendedItem,
    presenter: CardGalnoLorPresenter
) : ViewBinder<RecommendedItem>, Updater2<Int?> {

    /**
     * Mutable so that bind can swap in a new item; click handlers read it when they fire, not when
     * they are wired.
     */
    private var item = topRecCardItem

    private var presenter: CardGalnoLorPresenter = presenter

    private val binding = TopRecommendationItemBinding.inflate(LayoutInflater.from(context))

    /**
     * Construction wires the buttons for the initial item through the same path as bind.
     */
    init {
        release()
    }

    /**
     * The reset makes a reused view drop the previous item's buttons. If two actions share a type,
     * the later one overwrites the button's text and listener. Types other than the two handled
     * ones leave no button.
     */
    private fun bindActions() {
        with(binding) {
            cardDismissButton.visibility = View.GONE
            cardDismissButton.setOnClickListener(null)
            cardActionButton.visibility = View.GONE
            cardActionButton.setOnClickListener(null)
            item.availableActions.forEach { action: RecommendedItemAction ->
                when (FeatureScreenAction.fromValue(action.actionType)) {
                    FeatureScreenAction.DISMISS -> {
                        bindButton(cardDismissButton, action, presenter)
                    }
                    FeatureScreenAction.OPENFEATURESCREEN -> {
                        bindButton(cardActionButton, action, presenter)
                    }
                    else -> {}
                }
            }
        }
    }

    private fun bindButton(
        cardButton: AlarmButton,
        action: RecommendedItemAction,
        presenter: CardGalnoLorPresenter
    ) {
        cardButton.text = action.buttonText
        cardButton.visibility = View.VISIBLE
        cardButton.setFocusable(true)
        cardButton.setClickable(true)
        // Multi-line text without ellipsis lets the full button label show.
        cardButton.setSingleLine(false)
        cardButton.setEllipsize(null)
        cardButton.setOnClickListener {
            onActionClicked(
                action = action,
                presenter = presenter,
                itemView = this,
                view = it
            )
        }
    }

    override fun getView(): View = binding.root

    /**
     * Status updates are ignored.
     */
    override fun update(status: Int?) {}

    override fun bind(item: RecommendedItem) {
        this.item = item
        release()
    }

    /**
     * Release reapplies the action binding for the current item instead of tearing it down.
     */
    override fun release() {
        bindActions()
    }

    companion object {

        /**
         * An OPENFEATURESCREEN click also passes the item's webViewId so the presenter can choose
         * the web view to open. Any other action type does nothing.
         */
        private fun onActionClicked(
            action: RecommendedItemAction,
            presenter: CardGalnoLorPresenter,
            itemView: GalnoLorItemView,
            view: View
        ) {

            if (
                FeatureScreenAction.fromValue(action.actionType) == FeatureScreenAction.DISMISS
            ) {
                presenter.onDismissClicked(
                    action.actionType,
                    itemView.item.itemId,
                    itemView.item.itemType
                )
            } else if (
                FeatureScreenAction.fromValue(action.actionType) ==
                    FeatureScreenAction.OPENFEATURESCREEN
            ) {
                presenter.onActionButtonClicked(
                    itemView.item.webViewId,
                    action.actionType,
                    itemView.item.itemId,
                    itemView.item.itemType
                )
            }
        }
    }
}
