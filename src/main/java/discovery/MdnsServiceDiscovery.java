/*
 * Runs mDNS discovery over one multicast socket shared by two threads. A handler thread sends a
 * burst of queries for the configured names, and a receiver thread parses each incoming packet and
 * reports matching services to a listener. start() opens and joins the socket and starts both
 * threads; stop() closes the socket, which ends the receiver loop, and quits the query looper. A
 * response counts when a PTR record leads to an SRV record whose target has an A record, or, when
 * there is no PTR, when the name itself has an A record. Listener calls happen on the receiver
 * thread.
 */
package discovery;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;

import app.util4.Logger2;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.MulticastSocket;
import java.net.NetworkInterface;
import java.net.SocketAddress;

public class MdnsServiceDiscovery {

    public interface ServiceListener {
        /**
         * Called when a new service is added
         */
        void onServiceAdded(String instance, String type, String ip, int port, String[] txtEntries);

        /**
         * Called when a service is removed
         */
        void onServiceRemoved(String instance, String type);
    }

    /*
     * Receives and handles mDNS responses; queries are sent from a separate thread
     */
    private class ReceiverThread extends Thread {
        private final DatagramSocket socket;

        ReceiverThread(DatagramSocket socket) {
            super("MdnsSd-receiver");
            this.socket = socket;
        }

        /**
         * Checks each configured name in turn, so one packet can trigger several callbacks; the
         * flags are set afresh for each name.
         */
        private void handleResponse(DnsMessage result) {
            String name = null;
            String address;
            int port;
            String[] txtEntries;
            boolean pointerFound;
            boolean serviceFound;
            boolean serviceAdded;

            Logger2.logVerbose("Handle incoming response");

            /* Iterate over each service, so we can check the type of the response */
            for (String service : services) {
                String instance;

                instance = result.getPointer(service);
                if (instance != null) {
                    ServiceRecord rr = result.getService(instance);
                    // Service found is false for now, until we check the address is found
                    pointerFound = true;
                    serviceFound = false;
                    serviceAdded = false;
                    if (rr != null) {
                        address = result.getAddress(rr.target());
                        txtEntries = result.getTextEntries(instance);
                        if (address != null) {
                            /* Gather the real service name */
                            int dot = instance.endsWith(service) ? instance.length() - service.length() : -1;
                            name = instance.substring(0, dot > 0 ? dot - 1 : instance.length());
                            port = rr.port();
                            /* Check if the service registration expired or... will expire */
                            serviceAdded = rr.ttl() > 0;
                            serviceFound = true;
                        } else {
                            address = null;
                            port = 0;
                            txtEntries = null;
                            serviceFound = false;
                        }
                    } else {
                        pointerFound = false;
                        address = null;
                        txtEntries = null;
                        port = 0;
                    }
                } else {
                    Logger2.logVerbose("No PTR RR, try custom ADC handling");
                    // Stored names end in a dot, so the lookup is retried with one appended; a hit
                    // reports the fixed name, the fixed port constant and an empty TXT list.
                    address = result.getAddress(service);
                    if (address == null) {
                        address = result.getAddress(service + ".");
                    }
                    if (address != null) {
                        pointerFound = serviceFound = serviceAdded =  true;
                        name = vendorName;
                        port = vendorCode;
                        txtEntries = new String[0];
                    } else {
                        pointerFound = serviceFound = serviceAdded =  false;
                        txtEntries = null;
                        port = 0;
                        address = null;
                    }
                }

                if (pointerFound && serviceFound) {
                    if (serviceAdded) {
                        Logger2.logVerbose("New service " + name);
                        listener.onServiceAdded(name, service, address, port, txtEntries);
                    } else {
                        Logger2.logVerbose("Service removed " + name);
                        listener.onServiceRemoved(name, service);
                    }
                }
            }
        }

        @Override
        public void run() {
            // One 1500-byte buffer is reused for every packet; the parser reads by the counts in
            // the message, not by the packet length.
            byte[] data = new byte[1500];
            DnsMessage msg;
            DatagramPacket packet;

            // After stop() closes the socket, receive throws, the error is logged and this
            // condition ends the thread.
            while (!socket.isClosed()) {
                try {
                    packet = new DatagramPacket(data, data.length);
                    socket.receive(packet);

                    msg = new DnsMessage(packet.getData());
                    this.handleResponse(msg);
                } catch (Throwable e) {
                    Logger2.logError("Ignoring received packet due to " + e.getMessage());
                } // Ignore exceptions so bogus packets do not end the receiving thread
            }
        }
    }

