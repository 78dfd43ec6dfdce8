package com.lorvirio.alarmmobile.android.fragment;

import com.lorvirio.alarmmobile.android.R;
import com.lorvirio.alarmmobile.android.activity.MainActivity;
import com.lorvirio.alarmmobile.android.webservice.listener.AlarmApplication;

/**
 * Shows the add-cards title text.
 */
public class CardAddCardsLayout extends CardNoCardsLayout {
    public CardAddCardsLayout(MainActivity mainActivity, AlarmApplication app, AddCardsDashboardCard card) {
        super(mainActivity, app, card);
    }

    @Override
    protected int getCardDescriptionTextId(){ return R.string.add_cards_title; }

    @Override
    protected int getContentLayoutResource() {
        return R.layout.card_no_cards_fragment;
    }

    /**
     * Both this layout and this card use no card overlay.
     */
    @Override
    protected boolean usesCardOverlay() {
        return false;
    }
}
