/*
 * Dashboard card that lists remote temperature sensors in a RecyclerView. init builds the list,
 * its adapter and a presenter, then attaches this fragment as the presenter's view.
 * shouldRefreshCard and doRefreshCard both hand off to the presenter. The presenter calls back
 * with setTemperatureSensorsAdapter to show the sensor list, or with showHideCard(false) to hide
 * the card. The card counts as having data only when the dashboard response sets its remote-sensor
 * flag. Polling ids come from the application's polling manager.
 */
package com.lorvirio.alarmmobile.android.feature.temperaturesensors;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.lorvirio.alarmmobile.android.R;
import com.lorvirio.alarmmobile.android.feature.thermostat.view.TemperatureSensorViewHolder;
import com.lorvirio.alarmmobile.android.fragment.AlarmCardFragment;
import com.lorvirio.alarmmobile.presentation.fragment.AlarmFragment;
import com.lorvirio.alarmmobile.android.fragment.ReorderableCard;
import com.lorvirio.alarmmobile.android.permission.PermissionsChecker;
import com.lorvirio.alarmmobile.android.view.ListDividerNoLineAtLastItemDecorator;
import teldezo.request.BaseSessionRequest;
import com.lorvirio.alarmmobile.model.shared.webservice.response.BaseMwsResponse;
import com.lorvirio.alarmmobile.android.webservice.response.GetDashboardResponse;
import com.lorvirio.alarmmobile.model.thermostat.businessobject.RemoteTemperatureSensorItem;

import java.util.ArrayList;
import java.util.Set;

public class CardTemperatureSensorsFragment extends AlarmCardFragment implements ReorderableCard, CardTemperatureSensorsView {

    /**
     * Created in init rather than through createPresenter. shouldRefreshCard and doRefreshCard use
     * it without a null check, so init must have run before either is called.
     */
    private CardTemperatureSensorsPresenterImpl mPresenter;
    private RecyclerView mRecyclerView;
    private TemperatureSensorItemAdapter mTemperatureSensorItemAdapter;

    @Override
    public PermissionsChecker getPermissionsChecker() {
        // A new checker is built on every call; no instance is kept.
        return new TemperatureSensorsPermissionChecker();
    }

    @Override
    protected void init(View layout) {
        mRecyclerView = (RecyclerView) layout.findViewById(R.id.temperature_sensor_recycler_view);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getMainActivity()));
        mRecyclerView.addItemDecoration(new ListDividerNoLineAtLastItemDecorator(getMainActivity()));

        mTemperatureSensorItemAdapter = new TemperatureSensorItemAdapter();
        mRecyclerView.setAdapter(mTemperatureSensorItemAdapter);
        // The adapter is already set on the RecyclerView before the view is attached, so a refresh
        // that reaches setTemperatureSensorsAdapter finds it ready.
        mPresenter = new CardTemperatureSensorsPresenterImpl(getApplicationInstance());
        mPresenter.attachView(this);
    }

    @Override
    public void showHideCard(boolean show) {
        // The presenter calls this with false when the dashboard is missing or its flag is off.
        super.toggleCard(show);
    }

    @Override
    public void setTemperatureSensorsAdapter(ArrayList<RemoteTemperatureSensorItem> temperatureSensorItems) {
        mTemperatureSensorItemAdapter.setTemperatureSensorItems(temperatureSensorItems);
        // The setter only swaps the list reference, so this notify is what makes the RecyclerView
        // rebind its rows.
        mTemperatureSensorItemAdapter.notifyDataSetChanged();
    }

    @Override
    public int getContainerId() {
        return R.id.remote_temperature_sensor_card;
    }

    @Override
    public int getContainerParentId() {
        return R.id.remote_temperature_sensor_card_container;
    }

    @Override
    public int getCardTypeEnum() {
        return 26;
    }

    @Override
    protected int getContentLayoutResource() {
        return R.layout.temperature_sensors_layout;
    }

    @Override
    public int getCardTitleResource() {
        return R.string.remote_temp_sensors;
    }

    @Override
    protected AlarmFragment getFragmentToLaunch() {
        return null;
    }

    @Override
    public <T extends BaseMwsResponse> boolean cardHasData(T data) {
        // A null response gives false. Any non-null response is cast to GetDashboardResponse,
        // matching getCardDataClass, so a response of another type would throw ClassCastException.
        return data != null && ((GetDashboardResponse) data).showRemoteTempSensorMobileAppCard();
    }

    @Override
    public <T extends BaseSessionRequest> void onNoConnection(T request) {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // mPresenter stays null if init never ran. Detaching leaves the presenter with no view,
        // and its doRefreshCalled then returns early instead of touching a destroyed view.
        if (mPresenter != null) {
            mPresenter.detachView();
        }
    }

    @Override
    protected boolean shouldRefreshCard() {
        // The presenter's check also records the response it saw, and doRefreshCard reads that
        // stored response. So this call decides both whether to redraw and what gets drawn.
        return mPresenter.shouldRefreshCard();
    }

    @Override
    protected void doRefreshCard() {
        mPresenter.doRefreshCalled();
    }

    @Override
    protected boolean usesCardOverlay() {
        return false;
    }

    @Override
    protected boolean shouldShowHeaderArrow() {
        return false;
    }

    @Override
    public Class getCardDataClass() {
        return GetDashboardResponse.class;
    }

    @Override
    public CardTemperatureSensorsPresenter createPresenter() {
        return null;
    }

    @Override
    public String getPresenterKey() {
        return null;
    }

    @Override
    public Set<Integer> getPollingIds() {
        return getApplicationInstance().getUberPollingManager().getPollingTemperatureSensorIds();
    }

    private class TemperatureSensorItemAdapter extends RecyclerView.Adapter<TemperatureSensorViewHolder> {
        /**
         * Held by reference as the presenter passes it in; null until the first
         * setTemperatureSensorsAdapter call.
         */
        private ArrayList<RemoteTemperatureSensorItem> mTemperatureSensorItems;

        public void setTemperatureSensorItems(ArrayList<RemoteTemperatureSensorItem> temperatureSensorItems) {
            mTemperatureSensorItems = temperatureSensorItems;
        }

        @Override
        public TemperatureSensorViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Inflated with attachToRoot false because the RecyclerView adds the row itself. The
            // cast requires the row layout's root to be a LinearLayout.
            LinearLayout v = (LinearLayout) LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.remote_temperature_sensor_view_holder, parent,
                            false);
            return new TemperatureSensorViewHolder(v);
        }

        @Override
        public void onBindViewHolder(TemperatureSensorViewHolder holder, int position) {
            // Only reached for positions below getItemCount, which is 0 while the list is null, so
            // get never runs on a null list.
            holder.update(mTemperatureSensorItems.get(position), false);
        }

        @Override
        public int getItemCount() {
            return mTemperatureSensorItems != null ? mTemperatureSensorItems.size() : 0;
        }
    }
}
