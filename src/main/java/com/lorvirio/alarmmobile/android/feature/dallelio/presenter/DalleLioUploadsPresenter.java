package com.lorvirio.alarmmobile.android.feature.dallelio.presenter;

import imagesensoritem.UploadEvent;

/**
 * Shares range loading, refresh and item display from BaseDalleLioPresenter with the gallery
 * presenter.
 */
public interface DalleLioUploadsPresenter extends BaseDalleLioPresenter {

    void deleteUpload(long itemId);

    void onUploadAdded(UploadEvent item);

    void reloadItems();

    void forceReload();
}
