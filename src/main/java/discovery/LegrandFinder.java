/*
 * Finds products on the local Wi-Fi network by running mDNS discovery for one fixed name and
 * passing each resolved address and port to a listener. Setup is lazy: the first start() gets the
 * network interface, creates a multicast lock and builds the discoverer, and later starts reuse
 * them. start() acquires the lock before discovery begins, and stop() releases it and stops
 * discovery.
 */
package discovery;

import android.net.wifi.WifiManager;

import app.network3.WifiHelper;
import app.util4.Logger2;

import java.net.NetworkInterface;

public class LegrandFinder {

    public static class Product {
        private String address;
        private int port;

        private Product(String address, int port) {
            this.address = address;
            this.port = port;
        }

        public String getAddress() {
            return address;
        }

        public int getPort() {
            return port;
        }
    }

    private static final String[] SERVICE_NAMES = new String[] { "ADM1.local" };
    private WifiHelper wifiHelper;
    private NetworkInterface networkInterface;
    private WifiManager.MulticastLock multicastLock;
    private MdnsServiceDiscovery discoverer;
    private FinderListener listener;
    private boolean started = false;

    public LegrandFinder(WifiHelper wifiHelper, FinderListener listener) {
        this.wifiHelper = wifiHelper;
        this.listener = listener;
    }

    private void startDiscovery() {
        NetworkInterface ni = wifiHelper.getNetworkInterface();
        if (ni == null) {
            Logger2.logDebug("Could not obtain NetworkInterface");
            return ;
        }

        // While held, the Android multicast lock lets the Wi-Fi stack deliver multicast packets to
        // the app.
        multicastLock = wifiHelper.createMulticastLock("LEGRAND_FINDER");
        networkInterface = ni;
        discoverer = new MdnsServiceDiscovery(SERVICE_NAMES, new MdnsServiceDiscovery.ServiceListener() {
            @Override
            public void onServiceAdded(String serviceName, String serviceType, String address, int port, String[] txtRecords) {
                Logger2.logVerbose("New product added - " + serviceName + " " + serviceType);
                // Runs on the discoverer's receiver thread, so the listener must not assume the
                // main thread.
                listener.onProductFound(new Product(address, port));
            }

            @Override
            public void onServiceRemoved(String serviceName, String serviceType) {
            }
        });

        // started is set only after setup succeeds, and stop() never clears it, so a restart
        // reuses the same lock and discoverer.
        started = true;
    }

    public void start() {
        if (!started)
            startDiscovery();

        if (!started) {
            Logger2.logDebug("Could not start LegrandFinder");
            return ;
        }

        if (!multicastLock.isHeld()) {
            multicastLock.acquire();
        }

        discoverer.start(networkInterface);
    }

    public void stop() {
        if (multicastLock != null && multicastLock.isHeld()) {
            multicastLock.release();
        }

        if (discoverer != null) {
            discoverer.stop();
        }
    }

    public interface FinderListener {
        void onProductFound(Product product);
    }
}
