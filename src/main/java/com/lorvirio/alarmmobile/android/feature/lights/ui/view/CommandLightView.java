package com.lorvirio.alarmmobile.android.feature.lights.ui.view;

import com.lorvirio.alarmmobile.android.feature.lights.presenter.LightPresenter;
import com.lorvirio.alarmmobile.android.view.CommandDialogDeviceView;

/**
 * The light dialog as its presenter's view: a command device dialog for one light.
 */
public interface CommandLightView extends CommandDialogDeviceView<LightPresenter> {
}
