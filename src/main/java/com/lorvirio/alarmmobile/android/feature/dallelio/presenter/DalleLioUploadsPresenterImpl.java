/*
 * Presents a customer's camera image uploads as a list grouped by day, and reports the camera
 * upload allowance through icons and counters on the attached view. onReady forces both the upload
 * history request and the camera list request. reloadItems reuses the cached uploadItems and
 * cameraListResponse when present, while forceReload refetches only the history. Responses come
 * back through showResultWithState, which turns event history into adapter entries via buildItems,
 * and through setCameraListResponse, which drives updateCameraStatus. The two flags set in the
 * constructor decide whether history is fetched, whether multi-select is offered and which
 * empty-state message showItems picks.
 */
package com.lorvirio.alarmmobile.android.feature.dallelio.presenter;

import android.os.Bundle;

import com.lorvirio.alarmmobile.android.feature.dallelio.ui.fragment.DalleLioUploadsView;
import com.lorvirio.alarmmobile.android.feature.dallelio.webservice.response.GetDalleLioCameraListResponse;
import com.lorvirio.alarmmobile.android.feature.dallelio.webservice.response.DalleLioUploadResponse;
import com.lorvirio.alarmmobile.android.webservice.response.EventHistoryItem;
import com.lorvirio.alarmmobile.android.webservice.response.DalleLioUploadEventHistoryResponse;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import app.core2.AlarmAppContract;
import app.permissions.dallelio.RequestSensorUploadCheck;
import app.permissions.dallelio.ViewSensorImagesCheck;
import app.ambient.data2.SessionManager2;
import app.presenter.SpanListListener;
import app.presenter.SpanListPresenter;
import app.ambient.data.SystemGroupStore;
import app.ambient.data.SystemGroupStoreDelegate;
import uploadquery.UploadHistoryQuery;
import dallelio.DalleLioUploadRequest;
import com.lorvirio.alarmmobile.android.feature.dallelio.ui.view.UploadsAdapterItem;
import app.dallelio.DalleLioUtils;
import app.security.WebRequest;
import app.http.HttpException2;
import app.webservice.coroutine.ResponseBase;

public class DalleLioUploadsPresenterImpl extends BaseDalleLioPresenterImpl<DalleLioUploadsView, SpanListListener> implements DalleLioUploadsPresenter {

    /**
     * Display list cached from the last history response. It stays null until one arrives, and
     * while it is null reloadItems fetches instead of reusing it.
     */
    protected List<UploadsAdapterItem> uploadItems;

    /**
     * Result of the view-images permission check, taken once in the constructor and not refreshed
     * afterwards. showItems checks it before isEnabled when it picks a message.
     */
    protected boolean isAvailable;

    /**
     * Whether the host has an alarm camera, also fixed at construction. Both flags must be true
     * for history to be requested or for multi-select to be offered.
     */
    protected boolean isEnabled;

    public DalleLioUploadsPresenterImpl(AlarmAppContract host, SystemGroupStore model) {
        super(host, model);

        isAvailable = isFeatureEnabled();
        isEnabled = DalleLioUtils.hasAlarmCamera(host);
    }

