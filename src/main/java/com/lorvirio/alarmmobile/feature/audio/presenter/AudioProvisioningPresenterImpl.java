/*
 * Drives an audio provisioning screen. It keeps the audio zones and supported connection types
 * taken from a controllers response, lets the user pick a type by index, and starts or cancels a
 * connection through the model built in createComponent. The model reports back through the
 * callbacks implemented here, which rename or link the source, request zones, or return to the
 * connection-type screen. A connection timestamp is shared across these callbacks: it is set when
 * a connection starts or a service is discovered, passed on when the source connection is set, and
 * cleared by resetState or a duplicate-MAC outcome.
 */
package com.lorvirio.alarmmobile.feature.audio.presenter;

import android.os.Bundle;

import com.lorvirio.alarmmobile.feature.audio.ui.fragment.AudioProvisioningView;
import com.lorvirio.alarmmobile.model.audio.businessobject.AudioConnectionTypeEnum;
import com.lorvirio.alarmmobile.model.audio.businessobject.AudioZoneItem;
import com.lorvirio.alarmmobile.android.feature.audio.webservice.response.GetAudioControllersResponse;
import com.lorvirio.alarmmobile.model.audio.webservice.response.LegrandProvisioningResponse;
import com.lorvirio.alarmmobile.presentation.mvp.presenter.AlarmPresenterImpl;

import app.audio.helpers.AudioUiHelper;
import app.audio.presenter.AudioConnectionView;
import app.audio.presenter.AudioSessionController;
import app.audio.presenter.DeviceAudioPresenter;
import app.audio.request.InitializeAllAudioControllersRequest;
import app.core2.AlarmAppContract;
import app.util4.Logger2;
import app.network3.WifiHelper;
import app.torvavio.RequestClient;
import app.ambient.data.SystemGroupStore;
import app.threading.MainThreadExecutor;
import app.webservice.coroutine.ResponseBase;
import app.model3.WebViewAction;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.function.Supplier;

public class AudioProvisioningPresenterImpl extends AlarmPresenterImpl<AudioProvisioningView, AudioSessionController> implements AudioProvisioningPresenter, AudioConnectionView {

    private final MainThreadExecutor mainThreadExecutor;
    private boolean zonesVisible;
    /**
     * Last accepted controllers response: it comes from the host lookup in the constructor or from
     * onControllersLoaded, and it stays null until one is stored.
     */
    private GetAudioControllersResponse controllersResponse;
    /**
     * Set by startConnection or showLoaded and passed to setSourceConnection; resetState and a
     * duplicate-MAC outcome set it back to null.
     */
    private Date connectionDate;
    private List<AudioZoneItem> zones;
    /**
     * Index into connectionTypes. selectDevice stores it unchecked and selectedConnectionType
     * reads it with List.get, so it must be below the list size whenever the list is non-empty.
     */
    private int selectedIndex;
    /**
     * Holds only the non-UNKNOWN types of the last non-null response.
     */
    private List<AudioConnectionTypeEnum> connectionTypes;

    /**
     * The lists must exist before updateFromResponse fills them. When the host has no cached
     * response, connectionTypes stays empty, so the selected type reads as UNKNOWN.
     */
    public AudioProvisioningPresenterImpl(AlarmAppContract host, SystemGroupStore systemGroupStore, RequestClient requestClient, MainThreadExecutor mainThreadExecutor) {
        super(host, systemGroupStore, requestClient);
        this.mainThreadExecutor = mainThreadExecutor;
        this.zones = new ArrayList<>();
        this.connectionTypes = new ArrayList<>();
        GetAudioControllersResponse response = host.getResponse(GetAudioControllersResponse.class);
        updateFromResponse(response);
        this.controllersResponse = response;
    }

    @Override
    public void showLoading() {
        // Returns the view to the connection-type screen and clears the connection timestamp.
        resetState();
    }

    @Override
    protected AudioSessionController createComponent() {
        return new DeviceAudioPresenter(host, errorHandler, this);
    }

