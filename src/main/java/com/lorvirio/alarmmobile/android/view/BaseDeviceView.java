/*
 * Marker interface that narrows AlarmView's presenter type to BaseDevicePresenter subtypes and
 * adds nothing.
 */
package com.lorvirio.alarmmobile.android.view;

import com.lorvirio.alarmmobile.android.presenter.AlarmView;
import com.lorvirio.alarmmobile.android.presenter.BaseDevicePresenter;

public interface BaseDeviceView<P extends BaseDevicePresenter> extends AlarmView<P> {}
