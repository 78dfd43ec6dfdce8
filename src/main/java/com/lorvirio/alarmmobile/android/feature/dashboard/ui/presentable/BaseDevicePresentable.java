/*
 * Holds the shared state of a device card: the wrapped item, its resources, the customer id, the
 * write permission and three click and dialog behaviors. It answers the DevicePresentable queries
 * with fixed defaults that subclasses override: no error text, empty descriptions and remote
 * control supported. The enabled state is the one derived default, combining the permission with
 * remote-control support.
 */
package com.lorvirio.alarmmobile.android.feature.dashboard.ui.presentable;

import com.lorvirio.alarmmobile.android.R;
import com.lorvirio.alarmmobile.android.feature.dashboard.presenter.Behavior;
import com.lorvirio.alarmmobile.android.util.string.SpannableStringModifier;
import com.lorvirio.alarmmobile.android.view.UpdatablePresentable;

/**
 * A class that sets default values for some DevicePresentable methods.
 */

public abstract class BaseDevicePresentable<T, RS, S> implements DevicePresentable<S>, UpdatablePresentable {
    private int mSpanSize = 1;
    protected boolean mHasWritePermission;
    protected Behavior mOnClickBehavior;
    protected Behavior mOnLongClickBehavior;
    protected Behavior mOnDialogFinishedBehavior;
    protected T mItem;
    protected RS mResources;
    protected SpannableStringModifier mSpannableStringModifier;
    protected int mCustomerId;
    private boolean mIsEditable;


    public BaseDevicePresentable(
            T item,
            RS resources,
            int customerId,
            boolean hasWritePermission,
            Behavior onClickBehavior,
            Behavior onLongClickBehavior,
            Behavior onDialogFinishedBehavior,
            boolean isEditable) {
        mItem = item;
        mResources = resources;
        mCustomerId = customerId;
        mHasWritePermission = hasWritePermission;
        mOnClickBehavior = onClickBehavior;
        mOnLongClickBehavior = onLongClickBehavior;
        mOnDialogFinishedBehavior = onDialogFinishedBehavior;
        // Each presentable creates its own SpannableStringModifier rather than receiving one.
        mSpannableStringModifier = new SpannableStringModifier();
        mIsEditable = isEditable;
    }

    public T getItem() {
        return mItem;
    }

    @Override
    public boolean supportsRemoteControl() {
        return true;
    }

    @Override
    public boolean hasDeviceErrorText() {
        return false;
    }

    @Override
    public CharSequence getActionDescription() {
        return "";
    }

    @Override
    public CharSequence getContentDescription() {
        return "";
    }

    @Override
    public int getAccessibilityInstructionRes() {
        // The accessibility instruction defaults to the empty_string resource, not to 0, so it
        // always names a real resource.
        return R.string.empty_string;
    }

    @Override
    public int getDeviceErrorStringResId() {
        // An id of 0 pairs with hasDeviceErrorText returning false, so by default no error text is
        // offered.
        return 0;
    }

    @Override
    public boolean isEnabled() {
        // supportsRemoteControl can be overridden, so a subclass reporting no remote control is
        // disabled even for a user with write permission; LockPresentable does this through its
        // item.
        return mHasWritePermission && supportsRemoteControl();
    }

    @Override
    public boolean isInMalfunction() {
        return false;
    }
}
