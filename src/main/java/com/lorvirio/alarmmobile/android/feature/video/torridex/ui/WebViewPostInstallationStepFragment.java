package com.lorvirio.alarmmobile.android.feature.video.torridex.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import analytics.Analytics;

import com.lorvirio.alarmmobile.android.feature.video.torridex.businessobject.SharedInstallingCamera;

import jallenix.steps.PostInstallationStep;
import java.util.List;

import app.resources2.StringResources;

import app.screen2.ScreenId;

import app.model3.WebViewAction;

/**
 * Displays a post-installation step web view prompt.
 */
public class WebViewPostInstallationStepFragment extends BaseWebViewInstallationFragment {
    /**
     * installingCamera and position are only set in inflateWebView2. getWizardType, inflateMenu
     * and onDialogDismiss rely on that having run first.
     */
    private SharedInstallingCamera installingCamera;
    private int position;

    //region Factory
    @NonNull
    public static WebViewPostInstallationStepFragment newInstance(SharedInstallingCamera camera, int nextStep) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("EXTRA_CAMERA", camera);
        // nextStep is the index of this fragment's step in the camera's prerequisites list.
        bundle.putInt("EXTRA_POSITION", nextStep);

        WebViewPostInstallationStepFragment fragment = new WebViewPostInstallationStepFragment();
        fragment.setArgumentsBundle(bundle);
        return fragment;
    }
    //endregion

    /**
     * Helper method to add a menu item with the given info to the given menu.
     *
     * @param menu          Menu to add the menu item to.
     * @param priority      The order value to assign the given menu item.
     * @param titleId       The title resource to display on the menu item.
     * @param clickListener The {@link android.view.View.OnClickListener} to assign to the menu item's button.
     */
    private void addMenuItem(Menu menu, int priority, int titleId,
            View.OnClickListener clickListener) {
        MenuItem menuItem = addDefaultMenuItem(menu, priority, titleId);
        menuItem.getActionView().setOnClickListener(clickListener);
    }

    @Override
    protected ScreenId getWizardType() {
        List<PostInstallationStep> steps = installingCamera.getPrerequisites();
        // position must be a valid index into the prerequisites, and that step needs a screen id
        // other than NOT_SET; otherwise this throws. For example, with 3 steps only positions 0 to
        // 2 pass.
        if (steps.size() <= position) {
            throw new IllegalArgumentException(
                    "Post installation steps should be larger than the passed in position.");
        } else if (steps.get(position).getScreenId().getValue() == ScreenId.NOT_SET.getValue()) {
            throw new IllegalArgumentException(
                    "The passed in post installation step does not have a WebViewItemEnum.");
        }
        return installingCamera.getPrerequisites().get(position).getScreenId();
    }

    //region <Navigation>
    public void finishSetup() {
        // Prerequisites needs to be set to true again.
        installingCamera.setNeedsPrerequisites(true);
        // Return to the configure camera screen on the back stack.
        if (isReady()) {
            getParentFragmentManager().popBackStackImmediate(ConfigureCameraFragment.class.getCanonicalName(), 0);
        }
    }

    public void goToNextStep() {
        // On the last step this does nothing. Callers check for the last step first and call
        // finishSetup instead.
        int nextPos = position + 1;
        if (nextPos < installingCamera.getPrerequisites().size()) {
            openFragment(installingCamera.getPrerequisites().get(nextPos)
                    .createFragment(installingCamera, nextPos), true);
        }
    }
    //endregion

    @Override
    public void onDialogDismiss(@NonNull WebViewAction dismissedAction, @Nullable String response) {
        // logSkip calls getWizardType, so an invalid position throws here before any navigation
        // happens.
        logSkip(false);

        // This last-step test must match the one in inflateMenu. For example, with 3 prerequisites
        // position 2 finishes and positions 0 and 1 move on.
        if (position >= installingCamera.getPrerequisites().size() - 1) {
            // This is the last step. Finish.
            finishSetup();
        } else {
            goToNextStep();
        }
    }

    //region OnSkip listeners
    private void onSkipAndFinish(View v) {
        logSkip(true);
        finishSetup();
    }

    private void onSkipAndNext(View v) {
        logSkip(true);
        goToNextStep();
    }
    //endregion

    @Override
    public View inflateWebView2(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        View v = super.inflateWebView2(inflater, container, savedInstanceState);

        Bundle args = getArgumentsBundle();
        if (args != null) {
            // specificId comes from the camera's serial number, not from a separate argument.
            installingCamera = args.getParcelable("EXTRA_CAMERA");
            position = args.getInt("EXTRA_POSITION");
            specificId = installingCamera.getSerialNumber();
        }

        return v;
    }

    private void logSkip(boolean skipped) {
        // Only the SVR setup wizard logs skip events. Other screen ids log nothing.
        switch (getWizardType()) {
            case SVR_SETUP:
                Analytics.logSvrSetupEvent(skipped ? "Skip" : "No_Skip");
                break;
            default:
                break;
        }
    }

    public void addFinishMenu(Menu menu) {
        // Both skip buttons use the same title and differ only in priority and handler.
        addMenuItem(menu, 4, StringResources.camera_installations_skip,
                this::onSkipAndFinish);
    }

    @Override
    protected void inflateMenu(Menu menu, MenuInflater inflater) {
        // If the current step to show is the final post install step, set the final post install menu.
        if (position >= installingCamera.getPrerequisites().size() - 1) {
            addFinishMenu(menu);
        } else {
            addNextMenu(menu);
        }
    }

    public void addNextMenu(Menu menu) {
        addMenuItem(menu, 3, StringResources.camera_installations_skip,
                this::onSkipAndNext);
    }
}
