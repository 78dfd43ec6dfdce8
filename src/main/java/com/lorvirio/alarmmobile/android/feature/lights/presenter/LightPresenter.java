/*
 * Declares the light presenter contract: the generic command-device presenter plus setters for a
 * light's power level and dimmer level, taken from seek-bar progress.
 */
package com.lorvirio.alarmmobile.android.feature.lights.presenter;

import com.lorvirio.alarmmobile.android.feature.lights.ui.view.CommandLightView;
import com.lorvirio.alarmmobile.android.presenter.CommandDevicePresenter;

import app.lights3.LightListener;

public interface LightPresenter extends CommandDevicePresenter<CommandLightView, LightListener>{
void setPowerLevel(int progress);

void setDimmerLevel(int progress);
}
