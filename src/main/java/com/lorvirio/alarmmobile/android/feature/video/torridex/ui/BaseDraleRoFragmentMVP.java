/*
 * Provides the shared toolbar, title and keyboard behaviour for camera installation screens built
 * on the MVP fragment base. A subclass whose isToolbarVisible returns true gets a Next item from
 * inflateMenu, and clicking it calls onStartFlow. hideNextButton and showNextButton toggle that
 * item's action view and do nothing when no item was added.
 */
package com.lorvirio.alarmmobile.android.feature.video.torridex.ui;

import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import com.lorvirio.alarmmobile.presentation.fragment.AlarmMvpFragment;

import app.camera.ui.DraleRoNavigator;

import app.jallenix.wizard.InstallingCameraList;

import app.capability.MvpView;

import app.controller.ViewCallbacks;

import app.mvp.BasePresenter;

import app.resources2.StringResources;

import app.ui.ViewUtils;

public abstract class BaseDraleRoFragmentMVP<C extends ViewCallbacks, V extends MvpView<P>, P extends BasePresenter<V, C>>
        extends AlarmMvpFragment<C, V, P> {

    /**
     * Set only in inflateMenu when isToolbarVisible is true, so it stays null on screens without
     * the Next item.
     */
    protected MenuItem menuItem;

    /**
     * Base constructor.
     */
    public BaseDraleRoFragmentMVP() {
    }

    /**
     * Base constructor.
     */
    public BaseDraleRoFragmentMVP(int layoutId) {
        super(layoutId);
    }

    public void hideNextButton() {
        if (menuItem != null) {
            ViewUtils.setVisible(menuItem.getActionView(), false);
        }
    }

    @Override
    public boolean isFabVisible() {
        return true;
    }

    public void showNextButton() {
        if (menuItem != null) {
            ViewUtils.setVisible(menuItem.getActionView(), true);
        }
    }

    /**
     * Defaults to false, which stops inflateMenu from adding the Next item.
     */
    protected boolean isToolbarVisible() {
        return false;
    }

    /**
     * Empty hook that runs when the Next item's action view is clicked.
     */
    protected void onStartFlow() {
    }

    @Override
    public int getTitleId() {
        return StringResources.camera_installations_add_devices_title;
    }

    @Override
    public int getTitleResId() {
        return StringResources.menu_video;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Leaving the screen hides the keyboard through onFenceUpdated.
        onFenceUpdated();
    }

    public InstallingCameraList getInstallingCameraList() {
        // Looks up the installing camera list in the navigator's session by customer id.
        return DraleRoNavigator.getSession(getCustomerId());
    }

    @Override
    public void onFenceUpdated() {
        // Skips hiding the keyboard when there is no activity host.
        if( getActivityHost() != null ) {
            getActivityHost().hideKeyboard();
        }
    }

    @Override
    public boolean isTransitionEnabled() {
        return true;
    }

    @Override
    protected void inflateMenu(Menu menu, MenuInflater menuInflater) {
        super.inflateMenu(menu, menuInflater);

        boolean isToolbarVisible = isToolbarVisible();

        if (isToolbarVisible) {
            // Adds the item with id 1. The listener goes on the item's action view, the same view
            // that hideNextButton and showNextButton toggle.
            menuItem = addDefaultMenuItem(menu, 1, StringResources.camera_installations_next);
            menuItem.getActionView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onStartFlow();
                }
            });
        }
    }

    @Override
    public boolean isBackArrowShown() {
        return true;
    }

    @Override
    public boolean isCompactLayout() {
        return false;
    }
}
