/*
 * Binds a device presentable to a view that is both an AdapterView and a PollingView, and lets
 * that view read its display values through this adapter. The constructor registers the adapter
 * with the view and resolves the malfunction color once. Almost every getter reads the presentable
 * that is current at call time, so after setItemAndUpdate swaps the item, later reads and clicks
 * see the new one. updateView redraws the view, then starts or clears polling depending on the
 * presentable's isMiteRa flag.
 */
package com.lorvirio.alarmmobile.android.view;

import android.content.Context;

import androidx.core.content.ContextCompat;

import com.lorvirio.alarmmobile.android.R;
import com.lorvirio.alarmmobile.android.feature.dashboard.ui.presentable.DevicePresentable;
import com.lorvirio.alarmmobile.android.listener.CardClickListener;
import com.lorvirio.alarmmobile.android.util.PollingIdProvider;
import com.lorvirio.alarmmobile.core.util.BaseLogger;

import java.util.HashSet;
import java.util.Set;

/**
 * Helper class to adapt presentable objects containing status data into polling device views.
 */
@SuppressWarnings({"unchecked", "SuspiciousMethodCalls"})
public class DevicePresentableStateAdapter<V extends AdapterView & PollingView, D extends DevicePresentable<S>, S> implements PollingIdProvider, StateAdapter<V, S>
{
    protected V mDeviceView;
    protected D mPresentable;
    private int mMalfunctionColor;

    public DevicePresentableStateAdapter(V view, D presentable)
    {
        // The presentable is assigned before setAdapter, so the view already has data behind any
        // getter it calls back during registration.
        mDeviceView = view;
        mPresentable = presentable;
        mDeviceView.setAdapter(this);
        // The color is resolved once from the view's context and reused for every later
        // malfunction display.
        mMalfunctionColor = ContextCompat.getColor(view.getView().getContext(), R.color.alert_orange);
    }

    @Override
    public Set<Integer> getPollingIds()
    {
        // A new single-element set is built on each call, holding only the current device id.
        HashSet<Integer> set = new HashSet<>();
        set.add(getDeviceId());
        return set;
    }

    @Override
    public boolean isPolling()
    {
        return mPresentable.isMiteRa();
    }

    @Override
    public boolean isPollingForId(int deviceId)
    {
        // The id argument is ignored, so every id gets the same answer as isPolling.
        return isPolling();
    }

    public V getView()
    {
        return mDeviceView;
    }

    public void updateView()
    {
        // The view is redrawn before the polling decision, so a view whose polling is cleared
        // still shows the latest state.
        mDeviceView.update();
        if (isPolling())
        {
            mDeviceView.startPolling();
        }
        else
        {
            mDeviceView.clearPolling();
        }
    }

    public S getState()
    {
        return getDeviceStatus();
    }

    public void setItemAndUpdate(D item)
    {
        // A null item is only logged: the current presentable and the view stay as they were, and
        // the presentable's id is added to the log when one exists.
        if (item == null)
        {
            String logMsg;
            if (mPresentable != null)
            {
                logMsg = "Null item unexpectedly passed to DeviceStateAdapter's setItemAndUpdate() method. This shouldn't have " +
                        "happened.  presentableId = " + mPresentable.getId();
            }
            else
            {
                logMsg = "Null item unexpectedly passed to DeviceStateAdapter's setItemAndUpdate() method. This shouldn't have " +
                        "happened. ";
            }
            BaseLogger.e(logMsg);
        }
        else
        {
            mPresentable = item;
            updateView();
        }
    }

    public int getDeviceId()
    {
        return mPresentable.getId();
    }

    public int getDeviceStatusColor()
    {
        return mPresentable.getDeviceStatusColor();
    }

    public int getDeviceStatusTextColor()
    {
        return mPresentable.getDeviceStatusDescriptionColor();
    }

    public CharSequence getDeviceName()
    {
        return mPresentable.getDeviceDescription();
    }

    public CharSequence getDeviceStatusText()
    {
        return mPresentable.getDeviceStatusDescription();
    }

    public CharSequence getContentDescription()
    {
        return mPresentable.getContentDescription();
    }

    public CharSequence getAccessibilityInstruction(Context context)
    {
        // The presentable supplies only a string resource id, which is resolved with the caller's
        // context.
        return context.getResources().getString(mPresentable.getAccessibilityInstructionRes());
    }

    public int getDeviceStatusGlyph()
    {
        return mPresentable.getIconHd();
    }

    public int getMalfunctionColor()
    {
        return mMalfunctionColor;
    }

    public boolean isEnabled()
    {
        return mPresentable.isEnabled();
    }

    public void setCardClickListener(final CardClickListener<S> cardClickListener)
    {
        // If there is no view, no listener is installed and clicks do nothing.
        if(mDeviceView != null && mDeviceView.getView() != null)
        {
            mDeviceView.getView().setOnClickListener(v ->
            {
                // The presentable is read when the click happens, not when the listener is set, so
                // the listener fires only while the current item supports remote control.
                if(mPresentable.supportsRemoteControl())
                {
                    cardClickListener.cardClicked(getDeviceStatus());
                }
            });
        }
    }

    public S getDeviceStatus()
    {
        return mPresentable.getDeviceStatus();
    }

    public boolean isDeviceInMalfunction()
    {
        return mPresentable.isInMalfunction();
    }

    public boolean hasDeviceErrorText()
    {
        return mPresentable.hasDeviceErrorText();
    }

    public int getDeviceMalfunctionText()
    {
        return mPresentable.getDeviceErrorStringResId();
    }
}
