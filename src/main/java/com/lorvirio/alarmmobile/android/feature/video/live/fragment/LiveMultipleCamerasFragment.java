/*
 * Shows several live cameras on the feature screen, built on LiveCameraFragment. The presenter is
 * made with the fixed source "Feature Screen" and every flag false, without reading any arguments.
 * The only argument used is PLAY_SELECTED_RECORDING_CAMERA_IN_LIVE, read in onCreate for the view
 * constructor and again when the fragment becomes visible. Several view callbacks, whatever their
 * names, open settings screens through openFragment. The settings menu item from inflateMenu is
 * kept so showPtzControls can change its alpha, and clicking it calls the presenter's onStop3.
 */
package com.lorvirio.alarmmobile.android.feature.video.live.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import app.ui.binding2.LiveVideoFragmentBinding;

import app.permissions.gates.VideoSettingsRedesignGate;

import com.lorvirio.alarmmobile.android.feature.video.live.presenter.MultipleLiveVideoPresenter;
import com.lorvirio.alarmmobile.android.feature.video.live.presenter.MultipleLiveVideoPresenterImpl;
import com.lorvirio.alarmmobile.android.feature.video.live.view.livecamerafragmentview.LiveCameraFragmentView;
import com.lorvirio.alarmmobile.android.feature.video.settings.deviceoverview.view.VideoSettingsDeviceOverviewFragment;
import com.lorvirio.alarmmobile.android.feature.video.live.view.livecamerafragmentview.MultipleLiveCameraFragmentView;
import com.lorvirio.alarmmobile.android.feature.video.settings.main.view.VideoSettingsFragment;
import com.lorvirio.alarmmobile.android.feature.webviews.ui.fragment.EmberWebViewFragment;
import com.lorvirio.alarmmobile.android.fragment.DoorbellSettingsFragment;
import com.lorvirio.alarmmobile.android.fragment.LiveCameraFragment;
import com.lorvirio.alarmmobile.android.fragment.VideoSettingsOldFragment;
import com.lorvirio.alarmmobile.android.presenter.doorbell.DoorbellSettingsConfig;

import app.ambient.data.SystemGroupStoreDelegate;

import app.threading.MainThreadHandler2;

import app.resources2.StringResources;

import app.livecamera.LiveCameraFragmentBindingAdapter;
import app.livecamera.LiveCameraFragmentInterfaces;
import app.livecamera.MultipleLiveCameraFragmentConfig;

import app.util2.BundleUtils;

import app.screen2.ScreenId;

import app.googlesignin.GoogleSignInManager;

import app.events.model.IconIds;

import di.AppModule;

import nest.properties.NestPropertiesManager;

import app.video.clips.ResolutionCapabilitiesHelper;

public class LiveMultipleCamerasFragment extends LiveCameraFragment
{
    /**
     * Boxed but never null, since it starts false and is only assigned a primitive from
     * getBoolean.
     */
    private Boolean playSelectedRecordingInLive = false;

    private LiveVideoFragmentBinding binding3;

    private MenuItem settingsMenuItem;

    /**
     * With show true, opens the Ember video configuration web view for the position, passed as a
     * string; with show false, nothing happens.
     */
    @Override
    public void setCameraVisible(int position, boolean show)
    {
        if (show)
        {
            openFragment(
                    EmberWebViewFragment.newInstance(
                            ScreenId.EMBER_VIDEO_CONFIGURATION_SETTINGS,
                            String.valueOf(position),
                            StringResources.video_settings_device_overview_settings_video_title,
                            "",
                            getTitleId(),
                            true,
                            false,
                            true
                    ),
                    true
            );

        }
    }

    /**
     * Fixed answers: this fragment never reports playing or recording.
     */
    @Override
    public boolean isPlaying()
    {
        return false;
    }

    @Override
    public boolean isRecording()
    {
        return false;
    }

    @Override
    public void onViewDestroyed()
    {
        super.onViewDestroyed();

        binding3 = null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        // onCreate runs before the view is built, so the value is ready when createFragmentView
        // passes it on.
        if (getArguments() != null)
            playSelectedRecordingInLive = getArguments().getBoolean("PLAY_SELECTED_RECORDING_CAMERA_IN_LIVE", false);
    }

    @Override
    public boolean isSecondaryActionEnabled()
    {
        return false;
    }

    @Override
    protected void onVisibilityChanged(boolean isVisible)
    {
        super.onVisibilityChanged(isVisible);

        Bundle arguments = getArguments();

        if (isVisible)
        {
            // Reads the same key as onCreate, but through consumeBoolean; when it is true,
            // onSetupComplete runs on the fragment view.
            if (BundleUtils.consumeBoolean(arguments, "PLAY_SELECTED_RECORDING_CAMERA_IN_LIVE"))
            {
                fragmentView.onSetupComplete();
            }
        }
    }