    /**
     * Builds the display list. A header entry is inserted before the first item and whenever an
     * item's calendar date differs from the item just before it. For example, items dated the 3rd,
     * 3rd and 4th give header, item, item, header, item. That is five entries. Empty input returns
     * an empty list.
     */
    private List<UploadsAdapterItem> buildItems(List<EventHistoryItem> i) {
        List<UploadsAdapterItem> items = new ArrayList<>();
        Calendar cal = Calendar.getInstance();
        // -1 is never a valid date key, so the first item always gets a header.
        int lda = -1;

        // Permissions are read once per build and passed to every entry, so all entries in one
        // list share the same view and request flags.
        SystemGroupStoreDelegate store = new SystemGroupStoreDelegate();
        boolean v = store.checkPermission(new ViewSensorImagesCheck());
        boolean r = store.checkPermission(new RequestSensorUploadCheck());

        for (EventHistoryItem item: i) {
            cal.setTime(item.getEventTime());
            // Day of year never exceeds 366, so the year times 1000 plus the day of year gives one
            // key per calendar day. Days 45 and 46 of one year differ by 1, and the same day in
            // consecutive years differs by 1000.
            int da = cal.get(Calendar.YEAR) * 1000 + cal.get(Calendar.DAY_OF_YEAR);

            // A header entry starts each new day
            if (lda != da) {
                // The header entry wraps the same event item as the entry that follows it, with
                // the header flag set.
                items.add(new UploadsAdapterItem(item, true, v, r));

                lda = da;
            }

            items.add(new UploadsAdapterItem(item, false, v, r));
        }

        return items;
    }

    private void refreshCameraList(boolean forceRefresh) {
        if (getModel() != null) {
            // Without a forced refresh, a stored camera list is shown again directly instead of a
            // new one being requested.
            if (forceRefresh || cameraListResponse == null) {
                getModel().sendInt(validator.getCustomerIndex());
            } else {
                updateCameraStatus(cameraListResponse);
            }
        }
    }

    private void refreshUploads(boolean forceRefresh) {
        if (getView() != null && getModel() != null) {
            if (isEnabled && isAvailable) {
                if (forceRefresh || uploadItems == null) {
                    // The view's current time frame filter goes with the query, so a changed
                    // filter only takes effect on a fetch, not when cached items are reused.
                    int timeFrameFilter = getView().getTimeFrameFilter();
                    getModel().sendListItem(validator.getCustomerIndex(), new UploadHistoryQuery(timeFrameFilter));
                } else {
                    showItems(uploadItems);
                }
            } else {
                // An empty list still goes through showItems so that refreshing stops and the
                // no-permission or no-image message is chosen.
                showItems(new ArrayList<UploadsAdapterItem>());
            }
        }
    }

    private void handleEventHistory(DalleLioUploadEventHistoryResponse r) {
        uploadItems = buildItems(r.getEvents());

        showItems(uploadItems);
    }

    private void handleUploadResponse(DalleLioUploadResponse r) {
        if (getView() == null) {
            return;
        }

        int count = r.getUploadCount();

        // Only counts 0 and 3 produce a reaction; any other count leaves the view unchanged.
        if (count == 0) {
            getView().showUploadSent();

            // Refresh
            getView().doRefresh();
        } else if (count == 3) {
            getView().showOverLimitError();
        }
    }

    private void showItems(List<UploadsAdapterItem> uploadEvents) {
        if (getView() != null) {
            // Refreshing stops and the list is handed to the view before any message is chosen,
            // even when the list is empty.
            getView().stopRefreshing();

            getView().showUploads(uploadEvents);

            // Messages are chosen in a fixed order. Missing permission wins over a missing camera,
            // and only when both checks pass does an empty list decide between the no-match
            // message and the list.
            if (!isAvailable) {
                getView().showNoPermission();
            } else if (!isEnabled) {
                getView().showNoImageSupport();
            } else {
                if (uploadEvents.isEmpty()) {
                    getView().showNoMatchingUploads();
                } else {
                    getView().showUploadsList();
                }
            }
        }
    }

