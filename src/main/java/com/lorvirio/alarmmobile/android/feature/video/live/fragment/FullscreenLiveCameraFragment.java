/*
 * Shows live camera video in the full-screen layout, built on LiveCameraFragment. The static
 * factories pack arguments into a Bundle, and onCreateView later unpacks them into presenter
 * calls. createPresenter and createFragmentView read the SOURCE argument to choose the presenter's
 * source name and whether the doorbell position is included. The layout binding is created in
 * createViewHolder and dropped in onViewDestroyed.
 */
package com.lorvirio.alarmmobile.android.feature.video.live.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.ui.binding2.LiveFullscreenBinding;

import com.lorvirio.alarmmobile.android.feature.launchershortcuts.businessobject.VideoShortcutDetails;
import com.lorvirio.alarmmobile.android.feature.video.live.presenter.MultipleLiveVideoPresenter;
import com.lorvirio.alarmmobile.android.feature.video.live.presenter.MultipleLiveVideoPresenterImpl;
import com.lorvirio.alarmmobile.android.feature.video.live.view.livecamerafragmentview.FullscreenLiveCameraFragmentView;
import com.lorvirio.alarmmobile.android.feature.video.live.view.livecamerafragmentview.LiveCameraFragmentView;
import com.lorvirio.alarmmobile.android.fragment.LiveCameraFragment;

import app.ambient.data.SystemGroupStoreDelegate;

import app.threading.MainThreadHandler2;

import app.resources2.StringResources;

import app.livecamera.LiveCameraFragmentBindingAdapter;
import app.livecamera.LiveCameraFragmentInterfaces;

import app.util2.BundleUtils;

import app.googlesignin.GoogleSignInManager;

import di.AppModule;

import app.video.clips.ResolutionCapabilitiesHelper;

import nest.properties.NestPropertiesManager;

public class FullscreenLiveCameraFragment extends LiveCameraFragment
{
    /**
     * Every factory goes through here, so each new instance has removePresenter called before its
     * arguments are set.
     */
    private static FullscreenLiveCameraFragment createFragment()
    {
        FullscreenLiveCameraFragment fragment = new FullscreenLiveCameraFragment();
        fragment.removePresenter();
        return fragment;
    }

    /**
     * The bundle is stored as given, null included; onCreateView skips all argument handling when
     * it is null.
     */
    public static FullscreenLiveCameraFragment newInstanceWithArgs(Bundle nullOrEmptyBundle)
    {
        FullscreenLiveCameraFragment fragment = createFragment();

        fragment.setArguments(nullOrEmptyBundle);

        return fragment;
    }

    public static FullscreenLiveCameraFragment newInstanceForSource(String source)
    {
        FullscreenLiveCameraFragment fragment = createFragment();

        fragment.setArguments(BundleUtils.createStringBundle("EVENT_SOURCE", source));

        return fragment;
    }

