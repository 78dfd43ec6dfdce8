/*
 * Abstract presenter base that caches the last camera list response from showResultWithState and
 * turns peek responses into view calls by peek count. refresh shows or hides the peek-in and
 * filter menu items from two DalleLioUtils checks and the subclass's isMultiSelect. showItems
 * opens the peek-in dialog with the visible cameras from the cached list, and loadRange forwards a
 * customer index and range to the model.
 */
package com.lorvirio.alarmmobile.android.feature.dallelio.presenter;

import android.os.Bundle;

import com.lorvirio.alarmmobile.android.feature.dallelio.businessobject.DalleLioCameraItem;
import com.lorvirio.alarmmobile.android.feature.dallelio.ui.fragment.BaseDalleLioView;
import com.lorvirio.alarmmobile.android.feature.dallelio.webservice.response.GetDalleLioCameraListResponse;
import com.lorvirio.alarmmobile.android.feature.dallelio.webservice.response.DalleLioPeekResponse;
import com.lorvirio.alarmmobile.presentation.mvp.presenter.AlarmPresenterImpl;

import java.util.ArrayList;

import app.ambient.data.SystemGroupStore;
import app.core2.AlarmAppContract;
import app.dallelio.DalleLioUtils;
import app.presenter.IntSender;
import app.webservice.coroutine.ResponseBase;

/**
 * V and C only narrow getView and getModel through unchecked casts. The superclass itself stays
 * bound to BaseDalleLioView and IntSender.
 */
public abstract class BaseDalleLioPresenterImpl<V extends BaseDalleLioView, C extends IntSender> extends AlarmPresenterImpl<BaseDalleLioView, IntSender> implements BaseDalleLioPresenter {	
	/**
	 * Stays null until a camera list response arrives; showItems does nothing while it is null.
	 */
	protected GetDalleLioCameraListResponse cameraListResponse;

	public BaseDalleLioPresenterImpl(AlarmAppContract contract, SystemGroupStore systemGroupStore) {
		super(contract, systemGroupStore);
	}

	@Override
	public V getView() {
		// The cast is unchecked, so a view of another type fails only where the caller uses it as
		// V.
		return (V) super.getView();
	}

	@Override
	public C getModel() {
		return (C) super.getModel();
	}
	protected void setCameraListResponse(GetDalleLioCameraListResponse cameraListResponse) {
		this.cameraListResponse = cameraListResponse;
	}

	@Override
	public <T extends ResponseBase> void showResultWithState(T response, Bundle options) {
		// Other response types are ignored here; subclasses that call super still get the camera
		// list cached.
		if (response instanceof GetDalleLioCameraListResponse) {
			setCameraListResponse((GetDalleLioCameraListResponse) response);
		} else if (response instanceof DalleLioPeekResponse) {
			handlePeekResponse((DalleLioPeekResponse) response);
		}
	}

	protected void handlePeekResponse(DalleLioPeekResponse response) {
		// Count 0 reports the peek as sent and count 2 as the upload limit; any other value, such
		// as 1, calls nothing on the view.
		int peekCount = response.getPeekCount();
		if (peekCount == 0) {
			getView().onPeekInSent();
			return;
		}
		if (peekCount == 2) {
			getView().onPeekInUploadLimitReached();
			return;
		}
	}

	public boolean hasPermission() {
		return DalleLioUtils.hasCameras(host);
	}

	public boolean hasFullAccess() { return DalleLioUtils.hasVisibleCamerasInResponse(host); }
	
	@Override
	public void loadRange(int firstReference, int lastReference) {
		// The validator's customer index goes first, followed by the two range bounds unchanged.
		getModel().sendTriple(validator.getCustomerIndex(), firstReference, lastReference);
	}
	
	@Override
	public void refresh() {
		// Without cameras, both menu items are hidden, whatever the access or multi-select state.
		if (!hasPermission()) {
			getView().hidePeekInMenuItem();
			getView().hideFilterMenuItem();
			return;
		} else {
			// The peek-in item depends only on full access, while the filter item depends only on
			// isMultiSelect.
			if (hasFullAccess()) {
				getView().showPeekInMenuItem();
			} else {
				getView().hidePeekInMenuItem();
			}

			if (isMultiSelect()) {
				getView().showFilterMenuItem();
			} else {
				getView().hideFilterMenuItem();
			}
		}
	}
	
	@Override
	public void showItems() {
		// Also returns early if the stored response holds a null item list.
		if (getCameraItems() == null) {
			return;
		}

		getView().showPeekInDialog(DalleLioUtils.getTotalCount(cameraListResponse), DalleLioUtils.filterVisibleCameras(getCameraItems()));
	}
	
	private ArrayList<DalleLioCameraItem> getCameraItems() {
		return cameraListResponse == null ? null : cameraListResponse.getCameraItems();
	}

	/**
	 * Lets subclasses decide whether refresh shows the filter menu item.
	 */
	public abstract boolean isMultiSelect();
}
