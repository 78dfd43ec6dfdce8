/*
 * Binds a DevicePresentable to a pager page. init looks up the icon, description and status views
 * in the inflated page after the superclass has set it up, and refresh copies the item's icon,
 * texts, content description and action description into them. Each refresh also picks
 * startPolling or clearPolling from the presentable's isMiteRa flag, which drives a
 * ProgressPulseAnimationWrapper that subclasses reach through the protected fields.
 */
package com.lorvirio.alarmmobile.android.view;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorvirio.alarmmobile.android.R;
import app.water.DevicePresentable;
import com.lorvirio.alarmmobile.android.util.AccessibilityExtensionsKt;
import com.lorvirio.alarmmobile.android.view.wrapper.ProgressPulseAnimationWrapper;

/**
 * Pager page that shows device information in the view.
 * All extensions of this class should have their data in a {@link DevicePresentable}.
 */
public class DevicePresentablePagerPage<D extends DevicePresentable> extends PresentablePagerPage<D> {

    protected ImageView mIcon;

    private TextView mDeviceDescription;

    private TextView mDeviceStatusDescription;

    protected ProgressPulseAnimationWrapper mProgressPulseAnimation;

    public DevicePresentablePagerPage(final D item, final Context context, final PagingStateAdapter adapter, final int pageLayoutId) {
        super(item, context, adapter, pageLayoutId);
    }

    @Override
    protected void init() {
        // super.init runs first because the lookups below use mView.
        super.init();
        mIcon = (ImageView) mView.findViewById(R.id.device_icon);
        mDeviceDescription = (TextView) mView.findViewById(R.id.device_description);
        mDeviceStatusDescription = (TextView) mView.findViewById(R.id.device_status_description);
        mProgressPulseAnimation = new ProgressPulseAnimationWrapper();
    }

    @Override
    public void refresh(final D presentable) {
        // super.refresh runs first; the view fields are then filled from mItem, while the polling
        // choice reads the passed presentable.
        super.refresh(presentable);
        mIcon.setImageResource(mItem.getIconHd());
        mDeviceDescription.setText(mItem.getDeviceDescription());
        mDeviceStatusDescription.setText(mItem.getDeviceStatusDescription());
        mView.setContentDescription(mItem.getContentDescription());
        setActionDescription(mItem.getActionDescription());
        if (presentable.isMiteRa()) {
            startPolling();
        } else {
            clearPolling();
        }
    }

    private void setActionDescription(final CharSequence actionDescription) {
        // The description must be non-null; an empty one makes the page non-clickable, and any
        // other text becomes the TalkBack action description.
        if (actionDescription.length() == 0) {
            mView.setClickable(false);
        } else {
            AccessibilityExtensionsKt.setTalkBackActionDescription(mView, actionDescription);
        }
    }

    /**
     * Subclasses may override this and startPolling; refresh calls one of the two on every update.
     */
    protected void clearPolling() {
        mProgressPulseAnimation.clearPolling(true);
    }

    protected void startPolling() {
        throw null;
    }
}
