/*
 * Shows a single open/close device as a dashboard tile, built from an inflated layout whose ring
 * image and three text views are cached once. Every constructor runs init, so the views and layout
 * settings exist before build() or update() is called. Both methods read the first device from
 * mDeviceAdapter and pass it to updateViewUi. build() also sets the name, so update() refreshes
 * only the status. updateViewUi starts or stops a pulse animation on the image and status views,
 * and this view holds at most one such animation at a time.
 */
package com.lorvirio.alarmmobile.android.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorvirio.alarmmobile.android.R;
import com.lorvirio.alarmmobile.android.businessobject.MultiStateDeviceItemWrapper;
import com.lorvirio.alarmmobile.android.util.BrandingUtils;
import com.lorvirio.alarmmobile.android.util.ProgressPulseAnimation;
import com.lorvirio.alarmmobile.android.util.ScreenUtils;

public class OpenCloseSingleFeatureView extends BaseFeatureView {
    protected ImageView mDeviceImage;
    protected TextView mDeviceName;
    protected TextView mDeviceStatus;
    protected TextView mErrorText;

    private ProgressPulseAnimation mProgressPulseAnimation;

    public OpenCloseSingleFeatureView(Context context) {
        super(context);
        init(context);
    }

    public OpenCloseSingleFeatureView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public OpenCloseSingleFeatureView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    public OpenCloseSingleFeatureView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    private void init(Context context) {
        // Passing this as the root attaches the inflated layout to this view, so the findViewById
        // calls search the new children.
        View view = inflate(context, R.layout.fragment_tile_dashboard_open_close_single, this);
        mDeviceImage = (ImageView) view.findViewById(R.id.device_status_ring_image_view);
        mDeviceName = (TextView) view.findViewById(R.id.device_name_text_view);
        mDeviceStatus = (TextView) view.findViewById(R.id.device_status_text_view);
        mErrorText = (TextView) view.findViewById(R.id.device_status_error_text_view);
        setLayoutParameters();
    }

    @Override
    public void build() {
        // The adapter must hold at least one device, and the first must be a
        // MultiStateDeviceItemWrapper. An empty list throws IndexOutOfBoundsException, and a
        // different type throws ClassCastException.
        MultiStateDeviceItemWrapper device = (MultiStateDeviceItemWrapper)mDeviceAdapter.getDevices().get(0);

        mDeviceName.setText(device.getDeviceName());

        updateViewUi(device);
    }

    @Override
    public void update() {
        // The name is left as build() set it.
        MultiStateDeviceItemWrapper device = (MultiStateDeviceItemWrapper)mDeviceAdapter.getDevices().get(0);
        updateViewUi(device);
    }

    protected void updateViewUi(MultiStateDeviceItemWrapper device) {
        mDeviceStatus.setText(device.getDeviceStatusText());
        mDeviceStatus.setTextColor(device.getDeviceStatusTextColor());
        mDeviceImage.setImageResource(device.getDeviceStatusGlyph(true));
        BrandingUtils.setHDImageViewTint(mDeviceImage, device.getDeviceStatusColor());
        // The error text is shown only for status code 13 and is removed from layout for every
        // other status.
        mErrorText.setVisibility(device.getDeviceStatus() == 13 ? View.VISIBLE : View.GONE);
        // Called on every build and update, so the animation follows the device's current polling
        // flag.
        pollIfNeeded(device.isPollingForDevice());
    }
    private void pollIfNeeded(boolean shouldPoll) {
        if (shouldPoll) {
            startPolling();
        } else {
            clearPolling();
        }
    }

    public void startPolling() {
        // Clearing first stops any running pulse, so two animations never drive the same views.
        // Each update that arrives while the device is polling restarts the pulse.
        clearPolling();
        mProgressPulseAnimation = new ProgressPulseAnimation(mDeviceImage, mDeviceStatus);
        mProgressPulseAnimation.start();
    }

    public void clearPolling() {
        // Does nothing when no animation is held, and nulling the field makes a repeated call a
        // no-op.
        if (mProgressPulseAnimation != null) {
            mProgressPulseAnimation.stop(true);
            mProgressPulseAnimation = null;
        }
    }

    private void setLayoutParameters() {
        // The tile is full width, and its height follows its content.
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        setGravity(Gravity.CENTER_HORIZONTAL);
        setOrientation(LinearLayout.VERTICAL);
        // Adds a 20dp top padding, converted to pixels for the current screen density.
        setPaddingRelative(0, ScreenUtils.dpToPixels(20.0F), 0, 0);
    }
}
