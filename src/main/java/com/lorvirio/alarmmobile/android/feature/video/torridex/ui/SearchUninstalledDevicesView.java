/*
 * View contract for a device search screen, switched by its presenter between progress, list,
 * empty, retry and error states. It offers an install dialog or a details view for a chosen
 * InstallableModel, shows selected channels, and can navigate back. The type parameter binds an
 * implementation to one SearchUninstalledDevicesPresenter subtype.
 */
package com.lorvirio.alarmmobile.android.feature.video.torridex.ui;

import com.lorvirio.alarmmobile.android.feature.video.torridex.businessobject.InstallableModel;
import com.lorvirio.alarmmobile.android.feature.video.torridex.presenter.SearchUninstalledDevicesPresenter;

import app.camera.install.InstallableModelItemView;

import java.util.ArrayList;
import java.util.List;

public interface SearchUninstalledDevicesView<P extends SearchUninstalledDevicesPresenter> extends DraleRoView<P> {
    void showInstallDialog(InstallableModel installableModel);

    void showNoDevicesFound();

    void navigateBack();

    void setProgressVisible(boolean visible);

    void setRefreshing3(boolean refreshing);

    void showRetry();

    void hideRetry();

    void setSearchEnabled(boolean searching);

    void showSuccess();

    void showErrorMessage(String errorMessage);

    void showLoading();

    void hideLoading();

    void showInfoMessage(String infoMessage);

    void showDeviceDetails(InstallableModel model);

    /**
     * Takes prepared InstallableModelItemView rows rather than raw models.
     */
    void showDeviceList(List<InstallableModelItemView> models);

    void setButtonEnabled(boolean enabled);

    void setShowAllDevicesVisible(boolean visible);

    void hideDeviceList();

    void showWarning(String cannotAddDevice);

    void showMessageRes(int messageId);

    void setListVisible(boolean visible);

    void showEmptyState();

    void hideEmptyState();

    /**
     * Channel numbers are passed as an ArrayList of Integer.
     */
    void showSelectedChannels(ArrayList<Integer> channels);
}
