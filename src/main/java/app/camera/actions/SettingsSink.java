/*
 * Declares one settings-sending action on top of the ViewCallbacks contract.
 */
package app.camera.actions;

import app.controller.ViewCallbacks;

public interface SettingsSink extends ViewCallbacks {
    void sendSettings(int i, String str, boolean z);
}
