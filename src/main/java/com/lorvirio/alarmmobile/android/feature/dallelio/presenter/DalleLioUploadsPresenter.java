package com.lorvirio.alarmmobile.android.feature.dallelio.presenter;

import com.lorvirio.alarmmobile.android.feature.dallelio.ui.view.UploadsAdapterItem;

/**
 * Shares range loading, refresh and item display from BaseDalleLioPresenter with the gallery
 * presenter.
 */
public interface DalleLioUploadsPresenter extends BaseDalleLioPresenter {

    void deleteUpload(long itemId);

    void onUploadAdded(UploadsAdapterItem item);

    void reloadItems();

    void forceReload();
}
