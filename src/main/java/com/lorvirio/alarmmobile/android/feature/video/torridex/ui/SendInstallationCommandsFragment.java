/*
 * Drives the Wi-Fi provisioning part of a camera or device installation inside one fragment whose
 * content area is swapped between pages. The presenter is picked in createPresenter from the
 * installation info in the arguments, and it calls the show and hide methods below. Each show…Page
 * method goes through switchToPage, which empties the container, inflates the next layout and
 * sometimes stores its binding. Page methods therefore depend on call order: Wi-Fi list calls need
 * showWifiPage first, setupNetworkSetupPage and getProvisionDetails need showNetworkSetupPage, and
 * updateDeviceStatus needs showAddDevicesPage. Row and button clicks go straight back to the
 * presenter, and presenter progress is kept in the arguments across stop and start.
 */
package com.lorvirio.alarmmobile.android.feature.video.torridex.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import app.ui.binding2.TorriDexRestartBinding;
import app.ui.binding2.NameCameraFragmentBinding;
import app.ui.binding2.NoValidAccessPointsBinding;
import app.ui.binding2.SelectWifiBinding;
import app.ui.binding2.SendInstallationCommandsBinding;
import app.ui.binding2.SlidingTabsBinding;
import app.ui.binding2.StoredWifiRowBinding;
import app.ui.binding2.WifiListItemRowBinding;

import com.lorvirio.alarmmobile.android.feature.video.torridex.businessobject.DeviceModel;
import com.lorvirio.alarmmobile.android.feature.video.torridex.businessobject.InstallableModel;
import com.lorvirio.alarmmobile.android.feature.video.torridex.businessobject.PrerequisiteInstallationInfoWrapper;
import com.lorvirio.alarmmobile.android.feature.video.torridex.businessobject.SharedInstallingCamera;
import com.lorvirio.alarmmobile.android.feature.video.torridex.businessobject.StoredWifiCredentials;
import com.lorvirio.alarmmobile.android.feature.video.torridex.businessobject.WifiNetworkListItem;
import com.lorvirio.alarmmobile.android.feature.video.torridex.presenter.PresenterFactory;
import com.lorvirio.alarmmobile.android.feature.video.torridex.presenter.SendDraleRoCommandsPresenterImpl;
import com.lorvirio.alarmmobile.android.feature.video.torridex.presenter.SendDeviceInstallationCommandsPresenterImpl;
import com.lorvirio.alarmmobile.android.feature.video.torridex.presenter.SendInstallationCommandsPresenter;
import com.lorvirio.alarmmobile.android.feature.video.torridex.webservice.response.BaseInstallationInfoResponse;
import com.lorvirio.alarmmobile.presentation.fragment.AlarmFragment;
import com.google.android.material.tabs.TabLayoutMediator;

import app.controller.LoginCommandHandler;

import setupoptions.CameraSetupOptions;

import app.camera.ui.DraleRoNavigator;
import app.camera.ui.CameraNameViewBinder;
import app.camera.ui.ConnectingViewBinder;
import app.camera.ui.NetworkSelectionViewBinder;

import java.util.ArrayList;
import java.util.List;

import app.network3.WifiHelper;

import app.util4.Logger2;

import analytics.Analytics;

import app.model4.IntStringMap;

import pagebinding.PageBinding;

import app.res.Drawables;
import res.Strings;

import app.ambient.data2.SessionManager2;

import app.ambient.data.SystemGroupStoreDelegate;

import dialogs.DialogFactory;

import viewholder.PageViewHolder;

import app.ui.ViewUtils;

import app.jallenix.wizard.DeviceCategory2;