    @Override
    public void startProvisioning() {
        getView().selectConnectionType(selectedConnectionType());
    }

    @Override
    public void selectDevice(int index) {
        this.selectedIndex = index;
    }

    @Override
    public void cancel() {
        Logger2.logVerbose("onStopCalled");
        getModel().cancelConnection();
    }

    /**
     * Only the first case asks the model for a timed connection, handing it the executor and the
     * helper supplier without calling it. The other two listed types record the start time and
     * show the network error. Any other type does nothing, including UNKNOWN when no types are
     * known.
     */
    public void startConnection(Supplier<WifiHelper> wifiHelperSupplier) {
        switch (selectedConnectionType()) {
            case LEGRAND:
                getView().showProvisioningStarted();
                getModel().startConnectionWithTimeout(mainThreadExecutor, wifiHelperSupplier);
                break;
            case SONOS:
            case SONOS_CLOUD:
                connectionDate = new Date();
                getView().showNetworkError();
                break;
        }
    }

    @Override
    public void showResult(String value) {
        Logger2.logVerbose("onResponseFromLegrandService: " + value);
        getModel().renameSource(host.getCustomerId(), value);
    }

    /**
     * Only a failed InitializeAllAudioControllersRequest resets the screen; other failures are
     * ignored. params must not be null.
     */
    public <T extends ResponseBase> void onFailure(T source, Bundle params) {
        String requestClass = params.getString("PROPERTY_REQUEST_CLASS");
        if (requestClass != null && requestClass.equals(InitializeAllAudioControllersRequest.class.getCanonicalName())) {
            resetState();
        }
    }

    @Override
    public void retry() {
        this.startConnection(this::createWifiHelper);
    }

    @Override
    public void showLoaded() {
        // This discovery time is what setSourceConnection later receives, on a CLOSE action or a
        // SUCCESS outcome.
        connectionDate = new Date();
        Logger2.logVerbose("onLegrandServiceDiscovered at " + connectionDate.toString());
        getModel().renameSource(host.getCustomerId(), "");
    }

    @Override
    public void onFinished() {
        getView().showCompleted();
    }

    /**
     * The branches are checked in priority order. For example, a non-CLOSE action while online
     * with audio enabled shows waiting and calls requestZones(false, false), which fetches only if
     * no zones are cached. In the last branch, zonesVisible false forces a fetch, while true
     * reuses cached zones when there are any.
     */
    @Override
    public void onStatusChanged(boolean zonesVisible, WebViewAction action) {
        Logger2.logVerbose("onStartCalled");
        this.zonesVisible = zonesVisible;
        if (action == WebViewAction.CLOSE) {
            getView().showProvisioningStarted();
            getModel().setSourceConnection(host.getCustomerId(), connectionDate, "", selectedConnectionType());
        } else if (shouldSkipSetup()) {
            getView().showProvisioningStarted();
        } else if (AudioUiHelper.hasAudioEnabled(host)) {
            getView().showWaiting();
            requestZones(false, false);
        } else {
            getView().hideKeyboard();
            requestZones(!this.zonesVisible, false);
        }
    }

    @Override
    public void onReady() {
        Logger2.logVerbose("doRefreshCalled");
        // Forces a fetch and asks the model to report when the update is complete.
        requestZones(true, true);
    }

    /**
     * Dispatches on the response's runtime type; any other type is ignored.
     */
    @Override
    public <T extends ResponseBase> void showResultWithState(T source, Bundle params) {
        if (source instanceof LegrandProvisioningResponse) {
            onLegrandResponse((LegrandProvisioningResponse) source);
        } else if (source instanceof GetAudioControllersResponse) {
            onControllersLoaded((GetAudioControllersResponse) source);
        }
    }

    @Override
    public void showError() {
        Logger2.logVerbose("onRequestToLegrandServiceFailure");
        resetState();
    }