    private class QuerySenderThread extends HandlerThread {
        private final DatagramSocket socket;

        QuerySenderThread(DatagramSocket socket) {
            super("MdnsSd-query");
            this.socket = socket;
        }

        @Override
        protected void onLooperPrepared() {
            if (!socket.isClosed()) {
                // The handler is bound to this thread's looper, so each query is built and sent
                // here, away from the receiver thread.
                queryHandler = new Handler(getLooper()) {
                    @Override
                    public void handleMessage(Message msg) {
                        Logger2.logVerbose("sending query packet");
                        try {
                            // A fresh query is built for each message and sent to the mDNS group
                            // address and port.
                            byte[] queryData = queryBuilder.buildQuery();
                            DatagramPacket queryPacket = new DatagramPacket(queryData, queryData.length,
                                    InetAddress.getByName(multicastAddress), multicastPort);
                            socket.send(queryPacket);

                        } catch (IOException e) {
                            Logger2.logDebugThrowable(e, "unable to start query");
                        }
                    }
                };

                sendQueries();
            }
            else {
                // If the socket was closed before the looper was ready, the thread quits without
                // sending anything.
                getLooper().quit();
            }
        }
    }

    private final String multicastAddress = "224.0.0.251";
    private final String vendorName = "Legrand";
    private final int multicastPort = 5353;
    private final int vendorCode = 2112;

    private final String[] services;
    private final ServiceListener listener;
    private final QueryBuilder queryBuilder;

    private MulticastSocket socket;
    private Handler queryHandler;
    private Thread receiverThread;
    private HandlerThread queryThread;

    public MdnsServiceDiscovery(String[] services, ServiceListener listener) {
        Logger2.logVerbose("AlarmMdnsServiceDiscovery init -- services: "+services);
        this.services = services;
        this.listener = listener;
        this.queryBuilder = new QueryBuilder(services);
    }

    /**
     * Requires queryHandler to exist, which onLooperPrepared ensures; delays of 0, 250 and so on
     * up to 4750 ms queue 20 queries.
     */
    public void sendQueries() {
        Logger2.logVerbose("Sending queries");
        int i;

        /*
         * Send a query every 250 ms, stopping after 5 seconds.
         */
        for (i = 0; i < 5000; i += 250) {
            queryHandler.sendMessageDelayed(queryHandler.obtainMessage(0), i);
        }
    }

    public void start(NetworkInterface networkInterface) {
        Logger2.logVerbose("Starting service discovery");
        // A non-null socket means discovery is already running, so a second start does nothing
        // until stop().
        if (socket == null) {
            try {
                socket = new MulticastSocket(multicastPort);
                if (networkInterface != null) {
                    socket.setNetworkInterface(networkInterface);
                    SocketAddress addr = new InetSocketAddress(InetAddress.getByName(multicastAddress), multicastPort);
                    socket.joinGroup(addr, networkInterface);
                } else {
                    // With no interface given, the group is joined on the system's default
                    // interface.
                    socket.joinGroup(InetAddress.getByName(multicastAddress));
                }

                // 255 is the largest TTL a multicast packet can carry.
                socket.setTimeToLive(255);

                receiverThread = new ReceiverThread(socket);
                receiverThread.start();

                queryThread = new QuerySenderThread(socket);
                queryThread.start();
            } catch (IOException e) {
                Logger2.logDebugThrowable(e, "unable to start service discovery");
                // On failure the half-opened socket is closed and cleared so that a later start
                // can retry.
                if (socket != null) {
                    socket.close();
                    socket = null;
                }
            }
        }
    }

    public void stop() {
        Logger2.logVerbose("Stopping service discovery");
        if (socket != null) {
            socket.close();
            socket = null;
            receiverThread = null;

            if (queryThread!=null) {
                // quit() drops any queries still waiting in the queue.
                queryThread.quit();
                queryThread = null;
            }
        }
    }
}
