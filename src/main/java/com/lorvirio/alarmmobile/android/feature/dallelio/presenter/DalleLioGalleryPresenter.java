/*
 * Adds gallery item selection plus cached and forced reloads to the shared camera presenter.
 */
package com.lorvirio.alarmmobile.android.feature.dallelio.presenter;

import imagesensoritem.DalleLioItem;

public interface DalleLioGalleryPresenter extends BaseDalleLioPresenter {

    void onItemSelected(DalleLioItem dalleLioItem);

    void reloadItems();

    void forceReload();

}
