/*
 * Shows one swipeable page per thermostat on a dashboard card, with a footer that lists remote
 * temperature sensors. Thermostat list responses arrive either from the cache (shouldRefreshCard
 * then doRefreshCard) or as live updates (doHandleUpdate). Both paths end in
 * handleGetThermostatsListResponse, which builds presentables, rebuilds or refreshes the pager,
 * and updates or hides the footer. The selected pager position and the open footer tab are stored
 * outside the fragment, in the session info adapter and the main activity. A one-time layout
 * listener reopens the stored footer tab after the first layout. Pages own presenters that must be
 * torn down when the pager is rebuilt or the view is destroyed.
 */
package com.lorvirio.alarmmobile.android.fragment;


import com.lorvirio.alarmmobile.presentation.fragment.AlarmFragment;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;

import com.lorvirio.alarmmobile.android.R;
import com.lorvirio.alarmmobile.android.activity.BaseAlarmFragmentActivity;
import permissions6.Capability;
import com.lorvirio.alarmmobile.android.feature.common.view.BaseCardPagerAdapter;
import com.lorvirio.alarmmobile.android.feature.common.view.CardPagerPage;
import com.lorvirio.alarmmobile.android.feature.dashboard.ui.presentable.ThermostatPresentable;
import com.lorvirio.alarmmobile.android.feature.thermostat.adapter.ThermostatStateAdapter;
import com.lorvirio.alarmmobile.android.feature.thermostat.client.ThermostatClient;
import com.lorvirio.alarmmobile.android.feature.thermostat.presenter.ThermostatPresenter;
import com.lorvirio.alarmmobile.android.feature.thermostat.presenter.ThermostatPresenterImpl;
import com.lorvirio.alarmmobile.android.feature.thermostat.ui.view.ThermostatDeviceView;
import com.lorvirio.alarmmobile.android.feature.thermostat.view.ThermostatView;
import com.lorvirio.alarmmobile.android.permission.PermissionsChecker;
import com.lorvirio.alarmmobile.android.permission.ThermostatsPermissionsChecker;
import com.lorvirio.alarmmobile.android.presenter.AlarmMVPCardContent;
import com.lorvirio.alarmmobile.android.util.ADCAnalyticsUtilsActions;
import com.lorvirio.alarmmobile.android.util.factory.PresentableFactoryUtils;
import com.lorvirio.alarmmobile.android.view.BaseCardFooter;
import com.lorvirio.alarmmobile.android.view.CardFooterLayout;
import com.lorvirio.alarmmobile.android.view.ThermostatsCardFooter;
import com.lorvirio.alarmmobile.android.webservice.listener.AlarmApplication;
import com.lorvirio.alarmmobile.android.webservice.listener.BaseModelRequestListener;
import com.lorvirio.alarmmobile.android.webservice.listener.ThermostatStateItem;
import teldezo.request.BaseSessionRequest;
import com.lorvirio.alarmmobile.android.webservice.request.SetThermostatModeRequest;
import app.schedule.ThermostatsListRequest;
import com.lorvirio.alarmmobile.model.shared.webservice.response.BaseMwsResponse;
import com.lorvirio.alarmmobile.android.webservice.response.GetDashboardResponse;
import com.lorvirio.alarmmobile.android.webservice.response.GetThermostatsListResponse;
import com.lorvirio.alarmmobile.model.thermostat.businessobject.RemoteTemperatureSensorItem;
import com.lorvirio.alarmmobile.model.thermostat.businessobject.ThermostatItem;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import org.apache.commons.lang3.tuple.ImmutablePair;

/**
 * Dashboard card showing the thermostats.
 */
public class CardThermostatsFragment extends AlarmCardFragment implements ReorderableCard {

    // Footer stuff
    private CardFooterLayout mCardFooterLayout;
    /**
     * Footer content that shows thermostats and remote sensors; filled by updateRemoteTempSensors.
     */
    private ThermostatsCardFooter mThermostatsCardFooter;

    /**
     * Last list response taken from the cache; shouldRefreshCard compares against it and
     * doRefreshCard renders it.
     */
    private GetThermostatsListResponse mLastResponse;

