/*
 * Finds the device's local IPv4 address in the background and reports it once through a registered
 * listener on a MainThreadHandler. findLocalIp registers the listener and handler, then scans
 * network interfaces on a new thread for a VPN address; on failure it posts a Wi-Fi lookup to the
 * handler, and if Wi-Fi gives nothing it scans again for any non-loopback IPv4 address. All
 * results pass through updateListener, which posts delivery to the handler and then clears the
 * listener and handler, so at most one result reaches a registration. unregisterListener clears
 * the same shared state to cancel a pending result.
 */
package com.lorvirio.alarmmobile.android.videostreamer;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.text.TextUtils;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Enumeration;
import java.util.Locale;

public class LocalIpFinder
{
	/**
	 * Guards mListener and mMainThreadHandler, which are read and written from the caller, the
	 * scan threads and the runnables posted to the handler.
	 */
	private final Object lock = new Object();;
	private OnLocalIpResultListener mListener;
	private MainThreadHandler mMainThreadHandler;
	
	/**
	 * Used both for the public result and internally to carry each scan's outcome back into
	 * findLocalIp or findWifiOrMobileIp.
	 */
	public interface OnLocalIpResultListener
	{
		void onLocalIpResult(boolean success, String localIp);
	}
 

	/**
	 * Registration comes first so the scan thread, which may finish quickly, already sees the
	 * handler; the inner listener runs on that scan thread, not on the handler.
	 */
	public void findLocalIp(final Context context, OnLocalIpResultListener localIpResultListener, MainThreadHandler mainThreadHandler) {
		registerListener(localIpResultListener, mainThreadHandler);

        getLocalIp(true, new OnLocalIpResultListener() {
            @Override
            public void onLocalIpResult(boolean success, String localIp) {
                if (success) {
                    if (AlarmVideoLogger.isDebug()) AlarmVideoLogger.pd("VPN IP: " + localIp);

                    updateListener(true, localIp);
                } else {
                    synchronized (lock) {
                        // If unregisterListener ran meanwhile the handler is null, the fallback is
                        // skipped and no result is delivered.
                        if (mMainThreadHandler != null) {
                            mMainThreadHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    findWifiOrMobileIp(context);
                                }
                            });
                        }
                    }
                }
            }
        });
	}

     /**
      * Runs on the handler thread; a null Wi-Fi address (not connected, no manager, or address 0)
      * starts a second scan that accepts any non-loopback IPv4 interface, whose result is logged
      * as mobile.
      */
     private void findWifiOrMobileIp(Context context) {
		 String wifiIpStr = getWifiIp(context);

		 if (wifiIpStr == null)
		 {
			 getLocalIp(false, new OnLocalIpResultListener()
			 {
				 @Override
				 public void onLocalIpResult(boolean success, String localIp)
				 {
					 if (AlarmVideoLogger.isDebug()) AlarmVideoLogger.pd("Mobile IP: " + localIp);

					 updateListener(success, localIp);
				 }
			 });
		 }
		 else
		 {
			 if (AlarmVideoLogger.isDebug()) AlarmVideoLogger.pd("Wifi IP: " + wifiIpStr);

			 updateListener(true, wifiIpStr);
		 }
    }
	
	/**
	 * Cancels delivery: runnables already posted by updateListener find mListener null and do
	 * nothing.
	 */
	public void unregisterListener()
	{
		synchronized (lock) 
		{
			mListener = null;
			mMainThreadHandler = null;
		}
	}

	/**
	 * Success is downgraded when the address is empty, so (true, "") is delivered as (false, "").
	 * The posted runnable rechecks mListener under the lock at run time, so a result arriving
	 * after cancellation or after an earlier delivery is dropped.
	 */
	private void updateListener(boolean success, String localIp)
	{
		synchronized (lock) 
		{
			if (mMainThreadHandler != null)
			{
				final boolean isSuccess = success && !TextUtils.isEmpty(localIp);;
				final String theLocalIp = localIp;
				
				mMainThreadHandler.post(new Runnable() 
				{
					@Override
					public void run() 
					{
						synchronized (lock) 
						{
							if (mListener != null)
							{
								mListener.onLocalIpResult(isSuccess, theLocalIp);

								// Clearing both fields makes delivery one-shot until
								// registerListener is called again.
								mListener = null;
								mMainThreadHandler = null;
							}
						}
					}
				});
			}
		}	 
	}
	
	
	
	private String formatIpAddress(int theIp)
	{
		String result = null;
		
		// assume the only valid internet ip is not zero - it better not be zero !!!
		if (theIp != 0)
		{
			// this is obviously one way to convert the ip address back to a full string - its another not using bytes
			result = String.format(Locale.US, "%d.%d.%d.%d", (theIp & 0xff), (theIp >> 8 & 0xff), (theIp >> 16 & 0xff), (theIp >> 24 & 0xff));
		}
		
		return result;
	}
	
	/**
	 * Only 4-byte (IPv4) arrays are formatted; masking with 0xff turns signed bytes into 0–255,
	 * for example (byte) -64 becomes 192. A null array or any other length yields null.
	 */
	private String formatIpAddress(byte[] addressBytes)
	{
		String result = null;
		
		if (addressBytes != null)
		{
			if (addressBytes.length == 4)
			{
				// for a valid ipv4 address we have 4 bytes to add one after the other separated by a dot
				// this is a little cleaner way of converting to the ip string - no masks and bit ops required
				String byte0 = String.valueOf(addressBytes[0] & 0xff);
				String byte1 = String.valueOf(addressBytes[1] & 0xff);
				String byte2 = String.valueOf(addressBytes[2] & 0xff);
				String byte3 = String.valueOf(addressBytes[3] & 0xff);
				
				result = byte0 + "." + byte1 + "." + byte2 + "." + byte3;
			}
		}
		
		return result;
	}

	/*
	*	When looking for a VPN IP we collect the first ipv4 address of the vpn ("tun") interface.
	* 	Otherwise we collect the first non-loopback ipv4 address of any interface.
	* 
	*/
	private void getLocalIp(final boolean shouldLookForVpnIp, final OnLocalIpResultListener listener) {
        // Each call starts a new thread, and the passed listener is invoked exactly once on it:
        // with the first matching address, with failure when nothing matches, or with failure on
        // SocketException.
        Thread t = new Thread(new Runnable() {

            // Interfaces whose names start with "tun" count as the VPN.
            final String TUNNELLING_INTERFACE_PREFIX = "tun";

            @Override
            public void run() {
                try {
                    Enumeration<NetworkInterface> networkInterfacesEnumeration = NetworkInterface.getNetworkInterfaces();

                    NetworkInterface networkInterface;

                    while (networkInterfacesEnumeration.hasMoreElements()) {
                        networkInterface = networkInterfacesEnumeration.nextElement();

                        if (!networkInterface.isLoopback()) {
                            Enumeration<InetAddress> addressesEnumeration = networkInterface.getInetAddresses();

                            InetAddress address;

                            while (addressesEnumeration.hasMoreElements()) {
                                address = addressesEnumeration.nextElement();

                                if (!address.isLoopbackAddress()) {
                                    if (address instanceof Inet4Address) {
                                        if (shouldLookForVpnIp) {
                                            if (networkInterface.getName().startsWith(TUNNELLING_INTERFACE_PREFIX)) {
                                                updateListener(address);
                                                return;
                                            }

                                            // In VPN mode a non-tun address is skipped; the
                                            // remaining addresses and interfaces are still
                                            // scanned.
                                            continue;
                                        } else {
                                            updateListener(address);
                                            return;
                                        }
                                    }
                                }
                            }
                        }
                    }

                    // No match; in VPN mode this failure is what triggers the Wi-Fi and mobile
                    // fallback in findLocalIp.
                    listener.onLocalIpResult(false, null);

                } catch (SocketException e) {
                    // Reported as a plain failure so the fallback chain still proceeds.
                    AlarmVideoLogger.w(e, "Unable to get network interfaces");
                    listener.onLocalIpResult(false, null);
                }
            }

            // Shadows the outer updateListener and reports to the scan's own listener; a null
            // formatting result is sent as failure.
            private void updateListener(InetAddress address) {
                String result = formatIpAddress(address.getAddress());
                listener.onLocalIpResult(!TextUtils.isEmpty(result), result);
            }

        });

        t.start();

	}
	
	/**
	 * Returns null when the ConnectivityManager is missing, Wi-Fi is not connected, the
	 * WifiManager is missing, or the reported address is 0.
	 */
	private String getWifiIp(Context context)
	{
		Context appContext = context.getApplicationContext();
		
		WifiManager wifiManager = (WifiManager)appContext.getSystemService(Context.WIFI_SERVICE);
		
		ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		
		if (connectivityManager == null)
		{
			return null;
		}
		
	    NetworkInfo networkInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);  
	    
		String wifiIpStr = null;
		
		if (networkInfo != null)
		{
		    // assume if we are connected to wifi then we are using wifi
		    if (networkInfo.isConnected())
		    {
				if (wifiManager != null)
				{
					WifiInfo wifiInfo = wifiManager.getConnectionInfo();
					
					int wifiIp = wifiInfo.getIpAddress();
		
					wifiIpStr = formatIpAddress(wifiIp);
				}
		    }
		}
		
		return wifiIpStr;
	 }

	/**
	 * Replaces any earlier pair, so a result still pending from a previous findLocalIp call is
	 * delivered to the new listener.
	 */
	private void registerListener(OnLocalIpResultListener localIpResultListener, MainThreadHandler mainThreadHandler)
	{
		synchronized (lock) 
		{
			mListener = localIpResultListener;
			mMainThreadHandler = mainThreadHandler;
		}
	}
	
}
