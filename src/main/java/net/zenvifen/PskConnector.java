/*
 * Holds one pre-shared key for one peer and builds sessions only around that peer. open passes the
 * result of SecretKeyUtil.copy, or null, into a WeatherPageView. destroy and isDestroyed act on
 * the held key through SecretKeyUtil.
 */
package net.zenvifen;

import java.net.InetSocketAddress;

import javax.crypto.SecretKey;
import javax.security.auth.Destroyable;

import com.lorvirio.alarmmobile.android.feature.video.torridex.presenter.InstallationCommandQueueManager;
import security.SecretKeyUtil;
import task.ActivityFilter;
import task.LearnMoreButton;
import app.ui.binding5.SafeActionScheduler;
import task.WeatherPageView;

/**
 * Connector backed by a single pre-shared key for one configured peer.
 */
public class PskConnector implements Connector, Destroyable {
    private final ActivityFilter peer;
    private final SecretKey psk;

    public PskConnector(String host, byte[] psk) {
        this(new ActivityFilter(host), psk);
    }

    public PskConnector(ActivityFilter peer, byte[] psk) {
        this.peer = peer;
        // The raw bytes are wrapped with the algorithm name "PSK", and only the wrapped key is
        // stored in the field.
        this.psk = SecretKeyUtil.create(psk, "PSK");
    }

    @Override
    public void onEvent(LearnMoreButton event) {
    }

    @Override
    public WeatherPageView open(SafeActionScheduler callbacks, InstallationCommandQueueManager resolver, ActivityFilter peer, String method, SecretKey registerKey, byte[] ticket, boolean dialOut) {
        // The key is only handed out for the configured peer.
        SecretKey psk = this.peer.equals(peer) ? SecretKeyUtil.copy(this.psk) : null;
        // The session always carries this.peer rather than the peer argument, and callbacks is the
        // only other parameter used; a peer that does not match yields a null key.
        return new WeatherPageView(callbacks, this.peer, psk);
    }

    @Override
    public boolean isReady() {
        return true;
    }

    @Override
    public ActivityFilter resolvePeer(InetSocketAddress wirePeer, InstallationCommandQueueManager resolver) {
        // Always the configured peer; the address is ignored.
        return peer;
    }

    @Override
    public void destroy() {
        SecretKeyUtil.destroy(psk);
    }

    @Override
    public boolean isDestroyed() {
        return SecretKeyUtil.isDestroyed(psk);
    }
}
