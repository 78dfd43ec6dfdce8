/*
 * Declares the calls a presenter makes to drive a clip filter screen: camera choice, start and end
 * dates with a minimum date, search text, option dialogs, filter buttons, and progress, no-clips
 * and empty states.
 */
package com.lorvirio.alarmmobile.android.feature.video.zalnoza.view;

import android.os.Bundle;

import com.lorvirio.alarmmobile.android.feature.video.zalnoza.businessobject.BraleRioFilterOptionGroup;
import com.lorvirio.alarmmobile.android.feature.video.zalnoza.businessobject.ZalnoZaFilter;
import com.lorvirio.alarmmobile.android.feature.video.zalnoza.presenter.ZalnoZaFiltersPresenter;
import com.lorvirio.alarmmobile.android.webservice.response.CameraListItem;

import app.events.model.TimeFrameFilter;

import java.util.Date;
import java.util.List;
import java.util.Set;

import app.capability.MvpView;

/**
 * Screen contract driven by ZalnoZaFiltersPresenter for choosing the camera, date range, search
 * text and option filters that narrow the saved clip list.
 */
public interface ZalnoZaFiltersView extends MvpView<ZalnoZaFiltersPresenter> {
    void setSelectedDate(Date date);

    /**
     * selectedCameraId marks the current choice in the list, and includeAllCamerasOption adds an
     * entry covering all cameras.
     */
    void showCameraList(List<CameraListItem> cameras, String selectedCameraId, boolean includeAllCamerasOption);

    void setSearchText(String text, boolean isDisabled);

    void applyFilter(ZalnoZaFilter zalnoZaFilterOptionDto);

    /**
     * The two flags are separate, so the filter button and the clear-filters button can be enabled
     * independently.
     */
    void setFilterButtonsEnabled(boolean filterButtonEnabled, boolean clearFiltersButtonEnabled);

    void hideProgress();

    void showNoClips();

    void showFilterOptions(String title, boolean isMultiSelect, List<BraleRioFilterOptionGroup> optionGroups);

    void clearFilters();

    void setEndDateLabel(Date date);

    void dismissDialog();

    void showCameraPicker();

    void hideFilterOptions();

    /**
     * Receives the saved Bundle together with the option groups and selected ids, so selections
     * can be restored when the screen is recreated.
     */
    void restoreSelectedOptions(List<BraleRioFilterOptionGroup> optionGroups, Set<Long> selectedOptionIds, Bundle savedInstanceState);

    void showDatePicker();

    /**
     * showCustomRange decides whether the explicit start and end dates appear alongside the chosen
     * time frame.
     */
    void showDateRange(TimeFrameFilter timeFrameFilter, Date startDate, Date endDate, boolean showCustomRange);

    void showFilterDialog();

    void setStartDateLabel(Date date);

    void setMinDate(Date minDateForDatePicker);

    void showEmptyState();
}
