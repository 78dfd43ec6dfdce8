package com.lorvirio.alarmmobile.android.feature.security.view;

import com.lorvirio.alarmmobile.android.feature.security.presenter.AdtArmingPresenter;
import com.lorvirio.alarmmobile.android.feature.security.ui.view.ArmingView;

import app.ui.card.CardItem;

import java.util.ArrayList;

import app.dashboard.items.SensorDashboardItem;

import app.ui2.MailboxKeyHolder;

/**
 * Contract for {@link AdtArmingPresenter} and flavor's view.
 */
public interface AdtArmingView extends ArmingView<AdtArmingPresenter>,
        ArmingSecurityView {

    /**
     * Displays the arming states for the partitions
     * @param armingStates the arming states to display
     */
    void showArmingStates(ArrayList<SensorDashboardItem> armingStates);

    /**
     * Counterpart of hideLoading(). The contract does not say whether repeated calls nest, so
     * callers should pair them.
     */
    void showLoading();

    /**
     * Displays the partitions which can be selected
     * @param items The list of partitions
     * @param selectedIndex The index of the selected partition
     */
    void showPartitions(ArrayList<CardItem> items, int selectedIndex);

    /**
     * Counterpart of showLoading().
     */
    void hideLoading();

    /**
     * Sets the bypass count
     * @param mailboxKeyHolder - message mailbox
     */
    void setBypassCount(MailboxKeyHolder<Integer> mailboxKeyHolder);

    /**
     * Sets whether the site is currently armed
     * @param isArmed whether the site is armed
     */
    void setArmed(boolean isArmed);

    /**
     * Shows an error message
     */
    void showError();

    /**
     * Hides an error message
     */
    void hideError();

    /**
     * Sets whether smart arming is enabled
     * @param isEnabled whether smart arming is enabled
     */
    void setRaldeToEnabled(boolean isEnabled);
}
