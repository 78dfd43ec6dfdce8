/*
 * Presents a list of shade rows built from a shades-list response and turns row gestures into
 * shade commands. onShadesLoaded builds the items through the item factory, rebuilds selectedIds
 * from items whose getModel() is 2, and calls updateView, which reapplies state to the selected
 * rows and hands the list to the view. Each gesture passes through updateShadeState (tracks
 * selection and fills in a zero level), publishShadeState (sends one command) and applyItemState
 * (updates the row). Subclasses supply getScreenName and may override buildItems, updateView,
 * showItems and the gesture methods.
 */
package com.lorvirio.alarmmobile.android.feature.shades.presenter;

import android.os.Bundle;

import com.lorvirio.alarmmobile.android.feature.shades.ui.view.ShadesView;
import com.lorvirio.alarmmobile.android.feature.shades.webservice.response.GetShadesListResponse;
import com.lorvirio.alarmmobile.android.view.SeekBarPresenter;
import com.lorvirio.alarmmobile.presentation.mvp.presenter.AlarmPresenterImpl;

import app.device2.SingleShadeCommand;
import app.core2.AlarmAppContract;
import app.items.FactoryRegistry;
import app.dashboard.items.ThermostatSummaryItem;
import app.ui.card.CardItem;
import app.ui.card.PresentableParams;
import app.mvp.BasePresenter;
import app.webservice.coroutine.ResponseBase;
import app.shades.Shade;
import shadesmodel.ShadesCardModel;
import shadesmodel.ShadesCardModelImpl;
import app.util2.ResourceCollections;
import app.permissions.gates.ShadesPermissionCheck;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;

