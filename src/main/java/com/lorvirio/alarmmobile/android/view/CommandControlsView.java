/*
 * Declares no methods; it only ties an adapter, a control view, a control type and an action
 * listener typed on that same control together for implementers.
 */
package com.lorvirio.alarmmobile.android.view;

import com.lorvirio.alarmmobile.android.adapter.BaseControlsAdapter;
import com.lorvirio.alarmmobile.android.businessobject.CommandControl;
import com.lorvirio.alarmmobile.android.listener.CommandControlActionListener;

public interface CommandControlsView<
        A extends BaseControlsAdapter,
        C extends CommandControlView,
        K extends CommandControl,
        L extends CommandControlActionListener<K>
        > {}
