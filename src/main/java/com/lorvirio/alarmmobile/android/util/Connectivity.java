/*
 * Reads the active network's capabilities to say whether the device is online, whether it uses
 * Wi-Fi, and a localised name for the network type. Null capabilities mean there is no usable
 * active network, and every method handles that case.
 */
package com.lorvirio.alarmmobile.android.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;

import com.lorvirio.alarmmobile.android.R;

public class Connectivity
{
    public static NetworkCapabilities getNetworkCapabilities(Context context){
        // Uses the application context for the system service lookup.
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        return connectivityManager.getNetworkCapabilities(connectivityManager.getActiveNetwork());
    }

    public static boolean isConnected(Context context){
        // Any capabilities at all count as connected; internet validation is not checked.
        return  getNetworkCapabilities(context.getApplicationContext()) != null;
    }


    public static boolean isConnectedWifi(Context context){
        NetworkCapabilities capabilities = getNetworkCapabilities(context.getApplicationContext());
        return capabilities != null && capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI);
    }

    public static String getUserCurrentNetworkName(Context context){
        NetworkCapabilities capabilities = getNetworkCapabilities(context.getApplicationContext());
        if(capabilities == null){
            return  context.getString(R.string.not_connected);
        }

        // Wi-Fi is tested before cellular, so a network reporting both transports is named Wi-Fi.
        if(capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)){
            return  context.getString(R.string.wifi);
        }

        if(capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)){
            return  context.getString(R.string.cellular);
        }

        return context.getString(R.string.unknown_network);
    }


}
