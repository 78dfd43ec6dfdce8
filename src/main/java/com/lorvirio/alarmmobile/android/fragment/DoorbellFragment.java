/*
 * Shows doorbell cameras as a horizontally paged, snapping RecyclerView paired with a camera
 * spinner, and serves as the DoorbellView that the DoorbellPresenter drives. Setup is split in two
 * steps: onCreateView inflates the binding and reads DEVICE_ID, then onViewCreated builds the
 * views, hands the device id to the presenter and registers with the parent DoorbellTabsFragment.
 * User input from spinner selections, page scrolls, clicks and the settings menu item becomes
 * presenter calls. Presenter callbacks toggle views and menu items, show dialogs or open other
 * fragments. Results come back through resultLauncher for activities and through onDialogResult,
 * keyed by request code, for dialogs.
 */
package com.lorvirio.alarmmobile.android.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Spinner;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.PagerSnapHelper;

import trouble.sheet.TroubleItemActionSheetItem;
import trouble.sheet.ListenerArgsProvider;
import ui.adapters.BrandedSpinnerAdapter;
import app.ambient.data.SystemGroupStoreDelegate;
import analytics.Analytics;
import app.res.ColorRes;
import app.ui.binding2.DoorbellBinding;
import app.doorbell.events.DoorbellEvents;
import gates.CameraPermissionGate;
import app.permissions.gates.CameraSettingsViewGate;
import gates.ChannelAvailableGate;
import app.permissions.gates.DoorbellCameraGate;
import app.permissions.gates.LiveVideoFeatureGate;
import app.permissions.gates.NotificationPermissionGate;
import app.permissions.gates.StateOfChargeGate;
import app.events.model.IconIds;
import app.camera.ui.DraleRoFragmentFactory;
import app.camera.ui.DraleRoNavigator;
import app.session3.NavState;
import app.network2.NetworkStateHelper;
import video.paging.PageIndicatorColors;
import video.paging.PageIndicatorDecoration;
import video.paging.VideoFeedPagingSelector;
import permissions6.PermissionCheck;
import app.camera.presentation.CameraListItemPresentable;
import app.resources2.ColorResources;
import app.resources2.LayoutIds;
import app.resources2.StringResources;
import app.screens.ScreenKeyBuilder;
import app.screen2.ScreenId;
import app.ambient.data2.SessionManager2;
import app.ui.doorbell.VideoSpinnerAdapter;
import kotlin.Triple;
import app.util2.BundleUtils;
import app.util2.DebouncedScrollListener;
import dialogs.DialogFactory;
import app.util2.SystemTimeProvider;
import app.network3.WifiHelper;

import com.lorvirio.alarmmobile.android.activity.VelnoDexActivity;
import com.lorvirio.alarmmobile.android.feature.notifications.ui.view.CytaFenFragment;
import com.lorvirio.alarmmobile.android.feature.video.activitymodal.view.nonfullscreen.VideoModalActivity;
import com.lorvirio.alarmmobile.android.feature.video.live.actionsheet.TroubleItemActionSheetPresenter;
import com.lorvirio.alarmmobile.android.feature.video.settings.deviceoverview.view.VideoSettingsDeviceOverviewFragment;
import com.lorvirio.alarmmobile.android.feature.video.settings.main.view.VideoSettingsFragment;
import com.lorvirio.alarmmobile.android.feature.webviews.ui.fragment.EmberWebViewFragment;
import com.lorvirio.alarmmobile.android.presenter.doorbell.DoorbellPresenter;
import com.lorvirio.alarmmobile.android.presenter.doorbell.DoorbellPresenterImpl;
import com.lorvirio.alarmmobile.android.presenter.doorbell.DoorbellSettingsConfig;
import com.lorvirio.alarmmobile.android.webservice.response.CameraListItem;
import com.lorvirio.alarmmobile.android.webservice.response.DoorbellRecoveryInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * The presenter calls back through DoorbellView, and the adapter gets this instance at
 * construction, so listener callbacks such as onCameraClick reach the presenter through this class
 * too.
 */
