/*
 * Provides post-installation step screens with their menu buttons and navigation. When the menu is
 * inflated, the presenter receives this view and the menu through prepareMenu. addDoneButton,
 * addNextButton and addSkipButton each put one button in the menu and wire its click to
 * finishSetup, goToNextStep or onNextClicked on the presenter. Moving to another step or back to
 * the configure screen happens only while the fragment is ready and its FragmentManager has not
 * saved state.
 */
package com.lorvirio.alarmmobile.android.feature.video.torridex.ui;

import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import com.lorvirio.alarmmobile.presentation.fragment.AlarmFragment;
import androidx.fragment.app.FragmentManager;

import com.lorvirio.alarmmobile.android.feature.video.torridex.businessobject.SharedInstallingCamera;
import com.lorvirio.alarmmobile.android.feature.video.torridex.presenter.BasePostInstallationStepPresenter;

import app.camera.ui.DraleRoNavigator;

import app.controller.ViewCallbacks;

import app.resources2.StringResources;

import app.ui.ViewUtils;

import jallenix.steps.PostInstallationStep;
/**
 * Base class for fragments that handle the steps after a camera is installed.
 */
public abstract class BasePostInstallationStepFragment<C extends ViewCallbacks, V extends BasePostInstallationStepView<P>, P extends BasePostInstallationStepPresenter<V, C>>
        extends BaseDraleRoFragmentMVP<C, V, P>
        implements BasePostInstallationStepView<P> {

    /**
     * Holds the button most recently added by addMenuItem, so showActionButton and
     * hideActionButton act on whichever of Done, Next or Skip was added last.
     */
    protected MenuItem actionMenuItem;

    /**
     * Base constructor.
     */
    public BasePostInstallationStepFragment() {
    }

    /**
     * Base constructor.
     */
    public BasePostInstallationStepFragment(int layoutId) {
        super(layoutId);
    }

    @Override
    public boolean isToolbarEnabled() {
        // The toolbar is enabled only while the navigator reports that it is showing the first
        // step.
        return DraleRoNavigator.INSTANCE.isShowingFirstStep();
    }

    @Override
    public void showActionButton() {
        View button = actionMenuItem.getActionView();

        if (button != null) {
            ViewUtils.setVisible(button, true);
        }
    }

    @Override
    public void hideActionButton() {
        View button = actionMenuItem.getActionView();

        if (button != null) {
            ViewUtils.setVisible(button, false);
        }
    }

    @Override
    public int getTitleId() {
        return StringResources.camera_installations_additional_set_up;
    }

    @Override
    public boolean isHomeEnabled() {
        P presenter = getPresenter();

        presenter.onDestroyView();

        return super.isHomeEnabled();
    }

    @Override
    public boolean isPanelVisible() {
        P presenter = getPresenter();

        presenter.onDestroyView();

        return super.isPanelVisible();
    }

    // region BasePostInstallationStepView<P> methods

    @Override
    public final void addDoneButton(Menu menu) {
        // Each button has its own item id: Next 1, Done 2, Skip 3.
        addMenuItem(menu, 2, StringResources.camera_installations_done, this::onDoneClick);
    }

    @Override
    public final void addNextButton(Menu menu) {
        addMenuItem(menu, 1, StringResources.camera_installations_next, this::onNextClick);
    }

    @Override
    public final void addSkipButton(Menu menu) {
        addMenuItem(menu, 3, StringResources.camera_installations_skip, this::onSkipClick);
    }

    @Override
    public boolean canNavigate() {
        // Committing fragment transactions after the FragmentManager has saved state throws
        // IllegalStateException, so this check is combined with isReady. openInstallationStep and
        // returnToConfigure apply the same test before navigating.
        FragmentManager fragmentManager = getFragmentManager();
        return isReady() && !fragmentManager.isStateSaved();
    }

    @Override
    public void openInstallationStep(SharedInstallingCamera model, int stepIndex) {
        FragmentManager fragmentManager = getFragmentManager();

        if (isReady() && !fragmentManager.isStateSaved()) {
            // stepIndex indexes the camera's prerequisite step list, and the chosen step builds
            // its own fragment from the model and the index.
            PostInstallationStep step = model.getPrerequisites().get(stepIndex);
            AlarmFragment fragment = step.createFragment(model, stepIndex);
            openFragment(fragment, true);
        }
    }

    @Override
    public void returnToConfigure() {
        FragmentManager fragmentManager = getFragmentManager();

        if (isReady() && !fragmentManager.isStateSaved()) {
            // With flags 0, the pop stops at the back stack entry named for
            // ConfigureCameraFragment and leaves that screen on top. It does nothing if no entry
            // has that name.
            String fragmentName = ConfigureCameraFragment.class.getCanonicalName();
            fragmentManager.popBackStackImmediate(fragmentName, 0);
        }
    }

    // endregion

    private void addMenuItem(Menu menu, int menuItem, int menuText, View.OnClickListener listener) {
        // Each call replaces actionMenuItem, and the click listener is set on the item's action
        // view.
        actionMenuItem = addDefaultMenuItem(menu, menuItem, menuText);
        actionMenuItem.getActionView().setOnClickListener(listener);
    }

    private void onDoneClick(View v) {
        P presenter = getPresenter();
        presenter.finishSetup();
    }

    private void onNextClick(View v) {
        P presenter = getPresenter();
        presenter.goToNextStep();
    }

    private void onSkipClick(View v) {

        P presenter = getPresenter();
        // Skip is routed to onNextClicked, while the Next button calls goToNextStep.
        presenter.onNextClicked();
    }

    @Override
    protected void inflateMenu(Menu menu, MenuInflater menuInflater) {
        super.inflateMenu(menu, menuInflater);

        //have the presenter handle the menu
        P presenter = getPresenter();
        presenter.prepareMenu(this, menu);
    }

}
