/*
 * Declares the display callbacks a wellness activity screen implements for its
 * WellnessActivityPresenter. They cover loading, empty, error and no-network states, a date range
 * with a selected date, and a paged list of SleepReport items with cache and next-page flags. They
 * also cover a refresh indicator and navigation to the add, detail, delete-confirm and date-picker
 * screens.
 */
package com.lorvirio.alarmmobile.android.feature.wellness.ui.fragment;

import com.lorvirio.alarmmobile.android.feature.wellness.presenter.WellnessActivityPresenter;

import java.util.Date;
import java.util.List;

import sleep.SleepReport;

import app.capability.MvpView;

public interface WellnessActivityView extends MvpView<WellnessActivityPresenter> {
    void showLoading();
    void hideLoading();
    void showEmpty();
    void showError();
    void showNoNetwork();
    void showDateRange(long from, long to, Date selectedDate);
    void showActivities(List<SleepReport> items, boolean fromCache, boolean hasNextPage);
    void showRefreshing();
    void hideRefreshing();
    void clearActivities();
    void showAddActivity();
    void showDeleteConfirm();
    void showActivityDetail(long sleepReportId);
    void showDatePicker();
}
