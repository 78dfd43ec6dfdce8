/*
 * Ethernet search contract that adds a pending connection, started from a scanned barcode and
 * cleared later.
 */
package com.lorvirio.alarmmobile.android.feature.video.torridex.presenter;

import app.camera.actions.ActionSink;

import com.lorvirio.alarmmobile.android.feature.video.torridex.ui.SearchUninstalledEthernetDevicesView;

public interface SearchUninstalledEthernetDevicesPresenter extends SearchUninstalledDevicesPresenter<SearchUninstalledEthernetDevicesView, ActionSink> {
	void startPendingConnection(String barcode);
	void clearPendingConnection();
}
