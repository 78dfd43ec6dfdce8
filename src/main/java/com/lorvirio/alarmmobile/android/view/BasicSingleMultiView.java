/*
 * Shows a list of card items inside a placeholder frame, either as one SimpleDeviceView driven by
 * a BasePresenter or as a MultiDeviceView driven by a DeviceListAdapter. singleMode has three
 * states: null means nothing is shown yet, TRUE means single and FALSE means multi. setDevices
 * picks the mode from the item count, rebuilding the view only when the mode changes, and then
 * hands the items to updateDevices. Every query method branches on singleMode and returns a fixed
 * default while it is null. initialize sets it back to null, so the next setDevices rebuilds.
 */
package com.lorvirio.alarmmobile.android.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.lorvirio.alarmmobile.commonui.view.SimpleDeviceView;

import app.ui.card.CardItem;
import app.ui.controls.DeviceListAdapter;
import app.util3.CollectionKt;
import ui.adapters.BasePresenter;
import app.resources2.LayoutIds;
import app.resources2.ViewIds;

import java.util.ArrayList;
import java.util.Collections;

public class BasicSingleMultiView<P extends CardItem> extends LinearLayout {

    private SimpleDeviceView singleDeviceView;
    private MultiDeviceView multiDeviceView;

    private BasePresenter<SimpleDeviceView, CardItem<Integer>, Integer> singleDeviceHelper;
    private DeviceListAdapter multiDeviceHelper;

    private FrameLayout placeHolder;

    /**
     * Only hide sets this to false, and setDevices then reads it. The view's actual visibility is
     * never changed here.
     */
    private Boolean visible = Boolean.TRUE;

    private Boolean singleMode;

    public BasicSingleMultiView(Context context) {
        super(context);
        initView(context);
    }

    private void initView(Context context) {
        placeHolder = inflate(context, LayoutIds.basic_single_multi_view, this).findViewById(ViewIds.view_placeholder);
        singleMode = null;
    }

    /**
     * Each call creates a new view and adapter and replaces the placeholder's content. The click
     * listener reaches only this adapter.
     */
    private void showMultiDevices(ArrayList<P> items, DeviceListAdapter.DeviceClickListener deviceClickListener) {
        singleMode = Boolean.FALSE;
        multiDeviceView = new MultiDeviceView(getContext());
        placeHolder.removeAllViews();
        placeHolder.addView(multiDeviceView);
        multiDeviceHelper = new DeviceListAdapter(multiDeviceView, items, deviceClickListener);
    }

    private void showSingleDevice(ArrayList<P> items) {
        singleMode = Boolean.TRUE;
        singleDeviceView = new SimpleDeviceView(getContext(), SimpleDeviceView.Style.FEATURE_SCREEN);
        placeHolder.removeAllViews();
        placeHolder.addView(singleDeviceView);
        // Only items.get(0) is bound, so the list must not be empty.
        singleDeviceHelper = new BasePresenter<> (singleDeviceView, items.get(0));

   }

    private boolean isEmpty() {
        return singleMode == null;
    }

    public void hide() {
        visible = Boolean.FALSE;
    }

    public boolean isAnyDeviceOn() {
        if(isEmpty()) {
            return false;
        }
        if (singleMode) {
            int state = singleDeviceHelper.getDeviceStatus();
            // Status values 3 and 2 count as on. Any other value, including 0, counts as off.
            return state == 3
                    || state == 2;
        } else {
            return multiDeviceHelper.isAnyDeviceOn();
        }
    }

    public boolean isSelectable() {
        return false;
    }

    public void refreshMultiDevices() {
        if (isEmpty()) {
            return;
        }
        if (!singleMode) {
            multiDeviceHelper.refreshView();
        }
    }

    public int getSelectedDeviceState() {
        if (isEmpty()) {
            // An empty view reports state 0.
            return 0;
        }
        if (singleMode) {
            return singleDeviceHelper.getDeviceStatus();
        } else {
            return multiDeviceHelper.getCommonState();
        }
    }

    public ArrayList<Integer> getSelectedDevicesIds() {
        if (isEmpty()) {
            return new ArrayList<>();
        }
        if (singleMode) {
            // Wrapped in a new ArrayList so the caller gets a list it can change.
            return new ArrayList<>(Collections.singletonList(singleDeviceHelper.getDeviceId()));
        }
        return multiDeviceHelper.getCheckedDeviceIds();
    }

    @SuppressWarnings("unchecked")
    public void setDevices(ArrayList<P> items, DeviceListAdapter.DeviceClickListener deviceClickListener) {
        // A null or empty list is ignored and the current view stays.
        if (CollectionKt.isNullOrEmpty(items)) {
            return;
        }

        // For example, a first call with 1 item shows the single view. A later call with 3 items
        // switches to multi. A further call with 3 items keeps the same adapter and only updates
        // it, and the new click listener is then not used.
        if (singleMode == null) {
            if (items.size() == 1) {
                showSingleDevice(items);
            } else {
                showMultiDevices(items, deviceClickListener);
            }
        } else if (items.size() == 1 && !singleMode) {
            showSingleDevice(items);
        } else if (items.size() > 1 && singleMode) {
            showMultiDevices(items, deviceClickListener);
        }

        // Applies only after hide has been called and a single device view has been built.
        if (!visible && singleDeviceView != null) {
            singleDeviceView.disableContentDescription();
        }

        // Also runs right after a rebuild, so the new helper receives the current items.
        updateDevices(items);
    }

    @SuppressWarnings("unchecked")
    public void updateDevices(ArrayList<P> items) {
        if (isEmpty()) {
            return;
        }

        if (singleMode) {
            // In single mode only the first item is shown, and any further items are ignored.
            singleDeviceHelper.setItem(items.get(0));
        } else {
            multiDeviceHelper.updateDevices(items);
            multiDeviceHelper.refreshView();
        }
    }

    public boolean hasDeviceId(int deviceId) {
        if (isEmpty()) {
            // Nothing is shown yet, so any id counts as contained.
            return true;
        }
        if (singleMode) {
            return singleDeviceHelper.getDeviceId() == deviceId;
        } else {
            return multiDeviceHelper.containsDevice(deviceId);
        }
    }

    /**
     * Unchecks every device of the list. A single device stays the one that a command goes to.
     */
    public void clearSelection() {
        if (!isEmpty() && !singleMode) {
            multiDeviceHelper.uncheckAll();
            multiDeviceHelper.refreshView();
        }
    }

    /**
     * Checks the device with this id (a shortcut's device); false when no shown device has it.
     */
    public boolean selectDevice(int deviceId) {
        if (isEmpty()) {
            return false;
        }
        if (singleMode) {
            return singleDeviceHelper.getDeviceId() == deviceId;
        }
        boolean found = multiDeviceHelper.checkDeviceById(deviceId);
        // The list is redrawn whether or not the id was found.
        multiDeviceHelper.refreshView();
        return found;
    }

    /**
     * True while a command has a device to go to: the single device, or a checked one of the list.
     */
    public boolean hasSelection() {
        return !getSelectedDevicesIds().isEmpty();
    }

    /**
     * Forgets the mode shown, so that the next setDevices builds its view and helper anew (for a
     * newly inflated screen).
     */
    public void initialize() {
        // The views and helpers stay until setDevices replaces them. Until then the query methods
        // return their empty defaults.
        singleMode = null;
    }

    public BasicSingleMultiView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public BasicSingleMultiView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }
}
