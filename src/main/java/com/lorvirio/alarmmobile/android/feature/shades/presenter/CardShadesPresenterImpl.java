/*
 * Dashboard-card version of the shades presenter. It shows at most five rows, toggles a see-all
 * control, and keeps the last response so that hasChanged can tell whether the host holds a
 * different one. When feature option 31 is on, loading also chooses between the empty state and
 * the content and records the dashboard timestamp; when it is off, onReady records the timestamp
 * instead. Each gesture ends with a view refresh.
 */
package com.lorvirio.alarmmobile.android.feature.shades.presenter;

import android.os.Bundle;

import com.lorvirio.alarmmobile.android.feature.shades.ui.view.CardShadesView;
import com.lorvirio.alarmmobile.android.feature.shades.webservice.response.GetShadesListResponse;

import app.analytics5.PendoAnalytics;
import app.core2.AlarmAppContract;
import app.http.HttpException2;
import app.dashboard.items.ThermostatSummaryItem;
import app.security.WebRequest;
import dashboard5.DashboardTimer;
import app.util2.FeatureFlags;

import java.util.ArrayList;

import kotlin.collections.CollectionsKt;

public class CardShadesPresenterImpl extends BaseShadesPresenterImpl<CardShadesView> implements CardShadesPresenter {
    /**
     * Cap on the rows shown in the card. showItems passes only the first five, and updateView
     * shows see-all only when more exist, so 7 items give 5 rows plus see-all.
     */
    private final int maxVisibleItems = 5;
    private GetShadesListResponse cachedResponse;

    public CardShadesPresenterImpl(AlarmAppContract host) {
        super(host);

    }

    @Override
    public String getScreenName() {
        return "Dashboard";
    }

    private void loadResponse(GetShadesListResponse response, Bundle inState) {
        // Caching the response here means a hasChanged call right after a load reports false until
        // the host's response differs.
        cachedResponse = response;
        super.onShadesLoaded(response, inState);
    }

    @Override
    void onShadesLoaded(GetShadesListResponse response, Bundle inState) {
        // With the option on, nothing is loaded while no view is attached, and an empty shade list
        // shows the empty state without rebuilding the items.
        if (FeatureFlags.isOptionEnabled(31)) {
            CardShadesView view = getView();
            if (view != null) {
                if (response.getShades().isEmpty()) {
                    view.showEmptyState();
                } else {
                    loadResponse(response, inState);
                    view.showContent(inState);
                }
                if (isAttached()) {
                    DashboardTimer.INSTANCE.recordTimestamp();
                }
            }
        } else {
            loadResponse(response, inState);
        }
    }

    @Override
    public void updateView() {
        // This runs even when the base returns early for an empty list, so see-all is still hidden
        // and onDashboardShown is still called.
        super.updateView();
        CardShadesView view = getView();
        if (view == null) {
            return;
        }
        view.setShowAllVisible(items.size() > maxVisibleItems);
        view.onDashboardShown();
    }

    private void notifyViewChanged() {
        if (getView() == null) {
            return;
        }
        getView().refresh();
    }

    @Override
    public void pinShade(ThermostatSummaryItem item, int p) {
        super.pinShade(item, p);
        notifyViewChanged();
    }

    @Override
    public void hideShade(ThermostatSummaryItem item, int p) {
        super.hideShade(item, p);
        notifyViewChanged();
    }

    @Override
    public void setShadeLevel(ThermostatSummaryItem item, int p) {
        super.setShadeLevel(item, p);
        notifyViewChanged();
    }

    @Override
    public <T extends WebRequest<?>> void onRequestFailed(T request, HttpException2 e) {
        CardShadesView view = getView();
        if (view != null) {
            view.onDashboardHidden();
        }
    }

    @Override
    void showItems() {
        if (getView() == null) {
            return;
        }
        // Copies the taken prefix into a new ArrayList for the view.
        getView().showItems(new ArrayList<>(CollectionsKt.take(items, maxVisibleItems)));
    }

    @Override
    public boolean hasChanged() {
        GetShadesListResponse newResponse = host.getResponse(GetShadesListResponse.class);
        if (newResponse == null) {
            return false;
        }
        // A null cache, on the first call or after onResume6, counts as a change and adopts the
        // new response.
        if (cachedResponse == null) {
            cachedResponse = newResponse;
            return true;
        }
        boolean changed = !cachedResponse.equals(newResponse);
        cachedResponse = newResponse;
        return changed;
    }

    @Override
    public void onSeeAllClicked() {
        if (getView() == null) {
            return;
        }
        PendoAnalytics.trackLocationEvent("Shade", getScreenName(), "See All Shades");
        getView().openAllShades();
    }

    @Override
    public void loadData(Bundle inState, boolean forceUpdate) {
        getModel().loadShades(inState, true, forceUpdate);
    }

    @Override
    public void onResume6() {
        super.onResume6();
        // Makes the next hasChanged report true once a response is available.
        cachedResponse = null;
    }

    @Override
    public void onReady() {
        // Does not call the base onReady, so the base updateView is reached only through
        // onShadesLoaded, when the host already holds a response.
        GetShadesListResponse response = host.getResponse(GetShadesListResponse.class);
        if (response != null) {
            onShadesLoaded(response, null);
        }
        if (!FeatureFlags.isOptionEnabled(31)) {
            DashboardTimer.INSTANCE.recordTimestamp();
        }
    }
}