    /**
     * Kept in a field so the same instance can be removed both from inside the callback and from
     * onDestroyView.
     */
    private final ViewTreeObserver.OnGlobalLayoutListener mFooterContentLayoutListener =
            new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    // only needed for the first layout pass
                    removeFooterContentGlobalLayoutListener();
                    // A negative value means no tab is stored for this card, so the footer stays
                    // closed.
                    int selectedTab = getMainActivity().getSelectedTabbedFooterTab(CardThermostatsFragment.class);

                    // open the footer programmatically based on selected footer tab
                    if (selectedTab >= 0) {
                        mCardFooterLayout.openFooter(selectedTab);
                    }
                }
            };

    /**
     * Narrows the generic pager page to thermostat presentables so the adapter can be typed on it.
     */
    interface ThermostatPagerPage extends CardPagerPage<ThermostatPresentable> {

    }

    /**
     * One pager page per thermostat, acting as its own MVP view and as the listener for
     * temperature changes made in the device view.
     */
    private class ThermostatContentPagerPage extends AlarmMVPCardContent<ThermostatClient, ThermostatView, ThermostatPresenter> implements
            ThermostatPagerPage, ThermostatView, ThermostatStateAdapter.ThermostatStateChangeListener {

        private int mDeviceId;
        private ThermostatStateAdapter mmThermostatStateAdapter;

        /**
         * mDeviceId is assigned before setup because createPresenter and getPresenterKey both read
         * it. The state adapter is built before setup so it already wraps the device view when the
         * presenter is started on the last line.
         */
        public ThermostatContentPagerPage(AlarmApplication application, BaseAlarmFragmentActivity activity, ThermostatPresentable presentable) {
            super(application, activity);
            mDeviceId = presentable.getId();
            ThermostatDeviceView thermostatDeviceView = new ThermostatDeviceView(CardThermostatsFragment.this.getContext(), CardThermostatsFragment.this.getAlarmApplication().getBrandingManager(), this);
            mmThermostatStateAdapter = new ThermostatStateAdapter(thermostatDeviceView, presentable, CardThermostatsFragment.this.getAlarmApplication());
            setup(CardThermostatsFragment.this.getContext(), thermostatDeviceView);
            getPresenter().onStart();
        }

        @Override
        public View getPage() {
            return mView;
        }

        @Override
        public ThermostatPresenter createPresenter() {
            return new ThermostatPresenterImpl(CardThermostatsFragment.this.getAlarmApplication(), mDeviceId, "Dashboard");
        }

        @Override
        public String getPresenterKey() {
            // Appending the device id gives each thermostat page its own presenter key. For
            // example, device 12 gets the base key followed by "12", so pages never share a
            // presenter.
            return super.getPresenterKey() + String.valueOf(mDeviceId);
        }

        @Override
        public void onTempCommandFired(ImmutablePair<SetThermostatModeRequest, ThermostatStateItem> newItem) {
            // Passes false to the card's progress indicator before forwarding the command to the
            // presenter.
            CardThermostatsFragment.this.showProgressIndicator(false);
            getPresenter().onTempCommandFired(newItem);
        }

        @Override
        public void onTargetTempButtonClicked(String targetTemp) {
            CardThermostatsFragment.this.speak(targetTemp);
        }

        @Override
        public void refresh(ThermostatPresentable thermostatPresentable) {
            // intentionally empty
        }

        @Override
        public void onNoConnection(BaseSessionRequest request) {
            // Intentionally Empty
        }

        @Override
        public void refresh() {
            // intentionally empty
        }

        @Override
        public void glyphIconPressed() {
            // Logs an analytics event, then opens the full thermostats screen.
            ADCAnalyticsUtilsActions.feature("Thermostats",
                    "Dashboard",
                    "Tapped On Icons");
            ThermostatsFragment fragmentToLaunch = new ThermostatsFragment();
            startNewFragment(fragmentToLaunch, true, true);
        }

        @Override
        public void setupButtonPressed() {

            ADCAnalyticsUtilsActions.feature("Thermostats", "Dashboard",
                    "Launch Dreamstat Setup Wizard");

            final WebViewSetupWizardFragment fragment = new WebViewSetupWizardFragment();
            final Bundle args = new Bundle();
            // The setup wizard reads the thermostat id from this argument key.
            args.putInt("THERMOSTAT_ID", mDeviceId);
            fragment.setArguments(args);

            startNewFragment(fragment, true, true);
        }

        @Override
        public void updateThermostatView(ThermostatPresentable updatedThermostat) {
            // The presenter pushes new thermostat state here, and the state adapter redraws the
            // device view.
            mmThermostatStateAdapter.setThermostat(updatedThermostat);
        }

        /**
         * Detaches before destroying so the presenter drops this view first. It is a no-op when no
         * presenter manager exists.
         */
        public void tearDown() {
            if (mPresenterManager != null) {
                mPresenterManager.detachFromView();
                mPresenterManager.destroy();
            }
        }
    }

    /**
     * Builds one page per presentable on demand and can tear all of them down together.
     */
    private class ThermostatPagerAdapter extends BaseCardPagerAdapter<ThermostatPagerPage, ThermostatPresentable> {

        ThermostatPagerAdapter(List<ThermostatPresentable> pageKeys) {
            super(pageKeys);
        }

        @Override
        public ThermostatPagerPage getPageForItem(ThermostatPresentable thermostatPresentable) {
            return new ThermostatContentPagerPage(getAlarmApplication(), getAlarmActivity(), thermostatPresentable);
        }

        public void tearDownAllPages() {
            // The cast holds because getPageForItem only creates ThermostatContentPagerPage
            // instances.
            for (ThermostatPagerPage thermostatPagerPage : mmPages) {
                ((ThermostatContentPagerPage) thermostatPagerPage).tearDown();
            }
        }


    }

    private ThermostatPagerAdapter mPagerAdapter;
    private ArrayList<ThermostatPresentable> mThermostatItems;

    /**
     * Builds the footer, wires its tab clicks to the activity's stored tab, and adds it to the
     * card container. It then resets card state and arms the one-time listener that reopens the
     * stored tab.
     */
    @Override
    protected void init(View view) {
        // Set up the footer layout
        mCardFooterLayout = new CardFooterLayout(getContext(), false);
        mViewPagerPage = (ViewPager) view.findViewById(R.id.card_thermostats_pager);
        mPageIconLayout = (LinearLayout) view.findViewById(R.id.card_thermostats_page_indicator_layout);

        // Footer contents
        mThermostatsCardFooter = new ThermostatsCardFooter(getContext(),
                mCardFooterLayout.getFooterHeaderLayout());

        // Footer Listener
        mThermostatsCardFooter.setCardFooterListener(new BaseCardFooter.CardFooterListener() {
            @Override
            public void onFooterOpen() {
                // Opening the footer requests a fresh thermostat list. The response returns
                // through doHandleUpdate and updateRemoteTempSensors.
                ThermostatsListRequest request = new ThermostatsListRequest(getSelectedCustomerId(),
                        false, false);
                request.setListener(new BaseModelRequestListener<>(request,
                        getApplicationInstance()));
                getApplicationInstance().getRequestProcessor().submitRequest(request);
            }
        });

        // Footer setup
        mCardFooterLayout.setUpWithFooter(mThermostatsCardFooter, getMainActivity().getSelectedTabbedFooterTab(CardThermostatsFragment.class));
        mCardFooterLayout.setFooterTabClickListener(new CardFooterLayout.FooterTabClickListener() {
            @Override
            public void onTabClick(int tabId) {
                // Clicking the tab that is already selected clears the stored selection. Clicking
                // any other tab stores it, so the choice survives the card being rebuilt.
                if (getSelectedTab() == tabId) {
                    getMainActivity().removeSelectedTabbedFooterTab(CardThermostatsFragment.this.getClass());
                } else {
                    getMainActivity().setSelectedTabbedFooterTab(CardThermostatsFragment.this.getClass(), tabId);
                }
            }

            @Override
            public int getSelectedTab() {
                return getMainActivity().getSelectedTabbedFooterTab(CardThermostatsFragment.this.getClass());
            }
        });

        mCardContainer.addView(mCardFooterLayout);

        // Starting with an empty list makes the first non-empty update differ in size, so
        // updateThermostats builds the pager adapter.
        mThermostatItems = new ArrayList<>();
        // With no stored response, the next shouldRefreshCard returns true as soon as the cache
        // holds a list.
        mLastResponse = null;

        measureHeightsForAnimations();
    }

    @Override
    protected void onViewPagerPageChanged(int position) {
        super.onViewPagerPageChanged(position);
        // Saves the visible page so updateThermostats can restore it with setCurrentItem after
        // data reloads.
        getApplicationInstance().getSessionInfoAdapter().setSelectedThermostat(position);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    /**
     * Registers a one-time layout listener that opens the previously selected footer tab.
     */
    public void measureHeightsForAnimations() {
        // Must run after mCardFooterLayout is created in init. The listener removes itself on the
        // first global layout.
        mCardFooterLayout.getFooterContentLayout().getViewTreeObserver()
                .addOnGlobalLayoutListener(mFooterContentLayoutListener);
    }

    // safe method for removing the listener on the footer content
    private void removeFooterContentGlobalLayoutListener() {
        // The null check covers onDestroyView running before init has created the footer layout.
        if (mCardFooterLayout != null) {
            mCardFooterLayout.getFooterContentLayout().getViewTreeObserver().removeOnGlobalLayoutListener(mFooterContentLayoutListener);
        }
    }

    @Override
    public void onDestroyView() {
        // Pages are torn down before super.onDestroyView so their presenters detach while the
        // views still exist.
        removeFooterContentGlobalLayoutListener();
        if (mPagerAdapter != null) {
            mPagerAdapter.tearDownAllPages();
        }
        super.onDestroyView();
    }

    @Override
    public PermissionsChecker getPermissionsChecker() {
        return new ThermostatsPermissionsChecker();
    }

    /**
     * Check if there was new data from the cached response before refreshing the card.
     *
     * @return true if there is new data
     */
    @Override
    protected boolean shouldRefreshCard() {

        GetThermostatsListResponse response =
                getCachedResponse(GetThermostatsListResponse.class);

        // Returns false when nothing is cached. The first cached response always triggers a
        // refresh.
        if (response == null) {
            return false;
        }

        if (mLastResponse == null) {
            mLastResponse = response;

            return true;

        } else {
            // Relies on the response's equals. If A is stored and A arrives again, nothing is
            // refreshed. If B then arrives, it returns true and B replaces A.
            boolean isDifferent = !mLastResponse.equals(response);
            mLastResponse = response;

            return isDifferent;
        }

    }

    @Override
    protected void doRefreshCard() {

        GetDashboardResponse dashboardResponse = getCachedResponse(GetDashboardResponse.class);

        // When the dashboard says the remote sensor card should be shown, this card hides itself
        // and skips rendering.
        if (dashboardResponse.showRemoteTempSensorMobileAppCard()) {
            toggleCard(false);
            return;
        }

        if (mLastResponse != null) {
            handleGetThermostatsListResponse(mLastResponse);
        }
    }

    @Override
    public Class getCardDataClass() {
        return GetThermostatsListResponse.class;
    }

    @Override
    public <T extends BaseMwsResponse> boolean cardHasData(T response) {
        // A list response with zero thermostats counts as no data. Any other response type also
        // counts as no data.
        return response instanceof GetThermostatsListResponse &&
                (((GetThermostatsListResponse) response).getThermostatsList().size() > 0);
    }

    @Override
    protected AlarmFragment getFragmentToLaunch() {
        return new ThermostatsFragment();
    }

    /**
     * Replaces the shown thermostats, rebuilding the pager when the count changed.
     */
    public void updateThermostats(ArrayList<ThermostatPresentable> thermostatItems) {

        // Computed before the clear below, which would otherwise make the sizes match.
        boolean addOrRemove = thermostatItems.size() != mThermostatItems.size();

        // First clear out the results
        mThermostatItems.clear();

        // Items are copied into the same list object, which the adapter also holds. This way
        // refreshPages and any rebuilt adapter see the new contents.
        for (ThermostatPresentable presentable: thermostatItems) {
            mThermostatItems.add(presentable);
        }

        if (mThermostatItems.size() > 0) {

            // A count change, for example from 2 to 3, tears down the old pages' presenters and
            // builds a new adapter. Equal counts, for example 2 and 2, reuse the existing adapter.
            // This branch is reached only after an earlier call has already filled the list with
            // that count.
            if (addOrRemove) {
                if (mPagerAdapter != null) {
                    mPagerAdapter.tearDownAllPages();
                }
                mPagerAdapter = new ThermostatPagerAdapter(mThermostatItems);
                initViewPager(mPagerAdapter);
            } else {
                ThermostatPagerAdapter pagerAdapter = (ThermostatPagerAdapter) mViewPagerPage.getAdapter();
                pagerAdapter.refreshPages(mThermostatItems);
            }
        } else {
            // An empty list hides the card rather than showing an empty pager.
            toggleCard(false);
        }

        // Runs on every path, including the empty one, restoring the position saved in
        // onViewPagerPageChanged.
        mViewPagerPage.setCurrentItem(getApplicationInstance().getSessionInfoAdapter().getSelectedThermostat());

    }

    /**
     * Does nothing unless the fragment is active.
     */
    public void updateRemoteTempSensors(ArrayList<ThermostatItem> thermostats, ArrayList<RemoteTemperatureSensorItem> sensors) {
        if (isActiveFragment()) {
            // The footer is filled only when at least one sensor exists and the user can read
            // remote sensors. Otherwise the footer is hidden.
            if (sensors != null && sensors.size() != 0 && hasReadPermission(Capability.USE_REMOTE_TEMPERATURE_SENSORS)) {
                mThermostatsCardFooter.updateUi(thermostats, sensors);
            } else {
                mCardFooterLayout.hideFooter();
            }
        }
    }

    @Override
    public boolean isUpdateRelevant(String className) {
        // Only thermostat list and mode change requests are relevant to this card. The comparison
        // uses canonical class names.
        return className.equals(ThermostatsListRequest.class.getCanonicalName()) ||
                className.equals(SetThermostatModeRequest.class.getCanonicalName());
    }

    @Override
    public Set<Integer> getPollingIds() {
        return getApplicationInstance().getUberPollingManager().getPollingThermostatIds();
    }

    @Override
    public <T extends BaseMwsResponse> void doHandleUpdate(T response, Bundle args) {
        if (response instanceof GetThermostatsListResponse) {
            handleGetThermostatsListResponse((GetThermostatsListResponse) response);
        }
    }

    private void handleGetThermostatsListResponse(GetThermostatsListResponse response) {
        // The write permission for thermostats is passed to the presentable creator before the
        // list is converted.
        ArrayList<ThermostatPresentable> thermostatPresentableList =
                PresentableFactoryUtils.getThermostatPresentableListCreator(getAlarmApplication(), hasWritePermission(Capability.ZWAVE_THERMOSTATS)).createPresentableList(response.getThermostatsList());
        updateThermostats(thermostatPresentableList);
        // Both the pager and the footer are fed from the same response.
        updateRemoteTempSensors(response.getThermostatsList(), response.getRemoteTemperatureSensorsList());
    }

    @Override
    protected int getContentLayoutResource() {
        return R.layout.card_thermostats_fragment;
    }

    @Override
    protected boolean usesCardOverlay() {
        return false;
    }

    @Override
    public boolean canRefresh() {
        return true;
    }

    @Override
    public int getCardTypeEnum() {
        return 4;
    }

    @Override
    public int getContainerId() {
        return R.id.card_thermostats_card_fragment;
    }

    @Override
    public int getContainerParentId() {
        return R.id.card_thermostats_card_fragment_container;
    }

    @Override
    public int getCardTitleResource() {
        return R.string.menu_thermostats;
    }
}
