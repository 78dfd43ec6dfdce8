// Stand-in for com.google.android.gms.threadnetwork.ThreadBorderAgent (play-services-threadnetwork,
// which no registry serves): a border router's id, under which credentials are stored.
package com.google.android.gms.threadnetwork;

import java.util.Arrays;

public final class ThreadBorderAgent {
    private final byte[] id;

    private ThreadBorderAgent(byte[] id) {
        this.id = id;
    }

    public static Builder newBuilder(byte[] id) {
        return new Builder(id);
    }

    public byte[] getId() {
        return id.clone();
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ThreadBorderAgent && Arrays.equals(id, ((ThreadBorderAgent) other).id);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(id);
    }

    public static final class Builder {
        private final byte[] id;

        private Builder(byte[] id) {
            if (id == null || id.length != 16) {
                throw new IllegalArgumentException("A border agent id has 16 bytes");
            }
            this.id = id.clone();
        }

        public ThreadBorderAgent build() {
            return new ThreadBorderAgent(id);
        }
    }
}
