/*
 * Discovers Parrot SDK devices over Wi-Fi and reports the matching ones to registered listeners.
 * The static block loads the native libraries and limits discovery to ADM1LOCAL products. start
 * registers a local broadcast receiver and binds to ARDiscoveryService, which begins Wi-Fi
 * discovery once connected. Each list-updated broadcast reaches onServicesDevicesListUpdated,
 * which filters the services and notifies listeners. stop unregisters the receiver and releases
 * the binding, and the mIsBinding and mIsBound flags decide how that binding is released.
 */
package com.lorvirio.alarmmobile.android.manager;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.os.IBinder;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.lorvirio.alarmmobile.core.util.BaseLogger;
import com.parrot.arsdk.ARSDK;
import com.parrot.arsdk.ardiscovery.ARDISCOVERY_PRODUCT_ENUM;
import com.parrot.arsdk.ardiscovery.ARDiscoveryDeviceService;
import com.parrot.arsdk.ardiscovery.ARDiscoveryService;
import com.parrot.arsdk.ardiscovery.receivers.ARDiscoveryServicesDevicesListUpdatedReceiver;
import com.parrot.arsdk.ardiscovery.receivers.ARDiscoveryServicesDevicesListUpdatedReceiverDelegate;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

/**
 * A manager for discovering network accessible Parrot devices.
 */
public class NetworkDeviceDiscoveryManager implements ARDiscoveryServicesDevicesListUpdatedReceiverDelegate {

    /**
     * Used for binding, unbinding and local broadcast registration, so it must stay usable across
     * every start and stop call.
     */
    private Context mContext;

    private BroadcastReceiver mDevicesListUpdatedReceiver;

    private ServiceConnection mServiceConnection;
    private ARDiscoveryService mDiscoveryService;

    /**
     * Kept so a later start can reuse the service without binding again; closeServices clears it
     * when releasing a connected binding.
     */
    private IBinder mDiscoveryServiceBinder;

    /**
     * Replaced rather than appended on each update, so it holds only the latest filtered result.
     */
    private List<ARDiscoveryDeviceService> mDeviceList;
    /**
     * Being a set, adding the same listener twice keeps one entry, and addListener then returns
     * false.
     */
    private HashSet<DeviceDiscoveryListener> mListeners;

    /**
     * mIsBound is set once the service is reachable, and mIsBinding covers the gap between
     * bindService and onServiceConnected.
     */
    private boolean mIsBound;
    private boolean mIsBinding;

    static {
        // Failures in either block are only logged, so the class still loads and its instances can
        // be created.
        try {
            ARSDK.loadSDKLibs();
        } catch (Exception e) {
            BaseLogger.w("Unable to load native libraries");

        }
        try {

            // Discovery is limited to this one product, and onServicesDevicesListUpdated checks
            // the same product again.
            HashSet<ARDISCOVERY_PRODUCT_ENUM> productsList = new HashSet<>();
            productsList.add(ARDISCOVERY_PRODUCT_ENUM.ARDISCOVERY_PRODUCT_ADM1LOCAL);
            ARDiscoveryService.setSupportedProducts(productsList);
            ARDiscoveryService.setWifiPreferredWifiDiscoveryType(ARDiscoveryService.ARDISCOVERYSERVICE_WIFI_DISCOVERY_TYPE_ENUM.ARDISCOVERYSERVICE_WIFI_DISCOVERY_TYPE_MDSNSDMIN);
        } catch (Exception e) {
            BaseLogger.w("Unable to initialize discovery preferences");
        }
    }

    /**
     * Nothing starts here; discovery begins only after start is called.
     */
    public NetworkDeviceDiscoveryManager(Context context) {
        mContext = context;
        initBroadcastReceiver();
        initServiceConnection();

        mDeviceList = new ArrayList<>();
        mListeners = new HashSet<>();
    }

    private void initBroadcastReceiver() {
        // Forwards list-updated broadcasts to onServicesDevicesListUpdated on this object.
        mDevicesListUpdatedReceiver = new ARDiscoveryServicesDevicesListUpdatedReceiver(this);
    }


    private void initServiceConnection() {
        mServiceConnection = new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName name, IBinder service) {

                mDiscoveryServiceBinder = service;
                // The cast works only when the binder is the service's LocalBinder, which requires
                // the service to run in the same process.
                mDiscoveryService = ((ARDiscoveryService.LocalBinder) service).getService();
                mIsBinding = false;
                mIsBound = true;

                // Wi-Fi discovery starts only after the connection completes, because bindService
                // in initServices returns before the service is available.
                mDiscoveryService.startWifiDiscovering();

            }

