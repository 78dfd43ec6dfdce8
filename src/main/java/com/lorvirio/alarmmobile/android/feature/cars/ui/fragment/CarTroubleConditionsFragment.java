/*
 * Shows the cars that currently have trouble conditions in a pull-to-refresh list. Data always
 * comes from the cached cars-list response: onViewCreated and each relevant update call updateUI,
 * which filters the cars through CarUtils.getCarsWithTroubleConditions and hands them to the
 * adapter. A refresh, started by a swipe or by onStart when the cache is due, submits a
 * GetCarsListRequest for the selected customer. When a GetCarsListResponse update arrives,
 * doHandleUpdate redraws the list and then clears refreshing. The fragment is also the adapter's
 * callback, opening either an issue-details screen or a car-settings screen for a document.
 */
package com.lorvirio.alarmmobile.android.feature.cars.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.lorvirio.alarmmobile.android.R;
import com.lorvirio.alarmmobile.android.databinding.CarTroubleConditionsFragmentBinding;
import com.lorvirio.alarmmobile.android.feature.cars.ui.adapter.CarTroubleAdapterInterface;
import com.lorvirio.alarmmobile.android.feature.cars.ui.adapter.CarTroubleConditionsAdapter;
import com.lorvirio.alarmmobile.android.feature.cars.util.CarUtils;
import app.cars.webservice.GetCarsListRequest;
import app.car.ElraTroItem;
import com.lorvirio.alarmmobile.android.feature.cars.webservice.response.CarItem;
import com.lorvirio.alarmmobile.android.feature.cars.webservice.response.GetCarsListResponse;
import com.lorvirio.alarmmobile.android.feature.devicesettings.businessobject.SettingsListRequestTypeEnum;
import com.lorvirio.alarmmobile.android.feature.devicesettings.view.SettingsFrameworkFragment;
import com.lorvirio.alarmmobile.presentation.fragment.AlarmFragment;
import com.lorvirio.alarmmobile.android.singleton.RequestProcessor;
import com.lorvirio.alarmmobile.android.webservice.listener.BaseModelRequestListener;
import com.lorvirio.alarmmobile.model.shared.webservice.response.BaseMwsResponse;

import java.util.List;

public class CarTroubleConditionsFragment extends AlarmFragment implements CarTroubleAdapterInterface {

    /**
     * Valid only between onCreateView and onDestroyView, which sets it back to null.
     */
    private CarTroubleConditionsFragmentBinding mBinding;
    /**
     * Created on the first updateUI that finds cached data, and reset in onDestroyView.
     */
    private CarTroubleConditionsAdapter mTroubleAdapter;

    public static CarTroubleConditionsFragment newInstance() {
        return new CarTroubleConditionsFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        mBinding = CarTroubleConditionsFragmentBinding.inflate(inflater, container, false);
        // The swipe gesture calls doRefresh directly, the same path onStart uses.
        mBinding.carTroubleConditionsRefreshView.setOnRefreshListener(this::doRefresh);
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(View view,
                              Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        updateUI();
    }

    @Override
    public void onStart() {
        super.onStart();

        // Refreshes only when the cache reports it is due; otherwise the cached list drawn in
        // onViewCreated stays as it is.
        if (shouldRefreshCachedResponse(GetCarsListResponse.class)) {
            doRefresh();
        }
    }

    private void updateUI() {
        GetCarsListResponse response = getCachedResponse(GetCarsListResponse.class);
        // The isAdded check lets updates that arrive while the fragment is detached do nothing,
        // since getActivity would be null then. With no cached response, the list is left
        // unchanged.
        if (isAdded() && response != null) {
            List<CarItem> carsWithTroubleConditions =
                    CarUtils.getCarsWithTroubleConditions(response.getCars());
            // The first call builds the adapter and layout manager once. Later calls reuse the
            // adapter, replace its items and redraw the whole list with notifyDataSetChanged.
            if (mTroubleAdapter == null) {
                mTroubleAdapter = new CarTroubleConditionsAdapter(getActivity(),
                        carsWithTroubleConditions, this);
                mBinding.carTroubleConditionsRecyclerView.setAdapter(mTroubleAdapter);
                final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
                mBinding.carTroubleConditionsRecyclerView.setLayoutManager(linearLayoutManager);
            } else {
                mTroubleAdapter.setAdapterItems(carsWithTroubleConditions);
                mTroubleAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void doRefresh() {
        int customerId = getSelectedCustomerId();
        // A value of -1 means no customer is selected, and then no request is sent.
        if (customerId != -1) {
            GetCarsListRequest request = new GetCarsListRequest(customerId);
            request.setListener(new BaseModelRequestListener<>(request, getAlarmApplication()));
            new RequestProcessor().submitRequest(request);
        }
    }

    @Override
    public SwipeRefreshLayout getRefreshableView() {
        return mBinding.carTroubleConditionsRefreshView;
    }

    @Override
    public boolean isUpdateRelevant(String updateSenderName) {
        // Lets through only updates whose sender name equals GetCarsListRequest's canonical class
        // name.
        return updateSenderName.equals(GetCarsListRequest.class.getCanonicalName());

    }

    @Override
    public <T extends BaseMwsResponse> void doHandleUpdate(T response, Bundle extras) {
        // Any other response type is ignored.
        if (response instanceof GetCarsListResponse) {
            doHandleGetCarsListResponse();
        }
    }

    /**
     * The list is updated before clearRefreshing is called.
     */
    private void doHandleGetCarsListResponse() {
        updateUI();
        clearRefreshing();
    }

    @Override
    public boolean canRefresh() {
        return true;
    }

    @Override
    public boolean handleBackArrow() {
        finishFragment();
        return true;
    }

    @Override
    public int getTitleResource() {
        return R.string.menu_cars;
    }

    @Override
    public boolean hasTitle() {
        return true;
    }

    @Override
    public String getTitleString() {
        return getString(R.string.cars_issues_text);
    }

    @Override
    public boolean showHistory() {
        return false;
    }

    @Override
    public boolean showBackArrow() {
        return true;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulling the adapter makes the next updateUI build a new one and attach it to the new
        // view's RecyclerView. If the old adapter were kept, setAdapter would be skipped for the
        // new view.
        mTroubleAdapter = null;
        mBinding = null;
    }

    @Override
    public void showIssueDetails(ElraTroItem elraTroItem) {
        // Items whose error-code list is empty open nothing, so the tap is ignored.
        if (!elraTroItem.isErrorCodeListEmpty()) {
            AlarmFragment tripFragment = CarTroubleDetailsFragment.newInstance(elraTroItem);
            startNewFragment(tripFragment, true);
        }
    }

    @Override
    public void goToDocumentDetails(long documentId) {
        // Opens the settings framework with the car-settings request type for this documentId,
        // using the save success and failure messages from resources. The other literal arguments
        // are passed as they stand.
        AlarmFragment documentDetails = SettingsFrameworkFragment.newInstance(
                "1:0",
                "",
                SettingsListRequestTypeEnum.GET_CAR_SETTINGS,
                true,
                false,
                getResources().getString(R.string.car_settings_save_success),
                getResources().getString(R.string.car_settings_save_fail),
                true,
                false,
                false,
                documentId,
                null);
        startNewFragment(documentDetails, true);
    }
}
