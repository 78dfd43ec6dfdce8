/*
 * Builds on the token-checked request listener for the OpenEye stream properties call. A reply
 * that passes the token check goes straight to the presenter to start the stream. Each error path
 * first tells the presenter and then runs the base class's own error handling.
 */
package com.lorvirio.alarmmobile.android.tv.web.listener;

import com.lorvirio.alarmmobile.android.AlarmMobile;
import com.lorvirio.alarmmobile.android.feature.video.svr.webservice.response.GetOpenEyeStreamPropertiesResponse;
import com.lorvirio.alarmmobile.android.tv.presenter.OpenEyeVideoPresenter;
import com.lorvirio.alarmmobile.android.webservice.listener.BaseTokenRequestListener;

import teldezo.request.BaseSessionRequest;

/**
 * Hands a camera's OpenEye stream properties to its presenter, or tells it that the request failed.
 */
public class GetOpenEyeStreamPropertiesRequestListener extends BaseTokenRequestListener<GetOpenEyeStreamPropertiesResponse> {
    private final OpenEyeVideoPresenter presenter;

    public GetOpenEyeStreamPropertiesRequestListener(BaseSessionRequest<GetOpenEyeStreamPropertiesResponse> request,
                                                     OpenEyeVideoPresenter presenter) {
        super(AlarmMobile.getApplicationInstance(), request);
        this.presenter = presenter;
    }

    @Override
    protected void notifyTokenValid(GetOpenEyeStreamPropertiesResponse response) {
        presenter.startStreamFromOpenEyeStreamPropertiesResponse(response);
    }

    @Override
    protected void notifyServerError() {
        // Calling super afterwards keeps the base class's error handling; telling the presenter is
        // in addition to it, not in its place.
        presenter.onRequestError();
        super.notifyServerError();
    }

    @Override
    protected void notifyUnexpectedError() {
        presenter.onRequestError();
        super.notifyUnexpectedError();
    }
}
