// Stand-in for com.google.android.gms.home.matter.commissioning.SharedDeviceData
// (play-services-home, which no registry serves): the Matter device that a commissioning intent
// shares, read from the intent's extras.
package com.google.android.gms.home.matter.commissioning;

import android.content.Intent;

public final class SharedDeviceData {
    public static final String EXTRA_DEVICE_NAME = "com.google.android.gms.home.matter.EXTRA_DEVICE_NAME";
    public static final String EXTRA_MANUAL_PAIRING_CODE = "com.google.android.gms.home.matter.EXTRA_MANUAL_PAIRING_CODE";
    public static final String EXTRA_COMMISSIONING_WINDOW_EXPIRATION =
            "com.google.android.gms.home.matter.EXTRA_COMMISSIONING_WINDOW_EXPIRATION";

    private final String deviceName;
    private final String manualPairingCode;
    private final long commissioningWindowExpirationMillis;

    private SharedDeviceData(String deviceName, String manualPairingCode, long commissioningWindowExpirationMillis) {
        this.deviceName = deviceName;
        this.manualPairingCode = manualPairingCode;
        this.commissioningWindowExpirationMillis = commissioningWindowExpirationMillis;
    }

    /** Throws InvalidSharedDeviceDataException when the intent lacks the pairing code or the expiry. */
    public static SharedDeviceData fromIntent(Intent intent) throws InvalidSharedDeviceDataException {
        String manualPairingCode = intent.getStringExtra(EXTRA_MANUAL_PAIRING_CODE);
        long expiration = intent.getLongExtra(EXTRA_COMMISSIONING_WINDOW_EXPIRATION, -1L);
        if (manualPairingCode == null || manualPairingCode.isEmpty()) {
            throw new InvalidSharedDeviceDataException("The intent has no manual pairing code");
        }
        if (expiration < 0) {
            throw new InvalidSharedDeviceDataException("The intent has no commissioning window expiration");
        }
        return new SharedDeviceData(intent.getStringExtra(EXTRA_DEVICE_NAME), manualPairingCode, expiration);
    }

    public String getDeviceName() {
        return deviceName;
    }

    public String getManualPairingCode() {
        return manualPairingCode;
    }

    public long getCommissioningWindowExpirationMillis() {
        return commissioningWindowExpirationMillis;
    }

    public static final class InvalidSharedDeviceDataException extends Exception {
        public InvalidSharedDeviceDataException(String message) {
            super(message);
        }
    }
}
