/*
 * Presenter for one event's image details. startDetails stores the event, device, image ids, title
 * and description, caches the view in view3 and sets the download, share and trash buttons from
 * permission checks for the sensor type. It then calls onReady to show the pager. Nearly every
 * later callback talks to view3 directly, so startDetails has to run first. prepareFileList and
 * downloadFiles pair one image URL per id with a local file for the view, and a delete request
 * goes through the SpanListener model.
 */
package com.lorvirio.alarmmobile.android.feature.dallelio.presenter;

import android.os.Bundle;

import com.lorvirio.alarmmobile.android.feature.activityhistory.webservices.GetEventHistoryV2Response;
import com.lorvirio.alarmmobile.android.feature.dallelio.ui.fragment.DalleLioDetailsView;
import com.lorvirio.alarmmobile.android.webservice.response.DeleteDalleLioEventResponse;
import com.lorvirio.alarmmobile.presentation.mvp.presenter.AlarmPresenterImpl;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import app.ambient.data.SystemGroupStore;
import app.camera.images.ImageFileHelper;
import app.core2.AlarmAppContract;
import app.image.ImageUrl;
import app.irrigation.actions.EventFilter;
import app.permissions.dallelio.DeleteSensorImagesCheck;
import app.permissions.dallelio.ViewSensorImagesCheck;
import app.presenter.SpanListener;
import app.presenter.SpanPresenter;
import app.torvavio.RequestClient;
import app.util4.Logger2;
import app.webservice.coroutine.ResponseBase;

public class  DalleLioDetailsPresenterImpl extends AlarmPresenterImpl<DalleLioDetailsView, SpanListener> implements DalleLioDetailsPresenter {
	private long eventId;
	private long deviceId;
	private int[] ids;
	private String title;
	private String description;

	/**
	 * Set only in startDetails from a non-null getView, and kept afterwards even when getView
	 * returns null.
	 */
	private DalleLioDetailsView view3;
	/**
	 * Set by markPending and consumed once by onReady2, which then asks for storage permission.
	 */
	private boolean loadPending;
	int sensorType;

	public DalleLioDetailsPresenterImpl(AlarmAppContract contract, SystemGroupStore systemGroupStore, RequestClient requestClient, int sensorType) {
        super(contract,systemGroupStore, requestClient);
		this.sensorType = sensorType;
	}

	@Override
	public void deleteEvent() {
		// Only opens the confirmation dialog; requestDeleteEvent sends the actual request.
		view3.showDeleteDialog(eventId);
	}

	@Override
	public void showProgress() {
		view3.hideProgress();
		view3.showStorageFullError();
	}

	@Override
	protected SpanPresenter createComponent() {
		return new SpanPresenter(host, this.errorHandler, this);
	}

	@Override
	public void startDetails(long eventId, long deviceId, final int[] ids, String title, String description) {
		Logger2.logVerbose("onStartCalled");
		this.eventId = eventId;
		this.deviceId = deviceId;
		this.ids = ids;
		this.title = title;
		this.description = description;

		// Keeps the previously cached view when getView returns null.
		if (getView() != null) {
			view3 = getView();
		}

		// Both checks use the sensorType passed to the constructor, not the one for the event.
		if (validator.checkCustomerPermission(sensorType, new ViewSensorImagesCheck())) {
			view3.showDownloadButton();
			view3.showShareButton();
		} else {
			view3.hideDownloadButton();
			view3.hideShareButton();
		}

		if (validator.checkCustomerPermission(sensorType, new DeleteSensorImagesCheck())) {
			view3.showTrashButton();
		} else {
			view3.hideTrashButton();
		}

		// Runs after the buttons are set, so the pager and texts show the values just stored.
		onReady();
	}

	@Override
	public void setCurrentIndex(int selectedPosition) {
		view3.scrollToPosition(selectedPosition);
	}

	@Override
	public void showEmptyState() {
		view3.hideProgress();
		view3.onDownloadFailed();
	}

	@Override
	public void onFileAdded(ArrayList<File> files, File newFile) {
		view3.hideProgress();
		files.add(newFile);
		// Fires when the caller's list reaches the id count; with 3 ids it shares on the third
		// addition, and a fourth addition would not share again.
		if (files.size() == ids.length) {
			view3.onShareFiles(files);
		}
	}

	@Override
	public void markPending() {
		loadPending = true;
	}

	@Override
	public void requestDeleteEvent(long eventId) {
		SpanListener model = getModel();
		// Sends the eventId passed as an argument, not the stored field.
		model.sendSpan(sensorType,eventId);
	}

	@Override
	public void onNetworkChanged(boolean online) {
		if (online) {
			view3.blinkCloseIcon();
		}
	}

	@Override
	public void onReady2() {
		super.onReady2();
		// super.onReady2 runs first, then any pending storage permission prompt is shown and
		// cleared.
		clearPendingState();
	}

	private void clearPendingState() {
		if (loadPending) {
			loadPending = false;
			view3.showStoragePermissionNeeded();
		}
	}

	@Override
	public void onPlayClicked() {
		view3.openAppSettings();
	}

	@Override
	public <T extends ResponseBase> void showResultWithState(T response, Bundle options) {
		if (response instanceof DeleteDalleLioEventResponse) {
			view3.onImageDeleted();
			// After a delete, cached event history responses are dropped from host.
			host.clearResponses(GetEventHistoryV2Response.class);
		}
	}

	@Override
	public void onFileDownloaded(File file) {
		view3.hideProgress();
		view3.showDownloadCompleteSnackbar(file);
	}

	@Override
	public void onUploadStateChanged(boolean uploading) {
		// When true, downloads start right away; when false, the view is asked for storage
		// permission instead.
		if (uploading) {
			view3.showDownloadStarted();
			downloadFiles();
		} else {
			view3.requestStoragePermission();
		}
	}

	@Override
	public void onShowDetails() {
		view3.hideProgress();
		view3.showShareFailed();
	}

	@Override
	public void prepareFileList() {
		// HashMap iteration does not follow id order, so showFileAction calls may arrive in any
		// order.
		Map<ImageUrl, File> thumbUrls = new HashMap<>();
		for (int i : ids) {
			ImageUrl imageUrl = new EventFilter().createTimedActionRequest(sensorType, eventId, i, false);
			File file = ImageFileHelper.getSensorImageFile(view3.getViewContext(), deviceId, i);
			thumbUrls.put(imageUrl, file);
		}

		// One list is shared by every showFileAction call, and onFileAdded appends to it until it
		// is complete.
		ArrayList<File> readyFiles = new ArrayList<>();
		for (ImageUrl thumbUrl : thumbUrls.keySet()) {
			view3.showFileAction(thumbUrls.get(thumbUrl), thumbUrl, readyFiles);
		}
	}

	@Override
	public void downloadFiles() {
		for (int i : ids) {
			// Uses public image files, whereas prepareFileList uses getSensorImageFile with the
			// view's context.
			File file = ImageFileHelper.getPublicImageFile(deviceId,i);
			ImageUrl imageUrl = new EventFilter().createTimedActionRequest(sensorType, eventId, i, false);
			view3.prepareDownload(file, imageUrl);
		}
	}

    @Override
    public void onReady() {
        // The pager always opens at position 0.
        view3.showPager(0, eventId, ids);
        view3.setDeviceName(title);
        view3.setTimestampText(description);
    }

	@Override
	public void showMenu() {
		view3.closeScreen();
	}

	@Override
	public void onReloadRequested() {
		view3.hideProgress();
		view3.onStorageFullError();
	}
}
