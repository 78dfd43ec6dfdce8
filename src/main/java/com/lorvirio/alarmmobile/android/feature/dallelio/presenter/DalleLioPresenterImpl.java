/*
 * Camera screen presenter: selecting a camera shows loading and sends its position through the
 * NotifyListener model built in createComponent. checkPermission shows a refresh error when host
 * has no cameras. A camera list response stops refreshing, rebuilds the options menu and shows
 * either the menu or the empty state, depending on whether the list has items.
 */
package com.lorvirio.alarmmobile.android.feature.dallelio.presenter;

import android.os.Bundle;

import com.lorvirio.alarmmobile.android.feature.dallelio.ui.fragment.DalleLioView;
import com.lorvirio.alarmmobile.android.feature.dallelio.webservice.response.GetDalleLioCameraListResponse;
import com.lorvirio.alarmmobile.presentation.mvp.presenter.AlarmPresenterImpl;

import app.ambient.data.SystemGroupStore;
import app.core2.AlarmAppContract;
import app.dallelio.DalleLioUtils;
import app.presenter.NotifyListener;
import app.presenter.NotifyPresenter;
import app.torvavio.RequestClient;
import app.webservice.coroutine.ResponseBase;

public class DalleLioPresenterImpl extends AlarmPresenterImpl<DalleLioView, NotifyListener> implements DalleLioPresenter {
    public DalleLioPresenterImpl(AlarmAppContract contract, SystemGroupStore systemGroupStore, RequestClient requestClient) {
        super(contract, systemGroupStore, requestClient);
    }

    @Override
    protected NotifyListener createComponent() {
        return new NotifyPresenter(host, errorHandler, this);
    }

    @Override
    public void onCameraSelected(int selectedPosition, boolean hasPermission) {
        getView().showLoading();
        // Only the position goes to the model; the hasPermission argument is not passed on.
        getModel().sendInt(selectedPosition);
    }

    @Override
    public void checkPermission() {
        if (!DalleLioUtils.hasCameras(host)) {
            getView().showRefreshError();
        }
    }

    @Override
    public <T extends ResponseBase> void showResultWithState(T response, Bundle options) {
        if (response instanceof GetDalleLioCameraListResponse) {
            handleCameraList((GetDalleLioCameraListResponse) response);
        }
    }

    private void handleCameraList(GetDalleLioCameraListResponse response) {
        // Any item counts as having cameras, whether or not it is visible.
        updateMenu(!response.getCameraItems().isEmpty());
    }

    private void updateMenu(boolean hadCameras) {
        // A response that arrives with no view attached changes nothing.
        if (getView() == null) {
            return;
        }
        getView().stopRefreshing();
        // The menu is invalidated before choosing between the options menu and the empty state.
        getView().invalidateOptionsMenu();
        if (hadCameras) {
            getView().showOptionsMenu();
        } else {
            getView().showEmptyState();
        }
    }
}
