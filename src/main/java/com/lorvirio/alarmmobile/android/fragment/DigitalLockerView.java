/*
 * The contract a DigitalLockerPresenter uses to drive the locker screen. It covers setting up the
 * list and add button, toggling the progress bar, empty message and add button, pushing the item
 * list, showing one item's details and reacting to a data refresh.
 */
package com.lorvirio.alarmmobile.android.fragment;

import com.lorvirio.alarmmobile.android.presenter.digitallocker.DigitalLockerPresenter;
import com.lorvirio.alarmmobile.android.webservice.response.DigitalLockerItem;

import java.util.List;

import app.capability.MvpView;

public interface DigitalLockerView extends MvpView<DigitalLockerPresenter> {
	public void setupRecyclerView();
	public void setProgressVisible(boolean visible);
	public void setEmptyMessageVisible(boolean visible);
	public void setAddButtonVisible(boolean visible);
	public void setupAddButton();
	public void showItems(List<DigitalLockerItem> items);
	public void showItemDetails(DigitalLockerItem item);
	public void onDataRefresh();
}
