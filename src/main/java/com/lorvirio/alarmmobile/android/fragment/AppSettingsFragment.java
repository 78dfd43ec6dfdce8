/*
 * Shows the app settings as a list and rebuilds it whenever the fragment resumes. When
 * UnifyDeviceNamesAllowed is enabled, view creation also sends a phone device name request. A
 * GetPhoneDeviceNameResponse that reports a seamless login rebuilds the list again, and
 * isResponseType limits handled responses to that request type.
 */
package com.lorvirio.alarmmobile.android.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import analytics.VisitorIdProvider;
import app.util4.DeviceInfo;
import app.ui.binding2.AppSettingsBinding;
import nordevio.request.GetPhoneDeviceNameRequest;
import permissions3.UnifyDeviceNamesAllowed;
import app.resources2.StringResources;
import app.webservice.coroutine.ResponseBase;

import com.lorvirio.alarmmobile.android.feature.nordevio.webservice.response.GetPhoneDeviceNameResponse;
import com.lorvirio.alarmmobile.android.view.ListDividerDecoration;
import com.lorvirio.alarmmobile.presentation.fragment.AlarmFragment;

public class AppSettingsFragment extends AlarmFragment implements VisitorIdProvider {
    private AppSettingsBinding binding;
    /**
     * Builds the list items from this fragment each time loadSettings runs.
     */
    SettingsItemProvider presenter3 = new AppSettingsListBuilder();
    private SettingsAdapter adapter;

    /**
     * Creates a new layout manager and adapter each call, adds the divider decoration only once,
     * then fills the list from presenter3.
     */
    private void loadSettings() {
        setupRecyclerView();
        adapter.setItems(presenter3.buildSettings(this));
    }

    private void setupRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        binding.settingsList.setLayoutManager(layoutManager);
        // The same RecyclerView gets a new setup on every resume, so the divider is added only
        // once to avoid stacking dividers.
        if (binding.settingsList.getItemDecorationCount() == 0) {
            binding.settingsList.addItemDecoration(new ListDividerDecoration(getActivityHost()));
        }
        adapter = new SettingsAdapter();
        binding.settingsList.setAdapter(adapter);
    }

    @Override
    public <T extends ResponseBase> void onEventReceived(T response, Bundle args) {
        // Other responses, or a device name response without a seamless login, leave the list as
        // it is.
        if (response instanceof GetPhoneDeviceNameResponse && ((GetPhoneDeviceNameResponse) response).getDidSeamlesslyLogin()) {
            loadSettings();
        }
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The binding is dropped along with the view; onResume then uses a new binding from the
        // next onCreateView.
        binding = null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        if (isItemEnabled(new UnifyDeviceNamesAllowed())) {

            // Sent before the binding is inflated; the list comes from onResume, and the response
            // only triggers a rebuild.
            sendRequest(new GetPhoneDeviceNameRequest(getCustomerId(), DeviceInfo.getDeviceName()));
        }

        binding = AppSettingsBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }
    @Override
    public String getVisitorId() {
        return "app settings";
    }

    @Override
    public int getTitleId() {
        return StringResources.settings;
    }

    @Override
    public boolean isTransitionEnabled() {
        return true;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The progress bar is hidden before any items are built, so the list shows at once.
        binding.progressBar.setVisibility(View.GONE);
        binding.settingsList.setVisibility(View.VISIBLE);
        loadSettings();
    }

    @Override
    public int getTitleResId() {
        return StringResources.menu_app_settings;
    }

    @Override
    public boolean isResponseType(String requestType) {
        // Matches the request's canonical class name; no other request type is routed to
        // onEventReceived.
        return requestType.equals(GetPhoneDeviceNameRequest.class.getCanonicalName());
    }
}
