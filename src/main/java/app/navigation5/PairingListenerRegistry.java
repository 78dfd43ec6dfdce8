/*
 * Process-wide static lists and slots that hold pairing listeners, QR code validators and extra
 * entries. All eight lists are created once in the static initializer, so the final fields are
 * never null. Any code can add to the lists or set the two listener slots. clearListeners empties
 * four of the lists and nulls both slots, while bssidResults, threadResults,
 * finishPairingADeviceListeners and persistentExtras keep their contents.
 */
package app.navigation5;

import ai.nami.sdk.pairing.listeners.OnCancelPairing;
import ai.nami.sdk.pairing.listeners.OnConnectThreadNetworkSuccess;
import ai.nami.sdk.pairing.listeners.OnConnectWifiNetworkSuccess;
import ai.nami.sdk.pairing.listeners.OnFinishPairing;
import ai.nami.sdk.pairing.listeners.OnFinishPairingADevice;
import ai.nami.sdk.pairing.listeners.OnGetSavedBSSID;
import ai.nami.sdk.pairing.listeners.OnGetSavedBriteLio;
import ai.nami.sdk.pairing.listeners.ValidateQRCodeData;

import java.util.ArrayList;

public abstract class PairingListenerRegistry {
    public static final ArrayList<OnConnectWifiNetworkSuccess> bssidResults;
    public static final ArrayList<OnConnectThreadNetworkSuccess> threadResults;
    public static final ArrayList<OnFinishPairingADevice> finishPairingADeviceListeners;
    public static final ArrayList<OnFinishPairing> finishPairingListeners;
    public static final ArrayList<OnCancelPairing> cancelPairingListeners;
    /**
     * A raw ArrayList with no element type, so any object can be added to it.
     */
    public static final ArrayList persistentExtras;
    /**
     * Kept separate from finishPairingADeviceListeners; of the two, only this list is emptied by
     * clearListeners.
     */
    public static final ArrayList<OnFinishPairingADevice> oneTimeFinishPairingADeviceListeners;
    public static final ArrayList<ValidateQRCodeData> qrCodeValidators;
    public static OnGetSavedBSSID bssidListener;
    public static OnGetSavedBriteLio briteLioListener;

    /**
     * clears the session lists and drops the saved BSSID
     * and Thread credentials listeners
     * */
    public static void clearListeners() {
        finishPairingListeners.clear();
        cancelPairingListeners.clear();
        oneTimeFinishPairingADeviceListeners.clear();
        qrCodeValidators.clear();
        bssidListener = null;
        briteLioListener = null;
    }

    static {
        bssidResults = new ArrayList<>();
        threadResults = new ArrayList<>();
        finishPairingADeviceListeners = new ArrayList<>();
        finishPairingListeners = new ArrayList<>();
        cancelPairingListeners = new ArrayList<>();
        persistentExtras = new ArrayList();
        oneTimeFinishPairingADeviceListeners = new ArrayList<>();
        qrCodeValidators = new ArrayList<>();
    }
}
