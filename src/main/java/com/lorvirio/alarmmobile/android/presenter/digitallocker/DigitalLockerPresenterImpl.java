/*
 * Presents a list of DigitalLockerItem entries in a DigitalLockerView and caches them in a field,
 * so a repeated onReady2 redraws the list without another lookup. onReady2 prepares the recycler
 * view and the add button, then fills the list from a GetDigitalLockerResponse the host already
 * holds, if there is one. showResultWithState replaces the cached list whenever a new response
 * arrives. updateView is the single place that switches the view between the empty message and the
 * item list, and openItem reads the same cached list by position.
 */
package com.lorvirio.alarmmobile.android.presenter.digitallocker;

import android.os.Bundle;

import com.lorvirio.alarmmobile.android.fragment.DigitalLockerView;
import com.lorvirio.alarmmobile.android.webservice.response.DigitalLockerItem;
import com.lorvirio.alarmmobile.android.webservice.response.GetDigitalLockerResponse;
import com.lorvirio.alarmmobile.presentation.mvp.presenter.AlarmPresenterImpl;

import app.ambient.data2.SessionManager2;
import app.core2.AlarmAppContract;
import app.webservice.coroutine.ResponseBase;

import lockermodel.DigitalLockerModel;
import lockermodel.DigitalLockerModelImpl;

import java.util.List;

public class DigitalLockerPresenterImpl extends AlarmPresenterImpl<DigitalLockerView, DigitalLockerModel>
        implements DigitalLockerPresenter
{
    /**
     * Null until the first response is found; stays null when the host has no cached response and
     * none has been delivered yet.
     */
    private List<DigitalLockerItem> items;

    public DigitalLockerPresenterImpl(AlarmAppContract host)
    {
        super(host);
    }

    private void loadItems()
    {
        // Only the first load consults the host; once items is set, here or by
        // showResultWithState, later calls just redraw it.
        if (items == null)
        {
            GetDigitalLockerResponse response = host.getResponse(GetDigitalLockerResponse.class);
            // When the host holds no response, the view is not updated on this path.
            if (response != null)
            {
                items = response.getDigitalLockers();
                updateView();
            }
            // Runs whether or not a response was found, but only on the path where items was still
            // null.
            restoreSelection();
        }
        else
        {
            updateView();
        }
    }

    private void restoreSelection()
    {
        // The host's customer id is passed on as the model selection, and -1 skips the call.
        int index = host.getCustomerId();
        if (index != -1)
        {
            getModel().selectCustomer(index);
        }
    }

    private void updateView()
    {
        // Both branches hide progress and keep the add button visible; a null list and an empty
        // list both show the empty message.
        if (items == null || items.size() == 0)
        {
            getView().setProgressVisible(false);
            getView().setEmptyMessageVisible(true);
            getView().setAddButtonVisible(true);
        }
        else
        {
            getView().setProgressVisible(false);
            getView().setEmptyMessageVisible(false);
            getView().setAddButtonVisible(true);
            getView().showItems(items);
        }
    }

    @Override
    protected DigitalLockerModel createComponent()
    {
        return new DigitalLockerModelImpl(host, new SessionManager2(), this);
    }

    @Override
    public void showDetails()
    {
        getView().onDataRefresh();
    }

    @Override
    public void onReady2()
    {
        getView().setupRecyclerView();
        getView().setupAddButton();
        loadItems();
    }

    @Override
    public <T extends ResponseBase> void showResultWithState(T response, Bundle responseExtras)
    {
        // Assumes every response delivered here is a GetDigitalLockerResponse; any other type
        // would throw ClassCastException.
        GetDigitalLockerResponse digitalLockerResponse = (GetDigitalLockerResponse) response;
        items = digitalLockerResponse.getDigitalLockers();
        updateView();
    }

    @Override
    public void openItem(int position)
    {
        // position must be a valid index into items, which must already be loaded.
        getView().showItemDetails(items.get(position));
    }

    @Override
    public void refresh()
    {
        onRefresh();
    }
}