    /**
     * Fetches when forced or when nothing is cached; otherwise it redraws from the cached zones.
     */
    private void requestZones(boolean shouldCache, boolean showUpdateComplete) {
        if (shouldCache || zones.isEmpty()) {
            getModel().setSourceActive(host.getCustomerId(), showUpdateComplete);
        } else {
            showCurrentState();
        }
    }

    private AudioConnectionTypeEnum selectedConnectionType() {
        return connectionTypes.isEmpty() ? AudioConnectionTypeEnum.UNKNOWN : connectionTypes.get(selectedIndex);
    }

    /**
     * If no response was accepted yet and this one leaves zones non-empty, the view shows
     * completed and the response is not stored. A later load with zones then takes this branch
     * again.
     */
    private void onControllersLoaded(GetAudioControllersResponse response) {
        updateFromResponse(response);
        if (controllersResponse == null && !zones.isEmpty()) {
            getView().showCompleted();
        } else {
            controllersResponse = response;
            if (isAttached() && !AudioUiHelper.hasAudioEnabled(host)) {
                getView().showSuccess();
            }
            // A null response or one with no controllers lists the connection types, unless setup
            // is skipped; otherwise the current zones are shown.
            if (response == null || response.getControllers().isEmpty()) {
                if (isAttached() && !shouldSkipSetup()) {
                    getView().showConnectionTypes(connectionTypes, selectedIndex);
                }
            } else {
                showCurrentState();
            }
        }
    }

    /**
     * IN_PROGRESS hands the response code to connectToHost. SUCCESS links the source using the
     * stored timestamp and the response message. A duplicate MAC shows the credentials prompt with
     * the dealer name and clears the timestamp. Any other outcome resets.
     */
    private void onLegrandResponse(LegrandProvisioningResponse response) {
        Logger2.logVerbose("handleLegrandProvisioningResponse " + response.getOutcome());
        switch (response.getOutcome()) {
            case IN_PROGRESS:
                getModel().connectToHost(response.getCode());
                break;
            case SUCCESS:
                getModel().setSourceConnection(host.getCustomerId(), connectionDate, response.getMessage(), selectedConnectionType());
                break;
            case FAIL_DUPLICATE_MAC:
                if (isAttached()) {
                    getView().showCredentials(host.getAccountInfo().getDealerName(), "");
                }
                connectionDate = null;
                break;
            default:
                resetState();
                break;
        }
    }

    /**
     * The types are replaced only for a non-null response, so a null one keeps the previous types
     * for selectedIndex to point into.
     */
    private void updateFromResponse(GetAudioControllersResponse response) {
        AudioUiHelper.collectAudioItems(response, null, zones, null);
        if (response != null) {
            connectionTypes.clear();
            for (AudioConnectionTypeEnum next : response.getSupportedConnectionTypes()) {
                if (next != AudioConnectionTypeEnum.UNKNOWN) {
                    connectionTypes.add(next);
                }
            }
        }
    }

    /**
     * True when offline, or when audio is enabled and the last accepted response has no
     * controllers; && binds tighter than ||.
     */
    private boolean shouldSkipSetup() {
        return host.getRepository().isOffline()
                || AudioUiHelper.hasAudioEnabled(host) && controllersResponse != null && controllersResponse.getControllers().isEmpty();
    }

    private WifiHelper createWifiHelper() {
        return new WifiHelper(host.getContext());
    }

    /**
     * The view is updated only when attached, but the timestamp is cleared either way.
     */
    private void resetState() {
        if (isAttached()) {
            getView().showConnectionType(selectedConnectionType());
        }
        connectionDate = null; //invalidate any previous connection
    }

    /**
     * No zones shows the connection error; with zones, the list is shown if zonesVisible is set,
     * otherwise the retry state.
     */
    private void showCurrentState() {
        if (isAttached()) {
            if (zones.isEmpty()) {
                getView().showConnectionError(selectedConnectionType());
            } else {
                if (zonesVisible) {
                    getView().showZones(zones);
                } else {
                    getView().showRetry();
                }
            }
        }
    }
}
