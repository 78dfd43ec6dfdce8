/*
 * Gallery presenter that decides once, in its constructor, whether a view-images permission check
 * passes. It then loads event items through the ListListener model, using a filter value taken
 * from the view. A gallery response is turned into a cached DalleLioItem list, and showItems hands
 * any list to the view and picks the no-permission, empty or gallery state. reloadItems reuses the
 * cache when present, while onReady and forceReload always send a request.
 */
package com.lorvirio.alarmmobile.android.feature.dallelio.presenter;

import android.os.Bundle;

import com.lorvirio.alarmmobile.android.feature.dallelio.ui.fragment.DalleLioGalleryView;
import com.lorvirio.alarmmobile.android.webservice.response.EventHistoryItem;
import com.lorvirio.alarmmobile.android.webservice.response.DalleLioGalleryResponse;

import java.util.ArrayList;
import java.util.List;

import app.ambient.data.SystemGroupStoreDelegate;
import app.ambient.data2.SessionManager2;
import app.core2.AlarmAppContract;
import uploadquery.UploadHistoryQuery;
import imagesensoritem.DalleLioItem;
import app.permissions.dallelio.ViewSensorImagesCheck;
import app.presenter.ListListener;
import app.presenter.ListPresenter;
import app.security.WebRequest;
import app.http.HttpException2;
import app.webservice.coroutine.ResponseBase;

import dallelio.DalleLioGalleryRequest;

public class DalleLioGalleryPresenterImpl extends BaseDalleLioPresenterImpl<DalleLioGalleryView, ListListener> implements DalleLioGalleryPresenter {
    /**
     * Null until the first gallery response; loadItems(false) sends a request while it is null.
     */
    public List<DalleLioItem> items;
    public boolean galleryAvailable;

    public DalleLioGalleryPresenterImpl(AlarmAppContract contract) {
        super(contract,new SystemGroupStoreDelegate());
        // Evaluated only here, so permission changes after construction are not seen by this
        // presenter.
        this.galleryAvailable = isGalleryAvailable();
    }

    @Override
    public boolean isMultiSelect() {
        // Drives the filter menu item through refresh in the base class.
        return galleryAvailable;
    }

    @Override
    protected ListListener createComponent() {
        return new ListPresenter(host, new SessionManager2(), this);
    }

    @Override
    public void onItemSelected(DalleLioItem dalleLioItem) {
        getView().onItemClicked(dalleLioItem);
    }

    public boolean isGalleryAvailable() {
        return validate(new ViewSensorImagesCheck());
    }

    @Override
    public void onReady() {
        loadItems(true);
    }

    @Override
    public void onError() {
        getView().showFilterDialog();
    }

    @Override
    public void reloadItems() {
        getView().showLoading();
        loadItems(false);
    }

    @Override
    public <T extends WebRequest<?>> void onRequestError(T request, HttpException2 httpException) {
        // With no view attached, even the superclass error handling is skipped.
        if (getView() == null) {
            return;
        }
        // Only gallery requests that bypass the cache clear the list before the default error
        // handling.
        if (request instanceof DalleLioGalleryRequest && request.isBypassCache()) {
            showItems(new ArrayList<>());
        }

        super.onRequestError(request, httpException);
    }

    @Override
    public <T extends ResponseBase> void showResultWithState(T response, Bundle options) {
        // super runs first so camera list responses still get cached by the base class.
        super.showResultWithState(response, options);

        if (response instanceof DalleLioGalleryResponse) {
            onGalleryResponse((DalleLioGalleryResponse) response);
        }
    }

    private void onGalleryResponse(DalleLioGalleryResponse response) {
        // Each response replaces the cached list instead of adding to it.
        items = new ArrayList<>();
        for (EventHistoryItem item : response.getEvents()) {
            items.add(new DalleLioItem(item));
        }
        showItems(items);
    }

    @Override
    public void forceReload() {
        getView().showLoading();
        loadItems(true);
    }

    private void loadItems(boolean forceRefresh) {
        // Without permission no request is sent; the empty list leads showItems to the
        // no-permission state.
        if (!galleryAvailable) {
            showItems(new ArrayList<>());
            return;
        }

        if (forceRefresh || items == null) {
            // The view's time-frame filter value goes into the query sent with the customer index.
            int columnCount = getView().getTimeFrameFilter();
            getModel().sendListItem(
                    validator.getCustomerIndex(),
                    new UploadHistoryQuery(columnCount)
            );
        } else {
            showItems(items);
        }

    }

    private void showItems(List<DalleLioItem> items) {
        // Refreshing stops and the list is set before the state is chosen, so the no-permission
        // path also gets the list.
        getView().hideRefreshing();
        getView().setItems(items);
        if (!galleryAvailable) {
            getView().showNoPermission();
            return;
        }
        // An empty list with permission shows the no-matching-images state, for example when the
        // filter matches no events.
        if (items.isEmpty()) {
            getView().showNoMatchingImages();
        } else {
            getView().showGallery();
        }
    }
}
