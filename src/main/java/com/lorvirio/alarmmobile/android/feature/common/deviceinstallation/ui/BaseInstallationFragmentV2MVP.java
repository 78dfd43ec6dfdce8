package com.lorvirio.alarmmobile.android.feature.common.deviceinstallation.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;

import app.controller.ViewCallbacks;
import app.resources2.DrawableResources;
import app.resources2.StringResources;

import com.lorvirio.alarmmobile.android.feature.common.deviceinstallation.presenter.BaseInstallationPresenterV2;
import com.lorvirio.alarmmobile.android.feature.common.deviceinstallation.selecteddevice.CurrentlySelectedDevice;
import com.lorvirio.alarmmobile.presentation.fragment.AlarmMvpFragment;

/**
 * A step of a device installation flow: it shows its layout, keeps the device being installed
 * (handed in its arguments under "CURRENT_INSTALLING_DEVICE" and kept across recreation), and
 * offers the close item that leaves the flow. P is the step's own presenter type.
 */
public abstract class BaseInstallationFragmentV2MVP<P>
        extends AlarmMvpFragment<ViewCallbacks, BaseInstallationViewV2, BaseInstallationPresenterV2>
        implements BaseInstallationViewV2 {

    private static final String CURRENT_INSTALLING_DEVICE = "CURRENT_INSTALLING_DEVICE";
    private static final int CLOSE_MENU_ITEM_ID = 1001;

    private CurrentlySelectedDevice currentlySelectedDevice;
    private boolean menuShown = true;

    protected abstract int getLayoutResource();

    /**
     * The step's background colour (a colour value, not a resource id); 0 keeps the layout's own.
     */
    protected int getBackgroundColor() {
        return 0;
    }

    /**
     * Whether this step shows the flow's menu (the close item).
     */
    protected boolean shouldInflateMenu() {
        return true;
    }

    @SuppressWarnings("unchecked")
    public P getCurrentPresenter() {
        return (P) getPresenter();
    }

    public P getInstallationPresenter() {
        return getCurrentPresenter();
    }

    @SuppressWarnings("deprecation")
    public CurrentlySelectedDevice getCurrentlySelectedDevice() {
        if (currentlySelectedDevice == null && getArguments() != null) {
            currentlySelectedDevice = getArguments().getParcelable(CURRENT_INSTALLING_DEVICE);
        }
        return currentlySelectedDevice;
    }

    @Override
    @SuppressWarnings("deprecation")
    public void onCreate(Bundle bundle) {
        // Read before super.onCreate, which builds the presenter from it.
        if (bundle != null && bundle.getParcelable(CURRENT_INSTALLING_DEVICE) != null) {
            currentlySelectedDevice = bundle.getParcelable(CURRENT_INSTALLING_DEVICE);
        }
        super.onCreate(bundle);
    }

    /**
     * Its screens read their arguments and saved state in onFragmentCreated, which thus runs from
     * onCreate before the presenter is made.
     */
    @Override
    public void readArguments(Bundle savedInstanceState) {
        onFragmentCreated(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        View view = super.onCreateView(inflater, container, bundle);
        if (view == null) {
            view = inflater.inflate(getLayoutResource(), container, false);
        }
        if (getBackgroundColor() != 0) {
            view.setBackgroundColor(getBackgroundColor());
        }
        return view;
    }

    @Override
    protected void inflateMenu(Menu menu, MenuInflater menuInflater) {
        super.inflateMenu(menu, menuInflater);
        BaseInstallationPresenterV2 presenter = getPresenter();
        if (shouldInflateMenu() && menuShown && presenter != null) {
            presenter.populateMenu(menu);
        }
    }

    @Override
    public void showMenu() {
        setMenuShown(true);
    }

    @Override
    public void hideMenu() {
        setMenuShown(false);
    }

    private void setMenuShown(boolean shown) {
        menuShown = shown;
        if (getActivity() != null) {
            getActivity().invalidateOptionsMenu();
        }
    }

    @Override
    public void addCloseMenu(Menu menu) {
        if (menu != null && menu.findItem(CLOSE_MENU_ITEM_ID) == null) {
            addIconMenuItem(menu, CLOSE_MENU_ITEM_ID, StringResources.close, StringResources.close, DrawableResources.icn_close, v -> {
                BaseInstallationPresenterV2 presenter = getPresenter();
                if (presenter != null) {
                    presenter.exitFlow();
                }
            });
        }
    }

    /**
     * Pops the flow's screens down to the one it was entered from, which stays.
     */
    @Override
    public void navigateToExit(String exitDestinationFragment) {
        if (isAdded()) {
            getParentFragmentManager().popBackStack(exitDestinationFragment, 0);
        }
    }
}
