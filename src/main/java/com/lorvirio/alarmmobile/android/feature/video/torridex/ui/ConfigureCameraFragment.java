/*
 * Shows the list of cameras being installed and turns presenter calls into screen changes: list
 * updates, dialogs, navigation to later steps and analytics events. createPresenter builds the
 * presenter from an optional camera list in the arguments. The presenter then drives the fragment
 * through the ConfigureCameraView methods, and user actions (the toolbar item, swipe refresh,
 * dialog answers in onActivityResult) go back to it. The binding is created in onCreateView, used
 * by setUpList in onViewCreated and cleared in onDestroyView, so binding-based methods only work
 * between those calls. The adapter and updateCameras both read the InstallingCameraList returned
 * by getInstallingCameraList.
 */
package com.lorvirio.alarmmobile.android.feature.video.torridex.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.lorvirio.alarmmobile.presentation.fragment.AlarmFragment;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import analytics.Analytics;
import app.camera.actions.InstallActions;
import app.camera.install.CameraListDiffCallback;
import app.camera.install.ConfigureCameraAdapter;
import app.camera.install.ConfigureCameraViewData;
import commonresources.CommonStrings;
import app.ui.binding2.ConfigureCameraBinding;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import app.image.ImageLoader;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import jallenix.steps.PostInstallationStep;
import app.jallenix.wizard.InstallingCameraList;
import app.camera.ui.DraleRoNavigator;
import app.network2.NetworkStateHelper;
import app.resources2.DrawableResources;
import app.resources2.StringResources;
import app.ambient.data2.SessionManager2;
import app.ambient.data.SystemGroupStoreDelegate;
import dialogs.DialogFactory;
import app.util2.PollingController;

import com.lorvirio.alarmmobile.android.feature.video.torridex.businessobject.CameraInstalledFromWeb;
import com.lorvirio.alarmmobile.android.feature.video.torridex.businessobject.InstallingCamera;
import com.lorvirio.alarmmobile.android.feature.video.torridex.businessobject.SharedInstallingCamera;
import com.lorvirio.alarmmobile.android.feature.video.torridex.presenter.ConfigureCameraPresenter;
import com.lorvirio.alarmmobile.android.feature.video.torridex.presenter.ConfigureCameraPresenterImpl;
import com.lorvirio.alarmmobile.android.fragment.dialog.SimpleTextImageDialog;
import com.lorvirio.alarmmobile.android.view.SeparatorItemDecoration;
import com.lorvirio.alarmmobile.presentation.fragment.dialog.AlarmDialogFragmentNew;

import java.util.ArrayList;
import java.util.List;

import com.bumptech.glide.Glide;

/**
 * View for configuring cameras.
 */
