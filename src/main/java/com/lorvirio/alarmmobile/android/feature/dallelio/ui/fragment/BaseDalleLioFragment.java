/*
 * Shared base for image-sensor screens that adds peek-in and filter items to the options menu and
 * runs the peek-in flow. The presenter opens a camera choice dialog through showPeekInDialog. Its
 * result comes back to onActivityResult, which records the chosen mode and passes the selected
 * flags to confirmPeekIn. confirmPeekIn then opens a confirmation dialog that carries the
 * selection in a Bundle. The confirmed result is matched against the cached list of visible
 * cameras, and each selected camera is sent to the presenter. The menu item fields are set only in
 * inflateMenu, so the show and hide calls depend on it having run first.
 */
package com.lorvirio.alarmmobile.android.feature.dallelio.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import com.lorvirio.alarmmobile.android.feature.dallelio.businessobject.DalleLioCameraItem;
import com.lorvirio.alarmmobile.android.feature.dallelio.presenter.BaseDalleLioPresenter;
import com.lorvirio.alarmmobile.android.feature.dallelio.webservice.response.GetDalleLioCameraListResponse;
import com.lorvirio.alarmmobile.presentation.fragment.AlarmFragment;
import com.lorvirio.alarmmobile.presentation.fragment.AlarmMvpFragment;

import java.util.ArrayList;

import app.resources2.StringResources;
import app.resources2.ViewIds;

import app.presenter.IntSender;

import app.permissions.dallelio.PeekInSensorCheck;
import app.permissions.dallelio.RequestPeekInSensorCheck;

import dialogs.DialogFactory;
import app.util2.FeatureFlags;

import app.dallelio.DalleLioUtils;

import app.events.model.IconIds;

import app.analytics5.PendoAnalytics;

