package com.lorvirio.alarmmobile.android.feature.globalpresence.presenter;

import app.ambient.data.SystemGroupStoreDelegate;
import app.ambient.data2.SessionManager2;
import app.core2.AppHolder;
import app.presence2.GlobalPresenceStateRequest;
import com.lorvirio.alarmmobile.android.Launch;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.ConscryptMode;

/**
 * The dashboard's presence card takes a failed presence state request: it is handled once (the card turns to
 * unknown), not handed back to the card's own failure handler over and over until the stack overflows.
 */
@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
@Config(shadows = Launch.ShadowCrashReporter.class, instrumentedPackages = "logging2")
public class CardGlobalPresencePresenterImplTest {
    @Test
    public void aFailedPresenceRequestIsHandledOnce() {
        CardGlobalPresencePresenterImpl presenter = new CardGlobalPresencePresenterImpl(
                new AppHolder().getAppInstance(), new SystemGroupStoreDelegate(), new SessionManager2());
        presenter.onRequestFailed(new GlobalPresenceStateRequest(), null);
    }
}
