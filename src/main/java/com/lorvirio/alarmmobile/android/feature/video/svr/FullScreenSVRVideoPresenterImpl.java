/*
 * Presenter for the full-screen SVR view. Its onViewCreated skips the base work, so the stream is
 * started from onResume: after the base resume, it marks the streamer CONNECTING and calls init
 * whenever the player state has a list model.
 */
package com.lorvirio.alarmmobile.android.feature.video.svr;

import com.lorvirio.alarmmobile.android.feature.msa.businessobject.IMultiSystemAccessManager;
import com.lorvirio.alarmmobile.android.feature.video.svr.model.PersistentSvrStreamPlayer;
import com.lorvirio.alarmmobile.android.feature.video.svr.model.SVRPlayerState;
import com.lorvirio.alarmmobile.android.feature.video.continuousrecording.model.ContinuousRecordingStateEnum;
import com.lorvirio.alarmmobile.android.webservice.listener.AlarmApplication;
import app.torvavio.RequestClient;

public class FullScreenSVRVideoPresenterImpl extends SVRVideoPresenterImpl {

    /**
     * Package-private, so only code in this package, such as the full-screen fragment, can create
     * it.
     */
    FullScreenSVRVideoPresenterImpl(AlarmApplication alarmApplication,
                                    IMultiSystemAccessManager multiSystemAccessManager,
                                    RequestClient requestProcessor,
                                    PersistentSvrStreamPlayer playerToHandoff) {
        super(alarmApplication, multiSystemAccessManager, requestProcessor, playerToHandoff);
    }

    @Override
    public void onViewCreated() {
        // No implementation
    }

    @Override
    public void onResume() {
        // The base resume runs before the player state is read.
        super.onResume();
        SVRPlayerState svrPlayerState = getSvrPlayerState();
        // Without a list model, nothing is restarted and the state stays as the base resume left
        // it.
        if (svrPlayerState.hasListModel()) {
            // The state becomes CONNECTING before init is called, so init starts from that state.
            svrPlayerState.setStreamerState(ContinuousRecordingStateEnum.CONNECTING);
            init();
        }
    }
}
