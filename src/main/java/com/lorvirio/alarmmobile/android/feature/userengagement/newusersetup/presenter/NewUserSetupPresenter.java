package com.lorvirio.alarmmobile.android.feature.userengagement.newusersetup.presenter;

import android.location.Location;

import com.lorvirio.alarmmobile.android.feature.userengagement.newusersetup.businessobject.NewUserSetupData;
import com.lorvirio.alarmmobile.android.feature.userengagement.newusersetup.ui.view.NewUserSetupView;

import app.mvp.BasePresenter;

import app.ambient.presenter.LocationPresenter2;

import notifications.settings.SettingsCallback;

import app.camera.control.Refreshable;

import setup.SetupStepHandler;

/**
 * Presenter for the new user setup flow
 */
public interface NewUserSetupPresenter extends BasePresenter<NewUserSetupView, SettingsCallback>, LocationPresenter2, SetupStepHandler, Refreshable {

    void proceedToNextStep();

    void loadSetupData(NewUserSetupData data, boolean screenVisited, boolean isNewUser);

    void fadeCompleteSetupScreen();


    void navigateToDashboard();

    void reportUserEngagementResult();

    void hidePromotedPolicyProvider();

    void hideNonPromotedPolicyProvider();

    void hideBiometricPolicyProvider();

    void hideLocationPolicyProvider();

    boolean isSensorEngagementRequired();

    /**
     * The coordinates are in degrees and the accuracy is a whole number.
     */
    void onCoordinatesReceived(double latitude, double longitude, int accuracy);

    void onLocationReceived(Location location);

    /**
     * Takes one flag per engagement type in fixed order: promoted, non-promoted, biometric,
     * location, sensors. Since all five are booleans, swapping two arguments still compiles.
     */
    void updateEngagementPreferences(boolean promotedEnabled, boolean nonPromotedEnabled, boolean biometricEnabled, boolean locationEnabled, boolean sensorsEnabled);

    void reportSensorEngagementStep();

}