    /**
     * arguments must be non-null because getParcelable is called on it. With shortcut details, the
     * new bundle carries the MAC address, source "App Shortcut" and the shortcut flag; without
     * them, only the source is set.
     */
    public static FullscreenLiveCameraFragment newInstanceFromShortcut(Bundle arguments)
    {
        VideoShortcutDetails shortcutDetails = arguments.getParcelable("SHORTCUT_DETAILS");
        if (shortcutDetails != null)
        {
            Bundle videoArguments = BundleUtils.createStringBundle("MAC_ADDRESS", shortcutDetails.getMacAddress());
            videoArguments.putString("EVENT_SOURCE", "App Shortcut");
            videoArguments.putBoolean("ARG_IS_LAUNCHED_FROM_SHORTCUT", true);

            return newInstanceWithArgs(videoArguments);
        }

        return FullscreenLiveCameraFragment.newInstanceForSource("App Shortcut");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        // The base handling runs first, then the same result goes to onNestedActivityResult.
        super.onActivityResult(requestCode, resultCode, data);

        onNestedActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onViewDestroyed()
    {
        super.onViewDestroyed();

        // Cleared once the view is gone, so the fragment holds no binding to a destroyed view.
        binding2 = null;
    }

    @Override
    public boolean isCompactLayout()
    {
        return false;
    }

    @Override
    public boolean isSecondaryActionEnabled()
    {
        // Returns true here, where LiveMultipleCamerasFragment returns false.
        return true;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // The base view is created first, and the argument values below are then applied to the
        // presenter.
        View view = super.onCreateView(inflater, container, savedInstanceState);

        Bundle arguments = getArguments();

        if (arguments != null)
        {
            // Missing boolean keys read as false.
            shouldPlaySoundByDefault = arguments.getBoolean("SHOULD_PLAY_SOUND_BY_DEFAULT");
            boolean limitToOne = arguments.getBoolean("LIMIT_TO_ONE_CAMERA");
            getPresenter().setLoadingEnabled(limitToOne);
            // Only the shortcut factory sets this flag, so setPaused2 receives true for shortcut
            // launches and false otherwise.
            getPresenter().setPaused2(arguments.getBoolean("ARG_IS_LAUNCHED_FROM_SHORTCUT", false));

            // Is -1 when the key is absent, and is still passed to onPositionSelected.
            int deviceId = arguments.getInt("EXTRA_DEVICE_ID", -1);

            getPresenter().onPositionSelected(deviceId);

            boolean showFullscreen = arguments.getBoolean("EXTRA_GRID_VIEW", false);

            getPresenter().setFullscreenMode(showFullscreen);

            // Null when no MAC address was given; it goes to onSearchQuery unchanged.
            String macAddress = arguments.getString("MAC_ADDRESS");
            getPresenter().onSearchQuery(macAddress);
        }

        return view;
    }


    @Override
    protected LiveCameraFragmentBindingAdapter createViewHolder(LayoutInflater inflater, ViewGroup group)
    {
        binding2 = LiveFullscreenBinding.inflate(inflater, group, false);

        // The full-screen binding fills the adapter's third slot and the other slots are null.
        return new LiveCameraFragmentBindingAdapter(null, null, binding2,null);
    }

    private LiveFullscreenBinding binding2;


    @Override
    protected LiveCameraFragmentView createFragmentView()
    {
        Bundle arguments = getArguments();

        // The empty-string default gives equals a string to work on when the key is absent.
        String source = BundleUtils.getStringOrDefault(arguments, "SOURCE", "");
        // Only "DRONE_IN_FLIGHT_TAG" turns the doorbell position off; an empty source or any other
        // value keeps it on.
        boolean shouldIncludeDoorbellPosition = !source.equals("DRONE_IN_FLIGHT_TAG");

        LiveCameraFragmentInterfaces interfaces = new LiveCameraFragmentInterfaces(this, this, this, new MainThreadHandler2(), null);
        return new FullscreenLiveCameraFragmentView(viewHolder, getPresenter(), interfaces, getApplicationInstance(), shouldIncludeDoorbellPosition);
    }

    @Override
    public MultipleLiveVideoPresenter createPresenter()
    {
        Bundle arguments = getArguments();

        String source = BundleUtils.getStringOrDefault(arguments, "SOURCE", "");

        // Only "peek_in_fragment" and "DRONE_IN_FLIGHT_TAG" pass through, and anything else,
        // including the empty default, becomes "Fullscreen". The factories here write
        // "EVENT_SOURCE", not "SOURCE", so newInstanceForSource("App Shortcut") still yields
        // "Fullscreen".
        if (!source.equals("peek_in_fragment") && !source.equals("DRONE_IN_FLIGHT_TAG"))
        {
            source = "Fullscreen";
        }

        return new MultipleLiveVideoPresenterImpl(
                getApplicationInstance(),
                new SystemGroupStoreDelegate(),
                GoogleSignInManager.INSTANCE,
                NestPropertiesManager.INSTANCE,
                source,
                new AppModule(),
                BundleUtils.getBoolean(arguments, "EXTRA_INCLUDE_DOORBELL_CAMS"),
                BundleUtils.getBoolean(arguments, "EXTRA_RETURNING_TO_ADT_DASHBOARD"),
                getString(StringResources.all_cameras_group),
                getOpenEyeStreamResponses(),
                getCameraResolutionResponses(),
                getApplicationInstance().getAccountInfo().getAccentColor(requireContext()),
                new ResolutionCapabilitiesHelper(requireContext()).getResolution(),
                BundleUtils.getBoolean(arguments, "COMING_FROM_FEATURE_SCREEN")
        );
    }

    @Override
    public boolean getShouldHideCloseButton()
    {
        // Read through consumeBoolean each time the base class asks.
        return BundleUtils.consumeBoolean(getArguments(), "HIDE_CLOSE_BUTTON");
    }

}
