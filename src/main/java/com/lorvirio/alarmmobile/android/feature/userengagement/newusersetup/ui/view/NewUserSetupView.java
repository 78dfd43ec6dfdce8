/*
 * Declares the operations a new-user setup screen must provide: showing and hiding progress,
 * errors, retry and empty states, step titles, indices and counts, subscriptions, camera lists and
 * map positions, plus moving between steps, requesting permissions and finishing setup. The
 * interface holds no behaviour, so each implementing screen decides how a call is rendered.
 */
package com.lorvirio.alarmmobile.android.feature.userengagement.newusersetup.ui.view;

import com.lorvirio.alarmmobile.android.feature.notifications.businessobject.NotificationSubscription;
import com.lorvirio.alarmmobile.android.feature.userengagement.newusersetup.presenter.NewUserSetupPresenter;
import com.google.android.gms.maps.model.LatLng;

import notifications.ChatBubble;

import java.util.ArrayList;

import app.capability.MvpView;

import call.ui.CallLifecycleListener;

import app.ambient.utils.AlarmPermissionView;

import app.subscriptions.SubscriptionItem;

import app.callbacks4.ResultListener;

import app.callback.Callback;

/**
 * Any implementation must also satisfy MvpView bound to NewUserSetupPresenter and the permission,
 * result, chat bubble, call lifecycle and callback contracts extended here.
 */
public interface NewUserSetupView extends MvpView<NewUserSetupPresenter>, AlarmPermissionView, ResultListener, ChatBubble, CallLifecycleListener, Callback
{
	void showProgress();

	void showError();

	void hideProgress();

	void showEmptyState();

	void showSubscription(NotificationSubscription toUse);

	void showStepTitle(int index);

	void navigateToNextStep();

	void showWelcome();

	void showPermissionRationale();

	void finishSetup();

	void showCameraList(ArrayList<SubscriptionItem> itemList);

	void showStepIndex(int index);

	void showLocation(LatLng toUse);

	void showStepState(int index, boolean enabled, boolean enable);

	void showProgressPercent(int progress);

	void dismissDialog();

	void showRetry();

	void enableNextButton();

	void setLoading(boolean loading);

	void showErrorCode(int errorCode);

	void showMapPosition(double lat, double lng, double x, boolean show, double lat1, double lng1, String str);

	void hideKeyboard();

	void showSkipDialog();

	void showStepCount(int index);

	void showMessage(int stringWebRes);

	void showSubscriptionDetails(String displayName, String name);

	void clearFields();

	void showStep(int step);

	void requestNotificationPermission();
}
