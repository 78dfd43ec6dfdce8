/*
 * Wraps the Wi-Fi and connectivity services of the application context. It reads the current SSID,
 * finds the network interface carrying the Wi-Fi address, derives IP, gateway and netmask strings
 * from DHCP data, hands out multicast locks, and binds or unbinds the whole process to a Wi-Fi
 * network. Binding is asynchronous: bindConnectionToWifi registers a one-shot network callback.
 * bindLock, connectedToWifi and pendingCallback are shared by that method, the callback and
 * unbindConnectionToWifi, so a later call supersedes an earlier registration that has not fired
 * yet. The lookups report failure by logging and returning an empty string or null.
 */
package app.network3;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.DhcpInfo;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkRequest;
import android.net.wifi.SupplicantState;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import java.net.InetAddress;
import java.net.InterfaceAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Arrays;
import java.util.Enumeration;
import java.util.List;
import java.util.Locale;

import kotlin.Triple;

import app.util4.Logger2;

public class WifiHelper {
    public WifiHelper(Context context) {
        // Keeping the application context means the helper does not hold on to an activity or
        // another short-lived context.
        appContext = context.getApplicationContext();
        wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
    }

    /**
     * Binds the process to a Wi-Fi network when enabled, or removes the process binding otherwise.
     */
    public void setWifiBinding(boolean enable) {
        if (enable) {
            bindConnectionToWifi();
        } else {
            unbindConnectionToWifi();
        }
    }

    public WifiManager.MulticastLock createMulticastLock(String tag) {
        // The lock is returned unacquired; the caller owns acquiring and releasing it.
        return wifiManager.createMulticastLock(tag);
    }

    /**
     * Gets the SSID of the current network removing all quotes.
     *
     * @return The SSID of the network we're connected to, or empty if we're not.
     */
    public String getSsid() {
        final WifiInfo wifiInfo = wifiManager.getConnectionInfo();
        if (wifiInfo == null) {
            Logger2.logInfo("Not connected to a network");
            return "";
        }
        // A WifiInfo can exist while the device is not associated, so the SSID is read only once
        // the supplicant state is COMPLETED.
        if (wifiInfo.getSupplicantState() != SupplicantState.COMPLETED) {
            Logger2.logInfo("Not connected to a network");
            return "";
        }
        String ssid = wifiInfo.getSSID();
        if (ssid == null) {
            Logger2.logInfo("Not connected to a network");
            return "";
        }
        // The platform wraps UTF-8 SSIDs in double quotes, so "HomeNet" becomes HomeNet; every
        // quote is removed, including any inside the name.
        return ssid.replace("\"", "");
    }

