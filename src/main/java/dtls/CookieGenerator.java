/*
 * Produces DTLS cookies as an HMAC over the peer's IP address bytes, its port and whatever the
 * ConnectionState adds. The HMAC is keyed by a random 32-byte secret that is replaced once
 * COOKIE_LIFETIME has passed. generateCookie uses the current key and rotates it first if it has
 * expired. generatePreviousCookie uses the key that was replaced, so a cookie issued just before a
 * rotation can still be recomputed.
 */
package dtls;

import java.net.InetSocketAddress;
import java.security.InvalidKeyException;
import java.security.SecureRandom;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.ReentrantReadWriteLock;

import javax.crypto.Mac;
import javax.crypto.SecretKey;

import app.concurrent.NanoClock;
import app.task.ConnectionState;
import cipher.TlsCipherSuite;
import crypto.SecretKeys;

public class CookieGenerator {
    /**
     * 60 seconds in nanoseconds, which is 60,000,000,000, measured against NanoClock.now values.
     */
    public static final long COOKIE_LIFETIME = TimeUnit.SECONDS.toNanos(60);
    private final ReentrantReadWriteLock keyLock = new ReentrantReadWriteLock();
    private final SecureRandom random = new SecureRandom();
    /**
     * One buffer, refilled with fresh random bytes on each rotation.
     */
    private final byte[] keyMaterial = new byte[32];
    private long expiry;
    private SecretKey currentKey;
    private SecretKey previousKey;

    private byte[] computeCookie(InetSocketAddress peer, ConnectionState state, SecretKey key) throws InvalidKeyException {
        Mac mac = TlsCipherSuite.TLS_PSK_WITH_AES_128_CBC_SHA256.getMac();
        mac.init(key);
        mac.update(peer.getAddress().getAddress());
        int portValue = peer.getPort();
        // The port goes in as two bytes, high byte first; port 5684 feeds 0x16 and then 0x34.
        mac.update((byte)(portValue >>> 8));
        mac.update((byte)portValue);
        state.updateMac(mac);
        return mac.doFinal();
    }

    private SecretKey getPreviousKey() {
        this.keyLock.readLock().lock();
        SecretKey key;
        try {
            key = previousKey;
        } finally {
            this.keyLock.readLock().unlock();
        }
        return key;
    }

    // Returns the current key; once it has expired a new one is generated and the old one is kept as previous key.
    private SecretKey getOrRotateKey() {
        this.keyLock.readLock().lock();
        long timeNow = NanoClock.now();
        try {
            // Subtracting before comparing keeps the test correct even if the clock value wraps
            // past Long.MAX_VALUE.
            if (currentKey != null && (timeNow - expiry) < 0) {
                return currentKey;
            }
        } finally {
            this.keyLock.readLock().unlock();
        }
        this.keyLock.writeLock().lock();
        try {
            // Checked again under the write lock, so when several threads saw an expired key only
            // the first rotates and the others return its new key.
            if (currentKey != null && (timeNow - expiry) < 0) {
                return currentKey;
            }
            random.nextBytes(keyMaterial);
            expiry = timeNow + COOKIE_LIFETIME;
            // Only one older key is kept, so after two rotations a cookie made with the first key
            // matches neither key.
            previousKey = currentKey;
            return (currentKey = SecretKeys.create(keyMaterial, "MAC"));
        } finally {
            this.keyLock.writeLock().unlock();
        }
    }

    public byte[] generateCookie(InetSocketAddress peer, ConnectionState state) throws InvalidKeyException {
        return computeCookie(peer, state, getOrRotateKey());
    }

    public byte[] generatePreviousCookie(InetSocketAddress peer, ConnectionState state) throws InvalidKeyException {
        SecretKey prevKey = getPreviousKey();
        return (prevKey != null) ? computeCookie(peer, state, prevKey) : null;
    }

}