    private void updateCameraStatus(GetDalleLioCameraListResponse r) {
        if (getView() != null) {
            int onlinePercent = DalleLioUtils.getPercent(r.getNewCount(), r.getOfflineCount());
            int broadbandPercent = DalleLioUtils.getPercent(r.getActiveCount(), r.getErrorCount());
            int total = DalleLioUtils.getPercent(r.getNewCount() + r.getActiveCount(), r.getOfflineCount() + r.getErrorCount());

            // The no-remaining message replaces the counters only when the list is enabled, has no
            // more, onlinePercent is exactly 100 and broadbandPercent is not 100. Otherwise the
            // summed totals are shown, and when the list is also expanded with onlinePercent at
            // least 75, the pending count is shown too.
            if (r.isEnabled() && !r.isHasMore() && onlinePercent == 100 && broadbandPercent != 100) {
                getView().showNoRemainingUploads();
            } else {
                getView().showTotalRemainingUploads(r.getNewCount() + r.getActiveCount(), r.getOfflineCount() + r.getErrorCount());

                if (r.isEnabled() && r.isExpanded() && onlinePercent >= 75 && broadbandPercent != 100) {
                    getView().showRemainingCellularUploads(r.getPendingCount());
                }
            }

            // Icon depends on how much of the upload allowance is used
            if (total == 100 || (!r.isHasMore() && onlinePercent == 100)) {
                getView().showWarningIcon();
            } else if (total < 75 && (!r.isEnabled() || onlinePercent < 75)) {
                getView().showImageFeatureIcon();
            } else {
                getView().showIssueIcon();
            }
        }
    }

    @Override
    public void deleteUpload(long id) {
        if (getModel() != null) {
            // The id is sent with the customer index; the cached list is not changed here.
            getModel().sendSpan(validator.getCustomerIndex(), id);
        }
    }

    @Override
    protected void setCameraListResponse(GetDalleLioCameraListResponse r) {
        super.setCameraListResponse(r);

        // Every camera list passed in updates the status at once, after the superclass handling.
        updateCameraStatus(r);
    }

    @Override
    public boolean isMultiSelect() {
        // Same condition under which refreshUploads requests history.
        return isEnabled && isAvailable;
    }

    @Override
    protected SpanListListener createComponent() {
        return new SpanListPresenter(host, new SessionManager2(), this);
    }

    public boolean isFeatureEnabled() {
        return validate(new ViewSensorImagesCheck());
    }

    @Override
    public void onUploadAdded(UploadsAdapterItem item) {
        if (getView() != null) {
            // Only types 2 and 3 lead anywhere; items of any other type are ignored.
            if (item.getType() == 2) {
                getView().openImageDetails(item);
            } else if (item.getType() == 3) {
                getView().showUploadDialog(item);
            }
        }
    }

    @Override
    public void onError() {
        if (getView() != null) {
            getView().showTimeFrameDialog();
        }
    }

    @Override
    public void reloadItems() {
        if (getView() != null) {
            getView().showLoading();

            // Not forced, so cached uploads and the cached camera list are shown again when
            // present.
            refreshUploads(false);
            refreshCameraList(false);
        }
    }

    @Override
    public <T extends WebRequest<?>> void onRequestError(T request, HttpException2 httpException) {
        if (getView() == null) {
            return;
        }

        // A failed upload request that bypassed the cache ends refreshing with an empty list
        // before the superclass handles the error.
        if (request instanceof DalleLioUploadRequest && request.isBypassCache()) {
            showItems(new ArrayList<UploadsAdapterItem>());
        }

        super.onRequestError(request, httpException);
    }

    @Override
    public <T extends ResponseBase> void showResultWithState(T r, Bundle wr) {
        // The superclass sees every response before it is passed on to the history or upload
        // handler here.
        super.showResultWithState(r, wr);

        if (r instanceof DalleLioUploadEventHistoryResponse) {
            handleEventHistory((DalleLioUploadEventHistoryResponse)r);
        } else if (r instanceof DalleLioUploadResponse) {
            handleUploadResponse((DalleLioUploadResponse)r);
        }
    }

    @Override
    public void forceReload() {
        if (getView() != null) {
            getView().showLoading();
            // Only the history is refetched; the camera status is left as it is.
            refreshUploads(true);
        }
    }

    @Override
    public void onReady() {
        // Both requests are forced, so no cached data is shown when the presenter becomes ready.
        refreshUploads(true);
        refreshCameraList(true);
    }
}
