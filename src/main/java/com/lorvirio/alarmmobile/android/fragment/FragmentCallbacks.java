/*
 * Contract for receiving a host's lifecycle transitions and its refresh, dismiss, error and close
 * events, and for reading the host's argument Bundle.
 */
package com.lorvirio.alarmmobile.android.fragment;

import android.os.Bundle;

public interface FragmentCallbacks {

    void onHostStarted();

    void onHostResumed();

    void onHostPaused();

    void onHostStopped();

    void onHostCreated();

    void onHostDestroyed();

    void onHostReady();

    Bundle getHostArguments();

    void onHostRefresh();

    void onHostDismiss();

    void onHostError();

    void onHostClose();

}
