package net.zenvifen;

import java.net.InetSocketAddress;

import javax.crypto.SecretKey;

import com.lorvirio.alarmmobile.android.feature.video.torridex.presenter.InstallationCommandQueueManager;
import task.ActivityFilter;
import task.LearnMoreButton;
import app.ui.binding5.SafeActionScheduler;
import task.WeatherPageView;

/**
 * Supplies a session view for a peer; implementations decide which peers get key material and how
 * remote addresses map to peers.
 */
public interface Connector {

    void onEvent(LearnMoreButton event);

    /** Builds the result for a session with the given peer. */
    WeatherPageView open(
            SafeActionScheduler callbacks,
            InstallationCommandQueueManager resolver,
            ActivityFilter peer,
            String method,
            SecretKey registerKey,
            byte[] ticket,
            boolean dialOut);

    boolean isReady();

    /** Peer to use for the given remote address. */
    ActivityFilter resolvePeer(InetSocketAddress wirePeer, InstallationCommandQueueManager resolver);
}