public class DoorbellFragment extends BaseVideoFragmentMvp<
                DoorbellEvents, DoorbellView, DoorbellPresenter>
        implements DoorbellView, DoorbellListener {

    /**
     * -1 means no device was passed in the arguments. It is set from "DEVICE_ID" in
     * onCreateView and handed to the presenter in onViewCreated.
     */
    private int deviceId = -1;

    /**
     * Built once in setupItemDecoration, then removed and re-added by refreshItemDecoration each
     * time the camera list is shown.
     */
    private RecyclerView.ItemDecoration itemDecoration;

    /**
     * Taken from the binding overlay in setupSpinner; setSpinnerIndex and updateCameraList both
     * assume setupViews has run.
     */
    private Spinner cameraSpinner;

    /**
     * Holds only camera names, in the same order as the pager list, so a spinner position is also
     * a pager position.
     */
    private BrandedSpinnerAdapter cameraAdapter;
    private RecyclerView recyclerView;

    private DoorbellBinding binding;

    private DoorbellAdapter adapter;

    /**
     * Captured in inflateMenu; setSwitchEnabled and setRecoveryEnabled change visibility on this
     * stored menu rather than looking it up again.
     */
    private Menu optionsMenu;
    /**
     * Created in onCreate from the host context, so getSsid and getWifiCredentials work only after
     * onCreate.
     */
    private WifiHelper cameraProvider;

    /**
     * Index of the last fully visible page reported to the presenter. It starts at 0 and is only
     * reassigned when hasPositionChanged is true, which needs a new index other than -1, so it
     * never becomes -1.
     */
    private int lastPosition;
    /**
     * Registered in the field initializer because AndroidX requires registerForActivityResult
     * before the fragment reaches CREATED; showConfirmMessage launches it.
     */
    private final ActivityResultLauncher<Intent> resultLauncher = registerForActivityResult(new StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
        @Override
        public void onActivityResult(ActivityResult result) {
            if (result.getData() != null) {
                // Result codes 8, 10 and 9 each pick one navigation. Code 8 opens the web settings
                // screen and code 10 the device overview, both only when DEVICE_ID is present;
                // code 9 opens doorbell settings from the parcelled config.
                if (result.getResultCode() == 8) {
                    if (result.getData().hasExtra("DEVICE_ID")) {
                        showWarning(result.getData().getIntExtra("DEVICE_ID", -1));
                    }
                }
                if (result.getResultCode() == 10) {
                    if (result.getData().hasExtra("DEVICE_ID")) {
                        showErrorState(result.getData().getIntExtra("DEVICE_ID", -1));
                    }
                }
                else if (result.getResultCode() == 9) {
                    DoorbellSettingsConfig config = result.getData().getParcelableExtra(
                            "DOORBELL_SETTINGS_CONFIG"
                    );
                    if (config != null) {
                        openFragment(DoorbellSettingsFragment.newInstance(
                                config), true
                        );
                    }
                }
                // Checked apart from the result code, so a BLE recovery request is honoured
                // whatever code came back, even after one of the branches above has opened a
                // fragment.
                if (result.getData().getBooleanExtra(
                        "LAUNCH_BLE_DEVICE_RECOVERY",
                        false
                )) {
                    // This local deviceId shadows the field and is read from the result, not from
                    // the fragment arguments.
                    int deviceId = result.getData().getIntExtra("DEVICE_ID", -1);
                    String macAddress = result.getData().getStringExtra(
                            "MAC_ADDRESS"
                    );
                    // Both the device id and the MAC address must be present; a missing id (-1) or
                    // a null address skips the recovery screen.
                    if (deviceId != -1 && macAddress != null) {
                        final var builder = new ScreenKeyBuilder(
                                getAppComponent().getCustomerId()
                        );
                        // Picks the doorbell screen key when NavState reports a video doorbell and
                        // the home key otherwise.
                        final var screenKey =
                                NavState.INSTANCE.isVideoDoorbell() ?
                                        builder.doorbellKey() :
                                        builder.homeKey();
                        openFragment(DraleRoFragmentFactory.INSTANCE
                                        .createFragment(
                                                getAppComponent()
                                                        .getCustomerId(),
                                                macAddress,
                                                screenKey,
                                                deviceId
                                        ),
                                true
                        );
                    }
                }
            }
        }
    });

    private void onSettingsClick(final View v) {
        getPresenter().onAddPressed();
    }

    private void onPrimaryClick(final View v) {
        getPresenter().onCameraDetails();
    }

    private void onNotificationsClick(
            boolean isEnabled,
            final View v
    ) {
        getPresenter().setEnabledState(isEnabled);
    }

    private void onStatusClick(final View v) {
        getPresenter().onWakeUpPressed();
    }

    private void updateCameraList(List<CameraListItem> cameras) {
        cameraAdapter.clear();
        cameraAdapter.addAll(cameraAdapter.createItems(toCameraNames(
                cameras)
        ));
        cameraAdapter.notifyDataSetChanged();
        // Only a list of exactly one camera disables the spinner. For example, 1 camera disables
        // it, while 0 or 3 cameras leave it enabled.
        cameraSpinner.setEnabled(cameras.size() != 1);
    }

    AdapterView.OnItemSelectedListener spinnerListener =
            new AdapterView.OnItemSelectedListener() {

                // Starts at -1 so the very first selection, even of position 0, always scrolls the
                // pager.
                private int selectedPosition = -1;

                @Override
                public void onItemSelected(
                        AdapterView<?> parent,
                        View selectedItemView,
                        int position,
                        long id
                ) {
                    // Ignores a repeat of the current position. Selecting 2 scrolls to page 2 and
                    // stores 2; selecting 2 again returns early with no scroll.
                    if (position == selectedPosition) {
                        return;
                    }
                    getRecyclerView(DoorbellFragment.this).scrollToPosition(
                            position
                    );
                    selectedPosition = position;
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {
                    // Do nothing
                }
            };

    /**
     * Lets the anonymous spinner listener reach the recyclerView field through the outer instance.
     */
    static RecyclerView getRecyclerView(DoorbellFragment fragment) {
        return fragment.recyclerView;
    }

    @Override
    public void showErrorMessage(final int position) {
        Intent intent = new Intent(
                getActivityHost(),
                VideoModalActivity.class
        );
        // The position goes into the extra as text; position 3 is sent as "3".
        intent.putExtra(
                "SELECTED_CAMERA_IDENTIFIER",
                String.valueOf(position)
        );
        startActivity(intent);
    }

    public static DoorbellFragment newInstanceWithBackArrow(
            boolean backButtonVisible
    ) {
        // No DEVICE_ID is put here, so onCreateView leaves deviceId at -1.
        Bundle bundle = new Bundle();
        bundle.putBoolean(
                "EXTRA_SHOW_BACK_ARROW",
                backButtonVisible
        );
        DoorbellFragment doorbellFragment = new DoorbellFragment();
        doorbellFragment.setArguments(bundle);
        return doorbellFragment;
    }

    public static DoorbellFragment newInstanceForDevice(
            int deviceId,
            boolean backButtonVisible
    ) {
        Bundle bundle = new Bundle();
        bundle.putInt("DEVICE_ID", deviceId);
        bundle.putBoolean(
                "EXTRA_SHOW_BACK_ARROW",
                backButtonVisible
        );
        DoorbellFragment doorbellFragment = new DoorbellFragment();
        doorbellFragment.setArguments(bundle);
        return doorbellFragment;
    }

    private void refreshItemDecoration() {
        // Removing first keeps exactly one copy of the decoration attached; adding the same one
        // again without removing would draw the page indicator twice.
        recyclerView.removeItemDecoration(itemDecoration);
        recyclerView.addItemDecoration(itemDecoration);
    }

    protected void updateSpinnerBackground() {
        cameraSpinner.setBackgroundColor(ContextCompat.getColor(
                getActivity(),
                ColorResources.video_camera_spinner_background
        ));
    }

    private List<String> toCameraNames(List<CameraListItem> devices) {
        List<String> deviceNames = new ArrayList<>();
        for (CameraListItem device : devices) {
            deviceNames.add(device.getName());
        }
        return deviceNames;
    }

    @Override
    public void onDialogResult(
            int requestCode,
            int resultCode,
            final Intent data
    ) {
        // Each of codes 301 to 303 reads data directly, so callers must pass a non-null Intent for
        // them. For 301 and 302 the presenter is called only when resultCode is 1 and the
        // extra_args bundle exists; 303 ignores resultCode.
        switch (requestCode) {
            case 301:
                if (resultCode == 1) {
                    Bundle bundle = data.getBundleExtra("extra_args");
                    if (bundle != null) {
                        DoorbellRecoveryInfo updateRecoveryinfo =
                                bundle.getParcelable("DOORBELL_RECOVERY_INFO");
                        getPresenter().onRecoveryInfo(updateRecoveryinfo);
                    }
                }
                break;
            case 302: {
                if (resultCode == 1) {
                    Bundle bundle = data.getBundleExtra("extra_args");
                    if (bundle != null) {
                        DoorbellRecoveryInfo updateRecoveryinfo =
                                bundle.getParcelable("DOORBELL_RECOVERY_INFO");
                        getPresenter().onFragmentRecovery(
                                this,
                                updateRecoveryinfo
                        );
                    }
                }
                break;
            }
            // Fires onTestPressed only when the GO_TO_SETTINGS_CLICKED extra is true; a missing
            // extra counts as false.
            case 303:
                boolean isWakeupTest =
                        data.getBooleanExtra(
                                "GO_TO_SETTINGS_CLICKED",
                                false
                        );
                if (isWakeupTest) {
                    getPresenter().onTestPressed();
                }
                break;
            default:
                break;
        }
    }

    private void setupViews() {
        binding.noCamera.installButton.setOnClickListener(
                this::onStatusClick
        );
        // Order matters: setupItemDecoration must run before any showCameraList call uses
        // itemDecoration, and setupSpinner attaches spinnerListener, which scrolls the
        // recyclerView built here.
        setupRecyclerView();
        setupItemDecoration();
        setupSpinner();
        setupStatusClickListeners();
    }

    private void setupItemDecoration() {
        PageIndicatorColors pageIndicatorColors =
                new VideoFeedPagingSelector(getHostContext());
        itemDecoration = new PageIndicatorDecoration(
                pageIndicatorColors.getActiveColor(),
                pageIndicatorColors.getInactiveColor()
        );
    }

    private void setupStatusClickListeners() {
        // The no-camera layout and the recovery layout share one listener, so both open camera
        // details through the presenter.
        View.OnClickListener listener = this::onPrimaryClick;
        binding.noCamera.cameraNoCameraLayout.getRoot().setOnClickListener(
                listener
        );
        binding.cameraRecovery.getRoot().setOnClickListener(listener);
    }

    private void setupSpinner() {
        cameraSpinner = binding.generalVideoOverlay.spinner;
        cameraAdapter = new VideoSpinnerAdapter(
                getAppComponent().getAccountInfo().getAccentColor(getHostContext()),
                ColorRes.gray_80,
                cameraSpinner,
                false
        );
        cameraSpinner.setAdapter(cameraAdapter);
        cameraSpinner.setOnItemSelectedListener(spinnerListener);

        updateSpinnerBackground();
    }

    private void setupRecyclerView() {
        recyclerView = binding.recyclerViewPager;
        // A horizontal LinearLayoutManager with a PagerSnapHelper settles on one camera page at a
        // time, so the first completely visible position identifies the current camera.
        recyclerView.setLayoutManager(new LinearLayoutManager(
                getActivity(),
                LinearLayoutManager.HORIZONTAL,
                false
        ));
        new PagerSnapHelper().attachToRecyclerView(
                recyclerView);

        // The third argument is null, and the list is supplied later through submitList in
        // showCameraList.
        adapter = new DoorbellAdapter(
                this,
                LayoutIds.doorbell_item,
                null
        );

        recyclerView.setAdapter(adapter);
        // Removing the item animator stops change animations when refreshView calls
        // notifyDataSetChanged on the adapter.
        recyclerView.setItemAnimator(null);

        // The listener receives the inherited playbackHelper, and only onPositionChanged does any
        // work here.
        DebouncedScrollListener debouncedScrollListener = new DebouncedScrollListener(
                playbackHelper) {
            @Override
            public void onScrollStarted() {
                // no-op
            }

            @Override
            public void onPositionChanged(
                    View view, int index
            ) {
                // The index argument is ignored; loadMoreOnScroll reads the position again from
                // the layout manager.
                loadMoreOnScroll();
            }

            @Override
            public void onPositionFound() {
                // no-op
            }
        };

        recyclerView.addOnScrollListener(
                debouncedScrollListener);
    }

    private boolean hasPositionChanged(int oldIndex) {
        LinearLayoutManager lm =
                (LinearLayoutManager) recyclerView.getLayoutManager();
        // This is -1 when no item is fully on screen, for example midway through a swipe.
        int newIndex = lm.findFirstCompletelyVisibleItemPosition();
        // True only when both indices are valid and differ. With old 0 and new 1 it is true; with
        // old 1 and new 1, or new -1, it is false.
        return oldIndex != -1 && newIndex != -1 && oldIndex != newIndex;
    }

    protected void loadMoreOnScroll() {
        // With a single camera or none, page changes are never reported to the presenter.
        if (!getPresenter().hasMultipleCameras()) return;
        if (hasPositionChanged(lastPosition)) {
            LinearLayoutManager lm =
                    (LinearLayoutManager) recyclerView.getLayoutManager();
            // The index is read again and stored before notifying, so the next scroll compares
            // against the page just reported. For example, a swipe from 0 to 1 stores 1 and calls
            // onCameraChanged(this, 1).
            lastPosition = lm.findFirstCompletelyVisibleItemPosition();
            getPresenter().onCameraChanged(this, lastPosition);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        cameraProvider = new WifiHelper(getHostContext());
    }

    @Override
    public void onCameraClick(int position) {
        getPresenter().onDeviceSelected(position);
    }

    public void onBackClick() {
        getPresenter().onAddPressed();
    }

    @Override
    public void onPrimaryButtonClick() {
        getPresenter().onViewRequested();
    }

    @Override
    public void onSecondaryButtonClick() {
        getPresenter().onIssuesPressed();
    }


    @Override
    public void showCameraList(
            List<CameraListItem> cameras, List<CameraListItemPresentable> allCameras
    ) {
        // The pager receives the full presentable list while the spinner receives the cameras
        // list. The decoration is refreshed between the two updates so the page indicator is
        // redrawn.
        adapter.submitList(allCameras);
        refreshItemDecoration();
        updateCameraList(cameras);
    }

    @Override
    public void showEmptyState() {
        showMessageResource2(
                StringResources.streaming_insufficient_permissions);
    }

    @Override
    public void showNoDoorbellCameras() {
        showMessageResource2(StringResources.no_doorbell_cameras);
    }

    @Override
    public void showConfirmMessage(
            final int deviceId
    ) {
        final Intent velnoDexIntent =
                VelnoDexActivity.createIntent(getActivityHost(),
                        false, deviceId, "Feature Screen");
        // The VelnoDex activity's result is handled by the resultLauncher callback, not by
        // onDialogResult.
        resultLauncher.launch(velnoDexIntent);
    }

    @Override
    public void showProgress() {
        openFragment(VideoSettingsFragment.newInstance(), true);
    }

    @Override
    public void hideProgress() {
        openFragment(new WebViewDoorbellNotificationsFragment(), true);
    }

    @Override
    public void showCytaFen() {
        openFragment(CytaFenFragment.newInstance(false, true), true);
    }

    @Override
    public void showRecoveryInfo(
            DoorbellRecoveryInfo recoveryInfo
    ) {
        showDialog(DialogFactory.createTitledMessageDialog(
                this,
                -1,
                recoveryInfo.getAdvancedNetworkDetail(),
                recoveryInfo.getConnectionMessage()
        ));
    }

    @Override
    public void showCameraSelection(
            ArrayList<Integer> selectedDeviceIds,
            final DoorbellRecoveryInfo recoveryInfo
    ) {
        Analytics.trackScreen("Doorbell Settings");
        openFragment(DraleRoNavigator.createRecoveryLaunchFragment(
                getCustomerId(),
                selectedDeviceIds,
                recoveryInfo
        ), true);
    }

    @Override
    public void dismissDialog() {
        openFragment(new DoorbellSelectionFragment(), true);
    }

    @Override
    public void setSwitchEnabled(boolean isEnabled) {
        binding.noCamera.getRoot().setVisibility(View.VISIBLE);
        // The install button is only made visible here and never hidden, so a false value leaves
        // it as it was.
        if (isEnabled) {
            binding.noCamera.installButton.setVisibility(View.VISIBLE);
        }
        // Shows the history item and hides settings item 21, the id added in inflateMenu.
        setHistoryItemVisible(optionsMenu, true);
        setMenuItemVisible(optionsMenu, 21, false);
    }

    @Override
    public void setRecoveryEnabled(boolean isEnabled) {
        // History and settings items are kept opposite. For example, true hides history and shows
        // item 21.
        setHistoryItemVisible(optionsMenu, !isEnabled);
        setMenuItemVisible(optionsMenu, 21, isEnabled);
    }

    @Override
    public boolean isRecoveryInProgress() {
        Context context = getHostContext();
        // Returns the NetworkStateHelper Wi-Fi transport check for the host context.
        return NetworkStateHelper.hasWifiTransport(context);
    }

    @Override
    public void showRecoveryState(
            boolean isInRecovery,
            DoorbellRecoveryInfo info
    ) {
        // When in recovery, both the no-camera layout and the recovery layout show the same
        // summary text from info.
        if (isInRecovery) {
            binding.noCamera.cameraNoCameraLayout.getRoot().setVisibility(View.VISIBLE);
            binding.noCamera.cameraNoCameraLayout.getRoot().setText(info.getMessageSummary());
            binding.cameraRecovery.getRoot().setVisibility(View.VISIBLE);
            binding.cameraRecovery.getRoot().setText(info.getMessageSummary());
        }
        else {
            // When not in recovery, info is never read and both layouts are hidden.
            binding.noCamera.cameraNoCameraLayout.getRoot().setVisibility(View.GONE);
            binding.cameraRecovery.getRoot().setVisibility(View.GONE);
        }
    }

    @Override
    public void setSpinnerIndex(int selectedIndex) {
        // A changed selection is delivered to spinnerListener, which scrolls the pager to the same
        // index.
        cameraSpinner.setSelection(selectedIndex);
    }

    @Override
    public boolean isStateOfChargeVisible() {
        return checkPermission(new StateOfChargeGate());
    }

    @Override
    public boolean isAutoRecoveryEnabled() {
        return checkPermission(new DoorbellCameraGate());
    }

    @Override
    public boolean isChannelAvailable() {
        return checkPermission(new ChannelAvailableGate());
    }

    @Override
    public boolean isTransitionEnabled() {
        return true;
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState
    ) {
        super.onCreateView(
                inflater,
                container,
                savedInstanceState
        );
        // The binding is inflated here, and deviceId is read from the arguments before onViewCreated
        // passes it on.
        binding =
                DoorbellBinding.inflate(getLayoutInflater());
        Bundle bundle = getArgumentsBundle();
        if (bundle != null) {
            // A missing DEVICE_ID key keeps the default of -1.
            deviceId = bundle.getInt("DEVICE_ID", -1);
        }
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(
            View view,
            Bundle savedInstanceState
    ) {
        super.onViewCreated(view, savedInstanceState);
        setupViews();
        // The id comes from the arguments read in onCreateView, or is -1 when none was given.
        getPresenter().setSelectedIndex(deviceId);
        ((DoorbellTabsFragment) getParentFragment()).setDoorbellFragment(this);
    }

    @Override
    public void onDestroyView() {
        ((DoorbellTabsFragment) getParentFragment()).clearDoorbellFragment();
        super.onDestroyView();
        // Cleared after super so view teardown finishes first. Any later call that touches binding
        // would fail, so view callbacks are only valid between onCreateView and onDestroyView.
        binding = null;
    }

    @Override
    public DoorbellPresenter createPresenter() {
        // Each presenter gets its own delegate, session manager and time provider instances.
        return new DoorbellPresenterImpl(
            getAppComponent(),
            new SystemGroupStoreDelegate(),
            new SessionManager2(), new SystemTimeProvider()
        );
    }

    @Override
    public void inflateMenu(Menu menu, MenuInflater menuInflater) {
        // Item 21 is the settings cog, and clicking it calls onSettingsClick, which in turn calls
        // onAddPressed on the presenter.
        optionsMenu = menu;
        addDefaultMenuItemWithIcon(
                menu,
                21,
                StringResources.settings,
                StringResources.settings,
                IconIds.cog,
                this::onSettingsClick);
        getActivityHost().updateForFragmentProperties(this);
        // Runs after item 21 is added, so the menu it may update already holds that item.
        getPresenter().refreshVisibility();
    }

    @Override
    public boolean isLiveVideoEnabled() {
        return checkPermission(new LiveVideoFeatureGate());
    }

    @Override
    public boolean getEnabled() {
        // Shares the live video gate check with isLiveVideoEnabled.
        return isLiveVideoEnabled();
    }

    @Override
    public boolean isPermissionGranted() {
        return checkPermission(new CameraSettingsViewGate());
    }

    @Override
    public void refreshView() {
        adapter.notifyDataSetChanged();
    }

    @Override
    public boolean isSettingsOpen() {
        PermissionCheck[] gates = {
                new CameraPermissionGate(),
                new NotificationPermissionGate()
        };
        // Returns checkAllPermissions from a new SystemGroupStoreDelegate over the camera and
        // notification gates.
        return new SystemGroupStoreDelegate().checkAllPermissions(gates);
    }

    @Override
    public void updateToggles(
            boolean showToggle,
            boolean isEnabled
    ) {
        // The text depends on isEnabled and the visibility on showToggle, so the two flags work
        // independently.
        binding.pushNotificationText.setText(isEnabled
                                             ? StringResources.turn_on_push_notifications
                                             : StringResources.setup_doorbell_notifications);
        binding.pushNotificationLayout.setVisibility(showToggle ? View.VISIBLE : View.GONE);
        // The listener captures isEnabled and is replaced on every call, so a click always sends
        // the value from the latest call.
        binding.pushNotificationLayout.setOnClickListener(view -> onNotificationsClick(
                isEnabled,
                view
        ));
    }

    @Override
    public int getTitleResId() {
        return StringResources.doorbell;
    }

    @Override
    public Triple<String, String, String> getWifiCredentials() {
        // The three strings come straight from WifiHelper.getDhcpAddresses.
        return cameraProvider.getDhcpAddresses();
    }

    @Override
    public void showRecoveryDetails(DoorbellRecoveryInfo recoveryInfo) {
        showDialog(
                DialogFactory.createDoorbellRecoveryDialog(this,
                        recoveryInfo));
    }

    @Override
    public void showRecoveryError(final DoorbellRecoveryInfo recoveryInfo) {
        showDialog(DialogFactory.createNoticeDialog(this,
                -1,
                recoveryInfo.getSetupMessage(),
                recoveryInfo.getStatusMessage()));
    }

    @Override
    public String getSsid() {
        return cameraProvider.getSsid();
    }

    @Override
    public void showWarning(int deviceId) {
        // The device id is sent as its decimal string; the remaining arguments are fixed for every
        // device.
        openFragment(
                EmberWebViewFragment.newInstance(ScreenId.EMBER_VIDEO_CONFIGURATION_SETTINGS,
                        String.valueOf(deviceId),
                        StringResources.video_settings_device_overview_settings_video_title,
                        "",
                        getTitleId(),
                        true,
                        false,
                        true
                ),
                true);
    }

    @Override
    public void showErrorState(int deviceId) {
        openFragment(VideoSettingsDeviceOverviewFragment.Companion.createForDevice(deviceId), true);
    }

    /**
     * Request code 302 sends the dialog's result to the onFragmentRecovery branch of
     * onDialogResult.
     */
    @Override
    public void showRecoveryPrompt(final DoorbellRecoveryInfo recoveryInfo) {
        // Packed under the same DOORBELL_RECOVERY_INFO key that the 302 branch of onDialogResult
        // reads back.
        Bundle bundle =
                BundleUtils.createParcelableBundle("DOORBELL_RECOVERY_INFO", recoveryInfo);
        showDialog(DialogFactory.createWifiNetworkDialog(
                this,
                302,
                getHostContext(),
                recoveryInfo.getSsid(), bundle
        ));
    }

    @Override
    public void showSettings(
            final DoorbellSettingsConfig doorbellSettingsConfig
    ) {
        // A config whose camera id is -1 is ignored and nothing is opened.
        if (doorbellSettingsConfig.getCameraId() != -1) {
            openFragment(
                    DoorbellSettingsFragment.newInstance(doorbellSettingsConfig), true);
        }
    }

    @Override
    public void showBanner(
            TroubleItemActionSheetItem callEventListener
    ) {
        // Request code 303 sends the action sheet's result to onDialogResult, where
        // "GO_TO_SETTINGS_CLICKED" triggers onTestPressed.
        showDialog(new ListenerArgsProvider(
                getAppComponent(),
                getListenerTag(),
                303
        ).createDialog(new TroubleItemActionSheetPresenter(
                getAppComponent(),
                new SystemGroupStoreDelegate(),
                new SessionManager2(),
                callEventListener)));
    }

    @Override
    public void showSelectedCameras(ArrayList<Integer> selectedIds) {
        Analytics.trackScreen("Doorbell Settings");
        // Tracks the same "Doorbell Settings" screen name as showCameraSelection, but opens the
        // plain launch fragment with no recovery info.
        openFragment(DraleRoNavigator.createLaunchFragment(
                getCustomerId(),
                selectedIds
        ), true);
    }
}