public class ConfigureCameraFragment extends
        BaseDraleRoFragmentMVP<InstallActions, ConfigureCameraView, ConfigureCameraPresenter> implements ConfigureCameraView {
    /**
     * Toolbar item view whose click calls the presenter's onCancel. It is set in inflateMenu, and
     * onViewDestroyed removes its listener, which refers to this fragment, before dropping the
     * view.
     */
    private View menuView;

    // View binding
    private ConfigureCameraBinding binding;
    /**
     * Created once per view in setUpList. updateCameras gives it new view state and diff results,
     * so it must exist before the presenter pushes any update.
     */
    private ConfigureCameraAdapter adapter;

    /**
     * Set up the installing cameras list.
     */
    private void setUpList() {
        final RecyclerView recyclerView = binding.installingRecyclerView;

        // Lays the rows out vertically. The next line turns off change animations so rows updated
        // by a diff are redrawn in place rather than cross-faded; the cast holds for
        // RecyclerView's default animator, which extends SimpleItemAnimator.
        recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);

        recyclerView.addItemDecoration(new SeparatorItemDecoration(requireContext(), DrawableResources.list_divider_1px_inset));

        // The adapter reads the same InstallingCameraList object that updateCameras later compares
        // new data against.
        adapter = new ConfigureCameraAdapter(getPresenter(), getInstallingCameraList());
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onViewDestroyed() {
        super.onViewDestroyed();
        // inflateMenu may not have run before the view is destroyed, so menuView can still be null
        // here.
        if (menuView != null) {
            menuView.setOnClickListener(null);
            menuView = null;
        }
    }

    @Override
    public boolean isSwipeRefreshEnabled() {
        return true;
    }

    @Override
    public SwipeRefreshLayout getRefreshLayout() {
        return binding.refreshLayout;
    }

    @Override
    public void openTroubleshooting(int position) {
        openFragment(ConfigureCameraTroubleshootingFragment.newInstance(position), true);
    }

    @Override
    public boolean isPanelVisible() {
        // Each call asks the presenter to cancel, and the method always reports true.
        getPresenter().onCancel();

        return true;
    }

    @Override
    public void showReturnDialog() {
        // Built with request code 0. Its answer comes back through onActivityResult, where only
        // result code 1 calls onRetry.
        AlarmDialogFragmentNew dialog = new AlarmDialogFragmentNew.AlarmDialogFragmentBuilder(this, 0)
                .setMessageResourceId(StringResources.camera_installations_to_return)
                .setPositiveButtonResourceId(StringResources.continue_text)
                .setNegativeButtonResourceId(CommonStrings.generic_dialog_cancel)
                .build();
        showDialog(dialog);
    }

    @Override
    public void updateCameras(ConfigureCameraViewData oldViewData, ConfigureCameraViewData newViewData, List<SharedInstallingCamera> newData) {
        // Header and footer sameness are worked out first and passed to CameraListDiffCallback
        // along with the new data and the shown cameras. The header uses ==, so for objects it
        // compares identity, not content.
        boolean headerSame = oldViewData.getHeader() == newViewData.getHeader();
        boolean footerSame = oldViewData.getFooter().equals(newViewData.getFooter());

        InstallingCameraList list = getInstallingCameraList();

        // Passing false as detectMoves means a reordered camera shows up as a removal plus an
        // insertion rather than a move.
        final DiffUtil.DiffResult result =
                DiffUtil.calculateDiff(
                        new CameraListDiffCallback(
                                newData,
                                list.getCameras(),
                                headerSame,
                                footerSame),
                        false);

        // The new view state goes to the adapter before the diff is dispatched, so rows rebound by
        // the notify calls see the new state.
        adapter.setViewState(newViewData);
        result.dispatchUpdatesTo(adapter);
        // Ends the refresh the same way hideRefreshing does, so each list update also stops a
        // swipe refresh started by doRefresh.
        finishRefresh();
    }

    @Override
    public void clearImage(ImageView view) {
        // Passes the view to ImageLoader for this fragment, then sets the drawable to null so the
        // view shows nothing.
        ImageLoader.intoFragment(this, view);
        view.setImageDrawable(null);
    }

    @Override
    protected void inflateMenu(Menu menu, MenuInflater menuInflater) {
        // Uses the action bar item view as a cancel button; the menu and inflater arguments are
        // not used. The toolbar is then updated from this fragment and given its navigation icon
        // and title.
        menuView = getActionBarItem();
        menuView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getPresenter().onCancel();
            }
        });

        getActivityHost().updateForFragmentProperties(this);
        updateNavigationIcon(true);
        setToolbarTitle(getTitleString());
    }

    @Override
    public void loadImage(ImageView view, String url) {
        // The Glide request is tied to this fragment's lifecycle. DiskCacheStrategy.ALL caches
        // both the source and the transformed image on disk, and the image cross-fades in.
        Glide.with(this)
                .load(url)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(view);
    }

    @Override
    public void trackDrillDown() {
        Analytics.logDebug("DrillDown");
    }

    @Override
    public void openInstallationStep(SharedInstallingCamera camera) {
        // Index 0 is both the prerequisite fetched and the position handed to the step it creates,
        // so installation always starts at the camera's first prerequisite.
        final int index = 0;
        final PostInstallationStep stepFactory = camera.getPrerequisites().get(index);

        openFragment(stepFactory.createFragment(camera, index), true);
    }

    @Override
    public void openInstallationCommands(SharedInstallingCamera camera) {
        openFragment(SendInstallationCommandsFragment.newInstance(camera.getPrerequisiteInfo()), true);
    }

    @Override
    public void openSelectCameraModel() {
        // Does nothing until the fragment is ready. Otherwise it pops the wizard back stack to its
        // starting point, with false as the second argument, and then opens camera model selection
        // with an empty list.
        if (isReady()) {
            DraleRoNavigator.popBackToOriginalLocation(getParentFragmentManager(), false);
            AlarmFragment fragment = SelectCameraModelFragment.Companion.newInstance(new ArrayList<>());
            openFragment(fragment, true);
        }
    }

    @Override
    public boolean isToolbarEnabled() {
        // The toolbar is enabled only while the navigator reports that its first step is showing.
        return DraleRoNavigator.INSTANCE.isShowingFirstStep();
    }

    @Override
    public boolean isBackArrowShown() {
        return false;
    }

    @Override
    public void trackInstallEvent(PollingController.PollStatus status) {
        Analytics.logInstall(status);
    }

    @Override
    public void trackSelectionEvent(PollingController.PollStatus status) {
        Analytics.logSelection(status);
    }

    @Override
    public void hideRefreshing() {
        finishRefresh();
    }

    @Override
    public void doRefresh() {
        // A swipe refresh reruns the presenter's onReady. The spinner is stopped later by
        // hideRefreshing or updateCameras.
        getPresenter().onReady();
    }

    @Override
    public void openSearchEthernetDevices() {
        // Follows the same steps as openSelectCameraModel: readiness check, back-stack pop, then
        // push. It lands on the unfiltered search for uninstalled Ethernet devices.
        if (isReady()) {
            DraleRoNavigator.popBackToOriginalLocation(getParentFragmentManager(), false);

            final AlarmFragment fragment = SearchUninstalledEthernetDevicesFragment.Factory.createWithFilter(
                    SearchUninstalledEthernetDevicesFragment.FilterType.NO_FILTER,
                    null,
                    new ArrayList<>(),
                    false);

            openFragment(fragment, true);
        }
    }

    @Override
    public boolean hasNetworkConnection() {
        return NetworkStateHelper.hasNetwork(getAppComponent().getContext());
    }

    @Override
    public void showConnectFailureDialog() {
        // Request code 3. A result code of 1 comes back through onActivityResult and makes the
        // presenter select a camera with the internet-failure message.
        showDialog(
                DialogFactory.createConfirmationDialog(this, 3,
                        StringResources.camera_installations_failure_to_connect_to_internet,
                        StringResources.camera_installation_retry,
                        CommonStrings.generic_dialog_dismiss));
    }

    @Override
    public void showStillConnectedWarning() {
        // Request code 2. In onActivityResult, result 1 saves, and results 0 or 3 apply the camera
        // settings with the still-connected failure message.
        showDialog(
                DialogFactory.createConfirmationDialog(this, 2,
                        StringResources.camera_installations_still_connected_to_config_network_warning_dialog,
                        StringResources.camera_installation_retry,
                        StringResources.generic_dialog_no_thanks));
    }

    @Override
    public void showCameraDialog(InstallingCamera camera) {
        // Request code 1 has no case in onActivityResult, so answering this dialog makes no
        // presenter call from this fragment.
        showDialog(SimpleTextImageDialog.Companion.newInstance(getListenerTag(), 1, camera,
                CommonStrings.generic_dialog_dismiss, true));
    }

    @Override
    public void setProgressVisible() {
        // Only pops the wizard back stack to its original location, and only when ready. It passes
        // true as the second argument, where the open methods pass false.
        if (isReady()) {
            DraleRoNavigator.popBackToOriginalLocation(getParentFragmentManager(), true);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Routes dialog answers by the request codes given when the dialogs were built: 0 is the
        // return dialog, 2 the still-connected warning and 3 the connection failure. Any other
        // request code, or an unlisted result code within these, does nothing.
        switch (requestCode) {
            case 0:
                if (resultCode == 1) {
                    getPresenter().onRetry();
                }

                break;
            case 2:
                if (resultCode == 1) {
                    getPresenter().onSave();
                } else if (resultCode == 0 || resultCode == 3) {
                    // Result codes 0 and 3 both skip saving and instead apply the camera settings
                    // with the still-connected failure message.
                    final String message = getString(StringResources.camera_installations_failure_still_connected_to_config_network);

                    getPresenter().applyCameraSettings(message, false, true);
                }

                break;
            case 3:
                if (resultCode == 1) {
                    // Only result 1 leads to a camera selection, carrying the internet-failure
                    // message.
                    getPresenter().selectCamera(getString(StringResources.camera_installations_failure_to_connect_to_internet));
                }

                break;
        }
    }

    @Override
    public ConfigureCameraPresenter createPresenter() {
        // Cameras come from the arguments only when the fragment was built with
        // newInstanceWithCameras. With no arguments or no list the presenter gets an empty list,
        // never null. The new Handler binds to the looper of the thread calling createPresenter.
        ArrayList<CameraInstalledFromWeb> allCameras = null;

        if (getArguments() != null) {
            allCameras = getArguments().getParcelableArrayList("EXTRA_CAMERAS_INSTALLED_FROM_WEB");
        }

        return new ConfigureCameraPresenterImpl(getAppComponent(), new SystemGroupStoreDelegate(), new SessionManager2(),
                new Handler(), (allCameras != null) ? allCameras : new ArrayList<>());
    }

    /**
     * Sets no arguments, so createPresenter falls back to an empty camera list.
     */
    public static ConfigureCameraFragment newInstance() {
        return new ConfigureCameraFragment();
    }

    public static ConfigureCameraFragment newInstanceWithCameras(ArrayList<CameraInstalledFromWeb> allCameras) {
        final Bundle args = new Bundle();
        // This key must match the one read in createPresenter.
        args.putParcelableArrayList("EXTRA_CAMERAS_INSTALLED_FROM_WEB", allCameras);

        final ConfigureCameraFragment fragment = new ConfigureCameraFragment();
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToParent is false because the fragment framework adds the returned root to the
        // container itself.
        this.binding = ConfigureCameraBinding.inflate(inflater, container, false);

        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Runs after super.onViewCreated and relies on the binding set in onCreateView.
        setUpList();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Cleared so the fragment does not keep the destroyed view. getRefreshLayout and setUpList
        // must not run after this point.
        binding = null;
    }
}