public class SendInstallationCommandsFragment extends BaseDraleRoFragmentMVP<LoginCommandHandler, SendInstallationCommandsView, SendInstallationCommandsPresenter>
        implements SendInstallationCommandsView {

    /**
     * Shared by the permission rationale dialog and the matching branch in onActivityResult.
     */
    private static final int REQUEST_CODE_ACCESS_FINE_LOCATION_PERMISSION = 501;

    /**
     * Root container binding; switchToPage empties and refills its root view for every page.
     */
    private SendInstallationCommandsBinding pageBinding;

    /**
     * Set only by showWifiPage and used by every Wi-Fi list method; null before that page and
     * after onDestroyView.
     */
    private SelectWifiBinding wifiSetupBinding;

    /**
     * Set by showNetworkSetupPage and read by setupNetworkSetupPage, getProvisionDetails and the
     * SSID visibility result.
     */
    private SlidingTabsBinding networkSetupBinding;

    /**
     * Set by showAddDevicesPage and read by updateDeviceStatus.
     */
    private NameCameraFragmentBinding addDevicesBinding;

    /**
     * Action view of nextMenuItem; both stay null until inflateMenu runs, so each method that
     * touches them checks for null.
     */
    private TextView nextActionView;

    private MenuItem nextMenuItem;

    /**
     * Created in onCreate with the host activity and toggled by showLoadingDialog and
     * hideLoadingDialog.
     */
    private WifiHelper loadingDialog;

    /***
     * Used to retrieve a new instance of this object.
     *
     * @param prerequisiteInstallationInfo wrapper class holding installation info.
     * @return new instance of this object.
     */
    public static SendInstallationCommandsFragment newInstance(PrerequisiteInstallationInfoWrapper prerequisiteInstallationInfo) {
        // The wrapper goes under the key createPresenter reads; removePresenter runs on the new
        // instance before the arguments are attached.
        SendInstallationCommandsFragment fragment = new SendInstallationCommandsFragment();

        Bundle args = new Bundle();
        args.putParcelable("EXTRA_INSTALLATION_INFO", prerequisiteInstallationInfo);

        fragment.removePresenter();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        loadingDialog = new WifiHelper(getActivity());
    }

    @Override
    public SendInstallationCommandsPresenter createPresenter() {
        PrerequisiteInstallationInfoWrapper installationInfoWrapper =
                getFragmentArguments().getParcelable("EXTRA_INSTALLATION_INFO");

        // A DeviceModel gets the device presenter. Anything else, including a missing wrapper,
        // gets the DraleRo presenter, which receives an empty wrapper instead of null.
        if (installationInfoWrapper != null && installationInfoWrapper.getInstallableModel() instanceof DeviceModel)
            return new SendDeviceInstallationCommandsPresenterImpl(getAppComponent(), new SystemGroupStoreDelegate(), new SessionManager2(), new PresenterFactory(), installationInfoWrapper);
        else
            return new SendDraleRoCommandsPresenterImpl(getAppComponent(), new SystemGroupStoreDelegate(), new SessionManager2(), new PresenterFactory(), installationInfoWrapper == null ? new PrerequisiteInstallationInfoWrapper() : installationInfoWrapper);
    }

    @Override
    public void showToast(String message) {
        // Sends the message to analytics; nothing is displayed on screen.
        Analytics.logWifiSetupEvent(message);
    }

    @Override
    public boolean isToolbarEnabled() {
        return getPresenter().isComplete();
    }

    @Override
    public boolean isHomeEnabled() {
        return DraleRoNavigator.INSTANCE.isShowingFirstStep();
    }

    @Override
    public boolean isHomeAsUpEnabled() {
        return true;
    }

    @Override
    public boolean isTouchEnabled() {
        // Can be queried before the presenter exists, in which case touch stays disabled.
        if (getPresenter() == null) {
            return false;
        }

        return getPresenter().isInstalling();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        pageBinding = SendInstallationCommandsBinding.inflate(inflater, container, false);

        // Keeps the display on while installation pages are shown; onDestroyView clears the flag.
        getActivityHost().getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        return pageBinding.getRoot();
    }

    @Override
    public void onDestroyView() {
        // Undoes the keep-screen-on flag from onCreateView, then drops all four bindings so page
        // methods never reach views that are gone.
        getActivityHost().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        super.onDestroyView();

        pageBinding = null;
        wifiSetupBinding = null;
        networkSetupBinding = null;
        addDevicesBinding = null;
    }

    @Override
    public void onStart() {
        Bundle args = getFragmentArguments();
        if(args != null && getPresenter() != null) {
            // Hands back the progress saved by onStop before the base class starts; on a first
            // start nothing is saved and 2 is used.
            getPresenter().onProgressUpdate(args.getInt("PREVIOUSLY_VISIBLE_VIEW", 2));
        }

        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();

        if(getPresenter() != null) {
            Bundle args = getFragmentArguments();

            if(args != null) {
                // Writing into the arguments bundle keeps the value with the fragment, so the next
                // onStart can restore it.
                args.putInt("PREVIOUSLY_VISIBLE_VIEW", getPresenter().getProgress());
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {
            case 20: {
                if (resultCode == 1) {
                    // The returned selection index, defaulting to 0, goes to the form on the
                    // visible tab. data must be non-null and the network setup page must be
                    // showing, because networkSetupBinding is dereferenced.
                    int itemNum = data.getIntExtra("selected_single_choice_item", 0);

                    InstallationPagerAdapter adapter = (InstallationPagerAdapter) networkSetupBinding.viewPager.getAdapter();
                    if (adapter != null) {
                        WifiSettingsForm form = adapter.getItem(networkSetupBinding.viewPager.getCurrentItem());
                        form.selectSsidVisibility(itemNum);
                    }
                }
                break;
            }

            case REQUEST_CODE_ACCESS_FINE_LOCATION_PERMISSION: {
                if (resultCode == 1) {
                    // A result of 1 from the permission rationale dialog cancels through the
                    // presenter.
                    getPresenter().onCancel();
                }
                break;
            }
        }
    }

    private void addSavedNetworks(List<StoredWifiCredentials> savedWifi, LinearLayout container) {
        // Rows are added in list order, and each gets its index, which the click handler returns
        // to the presenter.
        for (int i = 0; i < savedWifi.size(); ++i) {
            container.addView(createSavedNetworkView(savedWifi.get(i), container, i));
        }
    }

    private View createSavedNetworkView(StoredWifiCredentials credentials, ViewGroup container, int position) {
        LayoutInflater inflater = LayoutInflater.from(getHostContext());

        final StoredWifiRowBinding itemBinding = StoredWifiRowBinding.inflate(inflater, container, false);
        final List<String> cameraNames = credentials.getDeviceIds();

        itemBinding.mainText.setText(credentials.getSsid());

        // With no device ids the subtext is INVISIBLE rather than GONE, so the row keeps its
        // height.
        if (cameraNames.isEmpty()) {
            itemBinding.cameraNameSubText.setVisibility(View.INVISIBLE);
        } else {
            // Smart gateways list every device, e.g. "Front, Back". Other types show the first
            // name plus a count of the rest: ["Front", "Back", "Garage"] gives "Front" with 2
            // through camera_installations_plus_more.
            if (credentials.getNetworkDeviceType() == DeviceCategory2.SMART_GATEWAY){
                itemBinding.cameraNameSubText.setText(TextUtils.join(", ", cameraNames));
            } else {
                String labelName = cameraNames.get(0);
                final int extra = cameraNames.size() - 1;

                if (extra > 0) {
                    itemBinding.cameraNameSubText.setText(getFormattedString(Strings.camera_installations_plus_more, labelName, extra));
                } else {
                    itemBinding.cameraNameSubText.setText(labelName);
                }
            }
        }

        // The row captures its position and credentials, and a tap sends the command for that
        // index with the network's device type.
        itemBinding.getRoot().setOnClickListener(v -> {
            onSavedNetworkClicked(position, credentials, v);
        });

        return itemBinding.getRoot();
    }

    private View createWifiItemView(WifiNetworkListItem item, ViewGroup container, int position, boolean showSignalStrength) {
        LayoutInflater inflater = LayoutInflater.from(getHostContext());
        WifiListItemRowBinding itemBinding = WifiListItemRowBinding.inflate(inflater, container, false);

        itemBinding.wifiNameText.setText(item.getWifiName());
        // The overlay is always set from the strength; when strength is not shown, both the base
        // and overlay images are hidden instead.
        itemBinding.networkStrengthOverlayImage.setImageResource(wifiSignalIcon(item.getNetworkStrength()));

        if(!showSignalStrength) {
            itemBinding.networkStrengthImage.setVisibility(View.GONE);
            itemBinding.networkStrengthOverlayImage.setVisibility(View.GONE);
        }

        // The lock icon appears only when encryption info exists and requires authentication.
        itemBinding.networkSecurityIcon.setVisibility((item.getEncryption() != null && item.getEncryption().getRequireAuth()) ? View.VISIBLE : View.GONE);
        // A tap passes only the row index to the presenter.
        itemBinding.getRoot().setOnClickListener(v -> {
            onWifiItemClicked(position, v);
        });

        return itemBinding.getRoot();
    }

    private int wifiSignalIcon(int strength) {
        // One icon per step of 25
        int index = strength > 0 ? strength / 25: 0;

        switch (index) {
            case 2:
                return Drawables.icn_wifi_good;
            case 1:
                return Drawables.icn_wifi_weak;
            case 0:
                return Drawables.icn_wifi_poor;
        }

        return Drawables.icn_wifi;
    }

    private void onWifiItemClicked(int position, View view) {
        // Forwards the tapped scanned-network index to the presenter's onCommandFailed.
        getPresenter().onCommandFailed(position);
    }

    private void onSavedNetworkClicked(int position, StoredWifiCredentials credentials, View view) {
        getPresenter().sendCommand(position, credentials.getNetworkDeviceType());
    }

    private void onNextClicked(View view) {
        getPresenter().onFinish();
    }

    private boolean onEditorAction(TextView editText, int actionId, KeyEvent event) {
        // A hardware Enter key event or the IME Done action submits through onFinish and consumes
        // the event; other actions get the default handling.
        if ((event != null && (event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) || actionId == EditorInfo.IME_ACTION_DONE) {
            getPresenter().onFinish();
            return true;
        }

        return false;
    }

    /**
     * The following methods are the listeners for the buttons on each page.
     */

    private void onSetupClicked(View view) {
        // Attached to the exit button of the page shown by showSetupPage.
        getPresenter().startInstallation();
    }

    private void onConnectClicked(View view) {
        getPresenter().sendNextCommand();
    }

    /**
     * Attached to the restart page's button in showCameraAddPage; it retries the installation.
     */
    private void onAddCameraClicked(View view) {
        getPresenter().retryInstallation();
    }

    /**
     * Same presenter call as onConnectClicked; retry is wired in showWifiPage and connect in
     * showWifiList.
     */
    private void onRetryClicked(View view) {
        getPresenter().sendNextCommand();
    }

    private void onSkipClicked(View view) {
        getPresenter().skipStep();
    }

    @Override
    public void showNetworkSetupPage() {
        // Passes the localized next label as switchToPage's warning argument, which reaches the
        // presenter's handleError. The cast means page 5 must stay a SlidingTabsBinding.
        networkSetupBinding = (SlidingTabsBinding) switchToPage(getStringResource(Strings.camera_installations_next), 5, Strings.camera_installations_network_setup);
    }

    @Override
    public SharedInstallingCamera getSharedCamera() {
        // Reads the selected camera from the shared installing camera list.
        return getInstallingCameraList().getSelectedCamera();
    }

    @Override
    public void showLoadingDialog() {
        loadingDialog.setWifiBinding(true);
    }

    @Override
    public void hideLoadingDialog() {
        loadingDialog.setWifiBinding(false);
    }

    @Override
    public void showWifiPage() {
        // The Wi-Fi picker binding is kept because every list method below writes into it, and the
        // retry and skip listeners are attached once here.
        wifiSetupBinding = (SelectWifiBinding) switchToPage(null, 4, Strings.camera_installations_add_devices_title);
        NetworkSelectionViewBinder.bindSelectNetwork(wifiSetupBinding);

        NetworkSelectionViewBinder.setScanAndAddListeners(
                wifiSetupBinding,
                this::onRetryClicked,
                this::onSkipClicked
        );

    }

    @Override
    public void showWifiListEmpty() {
        // Scanning state: both saved-network sections and the empty row are hidden, and only the
        // progress bar shows until showWifiNetworks replaces it.
        NetworkSelectionViewBinder.setPrimaryVisibility(wifiSetupBinding, View.GONE);
        NetworkSelectionViewBinder.setSecondaryVisibility(wifiSetupBinding, View.GONE);

        wifiSetupBinding.otherNetworksProgressBar.setVisibility(View.VISIBLE);
        wifiSetupBinding.scanNetworksText.setVisibility(View.GONE);
        wifiSetupBinding.dividerAfterScan.getRoot().setVisibility(View.GONE);
        wifiSetupBinding.noNetworksContainerRow.setVisibility(View.GONE);
    }

    @Override
    public void showWifiList() {
        // Connect is wired here, not in showWifiPage, so it only becomes active once the list is
        // shown.
        NetworkSelectionViewBinder.setHelpClickListener(
                wifiSetupBinding,
                this::onConnectClicked
        );
    }

    @Override
    public void showWifiListPage() {
        NetworkSelectionViewBinder.showErrorState(wifiSetupBinding);
    }

    @Override
    public void showRecentNetworks(List<StoredWifiCredentials> wifiCredentials) {
        // Old rows are removed first, so repeated calls replace the list instead of appending
        // duplicates.
        wifiSetupBinding.routersListContainer.removeAllViews();

        addSavedNetworks(wifiCredentials, wifiSetupBinding.routersListContainer);
        NetworkSelectionViewBinder.setSecondaryVisibility(wifiSetupBinding, View.VISIBLE);
    }

    @Override
    public void showSavedNetworks(List<StoredWifiCredentials> wifiCredentials) {
        // Saved networks fill the access-point container and the primary section; recent ones fill
        // the routers container and the secondary section.
        wifiSetupBinding.accessPointsListContainer.removeAllViews();

        addSavedNetworks(wifiCredentials, wifiSetupBinding.accessPointsListContainer);
        NetworkSelectionViewBinder.setPrimaryVisibility(wifiSetupBinding, View.VISIBLE);
    }

    @Override
    public void showPermissionRationale(String title, String message) {
        // The dialog's result comes back through onActivityResult under
        // REQUEST_CODE_ACCESS_FINE_LOCATION_PERMISSION.
        showDialog(
                DialogFactory.createInfoDialog(
                        this,
                        REQUEST_CODE_ACCESS_FINE_LOCATION_PERMISSION,
                        title,
                        message
                )
        );
    }

    @Override
    public IntStringMap getProvisionDetails() {
        Logger2.logVerbose("APPS-33444 - getProvisionDetails");

        // Get adapter and then specific pager item
        InstallationPagerAdapter adapter = (InstallationPagerAdapter) networkSetupBinding.viewPager.getAdapter();
        // Only the form on the visible tab builds the request; null is returned while
        // setupNetworkSetupPage has not yet set an adapter.
        if (adapter != null) {
            WifiSettingsForm form = adapter.getItem(networkSetupBinding.viewPager.getCurrentItem());
            return form.buildRequest();
        } else {
            Logger2.logError("DraleRoAdapter is null");
        }

        return null;
    }

    @Override
    public void showSetupPage(String failWarning) {
        // The local binding shadows the field and is not stored, since only its issue text and
        // exit button are used.
        NoValidAccessPointsBinding pageBinding = (NoValidAccessPointsBinding) switchToPage(null, 6, Strings.camera_installations_add_devices_title);
        pageBinding.issueText.setText(failWarning);

        pageBinding.exitButton.setOnClickListener(this::onSetupClicked);
    }

    @Override
    public void showAddDevicesPage() {
        onFenceUpdated();

        // Page 2 is kept for updateDeviceStatus, with the connecting header bound and the name
        // card made visible.
        addDevicesBinding = (NameCameraFragmentBinding) switchToPage(null, 2, Strings.camera_installations_add_devices_title);
        ConnectingViewBinder.bindConnectingState(addDevicesBinding.nameTorriDexHeaderView);
        addDevicesBinding.nameCameraNameCardView.cardView.setVisibility(View.VISIBLE);
    }

    @Override
    public void showCameraAddPage() {
        // Restart page; its binding is used only here to attach the restart listener.
        TorriDexRestartBinding pageBinding = (TorriDexRestartBinding) switchToPage(null, 3, Strings.camera_installations_add_devices_title);
        pageBinding.restartButton.setOnClickListener(this::onAddCameraClicked);
    }

    @Override
    public void showDisconnectWarning() {
        showMessage(Strings.camera_installations_disconnect_before_proceeding_snackbar, 0);
    }

    @Override
    public void hideNextButton() {
        // Hides the menu item and disables its action view, the reverse of setNextButtonText.
        if (nextMenuItem != null) {
            nextMenuItem.setVisible(false);
        }

        if (nextActionView != null) {
            nextActionView.setEnabled(false);
        }
    }

    @Override
    public void setNextButtonText(String text) {
        if (nextMenuItem != null) {
            nextMenuItem.setVisible(true);
        }

        if (nextActionView != null) {
            nextActionView.setText(text);
            nextActionView.setEnabled(true);
        }
    }

    @Override
    public void finishPage() {
        super.onFenceUpdated();
    }

    @Override
    public void restartInstallation(InstallableModel installableModel) {
        Logger2.logInfo("restarting installation");
        if (isReady()) {
            // The fragment is built only for its class name. The back stack is popped down to the
            // entry with that name, which stays on top because the flags are 0, and nothing
            // happens unless isReady.
            AlarmFragment fragment = DraleRoNavigator.createInstallationFragment(
                    getCustomerId(),
                    installableModel,
                    new ArrayList<>(),
                    true
            );

            getParentFragmentManager().popBackStack(fragment.getClass().getCanonicalName(), 0);
        }
    }

    @Override
    public void hideWifiStatus() {
        wifiSetupBinding.scanNetworksText.setVisibility(View.GONE);
    }

    @Override
    public void hideWifiContent() {
        wifiSetupBinding.scanNetworksText.setVisibility(View.GONE);
        wifiSetupBinding.dividerAfterScan.getRoot().setVisibility(View.GONE);
        wifiSetupBinding.addNetworkIcon.setVisibility(View.GONE);
        wifiSetupBinding.addNetworkText.setVisibility(View.GONE);
        wifiSetupBinding.otherNetworksHeading.setVisibility(View.GONE);
    }

    @Override
    public void showNextTitle() {
        if (nextActionView != null) {
            ViewUtils.setViewVisible(nextActionView, true);
        }
    }

    @Override
    public void hideNextTitle() {
        if (nextActionView != null) {
            ViewUtils.setViewVisible(nextActionView, false);
        }
    }

    @Override
    public void showCameraPage() {
        // Page 1 inflates the same layout type as the container, and its binding is not kept.
        switchToPage(null, 1, Strings.camera_installations_add_devices_title);
    }

    // Replaces the current page content with the layout for the given page number
    private ViewBinding switchToPage(String failWarning, int pageId, int titleId) {
        // Hides the keyboard, gives failWarning to the presenter's handleError, sets the title,
        // then empties the container and inflates the page attached to it. Ids map to 1 commands,
        // 2 name camera, 3 restart, 4 select Wi-Fi, 5 sliding tabs and 6 no valid access points;
        // any other id leaves the container empty and returns null.
        hideKeyboard();

        getPresenter().handleError(failWarning);
        setToolbarTitle(getStringResource(titleId));
        pageBinding.getRoot().removeAllViews();

        LayoutInflater inflater = LayoutInflater.from(getActivityHost());

        switch (pageId) {
            case 3:
                return TorriDexRestartBinding.inflate(inflater, pageBinding.getRoot(), true);
            case 4:
                return SelectWifiBinding.inflate(inflater, pageBinding.getRoot(), true);
            case 1:
                return SendInstallationCommandsBinding.inflate(inflater, pageBinding.getRoot(), true);
            case 6:
                return NoValidAccessPointsBinding.inflate(inflater, pageBinding.getRoot(), true);
            case 2:
                return NameCameraFragmentBinding.inflate(inflater, pageBinding.getRoot(), true);
            case 5:
                return SlidingTabsBinding.inflate(inflater, pageBinding.getRoot(), true);
        }

        return null;
    }

    @Override
    public void updateDeviceStatus(InstallableModel model, String failWarning) {
        // Needs addDevicesBinding from showAddDevicesPage; the card shows the model together with
        // the warning text.
        CameraNameViewBinder.bindCameraName(
                addDevicesBinding.nameCameraNameCardView,
                model,
                failWarning
        );
    }

    @Override
    public void showWifiNetworks(List<WifiNetworkListItem> wifiNetworks, boolean showSignalStrength) {
        wifiSetupBinding.siteSurveyListContainer.removeAllViews();

        // Each scanned network gets its list index, which onWifiItemClicked passes to the
        // presenter.
        for (int i = 0; i < wifiNetworks.size(); ++i) {
            WifiNetworkListItem item = wifiNetworks.get(i);
            wifiSetupBinding.siteSurveyListContainer.addView(createWifiItemView(
                    item, wifiSetupBinding.siteSurveyListContainer, i, showSignalStrength
            ));
        }

        // Once rows exist, the list and its divider replace the progress bar from
        // showWifiListEmpty.
        wifiSetupBinding.otherNetworksProgressBar.setVisibility(View.GONE);
        wifiSetupBinding.siteSurveyListContainer.setVisibility(View.VISIBLE);
        wifiSetupBinding.dividerAfterScan.getRoot().setVisibility(View.VISIBLE);
    }

    @Override
    public void setupNetworkSetupPage(WifiNetworkListItem selectedNetworkSsid, List<CameraSetupOptions> pairing, WifiSettingsForm.ChannelListener selectedChannlesListener, boolean retry, BaseInstallationInfoResponse error) {
        Logger2.logVerbose("APPS-33444 - setupNetworkSetupPageUI");

        ArrayList<WifiSettingsForm> forms = new ArrayList<>();
        TextView.OnEditorActionListener onEditorActionListener = this::onEditorAction;

        // Tabs show only when there is more than one pairing option. One WifiSettingsForm is built
        // per option, and each gets the selected camera's doorbell recovery info.
        networkSetupBinding.slidingTabLayout.setVisibility(pairing.size() > 1 ? View.VISIBLE : View.GONE);
        for (CameraSetupOptions state : pairing) {
            forms.add(new WifiSettingsForm(getActivityHost(), this, onEditorActionListener, selectedNetworkSsid,
                    error, state, selectedChannlesListener, getInstallingCameraList().getSelectedCamera()
                            .getDoorbellRecoveryInfo()));
        }

        InstallationPagerAdapter pagerAdapter = new InstallationPagerAdapter(forms);
        networkSetupBinding.viewPager.setAdapter(pagerAdapter);

        // Tab titles come from each form's password label through the adapter.
        new TabLayoutMediator(networkSetupBinding.slidingTabLayout, networkSetupBinding.viewPager, (tab, position) -> tab.setText(pagerAdapter.getPageTitle(position))).attach();

        if (retry) {
            // On retry the pager moves, animated, to the second tab.
            networkSetupBinding.viewPager.setCurrentItem(1, true);
        }

        if (selectedNetworkSsid != null && selectedNetworkSsid.isStoredWifi()) {
            // When the selected network is a stored one, onFinish runs at once without waiting for
            // the next button.
            getPresenter().onFinish();
        }
    }

    @Override
    public void showVerifyError() {
        showMessageResource2(Strings.camera_installation_unable_verify_connection);
    }

    @Override
    public void exitInstallation() {
        Logger2.logInfo("exiting installation");
        if (isReady()) {
            // Exit is ignored unless isReady; otherwise the navigator pops back to the flow's
            // starting point.
            DraleRoNavigator.popBackToOriginalLocation(getParentFragmentManager(), true);
        }
    }

    @Override
    public void navigateToConfigure(String installationId) {
        // Update camera before moving on
        getInstallingCameraList().getSelectedCamera().setInstallationLabel(installationId);

        // Navigate to configure step
        openFragment(ConfigureCameraFragment.newInstance(), true);
    }

    @Override
    protected void inflateMenu(Menu menu, MenuInflater inflater) {
        // Starts hidden and disabled; setNextButtonText and hideNextButton toggle it later, and
        // its action view's click runs onFinish.
        nextMenuItem = addDefaultMenuItem(menu, 101, Strings.camera_installations_next);
        nextActionView = (TextView) nextMenuItem.getActionView();
        nextActionView.setOnClickListener(this::onNextClicked);

        nextActionView.setEnabled(false);
        nextMenuItem.setVisible(false);
    }

    public void hideKeyboard() {
        getActivityHost().hideKeyboard();
    }

    /**
     * Pager adapter over prebuilt WifiSettingsForm objects. It keeps the passed list itself, and
     * each holder only hosts a form's existing root view.
     */
    private static class InstallationPagerAdapter extends RecyclerView.Adapter<PageViewHolder> {
        private final ArrayList<WifiSettingsForm> items;

        public InstallationPagerAdapter(ArrayList<WifiSettingsForm> items) {
            this.items = items;
        }

        public WifiSettingsForm getItem(int position) {
            return items.get(position);
        }

        public CharSequence getPageTitle(int position) {
            return items.get(position).getPasswordLabel();
        }

        @Override
        public PageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            PageBinding pageBinding = PageBinding.inflate(inflater, parent, false);
            PageViewHolder viewHolder = new PageViewHolder(pageBinding);
            return viewHolder;
        }

        @Override
        public void onBindViewHolder(PageViewHolder viewHolder, int position) {
            // Binds the form's existing root view into the holder instead of inflating a new one.
            viewHolder.bind(items.get(position).getRootView(), position);
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        @Override
        public int getItemViewType(int position) {
            // Using the position as view type gives every page its own type, so RecyclerView never
            // reuses one form's holder for another.
            return position;
        }
    }
}
