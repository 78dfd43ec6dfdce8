/*
 * Contract for a view driven by a DalleLioPresenter: loading, refresh-error and empty states, plus
 * showing and invalidating the options menu.
 */
package com.lorvirio.alarmmobile.android.feature.dallelio.ui.fragment;

import com.lorvirio.alarmmobile.android.feature.dallelio.presenter.DalleLioPresenter;

import app.capability.MvpView;

public interface DalleLioView extends MvpView<DalleLioPresenter> {
	void showLoading();
	void showRefreshError();
	void stopRefreshing();
	void showEmptyState();
	void showOptionsMenu();
	void invalidateOptionsMenu();
}
