/*
 * Declares the gallery screen's contract on top of BaseDalleLioView: loading, gallery, no-match
 * and no-permission states, item lists, the time-frame filter, item clicks and the filter dialog.
 */
package com.lorvirio.alarmmobile.android.feature.dallelio.ui.fragment;

import java.util.List;

import imagesensoritem.DalleLioItem;

public interface DalleLioGalleryView extends BaseDalleLioView {

    void hideRefreshing();

    int getTimeFrameFilter();

    void setItems(List<DalleLioItem> dalleLioItems);

    void onItemClicked(DalleLioItem item);

    void showFilterDialog();

    void showGallery();

    void showNoMatchingImages();

    void showNoPermission();

    void showLoading();
}