public abstract class BaseDalleLioFragment<C extends IntSender, V extends BaseDalleLioView, P extends BaseDalleLioPresenter>
        extends AlarmMvpFragment<IntSender, BaseDalleLioView, BaseDalleLioPresenter> implements BaseDalleLioView {

    public Menu menu;
    /**
     * Set only by inflateMenu and null before it; showPeekInMenuItem and hidePeekInMenuItem
     * dereference it directly.
     */
    public MenuItem peekInMenuItem;
    /**
     * Set only by inflateMenu and null before it; showFilterMenuItem and hideFilterMenuItem
     * dereference it directly.
     */
    public MenuItem filterMenuItem;

    // The title is taken from the parent fragment.
    @Override
    public String getTitleString2() {
        // Requires the parent to be an AlarmFragment, otherwise the cast fails; hasParentFragment
        // reports true to match.
        return ((AlarmFragment) getParentFragment()).getTitleString2();
    }

    @Override
    public boolean shouldRegisterListener() {
        return false;
    }

    @Override
    public boolean isCompactLayout() {
        return false;
    }

    @Override
    public void inflateMenu(Menu menu, MenuInflater inflater) {
        this.menu = menu;

        // An existing item is reused, so inflating into the same menu again does not add a second
        // peek-in entry; only a newly added item gets the permission checks and the click handler.
        if (this.menu.findItem(ViewIds.peek_in_menu_item) != null) {
            peekInMenuItem = this.menu.findItem(ViewIds.peek_in_menu_item);
        } else {
            peekInMenuItem = addPermissionMenuItem(menu, ViewIds.peek_in_menu_item, StringResources.peek_in,
                StringResources.image_sensor_gallery_peek_in, IconIds.camera, new PeekInSensorCheck(), new RequestPeekInSensorCheck(),
                this::onPeekInClick);
        }

        // Same reuse rule as for peek-in, so repeated inflation keeps a single filter item.
        if (this.menu.findItem(ViewIds.filter_menu_item) != null) {
            filterMenuItem = this.menu.findItem(ViewIds.filter_menu_item);
        } else {
            filterMenuItem = addDefaultMenuItemWithIcon(menu, ViewIds.filter_menu_item, StringResources.filter,
                StringResources.image_sensor_gallery_filters, IconIds.filter, this::onFilterClick);
        }

        // Runs only after both item fields are assigned, so any show or hide call it triggers
        // finds the items in place.
        getSensorPresenter().refresh();
    }

    @Override
    public void showPeekInDialog(int timeoutMins, ArrayList<DalleLioCameraItem> cameraItems) {
        showDialog(DialogFactory.createDalleLioPeekInDialog(BaseDalleLioFragment.this, getResources(),
            cameraItems, timeoutMins));
    }

    @Override
    public boolean isTouchEnabled() {
        return false;
    }

    @Override
    public void onPeekInSent() {
        showResource(StringResources.peek_in_command_was_sent);
    }

    @Override
    public void onPeekInUploadLimitReached() {
        showResource(StringResources.peek_in_command_failed_over_upload_limit);
    }

    @Override
    public boolean hasParentFragment() {
        return true;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 11005: peek-in confirmation dialog, 11006: camera choice dialog
        switch (requestCode) {
            case 11005:
                handlePeekInConfirmResult(resultCode, data);
                break;
            case 11006:
                handlePeekInChoiceResult(resultCode, data);
                break;
        }
    }

    /**
     * Unchecked cast of the stored presenter to the subclass's presenter type parameter; a wrong
     * type argument shows up only where the result is used as that type.
     */
    public P getSensorPresenter() {
        return (P) super.getPresenter();
    }

    public void invalidateOptionsMenu() {
        getActivityHost().invalidateOptionsMenu();
    }

    @Override
    public void showPeekInMenuItem() {
        peekInMenuItem.setVisible(true);
    }

    @Override
    public void hidePeekInMenuItem() {
        peekInMenuItem.setVisible(false);
    }

    @Override
    public void showFilterMenuItem() {
        filterMenuItem.setVisible(true);
    }

    @Override
    public void hideFilterMenuItem() {
        filterMenuItem.setVisible(false);
    }

    /**
     * Bound as the peek-in item's click handler in inflateMenu.
     */
    private void onPeekInClick(View view) {
        getSensorPresenter().showItems();
    }

    /**
     * A filter tap is routed to the presenter's onError; this class keeps no filter state of its
     * own.
     */
    private void onFilterClick(View view) {
        getSensorPresenter().onError();
    }

    private void handlePeekInConfirmResult(int resultCode, Intent data) {
        // 1: confirmed, 0: cancelled
        switch (resultCode) {
            case 1:
                // Cameras come from the cached camera list response; with no cached response the
                // list is empty and no command is sent.
                GetDalleLioCameraListResponse getSensorCameraListResponse = getCard(GetDalleLioCameraListResponse.class);
                ArrayList<DalleLioCameraItem> cameraItems = getSensorCameraListResponse != null
                    ? DalleLioUtils.filterVisibleCameras(getSensorCameraListResponse.getCameraItems())
                    : new ArrayList<>();

                // Flag i is matched to position i of the filtered list, so the array must hold one
                // flag per visible camera in the same order as when the choice was made; e.g.
                // visible cameras A, B, C with flags true, false, true and peekInNow true give
                // loadRange(A, 1) and loadRange(C, 1).
                boolean[] selectedItems = data.getBundleExtra("extra_args").getBooleanArray("peek_in_cameras");
                boolean peekInNow = data.getBundleExtra("extra_args").getBoolean("peek_in_now");

                for (int i = 0; i < cameraItems.size(); i++) {
                    if (selectedItems[i]) {
                        getSensorPresenter().loadRange(cameraItems.get(i).getCameraId(), peekInNow ? 1 : 0);
                    }
                }
                break;
            case 0:
                // Cancelling only records an analytics event; no command is sent.
                PendoAnalytics.trackLocationEvent("Images", "Feature Screen", "Close Peek-In");
                break;
        }
    }

    private void handlePeekInChoiceResult(int resultCode, Intent data) {
        // Result codes other than 1 and 0 end the flow here, with no tracking and no confirmation.
        if (resultCode != 1 && resultCode != 0) {
            return;
        }

        // 1 selects peek-in now and 0 selects the next motion, matching the analytics label chosen
        // below.
        boolean peekInNow = resultCode == 1;
        String action = peekInNow ? "Peek-In Now" : "Peek-In Next Motion";

        PendoAnalytics.trackLocationEvent("Images", "Feature Screen", action);

        // The selected flags pass through unchanged, which keeps the index order that
        // handlePeekInConfirmResult relies on.
        confirmPeekIn(data.getBooleanArrayExtra("selected_multi_choice_items"), peekInNow);
    }

    public void confirmPeekIn(boolean[] cameras, boolean peekInNow) {
        // An empty selection stops here with a prompt, so the confirmation dialog is opened only
        // with at least one camera selected.
        if (FeatureFlags.allFalse(cameras)) {
            showMessageResource2(StringResources.peek_in_select_at_least_one_camera);
            return;
        }

        // These are the keys handlePeekInConfirmResult reads back from the returned extra_args
        // bundle.
        Bundle extras = new Bundle();
        extras.putBooleanArray("peek_in_cameras", cameras);
        extras.putBoolean("peek_in_now", peekInNow);

        // Request code 11005 routes the confirmation result to handlePeekInConfirmResult; the
        // message text differs between now and next motion.
        showDialog(DialogFactory.createPeekInConfirmDialog(BaseDalleLioFragment.this,
            getString(peekInNow ? StringResources.peek_in_now_confirmation : StringResources.peek_in_next_motion_confirmation),
            extras, 11005));
    }

}
