/*
 * Declares the presenter contract for the new user setup flow. It joins the base presenter,
 * location, setup-step and refresh roles with calls that advance steps, load setup data with visit
 * and new-user flags, and receive either raw coordinates with accuracy or a Location.
 */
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

    void onStepComplete();

    void loadSetupData(NewUserSetupData data, boolean screenVisited, boolean isNewUser);

    void onCoordinatesReceived(double latitude, double longitude, int accuracy);

    void onLocationReceived(Location location);
}
