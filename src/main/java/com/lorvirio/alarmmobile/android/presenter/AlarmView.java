package com.lorvirio.alarmmobile.android.presenter;

import teldezo.request.BaseSessionRequest;

/**
 * A screen or card driven by a presenter of type P, which AlarmPresenterManager creates once per
 * presenter key and keeps across configuration changes.
 */
public interface AlarmView<P> {

    P createPresenter();

    String getPresenterKey();

    String getViewMetricLocation();

    <T extends BaseSessionRequest> void onNoConnection(T request);
}