    @Override
    public void selectCamera(int position)
    {
        fragmentView.selectCamera(position);
    }

    public static LiveMultipleCamerasFragment newInstance(Bundle arguments)
    {
        Bundle nonNullArgs = arguments;

        // A missing bundle becomes an empty one, so later getArguments calls here see a non-null
        // bundle.
        if (nonNullArgs == null)
        {
            nonNullArgs = new Bundle();
        }

        LiveMultipleCamerasFragment liveFragment = new LiveMultipleCamerasFragment();

        liveFragment.setArguments(nonNullArgs);

        liveFragment.removePresenter();

        return liveFragment;
    }



    @Override
    protected LiveCameraFragmentBindingAdapter createViewHolder(LayoutInflater inflater, ViewGroup group)
    {
        binding3 = LiveVideoFragmentBinding.inflate(inflater, group, false);

        // Fills the adapter's second slot, where FullscreenLiveCameraFragment fills the third.
        return new LiveCameraFragmentBindingAdapter(null, binding3, null, null);
    }

    @Override
    protected LiveCameraFragmentView createFragmentView()
    {
        LiveCameraFragmentInterfaces interfaces = new LiveCameraFragmentInterfaces(this, this, this, new MainThreadHandler2(), null);
        return new MultipleLiveCameraFragmentView(viewHolder, getPresenter(), interfaces, getApplicationInstance(), playSelectedRecordingInLive, new MultipleLiveCameraFragmentConfig().getLiveCameraFragmentConfig());
    }

    @Override
    public MultipleLiveVideoPresenter createPresenter()
    {
        // Unlike FullscreenLiveCameraFragment, nothing comes from the arguments: the source is
        // always "Feature Screen" and all three boolean flags are false.
        return new MultipleLiveVideoPresenterImpl(
                getApplicationInstance(),
                new SystemGroupStoreDelegate(),
                GoogleSignInManager.INSTANCE,
                NestPropertiesManager.INSTANCE,
                "Feature Screen",
                new AppModule(),
                false,
                false,
                getString(StringResources.all_cameras_group),
                getOpenEyeStreamResponses(),
                getCameraResolutionResponses(),
                getApplicationInstance().getAccountInfo().getAccentColor(requireContext()),
                new ResolutionCapabilitiesHelper(requireContext()).getResolution(),
                false
        );
    }

    @Override
    public void showPtzControls()
    {
        // settingsMenuItem is null until inflateMenu has run, so a call made before then passes
        // null.
        setMenuItemAlpha(settingsMenuItem, false);
    }

    @Override
    public void showDoorbellSettings(DoorbellSettingsConfig config)
    {
        openFragment(DoorbellSettingsFragment.newInstance(config), true);
    }

    @Override
    public boolean isTouchEnabled()
    {
        // Fixed answers: touch is reported as disabled here and the connection as always up.
        return false;
    }

    @Override
    public boolean isConnected()
    {
        return true;
    }

    @Override
    public void inflateMenu(Menu menu, MenuInflater menuInflater)
    {
        // Adds item id 1 with the cog icon, and tapping it runs refreshCameras; the item is kept
        // for showPtzControls.
        settingsMenuItem = addDefaultMenuItemWithIcon(menu, 1, StringResources.settings, StringResources.video_settings, IconIds.cog, this::refreshCameras);

        getActivityHost().updateForFragmentProperties(this);

        // The presenter's onResume runs every time the menu is inflated, after the host has been
        // updated for this fragment.
        getPresenter().onResume();
    }

    private void refreshCameras(View v)
    {
        // Ignores the tapped view; the click only calls onStop3.
        getPresenter().onStop3();
    }

    @Override
    public boolean isCompactLayout()
    {
        return false;
    }

    /**
     * Builds a new settings fragment on each call, picked by the gate as it stands at that moment.
     */
    @Override
    public void hideFullscreenButton()
    {
        // The redesigned settings screen is only shown when its gate allows it
        openFragment(
                checkPermission(new VideoSettingsRedesignGate()) ? VideoSettingsFragment.newInstance() : VideoSettingsOldFragment.newInstance(),
                true
        );
    }

    @Override
    public void showCameraPosition(int position)
    {
        // createForDevice on the Kotlin companion object builds the overview for the given
        // position.
        openFragment(VideoSettingsDeviceOverviewFragment.Companion.createForDevice(position), true);
    }
}
