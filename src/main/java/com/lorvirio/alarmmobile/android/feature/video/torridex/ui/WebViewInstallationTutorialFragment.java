/*
 * Runs the installation wizard web prompt and then moves on to the uninstalled-device screen.
 * newInstance stores the specific id and the video device type ids in the arguments bundle. Both
 * exits go through navigateNext: the Skip menu item logs "Skip" and passes skipped as true, while
 * any dialog dismissal logs "Success" and passes false. navigateNext also passes the customer id,
 * specificId and the device type list, which getVideoDeviceTypes reads back from the same bundle.
 */
package com.lorvirio.alarmmobile.android.feature.video.torridex.ui;

import app.camera.ui.DraleRoNavigator;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import analytics.Analytics;

import java.util.ArrayList;

import app.resources2.StringResources;

import app.screen2.ScreenId;

import app.model3.WebViewAction;

/**
 * Displays the installation tutorial web view prompts.
 */
public class WebViewInstallationTutorialFragment extends BaseWebViewInstallationFragment {

    //region Factory
    @NonNull
    public static WebViewInstallationTutorialFragment newInstance(String specificId,
            ArrayList<Integer> videoDeviceTypeIds) {
        Bundle bundle = new Bundle();
        bundle.putString("EXTRA_SPECIFIC_ID", specificId);
        // The key must match the one getVideoDeviceTypes reads, or the list comes back null.
        bundle.putIntegerArrayList("EXTRA_VIDEO_DEVICE_TYPES", videoDeviceTypeIds);
        WebViewInstallationTutorialFragment fragment = new WebViewInstallationTutorialFragment();
        fragment.setArgumentsBundle(bundle);
        return fragment;
    }
    //endregion

    //region <Navigation>
    private void navigateNext(boolean skipped) {
        // The skipped flag is the only value that differs between the Skip path and the dismissal
        // path.
        openFragment(DraleRoNavigator.createUninstalledDeviceFragment(getCustomerId(), skipped, specificId,
                getVideoDeviceTypes()), true);
    }
    //endregion

    /**
     * Retrieves the video device types passed into the fragment.
     *
     * @return The video device types passed into the fragment.
     */
    private ArrayList<Integer> getVideoDeviceTypes() {
        Bundle args = getArgumentsBundle();
        if (args != null) {
            // Bundle returns null when this key has no mapping, so a bundle built without the list
            // yields null here, not an empty list.
            return args.getIntegerArrayList("EXTRA_VIDEO_DEVICE_TYPES");
        }

        // With no arguments bundle at all, an empty list is returned.
        return new ArrayList<>();
    }

    //region BaseWebViewInstallationFragment
    @Override
    protected void inflateMenu(Menu menu, MenuInflater inflater) {
        View.OnClickListener skipS3Listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Analytics.logTutorialEvent("Skip");
                // Skipping sends skipped as true so the next screen can tell a skipped tutorial
                // from a completed one.
                navigateNext(true);
            }
        };
        // Order value 1 places Skip among the base class's default menu items; its click handling
        // is attached to the item's action view.
        MenuItem skip = addDefaultMenuItem(menu, 1, StringResources.skip_setup);
        skip.getActionView().setOnClickListener(skipS3Listener);
    }

    @Override
    protected ScreenId getWizardType() {
        return ScreenId.INSTALLATION_WIZARD;
    }

    @Override
    public boolean needsManualLoad() {
        return true;
    }

    @Override
    public void onDialogDismiss(@NonNull WebViewAction dismissedAction, @Nullable String response) {
        // Every dismissal counts as success: the dismissed action and the response are both
        // ignored.
        Analytics.logTutorialEvent("Success");
        navigateNext(false);
    }
    //endregion
}
