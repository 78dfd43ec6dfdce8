/*
 * Reuses the no-cards card layout as the add-cards card, changing only the description string,
 * inflating card_no_cards_fragment, reporting AddCardsScreen's metric id and turning off the
 * layout host.
 */
package com.lorvirio.alarmmobile.android.fragment;

import com.lorvirio.alarmmobile.android.R;
import com.lorvirio.alarmmobile.android.activity.BaseAlarmFragmentActivity;

import app.cards.AddCardsScreen;
import app.core2.AlarmAppContract;
import app.dashboard.card.DashboardCard;

public class CardAddCardsLayout extends CardNoCardsLayout {
    public CardAddCardsLayout(BaseAlarmFragmentActivity activity, dashboard5.DashboardCard dashboardHost, AlarmAppContract app, DashboardCard card) {
        super(activity, dashboardHost, app, card);
    }

    @Override
    protected int getCardDescriptionTextId(){ return R.string.add_cards_title; }

    @Override
    protected int getContentLayoutResource() {
        return R.layout.card_no_cards_fragment;
    }

    @Override
    public String getMetricId() {
        return AddCardsScreen.INSTANCE.metricId();
    }

    @Override
    protected boolean usesLayoutHost() {
        return false;
    }
}
