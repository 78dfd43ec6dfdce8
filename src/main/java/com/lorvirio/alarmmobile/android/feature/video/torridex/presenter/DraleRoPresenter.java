/*
 * Presenter type that binds a view, which is both a DraleRoView and an AlarmView, to an
 * AlarmClient, and adds no methods.
 */
package com.lorvirio.alarmmobile.android.feature.video.torridex.presenter;

import com.lorvirio.alarmmobile.android.feature.video.torridex.ui.DraleRoView;
import com.lorvirio.alarmmobile.android.presenter.AlarmClient;
import com.lorvirio.alarmmobile.android.presenter.AlarmPresenter;
import com.lorvirio.alarmmobile.android.presenter.AlarmView;

public interface DraleRoPresenter<V extends DraleRoView & AlarmView, C extends AlarmClient> extends AlarmPresenter<V,C> {}
