/*
 * Contract for the single addLight call, layered on ViewCallbacks.
 */
package app.lights3;

import com.lorvirio.alarmmobile.android.feature.lights.webservice.response.LightItem;

import app.controller.ViewCallbacks;

public interface LightListener extends ViewCallbacks {
    void addLight(int arg1, LightItem arg2, boolean arg3);
}
