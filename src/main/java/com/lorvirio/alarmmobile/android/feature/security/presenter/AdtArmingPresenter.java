package com.lorvirio.alarmmobile.android.feature.security.presenter;

import com.lorvirio.alarmmobile.android.feature.security.view.AdtArmingView;

/**
 * Arming presenter for a screen with a partition list; adds first-load, dashboard navigation and
 * selection of a partition by list index.
 */
public interface AdtArmingPresenter extends ArmingPresenter<AdtArmingView> {
    /**
     * Callback to alert the presenter that the view has loaded.
     */
    void onFirstLoad();

    /**
     * Callback to alert the presenter that this view is ready to launch the next screen.
     */
    void navigateToDashboard();

    /**
     * Alert the presenter to select a different partition by index.
     *
     * @param index the partition list index to select.
     */
    void selectPartition(int index);
}
