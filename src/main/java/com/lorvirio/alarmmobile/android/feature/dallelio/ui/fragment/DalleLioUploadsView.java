/*
 * Contract a screen provides for the image uploads feature: switches between loading, error and
 * list states, shows the remaining-upload summary and its icon, controls refreshing, exposes the
 * saved time-frame filter, and opens dialogs or details for a chosen upload item.
 */
package com.lorvirio.alarmmobile.android.feature.dallelio.ui.fragment;

import java.util.List;

import com.lorvirio.alarmmobile.android.feature.dallelio.ui.view.UploadsAdapterItem;

public interface DalleLioUploadsView extends BaseDalleLioView {
	
	void showLoading();
	void showNoImageSupport();
	void showNoPermission();
	void showNoRemainingUploads();
	void showRemainingCellularUploads(int remainingCellularUploads);
	void showTotalRemainingUploads(int remainingUploads, int maxUploads);
	void showIssueIcon();
	void showWarningIcon();
	void showImageFeatureIcon();
	void doRefresh();
	void stopRefreshing();
	void showUploadsList();
	void showNoMatchingUploads();
	int getTimeFrameFilter();
	void showTimeFrameDialog();
	void showUploadDialog(UploadsAdapterItem uploadEvent);
	void showUploads(List<UploadsAdapterItem> uploadEvents);
	void openImageDetails(UploadsAdapterItem uploadEvent);
	void showUploadSent();
	void showOverLimitError();
}
