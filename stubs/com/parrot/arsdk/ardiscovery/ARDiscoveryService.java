// Stand-in for com.parrot.arsdk.ardiscovery.ARDiscoveryService (Parrot ARSDK, which no registry
// serves). A bound service that looks for the supported products' "_arsdk-<id>._udp" mDNS services
// with Android's NsdManager and, on each change, sends the local broadcast
// "kARDiscoveryServiceNotificationServicesDevicesListUpdated".
package com.parrot.arsdk.ardiscovery;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.net.nsd.NsdManager;
import android.net.nsd.NsdServiceInfo;
import android.os.Binder;
import android.os.IBinder;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

public class ARDiscoveryService extends Service {
    public static final String kARDiscoveryServiceNotificationServicesDevicesListUpdated =
            "kARDiscoveryServiceNotificationServicesDevicesListUpdated";

    public enum ARDISCOVERYSERVICE_WIFI_DISCOVERY_TYPE_ENUM {
        ARDISCOVERYSERVICE_WIFI_DISCOVERY_TYPE_MDSNSDMIN
    }

    private static final Set<ARDISCOVERY_PRODUCT_ENUM> supportedProducts = new HashSet<>();
    private static ARDISCOVERYSERVICE_WIFI_DISCOVERY_TYPE_ENUM wifiDiscoveryType =
            ARDISCOVERYSERVICE_WIFI_DISCOVERY_TYPE_ENUM.ARDISCOVERYSERVICE_WIFI_DISCOVERY_TYPE_MDSNSDMIN;

    public class LocalBinder extends Binder {
        public ARDiscoveryService getService() {
            return ARDiscoveryService.this;
        }
    }

    private final IBinder binder = new LocalBinder();
    private final Map<String, ARDiscoveryDeviceService> devices = new HashMap<>();
    private final List<NsdManager.DiscoveryListener> listeners = new ArrayList<>();
    private NsdManager nsdManager;

    public static void setSupportedProducts(Set<ARDISCOVERY_PRODUCT_ENUM> products) {
        synchronized (supportedProducts) {
            supportedProducts.clear();
            supportedProducts.addAll(products);
        }
    }

    /**
     * The type is stored but never read in this stub, so discovery always goes through NsdManager;
     * in the Parrot ARSDK this setting picks which Wi-Fi discovery implementation the service
     * uses.
     */
    public static void setWifiPreferredWifiDiscoveryType(ARDISCOVERYSERVICE_WIFI_DISCOVERY_TYPE_ENUM type) {
        wifiDiscoveryType = type;
    }

    public static ARDISCOVERY_PRODUCT_ENUM getProductFromProductID(int productID) {
        for (ARDISCOVERY_PRODUCT_ENUM product : ARDISCOVERY_PRODUCT_ENUM.values()) {
            if (product.getProductId() == productID) {
                return product;
            }
        }
        return ARDISCOVERY_PRODUCT_ENUM.ARDISCOVERY_PRODUCT_MAX;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    @Override
    public void onDestroy() {
        stopWifiDiscovering();
        super.onDestroy();
    }

    /**
     * In this stub, start begins only the Wi-Fi mDNS search; the ARSDK's start also starts its
     * other discovery kinds, such as Bluetooth LE.
     */
    public void start() {
        startWifiDiscovering();
    }

    public void stop() {
        stopWifiDiscovering();
    }

    public synchronized void startWifiDiscovering() {
        if (!listeners.isEmpty()) {
            return;
        }
        nsdManager = (NsdManager) getSystemService(Context.NSD_SERVICE);
        if (nsdManager == null) {
            return;
        }
        List<ARDISCOVERY_PRODUCT_ENUM> products;
        synchronized (supportedProducts) {
            products = new ArrayList<>(supportedProducts);
        }
        for (ARDISCOVERY_PRODUCT_ENUM product : products) {
            if (product == ARDISCOVERY_PRODUCT_ENUM.ARDISCOVERY_PRODUCT_MAX) {
                continue;
            }
            NsdManager.DiscoveryListener listener = new ProductListener(product.getProductId());
            listeners.add(listener);
            nsdManager.discoverServices(String.format(Locale.US, "_arsdk-%04x._udp", product.getProductId()),
                    NsdManager.PROTOCOL_DNS_SD, listener);
        }
    }

    public synchronized void stopWifiDiscovering() {
        for (NsdManager.DiscoveryListener listener : listeners) {
            try {
                nsdManager.stopServiceDiscovery(listener);
            } catch (IllegalArgumentException ignored) {
                // The listener was never registered: discovery failed to start.
            }
        }
        listeners.clear();
    }

    public synchronized List<ARDiscoveryDeviceService> getDeviceServicesArray() {
        return new ArrayList<>(devices.values());
    }

    private void devicesChanged() {
        LocalBroadcastManager.getInstance(this)
                .sendBroadcast(new Intent(kARDiscoveryServiceNotificationServicesDevicesListUpdated));
    }

    private final class ProductListener implements NsdManager.DiscoveryListener {
        private final int productId;

        ProductListener(int productId) {
            this.productId = productId;
        }

        @Override
        public void onServiceFound(NsdServiceInfo info) {
            synchronized (ARDiscoveryService.this) {
                // The stub records a found service by name and product id without resolving it,
                // whereas the ARSDK's device entries carry the found device's network details
                // (address and port).
                devices.put(info.getServiceName(), new ARDiscoveryDeviceService(info.getServiceName(), productId));
            }
            devicesChanged();
        }

        @Override
        public void onServiceLost(NsdServiceInfo info) {
            synchronized (ARDiscoveryService.this) {
                devices.remove(info.getServiceName());
            }
            devicesChanged();
        }

        @Override
        public void onDiscoveryStarted(String serviceType) {
        }

        @Override
        public void onDiscoveryStopped(String serviceType) {
        }

        @Override
        public void onStartDiscoveryFailed(String serviceType, int errorCode) {
        }

        @Override
        public void onStopDiscoveryFailed(String serviceType, int errorCode) {
        }
    }
}