public abstract class BaseShadesPresenterImpl<V extends ShadesView> extends AlarmPresenterImpl<V, ShadesCardModel>
        implements BasePresenter<V, ShadesCardModel>, SeekBarPresenter.SeekBarChangeListener {
    /**
     * Ids of rows currently counted as selected. The set is filled from items with model 2, and
     * updateShadeState removes an id for state 3 and adds it for any other state.
     */
    private HashSet<Integer> selectedIds;
    protected ArrayList<ThermostatSummaryItem> items;

    BaseShadesPresenterImpl(AlarmAppContract host) {
        super(host);
        // Starts with an empty list and set so that updateView and rebuildSelectedIds never see
        // null before the first response arrives.
        setItems(null);

    }


    @Override
    protected ShadesCardModel createComponent() {
        return new ShadesCardModelImpl(host, errorHandler, this);
    }

    private void setItems(ArrayList<ThermostatSummaryItem> items) {
        this.items = (items == null) ? new ArrayList<>() : items;
        selectedIds = new HashSet<>();
        rebuildSelectedIds();
    }

    private void rebuildSelectedIds() {
        selectedIds.clear();
        for (ThermostatSummaryItem item : items) {
            if (item.getModel() == 2) {
                selectedIds.add(item.getId());
            }
        }
    }

    /**
     * Returns an empty list when no view is attached, because the zone resources need the view's
     * context. The permission result is computed once and used both for the item params and to
     * pick the item source.
     */
    protected ArrayList<ThermostatSummaryItem> buildItems(ArrayList<Shade> shades) {
        if (getView() == null) {
            return new ArrayList<>();
        }
        boolean validate = validate(new ShadesPermissionCheck());
        PresentableParams params = new PresentableParams(validate,
                ResourceCollections.zoneResources(getView().getViewContext()));
        return FactoryRegistry.getItemSource(host, validate).createPresentableList(shades, params);
    }

    void onShadesLoaded(GetShadesListResponse response, Bundle inState) {
        items = buildItems(response.getShades());
        rebuildSelectedIds();
        updateView();
    }

    protected void updateView() {
        if (getView() == null || items.size() == 0) {
            return;
        }
        for (ThermostatSummaryItem item : items) {
            int id = item.getId();
            if (selectedIds.contains(id)) {
                // Clears the override before calling updateShadeState. For a zero effective
                // setpoint that method falls back to the current position and, in state 3, sets
                // the override to it again; its returned level is discarded here.
                item.setOverriddenSetpoint(0);
                updateShadeState(item, item.getModel(), item.getEffectiveSetpoint());
            }
        }
        showItems();
    }

    private void publishShadeState(int shadeNumber, int targetLevel, int pin) {
        // Nothing is sent and no status is shown unless both a view and a model exist.
        if (getView() != null && getModel() != null) {
            getModel().sendShadeCommands(new ArrayList<>(
                    Collections.singletonList(new SingleShadeCommand(shadeNumber, targetLevel, pin))
            ), getScreenName());
            getView().setShadeStatus(pin);
        }
    }

    public abstract String getScreenName();

    public void pinShade(ThermostatSummaryItem item, int p) {
        p = updateShadeState(item, 2, p);
        publishShadeState(item.getId(), p, 2);
        applyItemState(item, 2);
    }

    public void hideShade(ThermostatSummaryItem item, int p) {
        p = updateShadeState(item, 3, p);
        publishShadeState(item.getId(), p, 3);
        applyItemState(item, 3);
    }

    public void setShadeLevel(ThermostatSummaryItem item, int p) {
        // Picks state 3 for a positive level and state 2 for zero or below. For p=40 the override
        // becomes 40, the id leaves selectedIds, and (id, 40, 3) is sent. For p=0 the override
        // becomes 0, the id joins selectedIds, p becomes the current position, and (id, position,
        // 2) is sent.
        int state;
        if (p > 0) {
            state = 3;
        } else {
            state = 2;
        }
        item.setOverriddenSetpoint(p);
        p = updateShadeState(item, state, p);
        publishShadeState(item.getId(), p, state);
        applyItemState(item, state);
    }

    @Override
    public void onStartTracking(CardItem item, int pin) {
    }

    // The shade rows (DeviceSeekBarAdapter) report a drag's final level, the decrease and the increase button.
    @Override
    public void onProgressChanged(CardItem item, int p) {
        setShadeLevel((ThermostatSummaryItem) item, p);
    }

    @Override
    public void onSeekComplete(CardItem item, int p) {
        pinShade((ThermostatSummaryItem) item, p);
    }

    @Override
    public void onStopTracking(CardItem item, int p) {
        hideShade((ThermostatSummaryItem) item, p);
    }

    /**
     * Returns the level to send: p stays as given unless it is 0, in which case the item's current
     * position is used, and in state 3 that position also becomes the override. Example: p=0,
     * position 55 and state 3 give 55 with an override of 55.
     */
    protected int updateShadeState(ThermostatSummaryItem item, int pin, int p) {
        int id = item.getId();
        if (pin == 3) {
            selectedIds.remove(id);
        } else {
            selectedIds.add(id);
        }
        if (p == 0) {
            p = item.getCurrentPosition();
            if (pin == 3) {
                item.setOverriddenSetpoint(p);
            }
        }
        return p;
    }

    void showItems() {
        if (getView() != null) {
            getView().showItems(items);
        }
    }

    void applyItemState(ThermostatSummaryItem item, int pin) {
        // Skips the row update when the item's model already equals the requested state, so only
        // rows whose state changes are redrawn.
        if (getView() != null && item.getModel() != pin) {
            item.setOverriddenMode(pin);
            getView().updateItem(item);
        }
    }

    @Override
    public void restoreState(Bundle inState) {
        updateView();
    }

    @Override
    public <T extends ResponseBase> void showResultWithState(T response, Bundle inState) {
        // Responses of any other type are ignored.
        if (response instanceof GetShadesListResponse) {
            onShadesLoaded((GetShadesListResponse) response, inState);
        }

    }

    @Override
    public void onReady() {
        super.onReady();
        updateView();
    }
}
