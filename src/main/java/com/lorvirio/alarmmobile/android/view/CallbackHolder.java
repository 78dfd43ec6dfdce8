/*
 * Holds one ActionListener for subclasses to invoke. setListener replaces any earlier listener,
 * and passing null clears it.
 */
package com.lorvirio.alarmmobile.android.view;

public class CallbackHolder {
    public interface ActionListener {
        void onAction();
    }

    //region Properties
    protected ActionListener listener;

    public void setListener(final ActionListener listener) {
        this.listener = listener;
    }
    //endregion Properties
}