            @Override
            public void onServiceDisconnected(ComponentName name) {
                mDiscoveryService = null;
                mIsBound = false;
            }
        };
    }

    public boolean addListener(DeviceDiscoveryListener listener) {
        return mListeners.add(listener);
    }

    /**
     * The receiver is registered before binding so that updates from the discovery started on
     * connection are not missed.
     */
    public void start() {
        registerReceivers();
        initServices();
    }

    public void stop() {
        unregisterReceivers();
        closeServices();
    }

    private void initServices() {
        // The first start, or any start after a connected stop, binds again. The else branch runs
        // when a binder is still held and calls start rather than startWifiDiscovering.
        if (mDiscoveryServiceBinder == null) {
            Intent i = new Intent(mContext, ARDiscoveryService.class);
            mContext.bindService(i, mServiceConnection, Context.BIND_AUTO_CREATE);
            mIsBinding = true;
        } else {
            mDiscoveryService = ((ARDiscoveryService.LocalBinder) mDiscoveryServiceBinder).getService();
            mIsBound = true;

            mDiscoveryService.start();

        }

    }

    private void closeServices() {
        // A binding that has not connected yet is released directly.
        if (mIsBound) {
            // Stop and unbind run off the calling thread. The fields are cleared here first, and a
            // fresh connection is used for the next start.
            final ARDiscoveryService discoveryService = mDiscoveryService;
            // Copied into locals so the background thread stops and unbinds the old service and
            // connection even though the fields are reset right after.
            final ServiceConnection serviceConnection = mServiceConnection;
            mIsBound = false;
            mDiscoveryServiceBinder = null;
            mDiscoveryService = null;
            initServiceConnection();
            new Thread(new Runnable() {
                @Override
                public void run() {
                    // The service is stopped before it is unbound.
                    discoveryService.stop();

                    mContext.unbindService(serviceConnection);
                }
            }).start();
        } else if (mIsBinding) {
            mContext.unbindService(mServiceConnection);
            mIsBinding = false;
        }
    }

    private void registerReceivers() {
        LocalBroadcastManager localBroadcastMgr = LocalBroadcastManager.getInstance(mContext);
        // This action string must match the one broadcast through LocalBroadcastManager, and only
        // same-process broadcasts arrive here.
        localBroadcastMgr.registerReceiver(mDevicesListUpdatedReceiver, new IntentFilter("kARDiscoveryServiceNotificationServicesDevicesListUpdated"));

    }

    private void unregisterReceivers() {
        LocalBroadcastManager localBroadcastMgr = LocalBroadcastManager.getInstance(mContext);

        localBroadcastMgr.unregisterReceiver(mDevicesListUpdatedReceiver);
    }

    @Override
    public void onServicesDevicesListUpdated() {
        // Updates that arrive after closeServices are ignored because the service reference is
        // cleared there.
        if (mDiscoveryService != null) {
            List<ARDiscoveryDeviceService> deviceServicesArray = mDiscoveryService.getDeviceServicesArray();

            mDeviceList = new ArrayList<>();

            List<String> mNamesList = new ArrayList<>();

            if (deviceServicesArray != null) {
                for (ARDiscoveryDeviceService service : deviceServicesArray) {

                    // Each service's product ID is mapped back to a product, and only ADM1LOCAL
                    // entries are kept.
                    ARDISCOVERY_PRODUCT_ENUM product = ARDiscoveryService.getProductFromProductID(service.getProductID());

                    if (ARDISCOVERY_PRODUCT_ENUM.ARDISCOVERY_PRODUCT_ADM1LOCAL.equals(product)) {
                        BaseLogger.d("New product added - " + product);

                        mDeviceList.add(service);

                        mNamesList.add(service.getName());
                        // Wi-Fi discovery is stopped as soon as a matching device is found, and
                        // again for each further match.
                        mDiscoveryService.stopWifiDiscovering();
                    }
                }

            }
            // For example, if an update has three services and one matches, listeners get a
            // one-element list; with no matches, no listener is called.
            if (mDeviceList.size() > 0) {

                for (DeviceDiscoveryListener listener : mListeners) {
                    listener.onDeviceDiscovered(mDeviceList);
                }
            }
        }
    }


    /**
     * Callback interface for classes that want to receive updates on device status.
     */
    public interface DeviceDiscoveryListener {

        /**
         * Called when a supported device is discovered.
         *
         * @param deviceList device information
         */

        void onDeviceDiscovered(List<ARDiscoveryDeviceService> deviceList);
    }
}
