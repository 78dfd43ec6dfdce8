/*
 * Feeds the trouble-items dialog from the cached BrivoFenResponse, turning each CameraStatus
 * trouble item into one ThermostatStatusView in list order, and reacts to row clicks by showing
 * either an empty state or a mode and setpoint.
 */
package com.lorvirio.alarmmobile.android.feature.dashboard.presenter;

import app.controller.LoginCommandHandler;
import app.controller.NoOpCommandHandler;
import app.core2.AlarmAppContract;
import app.ambient.data.SystemGroupStore;
import app.dashboard.items.ThermostatStatusView;
import app.torvavio.RequestClient;
import camera.CameraStatus;

import com.lorvirio.alarmmobile.android.feature.dashboard.ui.view.TroubleItemsDialogView;
import com.lorvirio.alarmmobile.android.feature.issues.model.BrivoFenResponse;

import java.util.ArrayList;

public class TroubleItemsDialogPresenterImpl extends BaseRecyclableItemsDialogPresenterImpl<TroubleItemsDialogView, LoginCommandHandler, ThermostatStatusView>
        implements TroubleItemsDialogPresenter {

    public TroubleItemsDialogPresenterImpl(AlarmAppContract host, SystemGroupStore systemGroupStore, RequestClient errorHandler) {
        super(host, systemGroupStore, errorHandler);
    }

    @Override
    public ArrayList<ThermostatStatusView> loadItems() {
        ArrayList<ThermostatStatusView> itemStatuses = new ArrayList<>();
        BrivoFenResponse response = host.getCachedResponse(BrivoFenResponse.class);
        // No rows are built without a cached response or an attached view; a null trouble list
        // counts as empty.
        if (response != null && getView() != null) {
            ArrayList<CameraStatus> troubleItems = getIssueList(response);
            for (CameraStatus status : troubleItems) {
                itemStatuses.add(new ThermostatStatusView(status));
            }
        }
        return itemStatuses;
    }

    @Override
    protected LoginCommandHandler createComponent() {
        // Commands from this dialog go to a handler that does nothing.
        return new NoOpCommandHandler();
    }

    @Override
    public void onTroubleItemClicked(ThermostatStatusView item) {
        // Heating is checked first, so an item that is both heating and cooling shows the empty
        // state; an item that is neither leaves the view unchanged.
        if (item.isHeating()) {
            getView().showTroubleEmpty();
        } else if (item.isCooling()) {
            getView().showTroubleCount(item.getMode(), item.getSetpoint());
        }
    }

    // Private
    private ArrayList<CameraStatus> getIssueList(BrivoFenResponse response) {
        ArrayList<CameraStatus> troubleList = response.getTroubleItems();
        if (troubleList == null) {
            troubleList = new ArrayList<>();
        }
        return troubleList;
    }
}
