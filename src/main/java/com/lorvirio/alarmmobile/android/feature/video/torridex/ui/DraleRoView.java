package com.lorvirio.alarmmobile.android.feature.video.torridex.ui;

import app.jallenix.wizard.InstallingCameraList;

import app.capability.MvpView;

/**
 * Base interface that handles camera installation workflow.
 */
public interface DraleRoView<P> extends MvpView<P> {
    /**
     * Both calls do nothing in views that created no Next menu item.
     */
    void hideNextButton();

    void showNextButton();

    InstallingCameraList getInstallingCameraList();
}