    /**
     * Obtains the network interface that holds the current Wi-Fi IP address.
     *
     * @return The network interface for the Wi-Fi network we are on or null if none was found.
     */
    public NetworkInterface getNetworkInterface() {
        NetworkInterface retValue = null;
        boolean isWiFi;
        boolean isEthernet;
        ConnectivityManager connectivityManager = (ConnectivityManager) appContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        // capabilities may be null, for example when there is no active network; both flags are
        // then false.
        NetworkCapabilities capabilities = connectivityManager.getNetworkCapabilities(connectivityManager.getActiveNetwork());
        isWiFi = capabilities != null && capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI);
        isEthernet = capabilities != null && capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET);


        if (isWiFi && wifiManager != null) {
            // The int holds the IPv4 address with the first octet in the low byte: 0x0101A8C0
            // masks to 0xC0, 0xA8, 0x01, 0x01 and gives 192.168.1.1.
            int dlinkAddress = wifiManager.getConnectionInfo().getIpAddress();
            String dlinkAddressString = String.format(Locale.US,
                    "%d.%d.%d.%d",
                    (dlinkAddress & 0xff),
                    (dlinkAddress >> 8) & 0xff, (dlinkAddress >> 16) & 0xff, (dlinkAddress >> 24) & 0xff);

            try {
                // The string is a literal dotted address, so getByName parses it without a name
                // lookup.
                InetAddress address = InetAddress.getByName(dlinkAddressString);

                // Find the interface that carries the Wi-Fi address
                Enumeration<NetworkInterface> networkInterfaces = NetworkInterface.getNetworkInterfaces();
                // Both loops stop as soon as retValue is set, so the first interface found holding
                // the address wins.
                while (retValue == null && networkInterfaces.hasMoreElements()) {
                    NetworkInterface networkInterface = networkInterfaces.nextElement();
                    Enumeration<InetAddress> inetAddresses = networkInterface.getInetAddresses();
                    while (retValue == null && inetAddresses.hasMoreElements()) {
                        if (inetAddresses.nextElement().equals(address)) {
                            retValue = networkInterface;
                        }
                    }
                }
            } catch (Exception e) {
                // The failure is only logged and retValue stays null, so an exception returns the
                // same null as no match.
                Logger2.logDebugThrowable(e, "not connection");
            }

        }

        // These logs only explain a null result; an Ethernet-only connection returns null without
        // a log, because the lookup above runs only on Wi-Fi.
        if (!isWiFi && !isEthernet) {
            Logger2.logDebug("Network: not connected");
        } else if (wifiManager == null) {
            Logger2.logDebug("WifiManager is null");
        }
        return retValue;
    }

    /**
     * Retrieve DHCP info from our connected WiFi network.
     *
     * @return A tuple (IP Address, Gateway, Netmask) as dot decimal notation strings, or null on failure
     */
    public Triple<String, String, String> getDhcpAddresses() {
        final DhcpInfo dhcpInfo;
        try {
            // A RuntimeException from the system service becomes a null result here instead of
            // propagating.
            dhcpInfo = wifiManager.getDhcpInfo();
        } catch (RuntimeException e) {
            Logger2.logDebugThrowable(e, "Failed to get DHCP info");
            return null;
        }
        Logger2.logVerbose(dhcpInfo.toString());
        Logger2.logDebugPii("ip: " + dhcpInfo.ipAddress + " gateway: " + dhcpInfo.gateway + " netmask: " + dhcpInfo.netmask);
        // Zero fields are only logged, not rejected; processing continues with whatever values
        // were read.
        if (dhcpInfo.ipAddress == 0) {
            Logger2.logError("DHCP ip is 0");
        }
        if (dhcpInfo.gateway == 0) {
            Logger2.logError("DHCP gateway is 0");
        }
        if (dhcpInfo.netmask == 0) {
            Logger2.logError("DHCP netmask is 0");
        }

        // The returned netmask does not come from dhcpInfo.netmask but from the interface's prefix
        // length found below.
        final String ipStr = WifiUtils.intToIpString(dhcpInfo.ipAddress);
        final String gatewayStr = WifiUtils.intToIpString(dhcpInfo.gateway);

        final InetAddress address;
        try {
            address = WifiUtils.intToInetAddress(dhcpInfo.ipAddress);
        } catch (AssertionError e) {
            Logger2.logErrorPiiThrowable(e, "Failed to pass in a valid IP address: " + dhcpInfo.ipAddress);
            return null;
        }

        final NetworkInterface networkInterface;
        try {
            // getByInetAddress returns null when no interface has the address; that case is
            // handled below, so both it and an exception end in null.
            networkInterface = NetworkInterface.getByInetAddress(address);
        } catch (NullPointerException | IllegalArgumentException | SocketException e) {
            Logger2.logDebugThrowable(e, "Failed to obtain a network interface");
            return null;
        }

        if (networkInterface == null) {
            Logger2.logDebug("Network interface is null");
            return null;
        }

        final List<InterfaceAddress> list = networkInterface.getInterfaceAddresses();
        // An interface with no addresses cannot supply a prefix length, so there is no netmask to
        // derive.
        if (list.isEmpty()) {
            Logger2.logDebug("Network interface is empty");
            return null;
        }

        for (InterfaceAddress addr : list) {
            // Matching on the raw bytes means an IPv6 entry on the same interface never equals the
            // 4-byte DHCP address.
            if (Arrays.equals(addr.getAddress().getAddress(), address.getAddress())) {
                Logger2.logDebugPii("address: " + addr.toString() + " prefixlength: " + addr.getNetworkPrefixLength());
                final short networkPrefixLength = addr.getNetworkPrefixLength();
                // The first matching entry decides the result; a prefix length that the conversion
                // rejects with IllegalArgumentException returns null without trying further
                // entries.
                try {
                    final int netmaskInt = WifiUtils.prefixLengthToNetmask(networkPrefixLength);
                    final String netmaskStr = WifiUtils.intToIpString(netmaskInt);
                    Logger2.logDebugPii("netmask int: " + netmaskInt);
                    Logger2.logDebugPii("netmask IP str: " + netmaskStr);
                    return new Triple<>(ipStr, gatewayStr, netmaskStr);
                } catch (IllegalArgumentException e) {
                    Logger2.logDebugThrowable(e, "Failed to convert prefix length to net mask");
                    return null;
                }
            }
        }
        // Reached only when no address on the interface equals the DHCP ip.
        return null;
    }

    protected final WifiManager wifiManager;

    /**
     * Guards connectedToWifi and pendingCallback, which are touched both by the calling thread and
     * by network callbacks.
     */
    private final Object bindLock = new Object();
    /**
     * Stops a second onAvailable of the same registration from binding again.
     */
    private boolean connectedToWifi;
    /**
     * Holds the registration that has not fired yet; null when nothing is waiting.
     */
    private ConnectivityManager.NetworkCallback pendingCallback;

    private void bindConnectionToWifi() {
        final ConnectivityManager manager = (ConnectivityManager) appContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        Logger2.logInfo("bindConnectionToWifi");

        NetworkRequest.Builder builder = new NetworkRequest.Builder();
        builder.addTransportType(NetworkCapabilities.TRANSPORT_WIFI);

        synchronized (bindLock) {
            if (pendingCallback != null) {
                // A registration that is still waiting is dropped first, so only the newest
                // request can bind the process.
                manager.unregisterNetworkCallback(pendingCallback);
            }
            connectedToWifi = false;
            pendingCallback = new ConnectivityManager.NetworkCallback() {
                @Override
                public void onAvailable(final Network network) {
                    synchronized (bindLock) {
                        // The identity check ignores a stale callback that was already dispatched
                        // after its registration was replaced or removed.
                        if (!connectedToWifi && pendingCallback == this) {
                            connectedToWifi = true;
                            Logger2.logInfo("bindConnectionToWifi onAvailable");
                            // Binding and then unregistering makes this one-shot, so later Wi-Fi
                            // networks do not rebind the process.
                            manager.bindProcessToNetwork(network);
                            manager.unregisterNetworkCallback(this);
                            pendingCallback = null;
                        }
                    }
                }
            };
            // Registering inside the lock means onAvailable waits on bindLock until
            // pendingCallback is fully set up.
            manager.registerNetworkCallback(builder.build(), pendingCallback);
        }
    }

    private void unbindConnectionToWifi() {
        Logger2.logInfo("unbindConnectionToWifi");
        ConnectivityManager manager = (ConnectivityManager) appContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager != null) {
            synchronized (bindLock) {
                if (pendingCallback != null) {
                    manager.unregisterNetworkCallback(pendingCallback);
                    pendingCallback = null;
                }
            }
            // Runs even when nothing was pending, clearing a binding from an earlier onAvailable;
            // null returns the process to the default network.
            manager.bindProcessToNetwork(null);
        }
    }

    protected final Context appContext;

}
