/*
 * Full-screen shades presenter that puts a synthetic "all" row in front of the list when there are
 * two or more shades. Gestures on that row change every real shade at once: each shade's selection
 * is updated, one command per shade is sent in a single batch, and every row takes the new state.
 * sortOrder records the last bulk state and is reset by single-shade gestures and by onReady, and
 * the next "all" row built takes it as its sort order. onStart shows any cached response and then
 * has onReady request a fresh load.
 */
package com.lorvirio.alarmmobile.android.feature.shades.presenter;

import android.content.Context;

import com.lorvirio.alarmmobile.android.feature.shades.ui.view.ShadesFragmentView;
import com.lorvirio.alarmmobile.android.feature.shades.webservice.response.GetShadesListResponse;

import app.device2.SingleShadeCommand;
import app.core2.AlarmAppContract;
import app.dashboard.items.ThermostatSummaryItem;
import app.ui.card.PresentableParams;
import app.resources2.StringResources;
import app.shades.Shade;
import app.util2.ResourceCollections;
import app.permissions.gates.ShadesPermissionCheck;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;

public class ShadesFragmentPresenterImpl extends BaseShadesPresenterImpl<ShadesFragmentView> implements ShadesFragmentPresenter {
    private int sortOrder;

    public ShadesFragmentPresenterImpl(AlarmAppContract host) {
        super(host);
    }

    @Override
    protected ArrayList<ThermostatSummaryItem> buildItems(ArrayList<Shade> shades) {
        ArrayList<ThermostatSummaryItem> items = super.buildItems(shades);
        // A single shade gets no "all" row. With 3 shades the result is 4 items, with the "all"
        // row at index 0.
        if (items.size() < 2) {
            return items;
        }
        items.add(0, createAllItem());
        return items;
    }


    // Builds the synthetic "all shades" entry, identified by id -1.
    private ThermostatSummaryItem createAllItem() {
        Shade shade = new Shade(-1, host.getCustomerId());
        shade.setName(host.getContext().getString(StringResources.all));
        shade.setSortOrder(sortOrder);
        shade.setVisible(false);
        // Uses the host context when no view is attached.
        Context context = (getView() != null) ? getView().getViewContext() : host.getContext();
        boolean validate = validator.checkPermission(new ShadesPermissionCheck());
        PresentableParams params = new PresentableParams(validate, ResourceCollections.zoneResources(context));
        return new ThermostatSummaryItem(host.getCustomerId(), host.getRepository(), shade, host.getContext(), params);

    }

    @Override
    public String getScreenName() {
        return "Feature Screen";
    }

    @Override
    public void updateView() {
        super.updateView();
        if (getView() == null) {
            return;
        }
        // This check runs after the base, which returns early for an empty list without touching
        // the view.
        if (items.size() == 0) {
            getView().showEmpty();
        } else {
            getView().showList();
        }
    }

    private void publishFeatureState(int p) {
        if (getView() != null && getModel() != null) {
            // Leaves out the "all" row so that only real shades get commands. Each command carries
            // the shade's current position and the bulk state.
            List<ThermostatSummaryItem> ok = CollectionsKt.filter(items, it -> it.getId() != -1);
            List<SingleShadeCommand> map = CollectionsKt.map(ok, it -> new SingleShadeCommand(it.getId(), it.getCurrentPosition(), p));
            ArrayList<SingleShadeCommand> targets = new ArrayList(map);
            getModel().sendShadeCommands(targets, getScreenName());
            getView().setShadeStatus(p);
        }
    }

    @Override
    public void pinShade(ThermostatSummaryItem item, int p) {
        if (item.getId() == -1) {
            applyAllState(item, 2);
        } else {
            sortOrder = 0;
            super.pinShade(item, p);
        }
        refreshFeature();
    }

    @Override
    public void hideShade(ThermostatSummaryItem item, int p) {
        if (item.getId() == -1) {
            applyAllState(item, 3);
        } else {
            sortOrder = 0;
            super.hideShade(item, p);
        }
        refreshFeature();
    }

    @Override
    public void setShadeLevel(ThermostatSummaryItem item, int p) {
        sortOrder = 0;
        super.setShadeLevel(item, p);
        refreshFeature();
    }

    private void refreshFeature() {
        if (getView() == null) {
            return;
        }
        getView().refresh();
    }

    private void applyAllState(ThermostatSummaryItem allItem, int pin) {
        for (ThermostatSummaryItem item : items) {
            if (item.getId() == -1) {
                continue;
            }
            // Updates selectedIds for each real shade. The returned level is not used, because
            // publishFeatureState sends current positions.
            updateShadeState(item, pin, item.getEffectiveSetpoint());
        }
        publishFeatureState(pin);
        // applyStateToAll also covers the "all" row itself.
        applyStateToAll(pin);
        sortOrder = pin;
        applyItemState(allItem, pin);
    }

    private void applyStateToAll(int pin) {
        for (ThermostatSummaryItem item : items) {
            applyItemState(item, pin);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Shows a response the host already holds before onReady requests a non-forced reload.
        GetShadesListResponse response = host.getResponse(GetShadesListResponse.class);
        if (response != null) {
            onShadesLoaded(response, null);
        }
        onReady();
    }

    @Override
    public void onReady() {
        super.onReady();
        sortOrder = 0;
        // The base onReady has already run updateView, and the load is skipped while no model
        // exists.
        if (getModel() != null) {
            getModel().loadShades(null, false, false);
        }
    }
}
