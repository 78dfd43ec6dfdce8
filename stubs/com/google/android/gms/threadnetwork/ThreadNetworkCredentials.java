// Stand-in for com.google.android.gms.threadnetwork.ThreadNetworkCredentials
// (play-services-threadnetwork, which no registry serves): a Thread network's Active Operational
// Dataset, kept as its TLVs (type byte, length byte, value) as the Thread specification lays them out.
package com.google.android.gms.threadnetwork;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.Arrays;
import java.util.Map;
import java.util.TreeMap;

public final class ThreadNetworkCredentials {
    private static final int TYPE_CHANNEL = 0;
    private static final int TYPE_PAN_ID = 1;
    private static final int TYPE_EXTENDED_PAN_ID = 2;
    private static final int TYPE_NETWORK_NAME = 3;
    private static final int TYPE_PSKC = 4;
    private static final int TYPE_NETWORK_KEY = 5;
    private static final int TYPE_MESH_LOCAL_PREFIX = 7;
    private static final int TYPE_SECURITY_POLICY = 12;
    private static final int TYPE_ACTIVE_TIMESTAMP = 14;
    private static final int TYPE_CHANNEL_MASK = 53;
    private static final int[] REQUIRED = {TYPE_CHANNEL, TYPE_PAN_ID, TYPE_EXTENDED_PAN_ID,
            TYPE_NETWORK_NAME, TYPE_NETWORK_KEY, TYPE_MESH_LOCAL_PREFIX};

    private final TreeMap<Integer, byte[]> tlvs;

    private ThreadNetworkCredentials(TreeMap<Integer, byte[]> tlvs) {
        this.tlvs = tlvs;
    }

    /** Parses a dataset; throws IllegalArgumentException when it is malformed or lacks a required TLV. */
    public static ThreadNetworkCredentials fromActiveOperationalDataset(byte[] dataset) {
        TreeMap<Integer, byte[]> tlvs = new TreeMap<>();
        int i = 0;
        while (i < dataset.length) {
            if (i + 2 > dataset.length) {
                throw new IllegalArgumentException("Truncated TLV at " + i);
            }
            int type = dataset[i] & 0xFF;
            int length = dataset[i + 1] & 0xFF;
            if (i + 2 + length > dataset.length) {
                throw new IllegalArgumentException("TLV " + type + " runs past the dataset");
            }
            tlvs.put(type, Arrays.copyOfRange(dataset, i + 2, i + 2 + length));
            i += 2 + length;
        }
        for (int type : REQUIRED) {
            if (!tlvs.containsKey(type)) {
                throw new IllegalArgumentException("The dataset lacks TLV " + type);
            }
        }
        if (tlvs.get(TYPE_PAN_ID).length != 2 || tlvs.get(TYPE_EXTENDED_PAN_ID).length != 8) {
            throw new IllegalArgumentException("Bad PAN ID or extended PAN ID length");
        }
        return new ThreadNetworkCredentials(tlvs);
    }

    /** A builder filled with random network values, as a new network gets them. */
    public static Builder newRandomizedBuilder() {
        SecureRandom random = new SecureRandom();
        Builder builder = new Builder();
        builder.put(TYPE_CHANNEL, new byte[] {0, 0, (byte) (11 + random.nextInt(16))});
        byte[] panId = new byte[2];
        do {
            random.nextBytes(panId);
        } while ((panId[0] & 0xFF) == 0xFF && (panId[1] & 0xFF) == 0xFF);
        builder.put(TYPE_PAN_ID, panId);
        builder.put(TYPE_EXTENDED_PAN_ID, randomBytes(random, 8));
        builder.put(TYPE_NETWORK_KEY, randomBytes(random, 16));
        builder.put(TYPE_PSKC, randomBytes(random, 16));
        byte[] prefix = randomBytes(random, 8);
        prefix[0] = (byte) 0xFD;
        builder.put(TYPE_MESH_LOCAL_PREFIX, prefix);
        builder.put(TYPE_SECURITY_POLICY, new byte[] {0x02, (byte) 0xA0, (byte) 0xF7, (byte) 0xF8});
        builder.put(TYPE_ACTIVE_TIMESTAMP, new byte[] {0, 0, 0, 0, 0, 1, 0, 0});
        builder.put(TYPE_CHANNEL_MASK, new byte[] {0, 4, 0x07, (byte) 0xFF, (byte) 0xF8, 0});
        builder.setNetworkName(String.format("Thread-%02X%02X", panId[0] & 0xFF, panId[1] & 0xFF));
        return builder;
    }

    private static byte[] randomBytes(SecureRandom random, int length) {
        byte[] bytes = new byte[length];
        random.nextBytes(bytes);
        return bytes;
    }

    public byte[] getActiveOperationalDataset() {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (Map.Entry<Integer, byte[]> tlv : tlvs.entrySet()) {
            out.write(tlv.getKey());
            out.write(tlv.getValue().length);
            out.write(tlv.getValue(), 0, tlv.getValue().length);
        }
        return out.toByteArray();
    }

    public String getNetworkName() {
        return new String(tlvs.get(TYPE_NETWORK_NAME), StandardCharsets.UTF_8);
    }

    public int getPanId() {
        byte[] panId = tlvs.get(TYPE_PAN_ID);
        return ((panId[0] & 0xFF) << 8) | (panId[1] & 0xFF);
    }

    public byte[] getExtendedPanId() {
        return tlvs.get(TYPE_EXTENDED_PAN_ID).clone();
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ThreadNetworkCredentials
                && Arrays.equals(getActiveOperationalDataset(), ((ThreadNetworkCredentials) other).getActiveOperationalDataset());
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(getActiveOperationalDataset());
    }

    @Override
    public String toString() {
        return "ThreadNetworkCredentials{networkName=" + getNetworkName() + ", panId=" + getPanId() + "}";
    }

    public static final class Builder {
        private final TreeMap<Integer, byte[]> tlvs = new TreeMap<>();

        private Builder() {
        }

        private void put(int type, byte[] value) {
            tlvs.put(type, value);
        }

        /** The name takes 1 to 16 bytes of UTF-8. */
        public Builder setNetworkName(String networkName) {
            byte[] name = networkName.getBytes(StandardCharsets.UTF_8);
            if (name.length < 1 || name.length > 16) {
                throw new IllegalArgumentException("The network name must take 1 to 16 UTF-8 bytes: " + networkName);
            }
            tlvs.put(TYPE_NETWORK_NAME, name);
            return this;
        }

        public ThreadNetworkCredentials build() {
            return new ThreadNetworkCredentials(new TreeMap<>(tlvs));
        }
    }
}
